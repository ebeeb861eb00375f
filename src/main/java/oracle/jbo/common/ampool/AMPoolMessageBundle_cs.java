/*
 * Supplies the Czech texts for the application module pool's messages as rows of a key and its
 * text, with each key a numeric code held as a String. getContents hands back one static
 * two-dimensional array that is filled when the class is initialized, so every call sees the same
 * rows. The codes come in runs: 30000 to 30020 are sentences about pool and session cookie
 * failures, some with positional placeholders; 30100 to 30123 are labels for pool statistics;
 * 31024 to 31030 are headings for groups of those statistics; and the last ten keys map to empty
 * strings.
 */
package oracle.jbo.common.ampool;

/**
 * Czech variant of AMPoolMessageBundle that only swaps in its own table through getContents. It
 * declares no other methods, so this class itself neither looks up nor formats a message; it only
 * provides the rows.
 */
public class AMPoolMessageBundle_cs extends AMPoolMessageBundle
{
    /**
     * Public and argument-free, so code that creates the bundle by class name with no arguments
     * can instantiate it. There is nothing to set up here because the message table is static and
     * is already filled once the class has loaded.
     */
    public AMPoolMessageBundle_cs()
    {
    }

    /**
     * Returns the table as rows of two elements, with the key at index 0 and the Czech text at
     * index 1. The array is returned directly rather than copied, so a caller that wrote into a
     * row would change the message for every later caller in the same class loader. Callers must
     * treat the result as read-only to keep the texts intact.
     */
    @Override
    public Object[][] getContents()
    {
        // No work is done per call: the same reference comes back every time, already populated by
        // the static initializer, so repeated lookups cost only the field read.
        return sMessageStrings;
    }

