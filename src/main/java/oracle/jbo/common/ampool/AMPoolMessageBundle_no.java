/*
 * Supplies Norwegian message text for the application-module pool as a fixed table of key/text
 * pairs, which getContents hands to the AMPoolMessageBundle base type. Keys are five-digit numeric
 * strings. Codes 30000 to 30020 hold error texts about the pool and session cookies. Codes 30100
 * to 30123 are counter labels, and 31024 to 31030 are headings for groups of statistics. The last
 * run of keys maps to empty text. Numbered placeholders such as {0} are filled by whoever formats
 * the message, matched by number rather than by position in the sentence.
 */
package oracle.jbo.common.ampool;

/**
 * Only getContents is overridden, so every other behaviour of this bundle is inherited unchanged
 * from AMPoolMessageBundle.
 */
public class AMPoolMessageBundle_no extends AMPoolMessageBundle
{
    /**
     * Returns the shared static array itself rather than a copy, so every caller gets the same row
     * objects. Each row is a two-element array: the key string first, then its text.
     */
    public Object[][] getContents()
    {
        return sMessageStrings;
    }
    
    private static final Object[][] sMessageStrings = {
        {"30000", "Applikasjonsmodulgruppen {0} er allerede opprettet."},
        {"30001", "Informasjonskapselen {0} er ugyldig."},
        {"30002", "Gruppesignaturen til informasjonskapselen er ugyldig."},
        {"30003", "Applikasjonsgruppen ({0}) kunne ikke sjekke ut en applikasjonsforekomst p\u00E5 grunn av dette unntaket:"},
        {"30004", "Applikasjonsmodulen som ikke ble sjekket ut, ble sjekket inn i gruppen {0}"},
        {"30005", "En gruppeoperasjon ble angitt for en applikasjonsmodulforekomst som ikke er opprettet av gruppen."},
        {"30006", "Informasjonskapselen  for \u00F8kten {0} og applikasjonen {1} er ikke en gyldig referanse for applikasjonsgruppen {2}. Informasjonskapselen kan muligens ikke brukes for \u00E5 f\u00E5 tilgang til denne gruppeforekomsten."},
        {"30009", "En tr\u00E5d fors\u00F8kte \u00E5 definere en applikasjonsmodul som kanskje kan v\u00E6re i bruk som en tilgjengelig modul. Tilgjengeligheten for en applikasjonsmodul kan ikke endres utenfor gruppen n\u00E5r den f\u00F8rst er gjort tilgjengelig \u00E9n gang."},
        {"30010", "Informasjonskapselen for \u00F8kten {0} og applikasjonen {1} kan ikke replikeres med en aktiv forekomst av informasjonskapsel."},
        {"30011", "En NULL-ID for applikasjonen for \u00F8ktinformasjonskapsel, en \u00F8kt-ID eller en applikasjonsgruppereferanse ({0}, {1}, {2}) ble angitt under konstruksjonen av informasjonskapselen. Informasjonskapselen kunne ikke konstrueres."},
        {"30012", "En informasjonskapsel for \u00F8kten {0} og applikasjonen {1} er allerede registrert i applikasjonsgruppe {2}. Du m\u00E5 fjerne informasjonskapselen f\u00F8rst."},
        {"30013", "Informasjonskapselmilj\u00F8et for \u00F8kten {0} og applikasjonen {1} kan ikke tilbakestilles etter at informasjonskapselen har blitt aktiv."},
        {"30014", "Informasjonskapselen for \u00F8kten {0} og applikasjonen {1} kan ikke fjernes fra applikasjonsgruppen n\u00E5r den har sjekket ut en applikasjonsmodul."},
        {"30015", "Informasjonskapselen for \u00F8kten {0} og applikasjonen {1} kan ikke serialiseres mens den er i bruk."},
        {"30016", "Foresp\u00F8rselstr\u00E5den for \u00F8kten {0} og applikasjonen {1} ble tidsutkoblet under venting p\u00E5 en tilgjengelig applikasjonsmodul i gruppen {2}."},
        {"30017", "Informasjonskapselen for \u00F8kten {0} og applikasjonen {1} kan ikke tilbakestilles mens en applikasjonsmodul er reservert."},
        {"30018", "Konfigurasjonen av informasjonskapsel samsvarer ikke med den angitte konfigurasjonen. applicationId:  {0}, sessionId:  {1}, cookieConfig:  {2}, specifiedConfig:  {3}."},
        {"30019", "Det ble oppdaget en utilgjengelig status for informasjonskapsel ved fors\u00F8k p\u00E5 \u00E5 bruke en informasjonskapsel.  applicationId:  {0}, sessionId: {1}."},
        {"30020", "Det ble angitt en ugyldig frigivningsmodul for SessionCookie.  applicationId:  {0}, sessionId: {1}."},
        {"30100", "Antall applikasjonsmoduler som er opprettet"},
        {"30101", "Antall applikasjonsmoduler som er fjernet"},
        {"30102", "Antall transaksjonstilstander som er aktivert"},
        {"30103", "Antall transaksjonstilstander som er deaktivert"},
        {"30104", "Antall applikasjonsgruppeutsjekkinger"},
        {"30105", "Antall applikasjonsgruppeinnsjekkinger"},
        {"30106", "Antall refererte applikasjonsmoduler som ble brukt p\u00E5 nytt"},
        {"30107", "Antall refererte applikasjonsmoduler som ble resirkulert"},
        {"30108", "Antall ikke-refererte applikasjonsmoduler som ble resirkulert"},
        {"30109", "Totalt antall applikasjonsmoduler i gruppen"},
        {"30110", "Maksimalt antall applikasjonsmoduler i gruppen"},
        {"30111", "Gjennomsnittlig antall applikasjonsmoduler i gruppen"},
        {"30112", "Totalt antall tilgjengelige applikasjonsmoduler i gruppen"},
        {"30113", "Gjennomsnittlig antall tilgjengelige applikasjonsmoduler i gruppen"},
        {"30114", "Gjennomsnittlig antall utilgjengelige applikasjonsmoduler i gruppen"},
        {"30115", "Totalt antall refererte applikasjonsmoduler i gruppen"},
        {"30116", "Antall refererte forekomster som ikke har v\u00E6rt i bruk p\u00E5 >{0} min"},
        {"30117", "Antall refererte forekomster brukt i l\u00F8pet av de siste {0} min"},
        {"30118", "Antall forekomster som ikke har v\u00E6rt i bruk p\u00E5 >{0} min"},
        {"30119", "Antall forekomster brukt i l\u00F8pet av de siste {0} min"},
        {"30120", "Antall \u00F8kter registrert hos gruppen"},
        {"30121", "Gjennomsnittlig antall \u00F8kter som refererer til transaksjonstilstand"},
        {"30122", "Antall \u00F8kter som har v\u00E6rt inaktive i >{0} min"},
        {"30123", "Antall aktive \u00F8kter i l\u00F8pet av de siste {0} min"},
        {"31024", "Levetidsstatistikk for applikasjonsmodul"},
        {"31025", "Statistikk for tilstandsbehandling"},
        {"31026", "Bruksstatistikk for applikasjonsgruppe"},
        {"31027", "Applikasjonsmodulstatistikk"},
        {"31028", "Aldersstatistikk for applikasjonsmodul"},
        {"31029", "\u00D8ktstatistikk"},
        {"31030", "Aldersstatistikk for \u00F8kt"},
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
