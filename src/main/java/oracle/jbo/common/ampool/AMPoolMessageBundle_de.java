/*
 * Provides the German texts for the application module pool's messages, one row per numeric code
 * stored as a String. getContents returns a single static two-dimensional array, filled during
 * class initialization and shared by every caller afterwards. Keys 30000 to 30020 are error and
 * status sentences about the pool, its session cookies and checkout, several with numbered
 * placeholders. Keys 30100 to 30123 are captions for pool and session counters, 31024 to 31030 are
 * captions for statistic groups, and the remaining keys up to 31050 map to empty strings.
 */
package oracle.jbo.common.ampool;

/**
 * German variant of AMPoolMessageBundle that differs from its parent only through the table it
 * returns from getContents. It declares no fields besides that static table and no methods other
 * than the constructor and this override.
 */
public class AMPoolMessageBundle_de extends AMPoolMessageBundle
{
    /**
     * Kept public and parameterless so that the class can be instantiated from its name alone. The
     * body is empty because all content is static and needs no per-instance setup.
     */
    public AMPoolMessageBundle_de()
    {
    }

    /**
     * Gives back the German table, where each inner array holds exactly two elements: the code at
     * index 0 and the message pattern at index 1. Because the returned reference is the static
     * field itself, any change a caller made to an element would be visible to every later lookup
     * in the same class loader. For that reason the array has to be treated as read-only.
     */
    @Override
    public Object[][] getContents()
    {
        // Returning the field involves no allocation or copying, so the call is cheap and its
        // result is the same array on every call.
        return sMessageStrings;
    }

