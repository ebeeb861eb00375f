/*
 * Supplies Finnish message text for the application module pool by overriding getContents with a
 * fixed two-column table of keys and texts. The keys form the same groups as the other pool
 * bundles: 30000 to 30020 for failure messages about pools, cookies and sessions, 30100 to 30123
 * for counter labels, and 31024 to 31030 for statistics titles. The _fi suffix follows the
 * java.util.ResourceBundle convention for naming a bundle after a language. The table is static
 * and built once, and every call returns that same array.
 */
package oracle.jbo.common.ampool;

/**
 * Names its parent by simple name, which resolves without an import because both classes are in
 * the same package.
 */
public class AMPoolMessageBundle_fi extends AMPoolMessageBundle
{
    
    /**
     * Overrides the parent's getContents so that any lookup routed through this method reads the
     * Finnish rows below.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared array itself rather than a copy. The final modifier fixes only the
        // reference, so a caller that wrote into a row would change that text for all later
        // lookups. Class initialization assigns the field before any instance method can run, so
        // the result is never null.
        return sMessageStrings;
    }

    /**
     * Brackets placed after the variable name declare the same Object[][] type as the usual form.
     * Each row is {key, text}. The {n} markers are positional MessageFormat-style placeholders
     * that each translation must keep; for example, 30018 carries four markers. Some texts leave
     * identifiers such as applicationId and SessionCookie as they are. The backslash-u escapes
     * keep the source ASCII, and the compiler folds joined literals into single constant strings.
     */
    private static final Object sMessageStrings[][] = {
        { "30000", "Sovellusmoduulivaranto {0} on jo luotu." }, 
        { "30001", "Cookie-tiedosto {0} on virheellinen." }, 
        { "30002", "Cookie-tiedoston varantoallekirjoitus on virheellinen." }, 
        { "30003", "Sovellusvaranto ({0}) ei voinut kuitata sovellusmoduulia seuraavan poikkeuksen takia:" }, 
        { "30004", "Uloskuittaamaton sovellusmoduuli sis\u00E4\u00E4nkuitattiin varantoon {0}" }, 
        { "30005", "Sovellusmoduulille m\u00E4\u00E4ritetty varantotoiminto ei ole t\u00E4m\u00E4n varannon luoma." },
        { "30006", "Istunnon {0} ja sovelluksen {1} cookie-tiedosto ei ole hyv\u00E4ksytt\u00E4v\u00E4 sovellusvarannon {2} kahva. " +
            " Cookie-tiedostoa ei voi k\u00E4ytt\u00E4\u00E4 t\u00E4ss\u00E4 varantoinstanssissa." },
        { "30009", "S\u00E4ie yritti asettaa k\u00E4ytett\u00E4v\u00E4ksi sovellusmoduulin, joka on ehk\u00E4 k\u00E4yt\u00F6ss\u00E4. Sovellusmoduulia ei voi " +
            "muuttaa k\u00E4ytett\u00E4v\u00E4ksi varannon ulkopuolelta, kun se on kerran m\u00E4\u00E4ritetty k\u00E4ytett\u00E4v\u00E4ksi." },
        { "30010", "Istunnon {0} ja sovelluksen {1} cookie-tiedostoa ei voi toisintaa aktiivisella cookie-tiedostolla." },
        { "30011", "Cookie-tiedostoa muodostettaessa m\u00E4\u00E4ritettiin tyhj\u00E4 istunnon cookie-tiedoston sovelluksen tunnus, " +
            "istunnon tunnus tai sovellusvarantoviite ({0}, {1}, {2}). Cookie-tiedostoa ei voi muodostaa." },
        { "30012", "Istunnon {0} ja sovelluksen {1} cookie-tiedosto on jo rekister\u00F6ity sovellusvarantoon {2}. " +
            " Cookie-tiedosto on ensin poistettava." },
        { "30013", "Istunnon {0} ja sovelluksen {1} cookie-tiedostoymp\u00E4rist\u00F6\u00E4 ei voi tyhjent\u00E4\u00E4 cookie-tiedoston aktivoinnin j\u00E4lkeen." },
        { "30014", "Istunnon {0} ja sovelluksen {1} cookie-tiedostoa ei voi poistaa sovellusvarannosta, kun sill\u00E4 on uloskuitattu " +
            "sovellusmoduuli." },
        { "30015", "Istunnon {0} ja sovelluksen {1} cookie-tiedostoa ei voi sarjoittaa sen ollessa k\u00E4yt\u00F6ss\u00E4." },
        { "30016", "Istunnon {0} ja sovelluksen {1} pyynt\u00F6s\u00E4ikeen aikakatkaisu odotettaessa vapaata sovellusmoduulia varannossa {2}." },
        { "30017", "Istunnon {0} ja sovelluksen {1} cookie-tiedostoa ei voi nollata, kun ApplicationModule on varattu." },
        { "30018", "Cookie-kokoonpano ei vastaa m\u00E4\u00E4ritetty\u00E4 kokoonpanoa. applicationId: {0}, sessionId: {1}, cookieConfig: {2}, specifiedConfig: {3}." },
        { "30019", "Cookie-tiedosto ei ollut k\u00E4ytett\u00E4viss\u00E4, kun sit\u00E4 yritettiin k\u00E4ytt\u00E4\u00E4. Sovellustunnus: " +
            " {0}, istuntotunnus: {1}." },
        { "30020", "M\u00E4\u00E4ritetty SessionCookie-vapautustila on virheellinen. Sovellustunnus: " +
            " {0}, istuntotunnus: {1}." },

        { "30100", "Sovellusmoduuliluontien m\u00E4\u00E4r\u00E4" },
        { "30101", "Sovellusmoduulipoistojen m\u00E4\u00E4r\u00E4" },
        { "30102", "Tapahtumatila-aktivointien m\u00E4\u00E4r\u00E4" },
        { "30103", "Tapahtumatilapassivointien m\u00E4\u00E4r\u00E4" },
        { "30104", "Sovellusvarannon uloskuittausten m\u00E4\u00E4r\u00E4" },
        { "30105", "Sovellusvarannon sis\u00E4\u00E4nkuittausten m\u00E4\u00E4r\u00E4" },
        { "30106", "Uudelleenk\u00E4ytettyjen viitattujen sovellusmoduulien m\u00E4\u00E4r\u00E4" },
        { "30107", "Kierr\u00E4tettyjen viitattujen sovellusmoduulien m\u00E4\u00E4r\u00E4" },
        { "30108", "Kierr\u00E4tettyjen viittaamattomien sovellusmoduulien m\u00E4\u00E4r\u00E4" },
        { "30109", "Varannon sovellusmoduulien kokonaism\u00E4\u00E4r\u00E4" },
        { "30110", "Varannon sovellusmoduulien enimm\u00E4ism\u00E4\u00E4r\u00E4" },
        { "30111", "Keskim\u00E4\u00E4r\u00E4inen varannon sovellusmoduulien m\u00E4\u00E4r\u00E4" },
        { "30112", "Varannon vapaiden sovellusmoduulien kokonaism\u00E4\u00E4r\u00E4" },
        { "30113", "Keskim\u00E4\u00E4r\u00E4inen varannon vapaiden sovellusmoduulien m\u00E4\u00E4r\u00E4" },
        { "30114", "Keskim\u00E4\u00E4r\u00E4inen varannon varattujen sovellusmoduulien m\u00E4\u00E4r\u00E4" },
        { "30115", "Varannon viitattujen sovellusmoduulien kokonaism\u00E4\u00E4r\u00E4" },
        { "30116", "Yli {0} min k\u00E4ytt\u00E4m\u00E4tt\u00F6m\u00E4n\u00E4 olleiden viitattujen instanssien m\u00E4\u00E4r\u00E4" },
        { "30117", "Viimeisimm\u00E4n {0} minuutin aikana k\u00E4ytettyjen viitattujen instanssien m\u00E4\u00E4r\u00E4" },
        { "30118", "Yli {0} min k\u00E4ytt\u00E4m\u00E4tt\u00F6m\u00E4n\u00E4 olleiden instanssien m\u00E4\u00E4r\u00E4" },
        { "30119", "Viimeisimm\u00E4n {0} minuutin aikana k\u00E4ytettyjen instanssien m\u00E4\u00E4r\u00E4" },
        { "30120", "Varannon rekister\u00F6ityjen istuntojen m\u00E4\u00E4r\u00E4" },
        { "30121", "Keskim\u00E4\u00E4r\u00E4inen tapahtumatilaan viittaavien istuntojen m\u00E4\u00E4r\u00E4" },
        { "30122", "Yli {0} min ei-aktiivisena olleiden istuntojen m\u00E4\u00E4r\u00E4" },
        { "30123", "Viimeisimm\u00E4n {0} minuutin aikana aktiivisena olleiden istuntojen m\u00E4\u00E4r\u00E4" },

        { "31024",       "Sovellusmoduulin elinajan tilastotiedot"},
        { "31025",       "Tilanhallinnan tilastotiedot"},
        { "31026",       "Sovellusvarannon k\u00E4yt\u00F6n tilastotiedot"},
        { "31027",       "Sovellusmoduulin tilastotiedot"},

        { "31028",       "Sovellusmoduulin i\u00E4n tilastotiedot"},
        { "31029",       "Istunnon tilastotiedot"},
        { "31030",       "Istunnon i\u00E4n tilastotiedot"},

        {"31031",   ""},
        {"31041",   ""},
        {"31042",   ""},
        {"31043",   ""},
        {"31044",   ""},
        {"31045",   ""},
        {"31046",   ""},
        {"31047",   ""},
        {"31048",   ""},
        {"31050",   ""},
    };
    
}