    /**
     * Each row holds a String key and its Czech pattern, and the keys here are unique and in
     * ascending order. Lookups must use the string form, such as "30016", not an int. Placeholders
     * are numbered from {0} and filled by argument position. For example, 30016 takes three
     * arguments: given (s1, app, pool) the text names session s1, application app and pool pool.
     * 30018 is the one entry that uses four, {0} to {3}. 30116 to 30119 and 30122 to 30123 take a
     * single minute count, so passing 5 to 30118 labels instances unused for longer than 5
     * minutes.
     */
    private static final Object sMessageStrings[][] = {
                    {
                        "30000", "Fond modulu aplikace {0} byl již vytvořen."
                    }, {
                        "30001", "Položka cookie {0} je neplatná."
                    }, {
                        "30002", "Podpis fondu položek cookie je neplatný."
                    }, {
                        "30003", 
                        "Fond aplikace ({0}) selhal při odhlášení modulu aplikace z důvodu následující výjimky:"
                    }, {
                        "30004", "Modul aplikace, který nebyl odhlášen, byl přihlášen do fondu {0}"
                    }, {
                        "30005", 
                        "Operace fondu byla specifikována pro instanci modulu aplikace, která nebyla vytvořena tímto fondem."
                    }, {
                        "30006", 
                        "Položka cookie pro komunikační relaci {0} a aplikaci {1} není platným deskriptorem pro fond aplikace {2}. Položka cookie nesmí být použita k přístupu k této instanci fondu."
                    }, {
                        "30009", 
                        "Vlákno se pokusilo nastavit modul aplikace, který může být používán jako dostupný. Dostupnost modulu aplikace nesmí být změněna z vnějšku fondu, jakmile byl zpřístupněn."
                    }, {
                        "30010", 
                        "Položku cookie pro komunikační relaci {0} a aplikaci {1} nelze replikovat s aktivní instancí cookie."
                    }, {
                        "30011", 
                        "Během sestavování položky cookie bylo specifikováno ID aplikace, id komunikační relace nebo odkaz fondu aplikace ({0}, {1}, {2}) pro položku cookie komunikační relace s hodnotou null. Položka cookie nemohla být sestavena."
                    }, {
                        "30012", 
                        "Položka cookie pro komunikační relaci {0} a aplikaci {1} již byla zaregistrována ve fondu aplikace {2}. Položka cookie musí být nejdříve odstraněna."
                    }, {
                        "30013", 
                        "Prostředí položky cookie pro komunikační relaci {0} a aplikaci {1} nesmí být obnoveno poté, co se položka cookie stala aktivní."
                    }, {
                        "30014", 
                        "Položka cookie pro komunikační relaci {0} a aplikaci {1} nesmí být odstraněna z fondu aplikace při odhlášeném modulu aplikace."
                    }, {
                        "30015", 
                        "Položka cookie pro komunikační relaci {0} a aplikaci {1} nesmí být serializována v době, kdy se používá."
                    }, {
                        "30016", 
                        "Vláknu požadavku pro komunikační relaci {0} a aplikaci {1} vypršel časový limit během čekání na dostupný modul aplikace ve fondu {2}."
                    }, {
                        "30017", 
                        "Položka cookie pro komunikační relaci {0} a aplikaci {1} nesmí být obnovena v době, kdy je modul ApplicationModule rezervován."
                    }, {
                        "30018", 
                        "Konfigurace položky cookie neodpovídá specifikované konfiguraci.  applicationId:  {0}, sessionId:  {1}, cookieConfig:  {2}, specifiedConfig:  {3}."
                    }, {
                        "30019", 
                        "Při pokusu použít položku cookie byl zjištěn nedostupný stav položky cookie.  applicationId:  {0}, sessionId: {1}."
                    }, {
                        "30020", 
                        "Byl zadán neplatný režim uvolnění SessionCookie.  applicationId:  {0}, sessionId: {1}."
                    }, {
                        "30100", "Počet vytvoření modulů aplikace"
                    }, {
                        "30101", "Počet odstranění modulů aplikace"
                    }, {
                        "30102", "Počet aktivací transakčního stavu"
                    }, {
                        "30103", "Počet pasivací transakčního stavu"
                    }, {
                        "30104", "Počet odhlášení fondu aplikace"
                    }, {
                        "30105", "Počet přihlášení fondu aplikace"
                    }, {
                        "30106", 
                        "Počet odkazovaných modulů aplikace, které byly znovu použity"
                    }, {
                        "30107", 
                        "Počet odkazovaných modulů aplikace, které byly recyklovány"
                    }, {
                        "30108", 
                        "Počet neodkazovaných modulů aplikace, které byly recyklovány"
                    }, {
                        "30109", "Celkový počet modulů aplikace ve fondu"
                    }, {
                        "30110", "Maximální počet modulů aplikace ve fondu"
                    }, {
                        "30111", "Průměrný počet modulů aplikace ve fondu"
                    }, {
                        "30112", 
                        "Celkový počet dostupných modulů aplikace ve fondu"
                    }, {
                        "30113", 
                        "Průměrný počet dostupných modulů aplikace ve fondu"
                    }, {
                        "30114", 
                        "Průměrný počet nedostupných modulů aplikace ve fondu"
                    }, {
                        "30115", 
                        "Celkový počet odkazovaných modulů aplikace ve fondu"
                    }, {
                        "30116", 
                        "Počet odkazovaných instancí nepoužitých po dobu delší než {0} min"
                    }, {
                        "30117", 
                        "Počet odkazovaných instancí použitých během posledních {0} min"
                    }, {
                        "30118", "Počet instancí nepoužitých po dobu delší než {0} min"
                    }, {
                        "30119", "Počet instancí použitých během posledních {0} min"
                    }, {
                        "30120", "Počet komunikačních relací registrovaných ve fondu"
                    }, {
                        "30121", 
                        "Průměrný počet komunikačních relací odkazujících se na transakční stav"
                    }, {
                        "30122", 
                        "Počet komunikačních relací neaktivních po dobu delší než {0} min"
                    }, {
                        "30123", 
                        "Počet komunikačních relací aktivních během posledních {0} min"
                    }, {
                        "31024", "Statistika životnosti modulu aplikace"
                    }, {
                        "31025", "Statistika řízení stavu"
                    }, {
                        "31026", "Statistika použití fondu aplikace"
                    }, {
                        "31027", "Statistika modulu aplikace"
                    }, {
                        "31028", "Statistika stáří modulu aplikace"
                    }, {
                        "31029", "Statistika komunikační relace"
                    }, {
                        "31030", "Statistika stáří komunikační relace"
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
