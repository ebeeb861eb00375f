/*
 * Holds the Danish texts for the application module pool's messages, keyed by numeric codes
 * written as Strings. getContents exposes one static array of key and text pairs that is built
 * once at class initialization and then shared by all callers. The runs of keys match the other
 * language tables: 30000 to 30020 describe cookie and pool failures and may carry {n}
 * placeholders; 30100 to 30123 label statistics counters; 31024 to 31030 title statistic groups;
 * and the closing keys from 31031 on carry empty strings.
 */
package oracle.jbo.common.ampool;

/**
 * Danish locale variant of AMPoolMessageBundle. Its only behaviour is returning its own table from
 * getContents; it holds no instance state, so one instance is as good as another.
 */
public class AMPoolMessageBundle_da extends AMPoolMessageBundle
{
    /**
     * The no-argument public constructor lets the bundle be instantiated reflectively by class
     * name. It deliberately does nothing, since the message pairs live in a static field rather
     * than in the instance.
     */
    public AMPoolMessageBundle_da()
    {
    }

    /**
     * Produces the Danish key and text pairs, each row laid out as {code, pattern}. The very array
     * stored in the field is returned, not a copy, so writing into it would alter the messages for
     * everyone else using this class. Callers should therefore only read it.
     */
    @Override
    public Object[][] getContents()
    {
        // The result is identical on every call, because the array is built once by the static
        // initializer and then never replaced.
        return sMessageStrings;
    }

