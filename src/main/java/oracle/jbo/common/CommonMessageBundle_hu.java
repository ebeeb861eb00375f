/*
 * Supplies Hungarian texts for a table of five-digit message codes, so that a lookup by code can
 * return Hungarian wording. Each row pairs a code string with its text, and getContents hands the
 * whole table to the inherited CommonMessageBundle machinery. The table is one static array built
 * once when the class is initialized, and every instance shares it. The texts read as two kinds:
 * the 023xx and 024xx codes describe settings, often listing allowed values such as (true|false),
 * while the 33xxx and 123xx codes read as error messages with numbered placeholders such as {0}
 * that the caller fills in.
 */
package oracle.jbo.common;

/**
 * Holds only the Hungarian wording and inherits everything else from CommonMessageBundle, so it
 * adds no lookup, formatting or fallback logic of its own. The _hu suffix follows the Java locale
 * naming pattern for Hungarian, and the Hungarian texts in the table match that suffix. Any code
 * added here must keep the same keys that the other language variants of the parent use, because a
 * lookup matches on the exact code string.
 */
public class CommonMessageBundle_hu extends CommonMessageBundle {
  /**
   * A public no-argument constructor lets code that creates the bundle by class name, through
   * reflection, build an instance without passing any arguments. The constructor holds no state of
   * its own: the table lives in a static field, so every instance built here returns the same
   * contents.
   */
  public CommonMessageBundle_hu() {
    // Runs the parent constructor first, so any setup CommonMessageBundle does is complete before
    // getContents can be called on this object. Writing super() explicitly behaves the same as the
    // call Java would insert on its own when it is left out.
    super();
  }
  /**
   * Returns the code-to-text pairs as an array of rows, each row holding exactly two elements: the
   * code string at index 0 and the Hungarian text at index 1. It builds nothing on each call and
   * only hands back the table that was prepared when the class was initialized, so repeated calls
   * cost nothing and return identical content.
   */
  public Object[][] getContents() {
    // Hands out the shared static array itself, not a copy. A write into it, or into one of its
    // rows, would be seen by every instance and every later caller for as long as the class stays
    // loaded. The field is declared further down the file, but static initialization completes
    // before any constructor runs, so this line never returns null.
    return sMessageStrings;
  }
  /**
   * Keys are Strings with leading zeros, so a lookup must use "02300" exactly; the number 2300, or
   * the string "2300", would not match. The rows are not in key order, for example 02403 sits
   * between 02304 and 02305, and each code in the table appears only once. A text split into
   * literals joined with + is folded by the compiler into a single constant, so the spaces between
   * pieces matter: in 02396, the piece "amelyekre " keeps its trailing space, which separates it
   * from "egy kapcsolati…". Without that space the two words would run together in the message.
   * Placeholders such as {0} and {1} in 02375 and 02378 are left for the caller to fill.
   */
  private static final Object[][] sMessageStrings =
    { { "02300", "Telep\u00edt\u00e9si platform" },
      { "02301", "A Visigenic ORB (1|2|3|4) -hoz haszn\u00e1lt kapcsolati m\u00f3d" },
      { "02302", "Gazdag\u00e9p neve" }, { "02303", "Kapcsol\u00f3d\u00e1si port" },
      { "02304", "Alkalmaz\u00e1s \u00fatvonala" }, 
      { "02403", "Jndi-n\u00e9v az alkalmaz\u00e1smodul hely\u00e9nek meghat\u00e1roz\u00e1s\u00e1hoz" },
      { "02305", "Akar \u00e1lland\u00f3 gy\u0171jtem\u00e9nyt haszn\u00e1lni a n\u00e9zetsor t\u00falcsordul\u00e1shoz?" },
      { "02306", "Egy \u00e1lland\u00f3 gy\u0171jtem\u00e9ny-csom\u00f3pontban lev\u0151 sorok maxim\u00e1lis sz\u00e1ma" },
      { "02307", "Egy \u00e1lland\u00f3 gy\u0171jtem\u00e9nyben tal\u00e1lhat\u00f3 akt\u00edv (mem\u00f3ri\u00e1ban lev\u0151) csom\u00f3pontok maxim\u00e1lis sz\u00e1ma" },
      { "02315", "" },
      { "02308", "\u00c1lland\u00f3 gy\u0171jtem\u00e9ny kezel\u0151je" },
      { "02309", "Karakterl\u00e1nckezel\u0151 szolg\u00e1ltat\u00e1st\u00edpus oszt\u00e1ly" },
      { "02310", "Objektumrendez\u0151 oszt\u00e1ly" }, { "02311", "\u00c1lland\u00f3 tranzakci\u00f3s t\u00e1bla neve" },
      { "02312", "\u00c1lland\u00f3 tranzakci\u00f3s sorozat neve" },
      { "02314", "\u00c1lland\u00f3 tranzakci\u00f3s sorozat n\u00f6vekm\u00e9nye" },
      { "02313", "\u00c1lland\u00f3 gy\u0171jtem\u00e9nyvez\u00e9rl\u0151 t\u00e1bla neve" }, { "02320", "Dinamikusan bet\u00f6ltend\u0151 csomag neve (nincs alap\u00e9rtelmez\u00e9s)." },
      { "02321", "MetaObjectManager k\u00f6rnyezeti szolg\u00e1ltat\u00e1s-oszt\u00e1ly" },
      { "02322", "BC4J kiszolg\u00e1l\u00f3 kezdeti k\u00f6rnyezeti szolg\u00e1ltat\u00e1st\u00edpus\u00e1nak oszt\u00e1lyneve" },
      { "02323", "MetaObjectManager XML kezdeti k\u00f6rnyezet" },
      { "02324", "Az alkalmaz\u00e1smodul \u00f6sszetev\u0151inek lass\u00fa bet\u00f6lt\u00e9se (true|false)" },
      { "02325", "Kompatibilit\u00e1si viselked\u00e9s a 3.2.3-as verzi\u00f3val (true|false)" },
      { "02326", "Kompatibilit\u00e1si viselked\u00e9s a 9.0.3-as verzi\u00f3val (true|false)" },
      { "02327", "A MetaObjectManagernek MDS-t kell haszn\u00e1lnia a metaobjektum-dokumentumok beolvas\u00e1s\u00e1hoz \u00e9s elemz\u00e9s\u00e9hez (igaz|hamis)" },
      { "02330", "Metaobjektumok lass\u00fa t\u00f6lt\u00e9se (true|false)" }, { "02331", "SQLBuilder megval\u00f3s\u00edt\u00e1sa" },
      { "02332", "TypeMap megval\u00f3s\u00edt\u00e1sa" }, { "02333", "A jdbc-illeszt\u0151programot megval\u00f3s\u00edt\u00f3 oszt\u00e1ly neve" },
      { "02335", "A lez\u00e1rand\u00f3 befejez\u0151 SQL-utas\u00edt\u00e1sr\u00e9sz (pl.: FOR UPDATE)" },
      { "02340", "Az alap\u00e9rtelmezett BC4J bejelentkez\u00e9si nyelv - a nyelvi-ter\u00fcleti be\u00e1ll\u00edt\u00e1s r\u00e9sze" },
      { "02341", "Az alap\u00e9rtelmezett BC4J bejelentkez\u00e9si orsz\u00e1g - a nyelvi-ter\u00fcleti be\u00e1ll\u00edt\u00e1s r\u00e9sze" },
      { "02441", "Az alap\u00e9rtelmezett BC4J bejelentkez\u00e9si nyelvi-ter\u00fcleti be\u00e1ll\u00edt\u00e1s v\u00e1ltozata - a nyelvi-ter\u00fcleti be\u00e1ll\u00edt\u00e1s r\u00e9sze" },
      { "02342", "Az Objektumn\u00e9z\u0151 beolvas\u00e1si tulajdons\u00e1gainak vez\u00e9rl\u00e9se (\" +"
                 + " PropertyConstants.ENV_FETCH_AS_NEEDED + \"|\" +"
                 + " PropertyConstants.ENV_FETCH_ALL + \")." },
      { "02343", "Megosztott adatkezel\u0151t haszn\u00e1lata a k\u00f6z\u00f6s metaadathoz (true|false)" },
      { "02344", "A k\u00f6z\u00f6s metaadathoz tartoz\u00f3 megosztott adatkezel\u0151 neve" }, { "02345", "Glob\u00e1lis helyettes\u00edt\u0151k list\u00e1ja" },
      { "02346", "Glob\u00e1lis helyettes\u00edt\u00e9shez haszn\u00e1land\u00f3 projekt" }, { "02347", "A bejelentkez\u00e9s \u00e1ltal haszn\u00e1land\u00f3 kurzorok maxim\u00e1lis sz\u00e1ma" },
      { "02348", "Meghat\u00e1rozza, hogy tartal\u00e9kra kell-e \u00e1t\u00e1llni az alkalmaz\u00e1smodul-poolba t\u00f6rt\u00e9n\u0151 bejelentkez\u00e9skor." },
      { "02349", "Egy JDBC-kapcsolatpool maxim\u00e1lis m\u00e9rete" },
      { "02350", "Egy JDBC-kapcsolatpool kezdeti m\u00e9rete" },
      { "02351", "Az elemsork\u00e9szlet-t\u00e1rs\u00edt\u00e1sok konzisztensek?" }, { "02352", "Egy kapcsolatpool-kezel\u0151nek melyik megval\u00f3s\u00edt\u00e1sa haszn\u00e1land\u00f3" },
      { "02353", "Minden JDBC-tev\u00e9kenys\u00e9g nyomon k\u00f6vet\u00e9se, amely '\" +"
                 + " PropertyConstants.JDBC_MARKER + \"' jelz\u00e9s\u0171 sorokkal rendelkezik." },
      { "02354", "Adja meg minden JDBC CHAR vagy VARCHAR2 oszlop hossz\u00e1t." },
      { "02419", "Adja meg, hogy a jdbc alap\u00e9rtelmezett b\u00e1jtkonverzi\u00f3t "
                 + "haszn\u00e1lja vagy a konverzi\u00f3t a keretprogramon bel\u00fcl hajtja v\u00e9gre." },
      { "02355", "Adjon meg egy k\u00f6nyvt\u00e1rat, amelybe az ideiglenesen "
                 + "l\u00e9trehozott f\u00e1jlok ker\u00fclnek." },
      { "02356", "Megadja az AM-\u00e1llapot, VO lemezre \u00edr\u00e1s stb. t\u00e1rol\u00e1s\u00e1ra "
                 + "haszn\u00e1lt jdbc-kapcsol\u00f3d\u00e1si karakterl\u00e1ncot." },
      { "02357", "A haszn\u00e1land\u00f3 diagnosztikai megval\u00f3s\u00edt\u00e1s t\u00edpusa" }, 
      { "02358", "Az el\u0151tag DebugDiagnostic sorokhoz" },
      { "02359", "Id\u0151z\u00edt\u00e9si inform\u00e1ci\u00f3k kijelz\u00e9se hibakeres\u00e9si h\u00edv\u00e1sok k\u00f6z\u00f6tt" },
      { "02360", "A diagnosztik\u00e1ban haszn\u00e1lt f\u00fcggv\u00e9ny nev\u00e9nek kijelz\u00e9se (er\u0151forr\u00e1s-ig\u00e9nyes)" },
      { "02361", "A diagnosztikai \u00fczenet aktu\u00e1lis k\u00f6vet\u00e9si szintj\u00e9nek ki\u00edr\u00e1sa  (ritk\u00e1n haszn\u00e1lt)" },
      { "02362", "N\u00f6velje egy sz\u00e1ml\u00e1l\u00f3 \u00e9rt\u00e9k\u00e9t, \u00e9s \u00edrja ki azt minden diagnosztikai sor elej\u00e9n." },
      { "02363", "Csak ezen k\u00fcsz\u00f6bbel megegyez\u0151 vagy ann\u00e1l kisebb k\u00f6vet\u00e9si szint\u0171 diagnosztikai \u00fczenetek ki\u00edr\u00e1sa" },
      { "02364", "Az alapul szolg\u00e1l\u00f3 JDBC-illeszt\u0151programot r\u00e9szletes ki\u00edr\u00e1si m\u00f3dba t\u00f6rt\u00e9n\u0151 kapcsol\u00e1sa" }, 
      { "02400", "Alkalmaz\u00e1smodulhoz tartoz\u00f3 alap\u00e9rtelmezett z\u00e1rol\u00e1si m\u00f3d {pesszimista|optimista}" },
      { "02334", "Adatb\u00e1zisrendszer idej\u00e9t lek\u00e9rdez\u0151 SQL-karakterl\u00e1nc" },
      { "02365", "Az alkalmaz\u00e1smodul poolba helyez\u00e9s\u00e9nek "
                 + "elenged\u00e9si m\u00f3dja (\u00c1llapot n\u00e9lk\u00fcli|\u00c1llapot-nyilv\u00e1ntart\u00f3|Fenntartott)" },
      { "02366", "JNDI: A principal (pl. felhaszn\u00e1l\u00f3) azonos\u00edt\u00f3ja a hiteles\u00edt\u00e9si s\u00e9m\u00e1hoz" },
      { "02367", "JNDI: A principal szem\u00e9lyi adatai a hiteles\u00edt\u00e9si s\u00e9m\u00e1hoz" },
      { "02368", "Az alkalmaz\u00e1smodul-pool k\u00fcsz\u00f6bm\u00e9rete, amelyn\u00e9l a hivatkozott "
                 + "alkalmaz\u00e1smodulokat \u00fajra kell hasznos\u00edtani." },
      { "02369", "Az alkalmaz\u00e1smodul-bejelentkez\u00e9sbean tranzakci\u00f3ja lej\u00e1rat\u00e1nak id\u0151tartama" },
      { "02404", "Jdbc-kapcsolat elenged\u00e9se \u00e9s k\u00e9relmez\u00e9se az alkalmaz\u00e1smodul bejelentkez\u00e9si beanje \u00e1ltal v\u00e9grehajtott tranzakci\u00f3 befejez\u0151d\u00e9sekor" },
      { "02405", "Ha nem kapcsol\u00f3dik adatb\u00e1zishoz, haszn\u00e1lja a 9.0.2-es verzi\u00f3val kompatibill"
                 + "is"
                 + "racle.jbo.server.NullDbtransactionImpl"
                 + " elemet." },
      { "02406", "Helyi m\u00e1solatok ment\u00e9se a tranzakci\u00f3 id\u0151tartam\u00e1ra" },
      { "02407", "A visszavon\u00e1si helyi m\u00e1solatok t\u00e1rol\u00e1si helye {transient|persistent}" },
      { "02408", "Az inaktiv\u00e1l\u00e1si verem maxim\u00e1lis m\u00e9rete (alap\u00e9rtelmez\u00e9s: 10)" },
      { "02410", "Felad\u00e1si hiba eset\u00e9n inaktiv\u00e1l\u00e1ssal t\u00f6rt\u00e9njen a tranzakci\u00f3s \u00e1llapot vissza\u00e1ll\u00edt\u00e1sa  (alap\u00e9rtelmez\u00e9s: false)" },
      { "02411", "Bels\u0151: az adatb\u00e1zis-\u00e1llapot kezel\u00e9s\u00e9nek m\u00f3dja a kapcsolat megszak\u00edt\u00e1sakor" },
      { "02412", "Az ApplicationModule-p\u00e9ld\u00e1nyok meg\u0151rz\u00e9si ideje az ApplicationPoolban." },
      { "02413", "A Connection-p\u00e9ld\u00e1nyok meg\u0151rz\u00e9si ideje a ConnectionPoolban." },
      { "02409", "Hiba eset\u00e9n a BC4J automatikus \u00e1t\u00e1ll\u00e1sa JDBC-kapcsolatra" },
      { "02370", "A k\u00f6z\u00e9ps\u0151 r\u00e9tegben lev\u0151 Bejelentkez\u00e9si oszt\u00e1ly neve, amely az oracle.jbo.Session fel\u00fcletet m\u0171k\u00f6dteti." },
      { "02371", "A DatabaseTransaction l\u00e9trehoz\u00e1s\u00e1hoz haszn\u00e1land\u00f3 DatabaseTransactionFactory" },
      { "02372", "Az az id\u0151tartam, amit egy k\u00e9relemnek v\u00e1rnia kell, am\u00edg egy  JDBC felszabadul a kapcsolat-poolhoz." },
      { "02373", "Az alkalmaz\u00e1smodul inaktiv\u00e1l\u00e1s\u00e1hoz haszn\u00e1land\u00f3 t\u00e1r, adatb\u00e1zis vagy f\u00e1jl t\u00edpusa" },
      { "02414", "D\u00e1tum karakterl\u00e1nck\u00e9nt t\u00f6rt\u00e9n\u0151 megjelen\u00edt\u00e9se sor\u00e1n az id\u0151bit elhagy\u00e1sa, ha egy "
                 + "adott d\u00e1tum\u00e9rt\u00e9kre vonatkoz\u00f3 id\u0151bit nulla." },
      { "02415", "Az oracle.jbo.domain.Date hozz\u00e1rendel\u00e9se sor\u00e1n az oracle.sql.DATE haszn\u00e1lata" },
      { "02416", "A defin\u00edci\u00f3objektum-kezel\u0151 figyel\u0151j\u00e9nek neve" },
      { "02374", "Azon s\u00e9ma neve, amelybe a BC4J fut\u00e1siudej\u0171 f\u00fcggv\u00e9nyt\u00e1rak telep\u00fcltek." },
      { "02375", "A(z) {0} kapcsolat nem tal\u00e1lhat\u00f3 az  XSQLConfig.xml f\u00e1jlban." }, 
      { "02376", "A(z) {0} n\u00e9zetobjektum nem tal\u00e1lhat\u00f3." }, { "02377", "Meg kell adnia a(z) {0} attrib\u00fatumot." },
      { "02378", "Meg kell adnia a(z) {0} vagy {1} attrib\u00fatumot." },
      { "02379", "Poolban l\u00e9v\u0151 alkalmaz\u00e1smodul bejelentkez\u00e9sekhez "
                 + "tartoz\u00f3 b\u00f6ng\u00e9sz\u0151 cookie-k maxim\u00e1lis kora." },
      { "02380", "Egyedi ApplicationPool implement\u00e1ci\u00f3s oszt\u00e1ly" }, 
      { "02381", "EJB-t\u00e1rol\u00f3 tranzakci\u00f3t\u00edpusa" },
      { "02382", "Meg\u00e1llap\u00edtja, hogy az alkalmaz\u00e1s-poolnak bontania kell-e a kapcsolatot az alkalmaz\u00e1smodullal a bevitel sor\u00e1n." },
      { "02383", "A n\u00e9zetkapcsolatok alap\u00e9rtelmez\u00e9s szerint konzisztensek maradjanak?" },
      { "02385", "Meghat\u00e1rozza az XML-elemz\u0151 ellen\u0151rz\u00e9si m\u00f3dj\u00e1t." },
      { "02386", "Meg\u00e1llap\u00edtja, hogy a nem tranzakci\u00f3s modul \u00e1llapot\u00e1t \u00e1t kell-e \u00e1ll\u00edtani egy nem kezelt bevitel alapj\u00e1n." },
      { "02387", "Meghat\u00e1rozza egy egy\u00e9ni kapcsol\u00f3d\u00e1si strat\u00e9gia "
                 + "megval\u00f3s\u00edt\u00e1s\u00e1t." },
      { "02388", "Meghat\u00e1rozza egy egy\u00e9ni bejelentkez\u00e9si cookie szolg\u00e1ltat\u00e1s\u00e1nak "
                 + "megval\u00f3s\u00edt\u00e1s\u00e1t." },
      { "02389", "Alkalmaz\u00e1smodul-p\u00e9ld\u00e1nyok maxim\u00e1lis sz\u00e1ma egy poolban" },
      { "02390", "Alkalmaz\u00e1smodul-p\u00e9ld\u00e1nyok kezdeti sz\u00e1ma egy poolban" },
      { "02391", "Az az id\u0151tartam (ezredm\u00e1sodpercben), amennyit az alkalmaz\u00e1sipool-megfigyel\u0151nek a pool ellen\u0151rz\u00e9sei k\u00f6z\u00f6tt v\u00e1rakoznia kell." },
      { "02392", "Az olyan el\u00e9rhet\u0151 alkalmaz\u00e1si modulok minim\u00e1lis "
                 + "sz\u00e1ma, amelyekre egy alkalmaz\u00e1si poolnak hivatkoznia kell." },
      { "02393", "Az olyan el\u00e9rhet\u0151 alkalmaz\u00e1si modulok maxim\u00e1lis "
                 + "sz\u00e1ma, amelyekre egy alkalmaz\u00e1si poolnak hivatkoznia kell." },
      { "02394", "Az a maxim\u00e1lis id\u0151tartam (ezredm\u00e1sodpercben), amennyit az egyes alkalmaz\u00e1si modulok inakt\u00edvan t\u00f6lthetnek, miel\u0151tt elt\u00e1vol\u00edt\u00e1sra ker\u00fcln\u00e9nek az alkalmaz\u00e1si poolb\u00f3l." },
      { "02436", "Alkalmaz\u00e1smodul pooling enged\u00e9lyez\u00e9se" },
      { "02437", "Az ApplicationModule kiz\u00e1r\u00f3lagos haszn\u00e1lat\u00fa" },
      { "02395", "Az az id\u0151tartam (ezredm\u00e1sodpercben), amennyit a kapcsolatipool-megfigyel\u0151nek a pool ellen\u0151rz\u00e9sei k\u00f6z\u00f6tt v\u00e1rakoznia kell." },
      { "02396", "Az olyan el\u00e9rhet\u0151 kapcsolatok minim\u00e1lis sz\u00e1ma, amelyekre " +
                 "egy kapcsolati poolnak hivatkoznia kell." },
      { "02397", "Az olyan el\u00e9rhet\u0151 kapcsolatok maxim\u00e1lis sz\u00e1ma, amelyekre " +
                 "egy kapcsolati poolnak hivatkoznia kell." },
      { "02398", "Az a maxim\u00e1lis id\u0151tartam (ezredm\u00e1sodpercben), amennyit az egyes " +
                 "kapcsolatok inakt\u00edvan t\u00f6lthetnek, miel\u0151tt elt\u00e1vol\u00edt\u00e1sra ker\u00fcln\u00e9nek a " +
                 "poolb\u00f3l." },
      { "02399", "ViewCritieraAdapter oszt\u00e1lyn\u00e9v" },
      { "02401", "Nyomk\u00f6vet\u00e9si beilleszt\u00e9s deaktiv\u00e1l\u00e1s/aktiv\u00e1l\u00e1s k\u00f6zben" },
      { "02420", "interMedia mem\u00f3riahaszn\u00e1lat korl\u00e1toz\u00e1sa" },
      { "02421", "interMedia \u00e1tmeneti k\u00f6nyvt\u00e1ra" },
      { "02402", "Megadja, hogy egy alkalmaz\u00e1spool t\u00f6bb JDBC-felhaszn\u00e1l\u00f3t is t\u00e1mogat-e." },
      { "02423", "A Windows Media Player programhoz haszn\u00e1latos egy\u00e9ni CLASS ID elemet ad meg." },
      { "02424", "A Quicktime Player programhoz haszn\u00e1latos egy\u00e9ni CLASS ID elemet ad meg." },
      { "02425", "A Realmedia Player programhoz haszn\u00e1latos egy\u00e9ni CLASS ID elemet ad meg." },
      { "02426", "A Windows Media Player programhoz haszn\u00e1latos egy\u00e9ni CODE BASE elemet ad meg." },
      { "02427", "A Quicktime Player programhoz haszn\u00e1latos egy\u00e9ni CODE BASE elemet ad meg." },
      { "02428", "A Realmedia Player programhoz haszn\u00e1latos egy\u00e9ni CODE BASE elemet ad meg." },
      { "02429", "A Windows Media Player be\u00e1gyazott b\u0151v\u00edtm\u00e9nyeihez tartoz\u00f3 egy\u00e9ni let\u00f6lt\u00e9si oldalt ad meg." },
      { "02430", "A Quicktime Media Player be\u00e1gyazott b\u0151v\u00edtm\u00e9nyeihez tartoz\u00f3 egy\u00e9ni let\u00f6lt\u00e9si oldalt ad meg." },
      { "02431", "A Realmedia Player be\u00e1gyazott b\u0151v\u00edtm\u00e9nyeihez tartoz\u00f3 egy\u00e9ni let\u00f6lt\u00e9si oldalt ad meg." },
      { "02450", "Az interMedia m\u00e9diatov\u00e1bbit\u00e1si \u00f6sszetev\u0151j\u00e9hez tartoz\u00f3 egy\u00e9ni beolvas\u00e1si \u00fatvonalat ad meg." },
      { "02432", "JAAS hiteles\u00edt\u00e9s (None|Test|Must|Auth). Az alap\u00e9rtelmez\u00e9s a None, " + 
                 "vagyis nincs hiteles\u00edt\u00e9s " },
      { "02433", "LoginModule, alap\u00e9rtelmez\u00e9s szerint JAZNUserManager" },
      { "02434", "Biztons\u00e1gi jogosults\u00e1gellen\u0151rz\u00e9s" },
      { "02438", "JAAS-konfigur\u00e1ci\u00f3s f\u00e1jl. Adja meg a konfigur\u00e1ci\u00f3s f\u00e1jl nev\u00e9t a teljes el\u00e9r\u00e9si \u00fatvonallal" },
      { "02435", "Hiteles\u00edtett felhaszn\u00e1l\u00f3 egyszer\u0171 neve" },
      { "02439", "T\u00e1voli m\u0171velet szimul\u00e1ci\u00f3ja hozz\u00e1rendelt m\u00f3dban" },
      { "02440", "Absztrakt alapsor-defin\u00edci\u00f3t helytelen haszn\u00e1lat\u00e1nak ellen\u0151rz\u00e9se" },
      { "02442", "Az assoc/viewlink VO where utas\u00edt\u00e1sr\u00e9sz\u00e9nek korai be\u00e1ll\u00edt\u00e1s\u00e1t vez\u00e9rli" },
      { "02443", "A raw t\u00edpus\u00fa adat karakterl\u00e1ncb\u00f3l t\u00f6rt\u00e9n\u0151 l\u00e9trehoz\u00e1sakor a hexadecim\u00e1lis adatsor helyett haszn\u00e1lja a karakterl\u00e1nc b\u00e1jtt\u00f6mbj\u00e9t" },
      { "02418", "Alkalmaz\u00e1smodul-pool haszn\u00e1lata a kiszolg\u00e1l\u00f3n" },
      { "02451", "JAAS-k\u00f6rnyezet" },
      { "02460", "Kiz\u00e1r\u00f3lag bels\u0151 haszn\u00e1latra - BC4J oracle alapk\u00f6nyvt\u00e1r" },
      { "02461", "Kiz\u00e1r\u00f3lag bels\u0151 haszn\u00e1latra - OC4J p\u00e9ld\u00e1nyn\u00e9v" },
      { "02462", "Adja meg az \u00fcgyf\u00e9lb\u00f6ng\u00e9sz\u0151ben a SessionCookie \u00e9rt\u00e9k\u00e9t" },
      
      { "33000", "A(z) {0} konfigur\u00e1ci\u00f3s f\u00e1jl nem tal\u00e1lhat\u00f3." }, 
    { "33001", "A(z) {0} konfigur\u00e1ci\u00f3s f\u00e1jl nem tal\u00e1lhat\u00f3 az oszt\u00e1ly-el\u00e9r\u00e9si\u00fatban." }, 
    { "33003","A(z) {0} kapcsolat neve nincs megadva."  },
    { "33004","Hiba a konfigur\u00e1ci\u00f3s f\u00e1jl ellen\u0151rz\u00e9se sor\u00e1n." },
    { "33005","A(z) {0} konfigur\u00e1ci\u00f3 nem tal\u00e1lhat\u00f3."},
    { "33006","A(z) {0} adatforr\u00e1s nem t\u00e1mogatott."},
    { "33007","A(z) {0} adatforr\u00e1s nem tal\u00e1lhat\u00f3." },
    { "33020", "Hiba t\u00f6rt\u00e9nt a pontos id\u0151 beolvas\u00e1sakor. SQL: {0}" }, 
    { "33021", "Nem siker\u00fclt a(z) {0} felhaszn\u00e1l\u00f3 hiteles\u00edt\u00e9se." }, 
    { "33022", "A(z) {0} sz\u00e1l t\u00fall\u00e9pte az id\u0151korl\u00e1tot egy z\u00e1rol\u00e1s megszerz\u00e9s\u00e9re v\u00e1rva." }, 
    { "33023", "A(z) {0} sz\u00e1l megk\u00eds\u00e9relte feloldani egy munkamenetcookie z\u00e1rol\u00e1s\u00e1t, " +
               "amelyet el\u0151z\u0151leg nem szerzett meg." }, 
    { "33024", "" }, 
    { "12300", "Nem siker\u00fclt a(z) {0} rendszertulajdons\u00e1got {1} \u00e9rt\u00e9kre \u00e1ll\u00edtani." }, 
    { "12301", "A blob-adatfolyam \u00fajb\u00f3li megnyit\u00e1sa a getInputStream() ut\u00e1n, ha az adatfolyam "
               + "v\u00e9get \u00e9rt (true|false)" }, 
    };
}
