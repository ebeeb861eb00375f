/*
 * Holds the Romanian texts for the application-module pool's messages, keyed by the same numeric
 * strings used by the sibling locale classes. getContents returns one static table of key/text
 * pairs without building or changing anything. Error texts, statistic labels and statistic section
 * headings each occupy their own key range, and texts with {0}, {1} and similar markers are meant
 * to be completed with caller-supplied arguments.
 */
package oracle.jbo.common.ampool;

/**
 * Overrides only getContents; every other behaviour comes from AMPoolMessageBundle.
 */
public class AMPoolMessageBundle_ro extends AMPoolMessageBundle
{
    /**
     * Takes no arguments and runs only the implicit call to the superclass's no-argument
     * constructor.
     */
    public AMPoolMessageBundle_ro()
    {
    }
    
    /**
     * Hands back the static array directly on every call, so all instances and callers read the
     * same rows, and any change made through the returned reference would be shared.
     */
    public Object[][] getContents()
    {
      return sMessageStrings;
    }
    
    /**
     * Initialized once at class initialization, so it is populated before getContents can run on
     * any instance. Each inner array is a {key, text} pair, and the key set matches the Portuguese
     * table row for row.
     */
    private static final Object[][] sMessageStrings =
    {
      { "30000", "Centralizatorul {0} pt. modulul de aplicaţii a fost deja creat." },
      { "30001", "Modulul cookie {0} este nevalid." },
      { "30002", "Semnătura pt. centralizator a modulului cookie este nevalidă." },
      { "30003", "Centralizatorul de aplicaţii ({0}) nu a reuşit să împrumute un modul de aplicaţii din cauza următoarei excepţii:" },
      { "30004", "Un modul de aplicaţii care nu a fost împrumutat a fost restituit în centralizator, {0}" },
      { "30005", "O operaţie de centralizator a fost specificată pt. o instanţă a modulului de aplicaţii care nu a fost creată de acel centralizator." },
      { "30006", "Modulul cookie pt. sesiunea {0} şi aplicaţia {1} nu este un specificator valid pt. centralizatorul de aplicaţii, {2}. Modulul cookie nu poate fi utilizat pt. accesarea acestei instanţe a centralizatorului." },
      { "30009", "Un fir de execuţie a încercat să configureze ca disponibil un modul de aplicaţie care este posibil să se afle în curs de utilizare. Odată ce modulul de aplicaţie a fost setat ca disponibil, disponibilitatea sa nu se poate modifica din afara centralizatorului." },
      { "30010", "Modulul cookie pt. sesiunea {0} şi aplicaţia {1} nu poate fi replicat cu o instanţă activă de modul cookie." },
      { "30011", "Pe parcursul construirii modulului cookie au fost specificate valori nule pt. ID-ul aplicaţiei modulului cookie din sesiune, ID-ul sesiunii sau referinţa la centralizatorul aplicaţiei ({0}, {1}, {2}). Modulul cookie nu a putut fi construit." },
      { "30012", "Un modul cookie pt. sesiunea {0} şi aplicaţia {1} a fost deja înregistrat cu centralizatorul de aplicaţii {2}. Modulul cookie trebuie mai întâi eliminat." },
      { "30013", "Mediul modulului cookie pt. sesiunea {0} şi aplicaţia {1} nu poate fi resetat după ce modulul cookie a devenit activ." },
      { "30014", "Modulul cookie pt. sesiunea {0} şi aplicaţia {1} nu poate fi eliminat din centralizatorul de aplicaţii cât timp are un modul de aplicaţii împrumutat." },
      { "30015", "Modulul cookie pt. sesiunea {0} şi aplicaţia {1} nu poate fi serializat cât timp este utilizat." },
      { "30016", "Timpul alocat firului de solicitări pt. sesiunea {0} şi aplicaţia {1} a expirat în aşteptarea unui modul disponibil de aplicaţii din centralizatorul {2}." },
      { "30017", "Modulul cookie pt. sesiunea {0} şi aplicaţia {1} nu poate fi resetat cât timp un ApplicationModule este rezervat." },
      { "30018", "Configuraţia modulului cookie nu corespunde cu configuraţia specificată. applicationId: {0}, sessionId: {1}, cookieConfig: {2}, specifiedConfig: {3}." },
      { "30019", "La încercarea de a utiliza un modul cookie a fost detectată o stare de indisponibilitate a acestuia. applicationId: {0}, sessionId: {1}." },
      { "30020", "S-a specificat un mod de eliberare SessionCookie nevalid. applicationId: {0}, sessionId: {1}." },
      { "30100", "Numărul de creări de module de aplicaţii" },
      { "30101", "Numărul de eliminări de module de aplicaţii" },
      { "30102", "Numărul de activări ale stării tranzacţionale" },
      { "30103", "Numărul de pasivizări ale stării tranzacţionale" },
      { "30104", "Numărul de împrumutări ale centralizatorului de aplicaţii" },
      { "30105", "Numărul de restituiri ale centralizatorului de aplicaţii" },
      { "30106", "Numărul de module de aplicaţii referite, care au fost reutilizate" },
      { "30107", "Numărul de module de aplicaţii referite, care au fost reciclate" },
      { "30108", "Numărul de module de aplicaţii nereferite, care au fost reciclate" },
      { "30109", "Numărul total de module de aplicaţii din centralizator" },
      { "30110", "Numărul maxim de module de aplicaţii din centralizator" },
      { "30111", "Numărul mediu de module de aplicaţii din centralizator" },
      { "30112", "Numărul total de module de aplicaţii disponibile în centralizator" },
      { "30113", "Numărul mediu de module de aplicaţii disponibile în centralizator" },
      { "30114", "Numărul mediu de module de aplicaţii care nu sunt disponibile în centralizator" },
      { "30115", "Numărul total de module de aplicaţii referite în centralizator" },
      { "30116", "Numărul de instanţe referite neutilizate mai mult de {0} min" },
      { "30117", "Numărul de instanţe referite utilizate în ultimele {0} min" },
      { "30118", "Numărul de instanţe neutilizate mai mult de {0} min" },
      { "30119", "Numărul de instanţe utilizate în ultimele {0} min" },
      { "30120", "Numărul de sesiuni înregistrate cu centralizatorul" },
      { "30121", "Numărul mediu de sesiuni care au referit starea tranzacţională" },
      { "30122", "Numărul de sesiuni inactive mai mult de {0} min" },
      { "30123", "Numărul de sesiuni active în ultimele {0} min" },
      { "31024", "Statistici pt. durata totală a modulului de aplicaţii" },
      { "31025", "Statistici pt. gestionarea stărilor" },
      { "31026", "Statistici pt. utilizarea centralizatorului de aplicaţii" },
      { "31027", "Statistici pt. modulul de aplicaţii" },
      { "31028", "Statistici pt. durata de viaţă a modulului de aplicaţii" },
      { "31029", "Statistici pt. sesiune" },
      { "31030", "Statistici pt. durata de viaţă a sesiunii" },
      { "31031", "" },
      { "31041", "" },
      { "31042", "" },
      { "31043", "" },
      { "31044", "" },
      { "31045", "" },
      { "31046", "" },
      { "31047", "" },
      { "31048", "" },
      { "31050", "" },
    };
}
