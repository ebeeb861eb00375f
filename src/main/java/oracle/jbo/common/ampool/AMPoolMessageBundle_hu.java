/*
 * Supplies Hungarian texts for the application-module pool as a fixed table of key and message
 * pairs. The parent type reads the table through the overridden getContents, which hands back a
 * single static array built when the class is loaded. Keys are numeric strings in three ranges:
 * 30000–30020 hold exception messages, 30100–30123 hold metric labels, and 31024–31030 hold
 * statistics group titles. Several texts hold numbered placeholders that the caller must supply.
 */
package oracle.jbo.common.ampool;

/**
 * Adds no state or behaviour beyond the message table, so every lookup detail not shown here comes
 * from AMPoolMessageBundle.
 */
public class AMPoolMessageBundle_hu extends AMPoolMessageBundle {

    /**
     * Takes no arguments and does nothing beyond the implicit super() call, so construction cannot
     * fail on anything in this class.
     */
    public AMPoolMessageBundle_hu() {

    }

    /**
     * Replaces the parent's table with the Hungarian one, and the parent works out lookups from
     * the pairs returned here.
     */
    @Override
    public Object[][] getContents() {
        // Returns the same static array object on every call and to every instance, so any change
        // a caller makes to it is seen by all later lookups.
        return sMessageStrings;
    }

