/*
 * Supplies Italian texts for the application-module pool as a constant table that pairs string
 * keys with messages. The overridden getContents returns that one statically built array, and the
 * parent type resolves keys against it. The rows use the same key set and grouping as the other
 * language tables: exception messages, then metric labels, then statistics titles. Texts with
 * placeholders expect positional arguments from the code that formats them.
 */
package oracle.jbo.common.ampool;

/**
 * Only overrides where the pairs come from. Every other bundle behaviour is inherited unchanged
 * from AMPoolMessageBundle.
 */
public class AMPoolMessageBundle_it extends AMPoolMessageBundle {

    /**
     * Empty body, so construction only runs the parent's no-argument constructor through the
     * implicit super() call and sets up no fields of its own.
     */
    public AMPoolMessageBundle_it() {

    }

    /**
     * The parent calls this to get the key and text pairs, so the keys returned here decide which
     * message codes resolve to Italian text.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static table itself rather than building a new array. Repeated calls
        // cost nothing extra, and all instances see identical contents.
        return sMessageStrings;
    }

    /**
     * Built once when the class initializes, which happens before any instance exists, so
     * getContents never sees it unset despite its later position in the source. Each inner array
     * is {key, text}, and the key is a String such as "30006". That message takes three arguments:
     * the session for {0}, the application for {1} and the pool for {2}. The metric labels with
     * {0} expect a count of minutes. "30122" with the argument 10 reads "Numero di sessioni
     * inattive per >10 min". The "31024"–"31030" rows are statistics group titles, and "31024" and
     * "31028" share the same Italian wording.
     */
    private static final Object[][] sMessageStrings = new Object[][] {
        // AMPool messages (30000 - 30020)
        // Messages for exceptions thrown
        { "30000", "Pool dei moduli applicativi {0} già creato." },
        { "30001", "Cookie {0} non valido." },
        { "30002", "Firma pool del cookie non valida." },
        { "30003",
          "Il pool delle applicazioni ({0}) non è riuscito ad estrarre un modulo applicativo a causa dell'eccezione riportata di seguito:" },
        { "30004",
          "Un modulo applicativo non estratto con check-out è stato reinserito con check-in nel pool {0}" },
        { "30005",
          "È stata specificata un'operazione pool per un'istanza di modulo applicativo non creata dal pool." },
        { "30006",
          "Il cookie per la sessione {0} e l'applicazione {1} non è un handle valido per il pool delle applicazioni {2}. Impossibile utilizzare il cookie per accedere all'istanza pool." },
        { "30009",
          "Un thread ha tentato di impostare un modulo applicativo, che potrebbe essere in uso, come disponibile. La disponibilità di un modulo applicativo non può essere modificata esternamente al pool una volta che è stato reso disponibile." },
        { "30010",
          "Il cookie per la sessione {0} e l'applicazione {1} non può essere replicato con un'istanza cookie attiva." },
        { "30011",
          "Durante la creazione del cookie è stato specificato un ID applicazione, un ID sessione o un riferimento al pool delle applicazioni ({0}, {1}, {2}) per il cookie della sessione non valido. Impossibile creare il cookie." },
        { "30012",
          "È stato già registrato un cookie per la sessione {0} e l'applicazione {1} con il pool delle applicazioni {2}. Rimuovere prima il cookie." },
        { "30013",
          "L'ambiente cookie per la sessione {0} e l'applicazione {1} non può essere reimpostato dopo che il cookie è diventato attivo." },
        { "30014",
          "Il cookie per la sessione {0} e l'applicazione {1} non può essere rimosso dal pool delle applicazioni durante il periodo di estrazione con check-out di un modulo applicativo." },
        { "30015",
          "Il cookie per la sessione {0} e l'applicazione {1} non può essere serializzato mentre è in uso." },
        { "30016",
          "Si è verificato il timeout del thread di richiesta per la sessione {0} e l'applicazione {1} durante l'attesa di un modulo applicativo disponibile nel pool, {2}." },
        { "30017",
          "Impossibile reimpostare il cookie per la sessione {0} e l'applicazione {1} se un ApplicationModule è riservato." },
        { "30018",
          "La configurazione del cookie non corrisponde a quella specificata. ID applicazione:  {0}, ID sessione:  {1}, configurazione cookie:  {2}, configurazione specificata:  {3}." },
        { "30019",
          "È stato rilevato uno stato del cookie non disponibile nel tentativo di utilizzare un cookie. ID applicazione: {0}, ID sessione: {1}." },
        { "30020",
          "È stata specificata una modalità di rilascio del cookie della sessione non valida. ID applicazione: {0}, ID sessione: {1}." },

        // AMPool custom metrics
        { "30100", "Numero di creazioni di moduli applicativi" },
        { "30101", "Numero di rimozioni di moduli applicativi" },
        { "30102", "Numero di attivazioni stato transazionale" },
        { "30103", "Numero di passivazioni stato transazionale" },
        { "30104", "Numero di estrazioni con check-out dal pool delle applicazioni" },
        { "30105", "Numero di reinserimenti con check-in nel pool delle applicazioni" },
        { "30106", "Numero di moduli applicativi di riferimento riutilizzati" },
        { "30107", "Numero di moduli applicativi di riferimento riciclati" },
        { "30108", "Numero di moduli applicativi privi di riferimento riciclati" },
        { "30109", "Numero totale di moduli applicativi nel pool" },
        { "30110", "Numero massimo di moduli applicativi nel pool" },
        { "30111", "Numero medio di moduli applicativi nel pool" },
        { "30112", "Numero totale di moduli applicativi disponibili nel pool" },
        { "30113", "Numero medio di moduli applicativi disponibili nel pool" },
        { "30114", "Numero medio di moduli applicativi non disponibili nel pool" },
        { "30115", "Numero totale di moduli applicativi di riferimento nel pool" },
        { "30116", "Numero di istanze di riferimento non utilizzate per >{0} min" },
        { "30117", "Numero di istanze di riferimento utilizzate nell'ultimo o negli ultimi {0} min" },
        { "30118", "Numero di istanze non utilizzate per >{0} min" },
        { "30119", "Numero di istanze utilizzate nell'ultimo o negli ultimi {0} min" },
        { "30120", "Numero di sessioni registrate con il pool" },
        { "30121", "Numero medio di sessioni con riferimento allo stato transazionale" },
        { "30122", "Numero di sessioni inattive per >{0} min" },
        { "30123", "Numero di sessioni attive nell'ultimo o negli ultimi {0} min" },

        { "31024", "Statistiche sulla durata del modulo applicativo" },
        { "31025", "Statistiche sulla gestione dello stato" },
        { "31026", "Statistiche sull'uso del pool delle applicazioni" },
        { "31027", "Statistiche sul modulo applicativo" },
        { "31028", "Statistiche sulla durata del modulo applicativo" },
        { "31029", "Statistiche sulla sessione" },
        { "31030", "Statistiche sulla durata della sessione" },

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
