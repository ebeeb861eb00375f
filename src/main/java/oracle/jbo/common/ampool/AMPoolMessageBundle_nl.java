/*
 * Supplies Dutch texts for the application module pool, keyed by numeric string codes. Each entry
 * of the static table pairs a code with a message whose {0}, {1}… placeholders are filled by the
 * caller with values such as session ID, application ID or pool name. The codes fall in three
 * ranges: 30000–30020 hold error texts about cookies, check-out and check-in; 30100–30123 hold
 * labels for counters and averages; and 31024 and up hold headings for groups of statistics. The
 * only behaviour is getContents, which hands back the table.
 */
package oracle.jbo.common.ampool;

/**
 * Overrides only getContents, so any lookup logic comes from AMPoolMessageBundle. A code missing
 * from this table, such as 30007 or 30008, is not defined here.
 */
public class AMPoolMessageBundle_nl extends AMPoolMessageBundle
{
  /**
   * Returns the same static array on every call, so every instance of this bundle shares one
   * table. Each row has exactly two elements: the code string first and the message second.
   */
  @Override
  public Object[][] getContents() { return sMessageStrings;}
  /**
   * Keys must match the codes used by the code that raises or displays these messages, since the
   * key is the only link between them. Placeholder indices must match the argument order that
   * caller passes. For example, 30016 expects session, application and pool in positions 0, 1 and
   * 2. Message 30018 expects four arguments. In the age-related labels 30116–30119 and
   * 30122–30123, {0} stands for a number of minutes. Codes should be unique, since a repeated key
   * would give two rows for the same code.
   */
  private static final Object[][] sMessageStrings = 
  {
    {"30000", "Applicatiemodulegroep {0} is al aangemaakt."},
    {"30001", "Cookie {0} is ongeldig."},
    {"30002", "Groepshandtekening van cookie is ongeldig."},
    {"30003", "De applicatiegroep {0} kon een applicatiemodule-instance vanwege de volgende uitzondering niet uitchecken."},
    {"30004", "Een applicatiemodule die niet is uitgecheckt, is ingecheckt in de groep, {0}."},
    {"30005", "Er is een groepsbewerking opgegeven voor een applicatiemodule-instance die niet door die groep is aangemaakt."},
    {"30006", "De cookie voor sessie {0} en applicatie {1} is geen geldige handle voor applicatiegroep, {2}. De cookie mag niet worden gebruikt voor toegang tot deze groeps-instance."},
    {"30009", "Een thread heeft geprobeerd een applicatiemodule die wellicht in gebruik is, in te stellen als beschikbaar. Zodra een applicatiemodule eenmaal beschikbaar is gemaakt, kan de beschikbaarheid niet van buiten de groep worden gewijzigd."},
    {"30010", "De cookie voor sessie {0} en applicatie {1} kan niet worden gerepliceerd met een actieve cookie-instance."},
    {"30011", "Tijdens de cookieopbouw werd een sessiecookie-applicatie-ID, sessie-ID of applicatiegroepsverwijzing van NULL ({0}, {1}, {2}) opgegeven. De cookie kon niet worden opgebouwd."},
    {"30012", "Een cookie voor sessie {0} en applicatie {1} is al geregistreerd bij applicatiegroep {2}. De cookie moet eerst worden verwijderd."},
    {"30013", "De cookieomgeving voor sessie {0} en applicatie {1} kan niet opnieuw worden ingesteld nadat de cookie actief is geworden."},
    {"30014", "De cookie voor sessie {0} en applicatie {1} kan niet worden verwijderd uit de applicatiegroep als er een applicatiemodule is uitgecheckt."},
    {"30015", "De cookie voor sessie {0} en applicatie {1} kan tijdens gebruik niet worden geserialiseerd."},
    {"30016", "Timeout voor de aanvraag-thread voor sessie {0} en applicatie {1} tijdens het wachten op een beschikbare applicatiemodule in de groep, {2}."},
    {"30017", "De cookie voor sessie {0} en applicatie {1} kan niet opnieuw worden ingesteld als er een applicatiemodule is gereserveerd."},
    {"30018", "De cookieconfiguratie komt niet overeen met de opgegeven configuratie.  applicationId:  {0}, sessionId:  {1}, cookieConfig:  {2}, specifiedConfig:  {3}."},
    {"30019", "Er is een niet-beschikbare cookie gedetecteerd toen er werd geprobeerd een cookie te gebruiken. applicationId: {0}, sessionId: {1}."},
    {"30020", "Er is een ongeldige releasemodus van SessionCookie opgegeven. applicationId: {0}, sessionId: {1}."},
    {"30100", "Aantal aangemaakte applicatiemodules"},
    {"30101", "Aantal verwijderde applicatiemodules"},
    {"30102", "Aantal activeringen van transactiestatus"},
    {"30103", "Aantal deactiveringen van transactiestatus"},
    {"30104", "Aantal uitcheckingen in applicatiegroep"},
    {"30105", "Aantal incheckingen in applicatiegroep"},
    {"30106", "Aantal applicatiemodules waarnaar is verwezen en die opnieuw zijn gebruikt"},
    {"30107", "Aantal applicatiemodules waarnaar is verwezen en die zijn gebruikt voor recycling"},
    {"30108", "Aantal applicatiemodules waarnaar niet is verwezen en die zijn gebruikt voor recycling"},
    {"30109", "Totaal aantal applicatiemodules in de groep"},
    {"30110", "Maximum aantal applicatiemodules in de groep"},
    {"30111", "Gemiddeld aantal applicatiemodules in de groep"},
    {"30112", "Totaal aantal beschikbare applicatiemodules in de groep"},
    {"30113", "Gemiddeld aantal beschikbare applicatiemodules in de groep"},
    {"30114", "Gemiddeld aantal niet-beschikbare applicatiemodules in de groep"},
    {"30115", "Totaal aantal applicatiemodules in de groep waarnaar wordt verwezen"},
    {"30116", "Aantal instances waarnaar wordt verwezen en die gedurende meer dan {0} minuten niet zijn gebruikt."},
    {"30117", "Aantal instances waarnaar wordt verwezen en die gedurende de laatste {0} minuten zijn gebruikt."},
    {"30118", "Aantal instances die gedurende meer dan {0} minuten niet zijn gebruikt."},
    {"30119", "Aantal instances die gedurende de laatste {0} minuten zijn gebruikt."},
    {"30120", "Aantal sessies die zijn geregistreerd bij de groep"},
    {"30121", "Gemiddeld aantal sessies die verwijzen naar transactiestatus"},
    {"30122", "Aantal sessies die gedurende meer dan {0} minuten inactief zijn"},
    {"30123", "Aantal sessies die gedurende de laatste {0} minuten actief waren"},
    {"31024", "Statistieken over levensduur van applicatiemodule"},
    {"31025", "Statistieken over statusbeheer"},
    {"31026", "Statistieken over gebruik van applicatiegroep"},
    {"31027", "Statistieken over applicatiemodule"},
    {"31028", "Statistieken over ouderdom van applicatiemodule"},
    {"31029", "Sessiestatistieken"},
    {"31030", "Statistieken sessie-ouderdom"},
    {"31031", ""},
    {"31041", ""},
    {"31042", ""},
    {"31043", ""},
    {"31044", ""},
    {"31045", ""},
    {"31046", ""},
    {"31047", ""},
    {"31048", ""},
    {"31050", ""}
  };
}