    /**
     * Static final, so it is filled once at class initialization, before any instance can call
     * getContents, even though it is declared below that method. Each row is a two-element array:
     * index 0 is the key as a String, so a lookup must use "30016" rather than the number 30016,
     * and index 1 is the text. Texts with placeholders need as many arguments as their highest
     * index plus one: "30018" uses {0} through {3}, so it needs four. "30116" given the argument 5
     * reads ">5 perce nem használt hivatkozott példányok száma".
     */
    private static final Object[][] sMessageStrings = new Object[][] {
        // AMPool messages (30000 - 30020)
        // Messages for exceptions thrown
        { "30000", "A(z) {0} alkalmazásmodul-pool már létezik." },
        { "30001", "A(z) {0} cookie érvénytelen." },
        { "30002", "A cookie-pool bejegyzése érvénytelen." },
        { "30003",
          "Az alkalmazáspoolnak ({0}) nem sikerült az egyik alkalmazásmodult kipróbálnia a következő kivétel miatt:" },
        { "30004", "Egy ki nem jelentkezett alkalmazásmodul jelentkezett be a poolba: {0}" },
        { "30005",
          "Pool-művelet került megadásra egy olyan alkalmazásmodul-példányhoz, amelyet nem az adott pool hozott létre." },
        { "30006",
          "A(z) {0} bejelentkezéshez és a(z) {1} alkalmazáshoz tartozó cookie nem egy érvényes kezelő a(z) {2} alkalmazás-poolhoz. A cookie nem használható ezen pool-példány eléréséhez." },
        { "30009",
          "A szál elérhetővé próbált tenni egy esetlegesen használatban lévő alkalmazásmodult. Az alkalmazásmodul elérhetőségét nem lehet a poolon kívülről megváltoztatni, miután a modul egyszer már elérhetővé lett téve." },
        { "30010",
          "A(z) {0} bejelentkezéshez és a(z) {1} alkalmazáshoz tartozó cookie nem másolható aktív cookie-példánnyal." },
        { "30011",
          "Üres bejelentkezési cookie-alkalmazásazonosító, bejelentkezési azonosító vagy alkalmazáspool-hivatkozás ({0}, {1}, {2}) került megadásra a cookie felépítésekor. A cookie-t nem lehetett felépíteni." },
        { "30012",
          "A(z) {0} bejelentkezéshez és a(z) {1} alkalmazáshoz már regisztrálva van egy cookie a(z) {2} alkalmazás-poollal. Először el kell távolítani a cookie-t." },
        { "30013",
          "A(z) {0} bejelentkezéshez és a(z) {1} alkalmazáshoz tartozó cookie-környezetet nem lehet megváltoztatni, ha a cookie már aktiválódott." },
        { "30014",
          "A(z) {0} bejelentkezéshez és a(z) {1} alkalmazáshoz tartozó cookie nem távolítható el az alkalmazás-poolból, amíg van kijelentkezett alkalmazásmodulja." },
        { "30015",
          "A(z) {0} bejelentkezéshez és a(z) {1} alkalmazáshoz tartozó cookie nem írható lemezre használat közben." },
        { "30016",
          "A(z) {0} bejelentkezéshez és a(z) {1} alkalmazáshoz tartozó cookie elérhető alkalmazásmodulra várva túllépte az időkorlátot a(z) {2} alkalmazás-poolban." },
        { "30017",
          "A(z) {0} bejelentkezéshez és a(z) {1} alkalmazáshoz tartozó cookie-t nem lehet alaphelyzetbe hozni, amíg az ApplicationModule foglalt." },
        { "30018",
          "A cookie konfigurációja nem egyezik meg a megadott konfigurációval (applicationId:  {0}, sessionId:  {1}, cookieConfig:  {2}, specifiedConfig:  {3})." },
        { "30019",
          "A rendszer egy nem elérhető cookie-állapotot talált cookie-használat kezdeményezése során.  applicationId:  {0}, sessionId: {1}." },
        { "30020",
          "Érvénytelen SessionCookie elengedési mód lett megadva.  applicationId:  {0}, sessionId: {1}." },

        // AMPool custom metrics
        { "30100", "Létrehozott alkalmazásmodulok száma" },
        { "30101", "Eltávolított alkalmazásmodulok száma" },
        { "30102", "Tranzakciós állapotaktiválások száma" },
        { "30103", "Tranzakciós állapotinaktiválások száma" },
        { "30104", "Alkalmazáspool-kijelentkezések száma" },
        { "30105", "Alkalmazáspool-bejelentkezések száma" },
        { "30106", "Újrahasznált, hivatkozott alkalmazásmodulok száma" },
        { "30107", "Újrahasznosított, hivatkozott alkalmazásmodulok száma" },
        { "30108", "Újrahasznosított, nem hivatkozott alkalmazásmodulok száma" },
        { "30109", "Alkalmazásmodulok száma a poolban" },
        { "30110", "Alkalmazásmodulok maximális száma a poolban" },
        { "30111", "Alkalmazásmodulok átlagos száma a poolban" },
        { "30112", "Elérhető alkalmazásmodulok száma a poolban" },
        { "30113", "Elérhető alkalmazásmodulok átlagos száma a poolban" },
        { "30114", "Nem elérhető alkalmazásmodulok átlagos száma a poolban" },
        { "30115", "Hivatkozott alkalmazásmodulok száma a poolban" },
        { "30116", ">{0} perce nem használt hivatkozott példányok száma" },
        { "30117", "Az utolsó {0} percben használt hivatkozott példányok száma" },
        { "30118", ">{0} perce nem használt példányok száma" },
        { "30119", "Az utolsó {0} percben használt példányok száma" },
        { "30120", "A poollal regisztrált bejelentkezések száma" },
        { "30121", "Tranzakciós állapotra hivatkozó bejelentkezések átlagos száma" },
        { "30122", ">{0} perce inaktív bejelentkezések száma" },
        { "30123", "Az utolsó {0} percben aktív bejelentkezések száma" },

        { "31024", "Alkalmazásmodul élettartam-statisztikája" },
        { "31025", "Státuszkezelési statisztika" },
        { "31026", "Alkalmazás poolhasználati statisztika" },
        { "31027", "Alkalmazásmodul statisztikája" },
        { "31028", "Alkalmazásmodul korstatisztikája" },
        { "31029", "Bejelentkezési statisztika" },
        { "31030", "Bejelentkezési korstatisztika" },

        { "31031", "" },

        { "31041", "" },
        { "31042", "" },
        { "31043", "" },
        { "31044", "" },
        { "31045", "" },
        { "31046", "" },
        { "31047", "" },
        { "31048", "" },

        { "31050", "" }
    };
}