    /**
     * Rows are pairs of a String code and a Danish pattern, with no duplicate codes and the codes
     * listed in ascending order. Arguments replace {0}, {1} and so on by position; for example,
     * 30012 given (s1, app, pool) reports that a cookie for session s1 and application app is
     * already registered with pool pool. Entry 30017 writes Cookie''en with two apostrophes. Under
     * java.text.MessageFormat, a pair of apostrophes stands for one literal apostrophe, while a
     * single apostrophe would open quoted text and keep the {0} and {1} after it from being
     * replaced.
     */
    private static final Object sMessageStrings[][] = {
                    {
                        "30000", "Applikationsmodulpulje {0} er allerede blevet oprettet."
                    }, {
                        "30001", "Cookie {0} er ugyldig."
                    }, {
                        "30002", "Cookies puljesignatur er ugyldig."
                    }, {
                        "30003", 
                        "Applikationspuljen ({0}) kunne ikke tjekke et applikationsmodul ud på grund af følgende undtagelse:"
                    }, {
                        "30004", "Et applikationsmodul, der ikke var tjekket ud, blev tjekket ind i puljen {0}"
                    }, {
                        "30005", 
                        "En puljeoperation blev angivet for en applikationsmodulinstans, der ikke blev oprettet af den pågældende pulje."
                    }, {
                        "30006", 
                        "Cookien for session {0} og applikation {1} er ikke en gyldig handle for applikationspulje {2}. Cookien kan ikke bruges til at få adgang til denne puljeinstans."
                    }, {
                        "30009", 
                        "En tråd forsøgte at sætte et applikationsmodul, der kan være i brug, som et tilgængeligt modul. Et applikationsmoduls tilgængelighed kan ikke ændres uden for puljen, når det først er blevet gjort tilgængeligt."
                    }, {
                        "30010", 
                        "Cookien for session {0} og applikation {1} må ikke replikeres med en aktiv cookie-instans."
                    }, {
                        "30011", 
                        "Et NULL sessions-cookie-applikations-ID, sessions-ID eller applikationspuljereference ({0}, {1}, {2}) blev angivet under cookie-konstruktion. Cookien kunne ikke konstrueres."
                    }, {
                        "30012", 
                        "En cookie for session {0} og applikation {1} er allerede blevet registreret hos applikationspulje {2}. Cookien skal fjernes først."
                    }, {
                        "30013", 
                        "Cookie-miljøet for session {0} og applikation {1} kan ikke nulstilles, når cookien er blevet aktiv."
                    }, {
                        "30014", 
                        "Cookien for session {0} og applikation {1} kan ikke fjernes fra applikationspuljen, mens den har et applikationsmodul tjekket ud."
                    }, {
                        "30015", 
                        "Cookien for session {0} og applikation {1} kan ikke serialiseres, mens den er i brug."
                    }, {
                        "30016", 
                        "Timeout opstod for anmodningstråden for session {0} og applikation {1}, mens den ventede på et tilgængeligt applikationsmodul i puljen {2}."
                    }, {
                        "30017", 
                        "Cookie''en for session {0} og applikation {1} bliver muligvis ikke nulstillet, mens et ApplicationModule er reserveret."
                    }, {
                        "30018", 
                        "Cookie-konfigurationen matcher ikke den angivne konfiguration. applicationId:  {0}, sessionId:  {1}, cookieConfig:  {2}, specifiedConfig:  {3}."
                    }, {
                        "30019", 
                        "Der blev registreret en utilgængelig cookie-tilstand under forsøg på at bruge en cookie.  applicationId:  {0}, sessionId: {1}."
                    }, {
                        "30020", 
                        "Der blev angivet en ugyldig SessionCookie-frigivelsestilstand.  applicationId:  {0}, sessionId: {1}."
                    }, {
                        "30100", "Antal applikationsmoduloprettelser"
                    }, {
                        "30101", "Antal applikationsmodulfjernelser"
                    }, {
                        "30102", "Antal aktiveringer i transaktionstilstand"
                    }, {
                        "30103", "Antal passiveringer i transaktionstilstand"
                    }, {
                        "30104", "Antal applikationspulje-udtjekninger"
                    }, {
                        "30105", "Antal applikationspulje-indtjekninger"
                    }, {
                        "30106", 
                        "Antal refererede applikationsmoduler, der blev genbrugt"
                    }, {
                        "30107", 
                        "Antal refererede applikationsmoduler, der blev genbrugt"
                    }, {
                        "30108", 
                        "Antal ikke-refererede applikationsmoduler, der blev genbrugt"
                    }, {
                        "30109", "Totalt antal applikationsmoduler i puljen"
                    }, {
                        "30110", "Maksimalt antal applikationsmoduler i puljen"
                    }, {
                        "30111", 
                        "Gennemsnitligt antal applikationsmoduler i puljen"
                    }, {
                        "30112", 
                        "Totalt antal tilgængelige applikationsmoduler i puljen"
                    }, {
                        "30113", 
                        "Gennemsnitligt antal tilgængelige applikationsmoduler i puljen"
                    }, {
                        "30114", 
                        "Gennemsnitligt antal ikke-tilgængelige applikationsmoduler i puljen"
                    }, {
                        "30115", 
                        "Totalt antal refererede applikationsmoduler i puljen"
                    }, {
                        "30116", 
                        "Antal refererede instanser ikke brugt i >{0} min."
                    }, {
                        "30117", 
                        "Antal refererede instanser brugt i løbet af de sidste {0} min."
                    }, {
                        "30118", "Antal instanser ikke brugt i >{0} min."
                    }, {
                        "30119", 
                        "Antal instanser brugt i løbet af de sidste {0} min."
                    }, {
                        "30120", "Antal sessioner, der er registreret hos puljen"
                    }, {
                        "30121", 
                        "Gennemsnitligt antal sessioner, der refererer til transaktionstilstand"
                    }, {
                        "30122", "Antal inaktive sessioner i >{0} min."
                    }, {
                        "30123", 
                        "Antal inaktive sessioner i løbet af de sidste {0} min."
                    }, {
                        "31024", "Levetidsstatistik over applikationsmoduler"
                    }, {
                        "31025", "Statistik over tilstandsstyring"
                    }, {
                        "31026", "Statistik over applikationspuljebrug"
                    }, {
                        "31027", "Statistik over applikationsmoduler"
                    }, {
                        "31028", "Statistik over applikationsmodulalder"
                    }, {
                        "31029", "Sessionsstatistik"
                    }, {
                        "31030", "Statistik over sessionsalder"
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
