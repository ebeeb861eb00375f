/*
 * Supplies Dutch texts for numbered message keys, held as a fixed table of key–text pairs. The
 * subclass itself adds only the table and the method that returns it. Keys fall into three ranges:
 * 023xx–024xx, which mostly describe settings and often name their allowed choices (for example
 * "waar|niet waar"); 330xx, which read as error texts; and 123xx. Some texts carry numbered
 * placeholders such as {0} and {1} for values to be filled in later.
 */
package oracle.jbo.common;

/**
 * Declares no state of its own beyond the static table, so every instance shares the same pairs.
 * The superclass is shown only as a name.
 */
public class CommonMessageBundle_nl extends CommonMessageBundle
{
  /**
   * The constructor does nothing beyond the implicit call to the superclass constructor. It must
   * stay public with no arguments for code that creates the bundle by reflection through that
   * constructor.
   */
  public CommonMessageBundle_nl()
  {
  }

  /**
   * Returns the whole Dutch table in one call, with no lookup, filtering or sorting. Key lookup
   * and any fallback for missing keys happen outside this class.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static array itself, not a copy. Changing an element through the
    // returned reference would change the text every caller sees for that key.
    return sMessageStrings;
  }

  static final private Object[][] sMessageStrings =
  {

    {"02300", "Implementatieplatform"},
    {"02301", "Verbindingsmodus voor Visigenic ORB (1|2|3|4)"},
    {"02302", "Naam van hostsysteem"},
    {"02303", "Verbindingspoort"},
    {"02304", "Applicatiepad"},
    {"02403", "Jndi-naam voor het opzoeken van de beginpagina van de applicatiemodule"},
    {"02305", "Persistente verzameling gebruiken voor overschot van viewrij?"},
    {"02306", "Maximum aantal rijen in een persistente-verzamelingsnode"},
    {"02307", "Maximum aantal actieve (in het geheugen blijvende) nodes in een persistente verzameling"},
    {"02315"  , ""},
    {"02308", "Manager persistente verzameling"},
    {"02309", "Factoryklasse stringmanager"},
    {"02310", "Object marshallerklasse"},
    {"02311", "Naam persistente transactietabel"},
    {"02312", "Naam persistente transactiereeks"},
    {"02314", "Verhoging persistente transactiereeks"},
    {"02313", "Naam persistente transactiecontroletabel"},
    {"02320", "Naam van package dat dynamisch wordt geladen (geen standaard)"},
    {"02321", "Factoryklasse MetaObjectManager-context"},
    {"02322", "Klassennaam van begincontext-factory voor BC4J server"},
    {"02323", "MetaObjectManager XML-begincontext"},
    {"02324", "Langzaam laden van applicatiemodulecomponenten (waar|niet waar)"},
    {"02325", "Compatibiliteitsgedrag met 3.2.3 (waar|niet waar)"},
    {"02326", "Compatibiliteitsgedrag met 9.0.3 (waar|niet waar)"},
    {"02327", "MetaObjectManager moet MDS gebruiken om metaobjectdocumenten te lezen en te ontleden (waar|niet waar)"},
    {"02330", "Langzaam laden van metaobjecten (waar|niet waar)"},
    {"02331", "Implementatie van SQLBuilder"},
    {"02332", "Implementatie van TypeMap"},
    {"02333", "Naam van klasse die de jdbc-driver implementeert"},
    {"02335", "Staartclausule voor SQL-statement voor vergrendelen (bijvoorbeeld FOR UPDATE)"},
    {"02340", "De standaard BC4J sessietaal: deel van lokale instellingen"},
    {"02341", "Het standaard BC4J sessieland: deel van lokale instellingen"},
    {"02441", "De standaard BC4J lokale variant voor de sessie: deel van lokale instellingen"},
    {"02342", "Ophaalgedrag beheren voor viewobjecten (\" + PropertyConstants.ENV_FETCH_AS_NEEDED + \"|\" + PropertyConstants.ENV_FETCH_ALL + \")"},
    {"02343", "Gemeenschappelijke gegevenshandles gebruiken voor algemene metagegevens (waar|niet waar)"},
    {"02344", "Naam van gemeenschappelijke gegevenshandle voor algemene metagegevens"},
    {"02345", "Algemene vervangingslijst"},
    {"02346", "Project dat wordt gebruikt voor algemene vervanging"},
    {"02347", "Maximum aantal cursors dat wordt gebruikt door de sessie"},
    {"02348", "Bepaalt of een failover moet worden uitgevoerd bij inchecken in de applicatiemodulegroep"},
    {"02349", "Maximumgrootte van een JDBC-verbindingsgroep"},
    {"02350", "Begingrootte van een JDBC-verbindingsgroep"},
    {"02351", "Zijn rijsetassociaties consistent gehouden voor entiteit?"},
    {"02352", "Welke implementatie van een verbindingsgroepmanager moet worden gebruikt?"},
    {"02353", "Alle JDBC-activiteiten traceren met regels voorzien van vlagmarkering door '\" + PropertyConstants.JDBC_MARKER + \"'"},
    {"02354", "Kolomlengte defini\u00ebren voor alle JDBC CHAR- of VARCHAR2-kolommen"},
    {"02419", "Aangeven of de standaard JDBC-bytesconversie moet worden gebruikt, of dat deze conversie in het framework moet worden uitgevoerd."},
    {"02355", "Een directory declareren voor tijdelijke bestanden"},
    {"02356", "Declareert de jdbc-verbindingsstring die wordt gebruikt voor AM-status, VO-overschot-naar-schijf, enzovoort."},
    {"02357", "Het type diagnostische implementatie dat wordt gebruikt"},
    {"02358", "Prefix aan begin van DebugDiagnostic-regels"},
    {"02359", "Timinggegevens tonen tussen debug-aanroepen"},
    {"02360", "De naam tonen van de functie in het diagnoseprogramma (kostbaar)"},
    {"02361", "Het werkelijke traceerniveau van het diagnosebericht tonen (zelden gebruikt)"},
    {"02362", "Een teller verhogen en aan het begin van elke diagnoseregel weergeven"},
    {"02363", "Alleen diagnoseberichten tonen met een traceerniveau dat niet hoger is dan deze drempel"},
    {"02364", "De onderliggende JDBC-driver in de verbose modus plaatsen"},
    {"02400", "Standaardvergrendelingsmodus voor een applicatiemodule {pessimistic|optimistic}"},
    {"02334", "Databasesysteemtijd van tekenstring SQL-zoekvraag"},
    {"02365", "Vrijgavemodus voor applicatiemodulegroepen (Stateless|Stateful|Reserved)"},
    {"02366", "JNDI: identiteit van beheerder (bijvoorbeeld gebruiker) voor het verificatieschema"},
    {"02367", "JNDI: referenties van beheerder voor het verificatieschema"},
    {"02368", "Drempel voor grootte applicatiemodulegroep waarop recycling moet plaatsvinden van applicatiemodules waarnaar wordt verwezen"},
    {"02369", "Tijd nadat de bean-transactie voor de applicatiemodulesessie verloopt"},
    {"02404", "Vrijgeven en opnieuw tot stand brengen van jdbc-verbinding bij voltooiing van bean-transactie van appmdule-sessie"},
    {"02405", "Met 9.0.2 compatibele oracle.jbo.server.NullDbtransactionImpl gebruiken wanneer er geen verbinding met de database is"},
    {"02406", "Snapshots opslaan voor de duur van de transactie"},
    {"02407", "Doel voor undo-snapshots {tijdelijk|persistent}"},
    {"02408", "Maximumgrootte van de deactiveringsstapel (standaard 10)"},
    {"02410", "Deactivering gebruiken om transactiestatus te herstellen als een uitzondering optreedt na versturen (standaard niet waar)"},
    {"02411", "Intern: modus die moet worden gebruikt om status van database te verwerken bij het verbreken van de verbinding"},
    {"02412", "Levensduur ApplicationPool voor instances van ApplicationModule"},
    {"02413", "Levensduur ConnectionPool voor verbindingsinstances"},
    {"02409", "BC4J: transparante failover JDBC-verbinding"},
    {"02370", "Naam van sessieklasse in middelste laag die de oracle.jbo.Session-interface implementeert"},
    {"02371", "DatabaseTransactionFactory-klasse die wordt gebruikt om DatabaseTransaction aan te maken"},
    {"02372", "Wachttijd voor aanvraag voordat een JDBC-verbinding naar de verbindingsgroep wordt vrijgegeven"},
    {"02373", "Het type opslag (database of bestand) dat moet worden gebruikt voor deactivering van applicatiemodule"},
    {"02414", "Tijdbits onderdrukken bij het weergeven van de datum als string wanneer tijdbits nul zijn voor een datumwaarde"},
    {"02415", "oracle.sql.DATE gebruiken bij het binden van oracle.jbo.domain.Date"},
    {"02416", "Naam van manager-listener van het definitieobject "},
    {"02374", "Schemanaam waarin BC4J runtimebibliotheken worden ge\u00EFmplementeerd"},
    {"02375", "Verbinding {0} niet gevonden in XSQLConfig.xml"},
    {"02376", "Viewobject {0} niet gevonden."},
    {"02377", "U moet het attribuut {0} opgeven."},
    {"02378", "U moet het attribuut {0} of {1} opgeven."},
    {"02379", "Maximumouderdom van browsercookie voor gegroepeerde applicatiemodulesessies"},
    {"02380", "Aangepaste ApplicationPool-implementatieklasse"},
    {"02381", "Transactietype EJB-container"},
    {"02382", "Bepaalt of de applicatiegroep bij inchecken de applicatiemoduleverbinding moet vrijgeven"},
    {"02383", "Zijn viewkoppelingen standaard consistent gehouden?"},
    {"02385", "Bepaalt de validatiemodus voor XML-parser"},
    {"02386", "Bepaalt of de niet-transactiestatus van een applicatiemodule opnieuw moet worden ingesteld bij niet-beheerd inchecken"},
    {"02387", "Geeft implementatie van een aangepaste verbindingsstrategie aan"},
    {"02388", "Geeft implementatie van een aangepaste sessiecookie-factory aan"},
    {"02389", "Het maximum aantal applicatiemodule-instances in een groep"},
    {"02390", "Het beginaantal applicatiemodule-instances in een groep"},
    {"02391", "De tijd (ms) dat de applicatiegroepsmonitor standby is tussen groepscontroles"},
    {"02392", "Het minimum aantal beschikbare applicatiemodules waarnaar door een applicatiegroep moet worden verwezen"},
    {"02393", "Het maximum aantal beschikbare applicatiemodules waarnaar door een applicatiegroep moet worden verwezen"},
    {"02394", "De maximale tijdsduur (ms) dat een applicatiemodule inactief mag zijn voordat deze uit de groep wordt verwijderd"},
    {"02436", "Applicatiemodulegroepen activeren"},
    {"02437", "Het gebruik van de applicatiemodule is exclusief."},
    {"02395", "De tijd (ms) dat de verbindingsgroepsmonitor standby is tussen groepscontroles"},
    {"02396", "Het minimum aantal beschikbare verbindingen waarnaar door een verbindingsgroep moet worden verwezen"},
    {"02397", "Het maximum aantal beschikbare verbindingen waarnaar door een verbindingsgroep moet worden verwezen"},
    {"02398", "De maximale tijdsduur (ms) dat een verbindingsmodule inactief mag zijn voordat deze uit de groep wordt verwijderd"},
    {"02399", "ViewCritieraAdapter ClassName"},
    {"02401", "Tracering invoegen tijdens deactiveren/activeren"},
    {"02420", "Geheugengebruik van interMedia beperken"},
    {"02421", "Tijdelijke directory van interMedia"},
    {"02402", "Declareert dat een applicatiegroep meerdere JDBC-gebruikers kan ondersteunen"},
    {"02423", "Specificeert een aangepaste KLASSE-ID van Windows Media Player"},
    {"02424", "Specificeert een aangepaste KLASSE-ID van Quicktime Player"},
    {"02425", "Specificeert een aangepaste KLASSE-ID van Realmedia Player"},
    {"02426", "Specificeert een aangepaste CODEBASIS van Windows Media Player"},
    {"02427", "Specificeert een aangepaste CODEBASIS van Quicktime Player"},
    {"02428", "Specificeert een aangepaste CODEBASIS van Realmedia Player"},
    {"02429", "Specificeert een aangepaste downloadpagina met ingesloten plugins van Windows Media Player"},
    {"02430", "Specificeert een aangepaste downloadpagina met ingesloten plugins van Quicktime Player"},
    {"02431", "Specificeert een aangepaste downloadpagina met ingesloten plugins van Windows Media Player"},
    {"02450", "Specificeert een aangepast ophaalpad voor de medialeveringscomponent van interMedia"},
    {"02432", "JAAS-verificatie (Geen|Test|Verplicht|Verificatie). De standaardwaarde is 'Geen' (geen verificatie)."},
    {"02433", "Inlogmodule. De standaardmodule is JAZNUserManager."},
    {"02434", "Verificatiecontrole van beveiliging"},
    {"02438", "JAAS-configuratiebestand. Geef de volledige padnaam van het configuratiebestand op."},
    {"02435", "Hoofdnaam van geverifieerde gebruiker"},
    {"02439", "Externe bewerking simuleren in collocatiemodus"},
    {"02440", "Controleer op onjuist gebruik van de rijdefinitie van de abstracte basis."},
    {"02442", "Bepaalt of de WHERE-clausule van het viewobject voor associatie/viewkoppeling vroegtijdig wordt ingesteld."},
    {"02443", "Gebruik bij het construeren van een raw gebaseerd op een string de byte-array van de string. Gebruik de string niet als hex-dump."},
    {"02418", "Applicatiemodulegroep op de server gebruiken"},
    {"02451", "JAAS-context"},
    {"02460", "Alleen voor intern gebruik: BC4J Oracle Home"},
    {"02461", "Alleen voor intern gebruik: OC4J instancenaam"},
    {"02462", "De waarde van SessionCookie naar de clientbrowser schrijven"},

     {"33000", "Kan het configuratiebestand {0} niet vinden."},
     {"33001", "Kan het configuratiebestand {0} niet vinden in het klassenpad."},
     {"33003", "Verbindingsnaam {0} niet gedefinieerd."},
     {"33004", "Fout bij ontleden van configuratiebestand."},
     {"33005", "Configuratie {0} niet gevonden."},
     {"33006", "Gegevensbron {0} wordt niet ondersteund."},
     {"33007", "Kan gegevensbron {0} niet vinden."},
     {"33020", "Fout bij ophalen huidige tijd. SQL: {0}"},
     {"33021", "Verificatie van gebruiker {0} mislukt"},
     {"33022", "Timeout voor de thread {0} bij het wachten op een vergrendeling"},
     {"33023", "Poging van de thread {0} tot opheffing van een sessiecookievergrendeling die de thread niet had verkregen."},
     {"33024", ""},


   {"12300", "Kan systeemeigenschap {0} niet instellen op {1}."},
   {"12301", "De BLOB-stroom opnieuw openen bij getInputStream() als het einde van de stroom is bereikt (waar|niet waar)"},

 };
}
