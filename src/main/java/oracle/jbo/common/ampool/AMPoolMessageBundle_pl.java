/*
 * Holds the Polish texts for the application-module pool as rows of code and message, which
 * getContents returns to the AMPoolMessageBundle base type. The error codes 30000 to 30020 cover
 * creating the pool, checking modules in and out, and the rules on session cookies. Codes 30100 to
 * 30123 name the pool's counters and averages, and 31024 to 31030 title the statistics sections.
 * The final group of codes carries empty strings. Callers fill the numbered placeholders, and a
 * message with three placeholders needs three arguments to read fully.
 */
package oracle.jbo.common.ampool;

/**
 * Adds no fields or methods beyond the table and its accessor; lookups, fallback and formatting
 * all rest with AMPoolMessageBundle.
 */
public class AMPoolMessageBundle_pl extends AMPoolMessageBundle
{
    /**
     * Hands back the one static array shared by all instances, so a row changed through this
     * reference would change for every user of the Polish table.
     */
    public Object[][] getContents()
    {
        return sMessageStrings;
    }
    
    /**
     * Initialized once at class load, so it exists before getContents can be called on any
     * instance. Placeholder use differs by key. 30006, 30012 and 30016 take session {0},
     * application {1} and pool {2}. For example, 30016 with pool "P" ends in "w puli, P.". 30018
     * uses four, {0} to {3}, and the labels before them are plain text. The minute-window labels
     * 30116 to 30123 take one number, so 10 gives "przez >10 min" in 30118. Unicode escapes stand
     * for the accented letters, which lets the file compile the same under any source encoding.
     * Keys 30007 and 30008 have no row here.
     */
    private static final Object[][] sMessageStrings = {
        {"30000", "Pula modu\u0142u aplikacji {0} ju\u017C zosta\u0142a utworzona."},
        {"30001", "Cookie {0} jest niepoprawne."},
        {"30002", "Podpis puli cookie jest niepoprawny."},
        {"30003", "Puli aplikacji {0} nie uda\u0142o si\u0119 wyrejestrowa\u0107 instancji modu\u0142u aplikacji wskutek nast\u0119puj\u0105cego wyj\u0105tku:"},
        {"30004", "Niewyrejestrowany modu\u0142 aplikacji zosta\u0142 zarejestrowany w puli, {0}"},
        {"30005", "Okre\u015Blono operacj\u0119 puli dla instancji modu\u0142u aplikacji, kt\u00F3ra to instancja nie by\u0142a utworzona przez t\u0119 pul\u0119."},
        {"30006", "Cookie dla sesji {0} i aplikacji {1} nie jest poprawnym uchwytem puli aplikacji, {2}.  To cookie nie mo\u017Ce by\u0107 u\u017Cywane do uzyskiwania dost\u0119pu do tej instancji puli."},
        {"30009", "W\u0105tek pr\u00F3bowa\u0142 ustawi\u0107 jako dost\u0119pny modu\u0142 aplikacji, kt\u00F3ry prawdopodobnie jest u\u017Cywany. Dost\u0119pno\u015B\u0107 modu\u0142u aplikacji po jego udost\u0119pnieniu nie mo\u017Ce by\u0107 zmieniona spoza puli."},
        {"30010", "Cookie dla sesji {0} i aplikacji {1} nie mo\u017Ce by\u0107 replikowane z aktywn\u0105 instancj\u0105 cookie."},
        {"30011", "Podczas tworzenia cookie sesji zosta\u0142 okre\u015Blony jako NULL identyfikator aplikacji, identyfikator sesji lub odno\u015Bnik do puli aplikacji ({0}, {1}, {2}).  Cookie nie zosta\u0142o utworzone."},
        {"30012", "Cookie dla sesji {0} i aplikacji {1} ju\u017C zosta\u0142o zarejestrowane z pul\u0105 aplikacji {2}.  To cookie musi by\u0107 najpierw usuni\u0119te."},
        {"30013", "\u015Arodowisko cookie dla sesji {0} i aplikacji {1} nie mo\u017Ce by\u0107 zresetowane po uaktywnieniu cookie."},
        {"30014", "Cookie dla sesji {0} i aplikacji {1} nie mo\u017Ce by\u0107 usuni\u0119te z puli aplikacji, je\u015Bli modu\u0142 aplikacji jest wyrejestrowany."},
        {"30015", "Cookie dla sesji {0} i aplikacji {1} nie mo\u017Ce by\u0107 serializowane podczas u\u017Cycia."},
        {"30016", "Up\u0142yn\u0105\u0142 limit czasu w\u0105tku \u017C\u0105dania dla sesji {0} i aplikacji {1} podczas oczekiwania na dost\u0119pny modu\u0142 aplikacji w puli, {2}."},
        {"30017", "Cookie dla sesji {0} i aplikacji {1} nie mo\u017Ce by\u0107 zresetowane, gdy modu\u0142 aplikacji (ApplicationModule) jest zarezerwowany."},
        {"30018", "Konfiguracja cookie nie jest zgodna z  podan\u0105 konfiguracj\u0105.  identyfikator aplikacji:  {0}, identyfikator sesji:  {1}, konfiguracja cookie:  {2}, podana konfiguracja:  {3}."},
        {"30019", "Podczas pr\u00F3by u\u017Cycia cookie wykryto stan cookie niedost\u0119pne. Identyfikator aplikacji:  {0}, identyfikator sesji: {1}."},
        {"30020", "Podano niepoprawny tryb zwalniania cookie sesji. Identyfikator aplikacji:  {0}, identyfikator sesji: {1}."},
        {"30100", "Liczba utworze\u0144 modu\u0142\u00F3w aplikacji"},
        {"30101", "Liczba usuni\u0119\u0107 modu\u0142\u00F3w aplikacji"},
        {"30102", "Liczba aktywacji stanu transakcyjnego"},
        {"30103", "Liczba dezaktywacji stanu transakcyjnego"},
        {"30104", "Liczba wyrejestrowa\u0144 z puli aplikacji"},
        {"30105", "Liczba zarejestrowa\u0144 w puli aplikacji"},
        {"30106", "Liczba modu\u0142\u00F3w aplikacji, do kt\u00F3rych si\u0119 odwo\u0142ywano, a kt\u00F3re by\u0142y ponownie u\u017Cyte"},
        {"30107", "Liczba modu\u0142\u00F3w aplikacji, do kt\u00F3rych si\u0119 odwo\u0142ywano, a kt\u00F3re by\u0142y przetworzone"},
        {"30108", "Liczba modu\u0142\u00F3w aplikacji, do kt\u00F3rych si\u0119 nie odwo\u0142ywano, a kt\u00F3re by\u0142y przetworzone"},
        {"30109", "\u0141\u0105czna liczba modu\u0142\u00F3w aplikacji w puli"},
        {"30110", "Maksymalna liczba modu\u0142\u00F3w aplikacji w puli"},
        {"30111", "\u015Arednia liczba modu\u0142\u00F3w aplikacji w puli"},
        {"30112", "\u0141\u0105czna liczba dost\u0119pnych modu\u0142\u00F3w aplikacji w puli"},
        {"30113", "\u015Arednia liczba dost\u0119pnych modu\u0142\u00F3w aplikacji w puli"},
        {"30114", "\u015Arednia liczba niedost\u0119pnych modu\u0142\u00F3w aplikacji w puli"},
        {"30115", "\u0141\u0105czna liczba modu\u0142\u00F3w aplikacji w puli, do kt\u00F3rych si\u0119 odwo\u0142ywano"},
        {"30116", "Liczba instancji, do kt\u00F3rych si\u0119 odwo\u0142ywano, nieu\u017Cywanych przez >{0} min"},
        {"30117", "Liczba instancji, do kt\u00F3rych si\u0119 odwo\u0142ywano, u\u017Cywanych przez ostatnie {0} min"},
        {"30118", "Liczba instancji nieu\u017Cywanych przez >{0} min"},
        {"30119", "Liczba instancji u\u017Cywanych przez ostatnie {0} min"},
        {"30120", "Liczba sesji zarejestrowanych dla puli"},
        {"30121", "\u015Arednia liczba sesji odwo\u0142uj\u0105cych si\u0119 do stanu transakcyjnego"},
        {"30122", "Liczba sesji nieaktywnych przez >{0} min"},
        {"30123", "Liczba sesji aktywnych przez ostatnie {0} min"},
        {"31024", "Statystyki czasu \u017Cycia modu\u0142\u00F3w aplikacji"},
        {"31025", "Statystyki zarz\u0105dzania stanem"},
        {"31026", "Statystyki u\u017Cycia puli aplikacji"},
        {"31027", "Statystyki modu\u0142\u00F3w aplikacji"},
        {"31028", "Statystyki czasu trwania modu\u0142\u00F3w aplikacji"},
        {"31029", "Statystyki sesji"},
        {"31030", "Statystyki czasu trwania sesji"},
        {"31031", ""},
        {"31041", ""},
        {"31042", ""},
        {"31043", ""},
        {"31044", ""},
        {"31045", ""},
        {"31046", ""},
        {"31047", ""},
        {"31048", ""},
        {"31050", ""},
    };
}