    /**
     * The table pairs each String code with a German pattern, and no code appears twice.
     * Placeholders take arguments in order of their numbers. For example, 30011 names ({0}, {1},
     * {2}) as the application id, session id and pool reference, so arguments (app, s1, null)
     * appear in that order in the sentence. 30018 uses four placeholders and shows the cookie's
     * configuration beside the one that was specified. 30003 has no placeholder after its closing
     * colon. 30116 to 30119, 30122 and 30123 take one argument, the number of minutes; passing 10
     * to 30122 captions sessions inactive for longer than 10 minutes. All other statistic captions
     * take no arguments at all.
     */
    private static final Object sMessageStrings[][] = {
                    {
                        "30000", 
                        "Der Anwendungsmodul-Pool {0} wurde bereits erstellt."
                    }, {
                        "30001", "Das Cookie {0} ist ungültig."
                    }, {
                        "30002", 
                        "Die Pool-Signatur für das Cookie ist ungültig."
                    }, {
                        "30003", 
                        "Der Anwendungs-Pool ({0}) konnte aufgrund folgender Exception kein Anwendungsmodul auschecken:"
                    }, {
                        "30004", 
                        "Ein nicht ausgechecktes Anwendungsmodul wurde in den Pool, {0}, eingecheckt."
                    }, {
                        "30005", 
                        "Es wurde ein Pool-Vorgang für eine Anwendungsmodul-Instanz angegeben, die nicht von diesem Pool erstellt wurde."
                    }, {
                        "30006", 
                        "Das Cookie für Session {0} und Anwendung {1} ist kein gültiges Handle für den Anwendungs-Pool, {2}. Das Cookie kann nicht für den Zugriff auf diese Pool-Instanz verwendet werden."
                    }, {
                        "30009", 
                        "Ein Thread hat versucht, ein Anwendungsmodul festzulegen, das möglicherweise als verfügbares Modul verwendet wird. Die Verfügbarkeit eines Anwendungsmoduls kann nicht außerhalb des Pools geändert werden, nachdem es einmal verfügbar gemacht wurde."
                    }, {
                        "30010", 
                        "Das Cookie für Session {0} und Anwendung {1} darf nicht mit einer aktiven Cookie-Instanz repliziert werden."
                    }, {
                        "30011", 
                        "Eine Null-Session Cookie-Anwendungs-ID, Session-ID oder Anwendungs-Pool-Referenz ({0}, {1}, {2}) wurde während der Erstellung des Cookies angegeben. Das Cookie konnte nicht erstellt werden."
                    }, {
                        "30012", 
                        "Ein Cookie für Session {0} und Anwendung {1} wurde bereits beim Anwendungs-Pool {2} registriert. Das Cookie muss zuerst entfernt werden."
                    }, {
                        "30013", 
                        "Die Cookie-Umgebung für Session {0} und Anwendung {1} darf nicht zurückgesetzt werden, nachdem das Cookie aktiv wurde."
                    }, {
                        "30014", 
                        "Das Cookie für Session {0} und Anwendung {1} darf nicht aus dem Anwendungs-Pool entfernt werden, während ein Anwendungsmodul ausgecheckt wird."
                    }, {
                        "30015", 
                        "Das Cookie für Session {0} und Anwendung {1} darf nicht serialisiert werden, während es verwendet wird."
                    }, {
                        "30016", 
                        "Timeout beim Request Thread für Session {0} und Anwendung {1} beim Warten auf ein verfügbares Anwendungsmodul im Pool, {2}."
                    }, {
                        "30017", 
                        "Das Cookie für Session {0} und Anwendung {1} darf nicht zurückgesetzt werden, während ein Anwendungsmodul reserviert ist."
                    }, {
                        "30018", 
                        "Die Cookie-Konfiguration entspricht nicht der angegebenen Konfiguration. applicationId: {0}, sessionId: {1}, cookieConfig: {2}, specifiedConfig: {3}."
                    }, {
                        "30019", 
                        "Beim Versuch, ein Cookie zu verwenden, wurde ein nicht verfügbarer Cookie-Status ermittelt. applicationId: {0}, sessionId: {1}."
                    }, {
                        "30020", 
                        "Es wurde ein ungültiger SessionCookie-Freigabe-Modus angegeben. applicationId: {0}, sessionId: {1}."
                    }, {
                        "30100", "Anzahl der Erstellvorgänge für Anwendungsmodul"
                    }, {
                        "30101", 
                        "Anzahl der Löschvorgänge für Anwendungsmodul"
                    }, {
                        "30102", "Anzahl der Aktivierungen für Transaktionsstatus"
                    }, {
                        "30103", 
                        "Anzahl der Deaktivierungen für Transaktionsstatus"
                    }, {
                        "30104", "Anzahl der Check-Outs für Anwendungs-Pool"
                    }, {
                        "30105", "Anzahl der Check-Ins für Anwendungs-Pool"
                    }, {
                        "30106", 
                        "Anzahl der referenzierten Anwendungsmodule, die wiederverwendet wurden"
                    }, {
                        "30107", 
                        "Anzahl der referenzierten Anwendungsmodule, die wiederverwendet wurden"
                    }, {
                        "30108", 
                        "Anzahl der nicht referenzierten Anwendungsmodule, die wiederverwendet wurden"
                    }, {
                        "30109", 
                        "Gesamtanzahl der Anwendungsmodule im Pool"
                    }, {
                        "30110", 
                        "Maximale Anzahl der Anwendungsmodule im Pool"
                    }, {
                        "30111", 
                        "Durchschnittliche Anzahl der Anwendungsmodule im Pool"
                    }, {
                        "30112", 
                        "Gesamtanzahl der verfügbaren Anwendungsmodule im Pool"
                    }, {
                        "30113", 
                        "Durchschnittliche Anzahl der verfügbaren Anwendungsmodule im Pool"
                    }, {
                        "30114", 
                        "Durchschnittliche Anzahl der nicht verfügbaren Anwendungsmodule im Pool"
                    }, {
                        "30115", 
                        "Gesamtanzahl der referenzierten Anwendungsmodule im Pool"
                    }, {
                        "30116", 
                        "Anzahl der referenzierten Instanzen, die länger als {0} Minuten nicht verwendet wurden"
                    }, {
                        "30117", 
                        "Anzahl der referenzierten Instanzen, die in den letzten {0} Minuten verwendet wurden"
                    }, {
                        "30118", 
                        "Anzahl der Instanzen, die länger als {0} Minuten nicht verwendet wurden"
                    }, {
                        "30119", 
                        "Anzahl der Instanzen, die in den letzten {0} Minuten verwendet wurden"
                    }, {
                        "30120", 
                        "Anzahl der Sessions, die beim Pool registriert sind"
                    }, {
                        "30121", 
                        "Durchschnittliche Anzahl der Sessions, die Transaktionsstatus referenzieren"
                    }, {
                        "30122", 
                        "Anzahl der Sessions, die länger als {0} Minuten inaktiv waren"
                    }, {
                        "30123", 
                        "Anzahl der Sessions, die in den letzten {0} Minuten aktiv waren"
                    }, {
                        "31024", 
                        "Statistik für die Gültigkeitsdauer des Anwendungsmoduls"
                    }, {
                        "31025", "Statistik für die Statusverwaltung"
                    }, {
                        "31026", 
                        "Statistik für die Verwendung des Anwendungs-Pools"
                    }, {
                        "31027", "Statistik für das Anwendungsmodul"
                    }, {
                        "31028", "Statistik für das Alter des Anwendungsmoduls"
                    }, {
                        "31029", "Statistik für die Session"
                    }, {
                        "31030", "Statistik für das Alter der Session"
                    }, {
                        "31031", ""
                    }, {
                        "31041", ""
                    }, {
                        "31042", ""
                    }, {
                        "31043", ""
                    }, {
                        "31044", ""
                    }, {
                        "31045", ""
                    }, {
                        "31046", ""
                    }, {
                        "31047", ""
                    }, {
                        "31048", ""
                    }, {
                        "31050", ""
                    }
                };

}
