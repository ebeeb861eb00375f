package oracle.jbo;

/**
 * Italian message table for the codes defined in CSMessageBundle, keyed by the same five-digit
 * code strings. The only behaviour of its own is handing back the table below through
 * getContents().
 */
public class CSMessageBundle_it extends CSMessageBundle
{
  private static final Object[][] sMessageStrings =
    {

    /**Definition of ApplicationModule*/
    {"01001", "Definizione ApplicationModule"}, 

    /**Definition of view*/
    {"01011", "Definizione vista"},

    /**Definition of viewlink*/
    {"01012", "Definizione collegamento vista"},


    /**Definition of entity*/
    {"01021", "Definizione entit\u00E0"},

    /**Definition of entity association*/
    {"01022", "Definizione associazione entit\u00E0"},

    /**Definition of attribute*/
    {"01031", "Definizione attributo"},

    /**Definition of domain*/
    {"01041", "Definizione dominio"},

    /**Definition of package*/
    {"01051", "Definizione package"},

    {"01061", ""},

    {"01071", ""},

    {"01081", ""},

    {"01090", ""},

    {"01091", ""},

    {"01101", "ApplicationModule"},

    {"01111", "Oggetto vista"},

    {"01112", "Rowset vista"},

    {"01113", "Iteratore rowset vista"},

    {"01114", "Riga vista"},

    {"01115", "Collegamento vista"},

    {"01121", "Oggetto entit\u00E0"},

    {"01122", "Rowset entit\u00E0"},

    {"01123", "Iteratore rowset entit\u00E0"},

    {"01124", "Riga entit\u00E0"},

    {"01125", "Associazione entit\u00E0"},

    /**Entity use*/
    {"01126", "Uso entit\u00E0"},

    {"01131", "Attributo"},

    {"01132", "Variabile"},

    {"01133", "Bind variable clausola Where"},

    {"01141", "Dominio"},

    {"01151", "Package"},

    {"01161", "Tipo convalidatore"},

    {"01162", "Transazione"},

    {"01163", "Criteri di visualizzazione"},

    /**DML type of insert not as an error code*/
    {"01221", "Inserisci"},

    /**DML type of update not as an error code*/
    {"01222", "Aggiorna"},

    /**DML type of delete not as an error code*/
    {"01223", "Elimina"},

    /**Transaction operation of rollback not as an error code*/
    {"01224", "Rollback"},

    /**Transaction operation of commit not as an error code*/
    {"01225", "Commit"},

    /**Transaction operation of savepoint not as an error code*/
    {"01226", "Savepoint"},

    /**Transaction operation of rollback to savepoint not as an error code*/
    {"01227", "Rollback al savepoint"},

    /**Transaction operation of release savepoint not as an error code*/
    {"01228", "Rilascia savepoint"},

    /**Transaction operation of send in batch mode not as an error code*/
    {"01229", "Invio in modalit\u00E0 batch"},

    {"01350", ""},
    {"01351", ""},

    {"01352", ""},

    {"01353", ""},

    {"01354", ""},

    {"01355", ""},

    {"01356", ""},

    {"01357", ""},

    {"01358", ""},

    {"01359", ""},

    {"01360", ""},

    {"01361", ""},

    {"01362", ""},


    {"01363", ""},

    {"01364", ""},

    {"01365", ""},

    {"01366", ""},

    {"01367", ""},

    {"01368", ""},

    {"01369", ""},
    /**Unknown SQL Type Value*/
    {"25000", "Tipo SQL sconosciuto: {0}"},

    /**Object type name already exists*/
    {"25001", "Il nome {1} dell''object type {0} esiste gi\u00E0"},

    /**Definition of type not found*/
    {"25002", "Definizione {1} del tipo {0} non trovata"},


    /**Object of type not found*/
    {"25003", "Oggetto {1} del tipo {0} non trovato"},

    /**Invalid definition name for type*/
    {"25004", "Nome definizione {1} per il tipo {0} non valido"},

    /**Invalid object name for type*/
    {"25005", "Nome oggetto {1} per il tipo {0} non valido"},

    /**Invalid parameter value passed to method, with explanation*/
    {"25006", "Valore parametro {2} per {1} passato al metodo {0} non valido. Spiegazione: {3}"},

    /**Unable to reset the validity flag of the default iterator*/
    {"25007", "Impossibile reimpostare il flag di convalida per l'iteratore predefinito."},

    /**Cannot navigate with unposted rows in a RangePaging RowSet*/
    {"25053", "Impossibile spostarsi con righe non inviate in un RangePaging RowSet."},

    /**Unable to locate stack snapshot ID*/
    {"25054", "Impossibile individuare l''ID dello snapshot dello stack specificato: {0}"},

    /**Unable to remove reference snapshot*/
    {"25055", "Impossibile rimuovere lo snapshot di riferimento: {0}"},

    /**Unsupported method call for entity row*/
    {"25056", "Impossibile chiamare removeFromCollection() o removeAndRetain() su una riga entit\u00E0: nome entit\u00E0 {0}"},

    /**Entity row update found no matching row*/
    {"25057", "L''operazione di aggiornamento della riga entit\u00E0 non ha trovato una riga corrispondente: nome entit\u00E0 {0}, chiave {1}"},

    /**Definition of type not found in container*/
    {"25058", "Definizione {1} di tipo {0} non trovata in {2}"},

    {"25059", "ManageRowsByKey attivato per l''oggetto vista {0}, ma la definizione della chiave \u00E8 vuota"},

    {"25060", "Rilevato errore imprevisto durante il tentativo di recuperare la riga successiva dal ResultSet JDBC per la collection {0}"},

    /**Object is referenced and cannot be removed*/
    {"25008", "All''oggetto {0} fa riferimento {1}. Impossibile rimuoverlo."},

    /**Unable to instantiate an object of type with value*/
    {"25009", "Impossibile creare un oggetto di tipo {0} con valore {1}"},

    /**Validation error while creating*/
    {"25010", "Errore di convalida durante la creazione di {0}"},

    /**RowSet can only move forward*/
    {"25011", "Il RowSet {0} \u00E8 solo in avanti."},

    /**View object does not have the entity as primary base*/
    {"25012", "L''oggetto vista {0} non ha entit\u00E0 {1} come base primaria."},

    /**Failed to load value at index into java object*/
    {"27022", "Caricamento del valore nell''indice {0} con oggetto java di tipo {1} non riuscito a causa di {2}."},

    /**Validation of all rows in a transaction failed*/
    {"27023", "Convalida di tutte le righe in una transazione non riuscita."},

    /**Validation of row with key failed*/
    {"27024", "Convalida di una riga con chiave {1} di tipo {0} non riuscita"},

    /**Validation of attribute with value failed*/
    {"27025", "Convalida dell''attributo {2} con valore {3} non riuscita"},

    /**Mandatory attributes missing*/
    {"27027", "Attributi obbligatori mancanti per una riga con chiave {1} di tipo {0}"},

    /**Variable is not updatable*/
    {"27028", "La variabile {2} nel manager {1} non \u00E8 aggiornabile"},

    {"27029", ""},

    {"27030", ""},

    /**Failed to load CustomDatum value at index*/
    {"27021", "Caricamento del valore CustomDatum nell''indice {0} con oggetto java di tipo {1} non riuscito a causa di {2}."},

    /**Too many objects match this primary key value*/
    {"25013", "Troppi oggetti corrispondenti alla chiave primaria {0}."},

    /**Another user changed the row with this primary key*/
    {"25014", "Un altro utente ha modificato la riga con la chiave primaria {0}."},

    /**Query or row access on a closed query collection*/
    {"25015", "Tentativo di eseguire una query o di accedere a una riga da una collection di query chiusa {0}"},

    /**View object is read only*/
    {"25016", "L''oggetto vista {0} \u00E8 in sola lettura."},

    /**Error creating a new entity row*/
    {"25017", "Errore durante la creazione di una nuova riga entit\u00E0 di {0}."},

    /**Error creating a new view row*/
    {"25018", "Errore durante la creazione di una nuova riga vista per {0}."},

    /**Entity row with key not found*/
    {"25019", "Riga entit\u00E0 della chiave {1} non trovata in {0}."},

    /**View row with key not found*/
    {"25020", "Riga vista della chiave {1} non trovata in {0}."},

    /**Unable to create an object of type*/
    {"25021", "Impossibile creare un oggetto di tipo {0}"},

    /**Error creating object*/
    {"25028", "Errore di creazione {0}: {1}"},

    /**Data class not found*/
    {"25029", "Classe dati (un dominio?) {0} non trovata"},

    /**A View Link between the source view object and destination view object already exists.*/
    {"25022", "Un collegamento vista {0} esiste gi\u00E0 tra l''oggetto vista di origine {1} e l''oggetto vista di destinazione {2}"},

    /**Error performing operation on domain value*/
    {"25023", "Errore durante l''esecuzione dell''operazione: {0} sul valore dominio {1} della classe {2}."},

    /**Deprecated method invoked*/
    {"25024", "Metodo obsoleto: {0} richiamato"},

    /**RowSet with XML tag failed*/
    {"25025", "RowSet con tag XML: {0} non riuscito."},

    /**Row with XML tag failed*/
    {"25026", "Riga: {1} con tag XML: {0} non riuscito."},

    /**Attribute at index with XML tag failed*/
    {"25027", "Attributo {1} all''indice {2} con tag XML {0} non riuscito."},

    /**Unable to find map type entries for all columns in dynamic ViewObject query*/
    {"27125", "Impossibile trovare voci tipo mappa corrispondenti per tutte le colonne in una query ViewObject dinamica"},

    /**Unable to find or invalidate owning entity*/
    {"25030", "Impossibile trovare o invalidare l''entit\u00E0 di propriet\u00E0: dettagli entit\u00E0 {0}, chiave di riga {1}."},

    /**View row does not contain the entity row*/
    {"25031", "Riga vista per l''oggetto vista {0} non contiene la riga entit\u00E0 per {1}."},

    /**Passivation failed*/
    {"25032", "Passivazione per {1} non riuscita."},

    /**Unable to activate state at id*/
    {"25033", "Attivazione stato da {1} all''id {0} non riuscita."},

    /**Activating state from an earlier version of the application definition*/
    {"25044", "Attivazione stato da una versione precedente della definizione Applicazione."},

    /**Cannot activate ViewObject without key attributes*/
    {"25052", "Impossibile attivare ViewObject {0} senza attributi chiave."},

    /**Implicit iterator synchronization attempt detected*/
    {"25045", "Tentativo di sincronizzazione dell''iteratore rilevato implicitamente dall''iteratore rowset {0}."},

    /**Requested row not available in rowset iterator*/
    {"25046", "Riga richiesta non disponibile nel rowset iterator {0}."},

    /**Server call attempt detected for application module*/
    {"25047", "Tentativo di chiamata al server rilevato per il modulo applicativo {0}."},

    /**Invalid operation for a working set object*/
    {"25048", "Operazione {0} non valida per un oggetto di un set di lavoro."},

    /**Row with handle not found in RowSet*/
    {"25034", "Riga dell''handle {1} non trovata nel RowSet {0}."},

    /**Row at range index not found in RowSetIterator*/
    {"25051", "Riga dell''indice di intervalli {1} non trovata in RowSetIterator {0}."},

    /**Invalid passivation store of ApplicationModule*/
    {"25035", "\u00C8 stata specificata una memorizzazione di passivazione del modulo applicativo non valida"},

    /**Invalid object operation*/
    {"25036", "\u00C8 stata richiamata un''operazione oggetto non valida sul tipo {0} con nome {1}"},

    /**Detail rowset has no master rowset iterator*/
    {"25037", "Il rowset dei dettagli {0} non dispone dell''iteratore rowset principale per il collegamento vista {1}, oggetto vista principale {2}"},

    /**Invalid argument */
    {"25038", "Valore parametro {2} per {1} passato al metodo {0} non valido"},

    /**No current row in rowset iterator*/
    {"25039", "Nessuna riga corrente nell''iteratore rowset {0}"},

    /**Row must be locked before getting an output stream from an attribute*/
    {"25040", "Prima di ottenere un flusso di output da un attributo \u00E8 necessario bloccare la riga."},

    /**TypeMapEntries could not convert the data*/
    {"25041", "TypeMapEntries non \u00E8 stato in grado di convertire i dati da {1} a {0}, opId {2}."},

    /**Row for trans post listener handle not found*/
    {"25042", "Riga per l''handle di trans post listener {0} non trovata nella lista."},

    /**Foreign key passed to findByKey*/
    {"25043", "\u00C8 stata passata una chiave estranea {0} dell''indice {1} (nell''array dei valori di chiave) a findByKey per l''oggetto vista {2}."},

    /**Method not supported*/
    {"25221", "Metodo {0} non supportato"},

    /**Entity is not eligible for batch mode*/
    {"25049", "Impossibile impostare l''entit\u00E0 {0} in modalit\u00E0 batch poich\u00E9 un attributo chiave \u00E8 contrassegnato per essere aggiornato al momento dell''inserimento o dell''aggiornamento."},

    /**Batch flush failed*/
    {"25050", "Operazione di invio in modalit\u00E0 batch non riuscita. Vedere Dettagli dell'eccezione per una lista degli errori."},

    /**Non-root application module has no parent*/
    {"25301", "Il modulo applicativo {0} non \u00E8 un modulo applicativo radice, ma non ha elemento padre"},

    /**Component object has no parent*/
    {"25302", "L''oggetto componente {0} non ha elemento padre"},

    /**Cannot flush cache because there are dirty rows*/
    {"25303", "Impossibile cancellare la cache entit\u00E0 {0} perch\u00E9 contiene righe modificate"},

    /**Generic exception while loading customizations*/
    {"26000", "Si \u00E8 verificata un'eccezione generica durante il caricamento delle personalizzazioni."},

    /**Error when loading definition*/
    {"26049", "Si \u00E8 verificato un errore durante il caricamento della definizione {0}."},

    {"26050", ""},

    {"26051", ""},

    {"26058", ""},

    /**XML file not found for container*/
    {"26001", "File XML non trovato per il contenitore {0}"},

    /**Error parsing XML file*/
    {"26002", "Errore di analisi del file XML \"{0}\"."},

    /**Mismatch in declared attribute indexes with indexes found in entity definition*/
    {"26003", "Mancata corrispondenza degli indici attributo dichiarati in java con gli indici della definizione dell''entit\u00E0 {0}."},

    /**Recursive base definition found*/
    {"26004", "\u00C8 stata trovata una definizione base ricorsiva durante il tentativo di impostazione della definizione base di {0} in {1}"},

    /**Invalid FetchMode*/
    {"26005", "FetchMode deve essere FETCH_AS_NEEDED, FETCH_ALL oppure FETCH_DEFAULT."},

    /**Invalid FetchSize*/
    {"26006", "FetchSize deve essere un numero intero positivo."},

    /**Invalid MaxFetchSize*/
    {"26007", "MaxFetchSize deve essere MAX_FETCH_UNLIMITED, MAX_FETCH_DEFAULT o un numero intero."},

    /**Unable to resolve reference*/
    {"26008", "Impossibile risolvere il riferimento a \"{0}\". "},

    /**Invalid serialized file, root object is not a JBO object*/
    {"26009", "File serializzato \"{0}\" non valido. L''oggetto radice non \u00E8 un oggetto JBO."},

    /**Invalid entity attribute name for view attribute*/
    {"26010", "Nome dell''attributo entit\u00E0 non valido \"{1}\" specificato per l''attributo vista \"{0}\""},

    /**No SQL type for view attribute*/
    {"26011", "Tipo SQL non specificato per l''attributo vista \"{0}\""},

    /**Invalid view link definition, it must have two ViewLinkDefEnds*/
    {"26012", "Definizione collegamento vista \"{0}\" non valida. Il collegamento vista deve avere due ViewLinkDefEnds."},

    {"26059", ""},

    /**View object does not include a discriminator column of the entity base*/
    {"26015", "L''oggetto vista {0} non include una colonna discriminator {2} della base entit\u00E0 {1}."},

    /**Unknown File Encoding */
    {"25305", "Codifica file sconosciuta {0}"},

    /**Unable to persist design time attribute */
    {"25306", "Impossibile rendere persistente l''attributo della fase di progettazione {0} di tipo {1}"},

    /**XML File is not open */
    {"25307", "File XML non aperto"},

    /**Primary key of an existing entity bean cannot be modified */
    {"25308", "La chiave primaria di un bean entit\u00E0 esistente potrebbe non essere modificata per l''aspetto dell''entit\u00E0 {0}."},

    /**Primary key of an entity bean cannot be null */
    {"25309", "La chiave primaria di un bean entit\u00E0 non pu\u00F2 essere nulla per l''aspetto dell''entit\u00E0 {0}."},

    /**View object does not include a primary key attribute of the entity base*/
    {"26028", "L''oggetto vista {0} non include un attributo chiave primaria {2} della base entit\u00E0 {1}."},

    {"26039", ""},

    /**Record lock failed, record locked by another user*/
    {"26030", "Lock del record non riuscito; record bloccato da un altro utente."},

    /**Invalid association end for entity base in view object*/
    {"26031", "Parte finale {0} dell''associazione {1} non valida per la base entit\u00E0 {2} nell''oggetto vista {3}."},

    /**Invalid operation for ViewCriteria or ViewCriteriaRow*/
    {"26032", "Operazione {0} non valida per un ViewCriteria o ViewCriteriaRow."},

    /**Unable to find app datamodel with name */
    {"26033", "Impossibile trovare il modello dati dell''applicazione con nome: {0}"},

    /**Unable to find configuration with name */
    {"26034", "Impossibile trovare la configurazione con nome: {0}."},

    /**Secondary entity usage does not contain association description parts*/
    {"26035", "L''uso entit\u00E0 secondario {0} non contiene parti della descrizione dell''associazione."},

    /**Recursive substitution*/
    {"26036", "Sostituzione ricorsiva per {0}."},

    /**Unable to find matching EO from discriminator columns*/
    {"26037", "Impossibile trovare EO corrispondente dalle colonne discriminator per l''oggetto vista {0}, base entit\u00E0 {1}, valore discr {2}."},

    /**Unable to find entity usage in view link definition*/
    {"26038", "Impossibile trovare un uso entit\u00E0 per l''entit\u00E0 {1} nella definizione del collegamento vista {0}, fine collegamento vista {2}."},

    /**Failed to post entity to the database*/
    {"26040", "Invio entit\u00E0 {1} al database non riuscito durante \"{0}\" : istruzione SQL \"{2}\"."},

    /**Failed to post data to the database*/
    {"26041", "Invio dati al database non riuscito durante \"{0}\". Istruzione SQL \"{1}\"."},


    /**REF and OID generation failed*/
    {"26042", "Generazione REF e OID non riuscita sull''entit\u00E0 {0}."},

    /**REF and OID not supported by this SQLBuilder*/
    {"26043", "REF e OID non supportati da questo SQLBuilder sull''entit\u00E0 {0}."},

    /**Failed to return estimated row count of */
    {"26044", "Errore durante l''ottenimento del conteggio righe stimate dell''oggetto vista {0}, istruzione {1}."},

    /**PK based REF generation failed*/
    {"26045", "Generazione REF basato su PK non riuscita sull''entit\u00E0 {0}."},

    /**PK based REF not supported by this SQLBuilder*/
    {"26046", "REF basato su PK non supportato da questo SQLBuilder sull''entit\u00E0 {0}."},

    /**Missing change indicator value*/
    {"26047", "Valore indicatore di modifica mancante nell''operazione di aggiornamento della modalit\u00E0 LOCK_OPTUPDATE: entit\u00E0 {0}, chiave {1}."},

    /**Constraint violation encountered during post*/
    {"26048", "Vincolo \"{2}\" violato durante l''operazione di invio: \"{0}\" con l''istruzione SQL \"{1}\"."},

    /**Unable to register jdbc driver */
    {"26060", "Errore durante la registrazione del driver JDBC."},

    /**Unable to open jdbc connection */
    {"26061", "Errore durante l'apertura della connessione JDBC."},

    /**Unable to close JDBC connection */
    {"26062", "Errore durante la chiusura della connessione JDBC."},

    /**Unable to close a JDBC statement */
    {"26064", "Errore durante la chiusura dell'istruzione JDBC."},

    /**Commit failed*/
    {"26065", "Errore di commit."},

    /**Rollback failed*/
    {"26066", "Errore di rollback."},

    /**Could not get column definition from JDBC for ViewObject */
    {"26070", "Recupero definizione colonna da JDBC non riuscito sull''oggetto vista {0}."},

    /**Select entity failed for */
    {"26080", "Errore di selezione dell''entit\u00E0 per {0}"},

    /**Getting data for the attribute failed*/
    {"26081", "Errore durante l''ottenimento del dato per l''attributo {1} in {0}"},

    /**Connection pool is full */
    {"26067", "Aggiunta della connessione JDBC al connection pool non riuscita. Il connection pool \u00E8 pieno."},

    /**JDBC connection not returned to pool */
    {"26068", "Connessione JDBC non restituita al connection pool. La connessione non appartiene al pool."},

    /**Timeout waiting for a connection to be returned to the pool */
    {"26069", "Timeout della richiesta client durante l'attesa della restituzione della connessione al connection pool."},

    {"26083", ""},

    {"26084", ""},

    {"26085", ""},

    {"26086", ""},

    /**Error after commit*/
    {"26100", "Si \u00E8 verificato un errore dopo l'esecuzione del commit."},

    /**Error after post */
    {"26101", "Si \u00E8 verificato un errore dopo l'esecuzione dell'invio."},

    /**Error after rollback*/
    {"26102", "Si \u00E8 verificato un errore dopo l'esecuzione del rollback."},

    /**Application module not connected to a database */
    {"25200", "Modulo applicativo non connesso a un database"},

    /**Already connected to a database */
    {"25201", "Gi\u00E0 connesso a un database."},

    /**Error creating application module */
    {"25222", "Impossibile creare il modulo applicativo."},

    /**Cannot create more than one root application module */
    {"25223", "Impossibile creare pi\u00F9 moduli applicativi radice."},

    /**Cannot disconnect and retain state because database state exists */
    {"25224", "Impossibile disconnettere e mantenere lo stato del modulo applicativo perch\u00E9 esiste uno stato del database per la connessione corrente."},

    /**Recursive AM reference in application module definition */
    {"25226", "La definizione del modulo applicativo {0} contiene un riferimento AM ricorsivo."},

    /**Recursive view links found*/
    {"25227", "Sono stati trovati collegamenti vista ricorsivi. Concatenazione master-detail: {0}."},

    /**Naming exception during lookup*/
    {"26013", "Si \u00E8 verificata un''eccezione di denominazione durante la ricerca dell''oggetto \"{0}\". "},

    /**Naming exception during bind*/
    {"26014", "Si \u00E8 verificata un''eccezione di denominazione durante l''associazione dell''oggetto \"{0}\". "},

    /**Cannot set user query on a view link destination*/
    {"26016", "Impossibile impostare la query utente per visualizzare \"{0}\" perch\u00E9 \u00E8 una destinazione di un collegamento vista"},

    {"26017", ""},

    /**Cannot insert a new row without setting attributes*/
    {"26018", "Impossibile inserire una nuova riga senza impostazione attributi nell''entit\u00E0 {0}"},

    /**Cannot enable passivation for internal ViewObjects and rowsets */
    {"25061", "Impossibile abilitare la passivazione per ViewObject e rowset interni."},

    /**Unable to find matching detail ViewObject */
    {"25062", "Impossibile trovare un dettaglio corrispondente ViewObject. Definizione del collegamento: {0}, iteratore rowset principale {1}."},

    /**Working set object is not associated */
    {"25063", "Impossibile eseguire l''operazione {0}: l''oggetto di un set di lavoro non \u00E8 associato."},

    /**Variable is not a where clause parameter */
    {"25064", "La variabile {1} nel RowSet {0} non \u00E8 un parametro della clausola Where. \u00C8 di tipo {2}."},

    /**Where clause parameter belongs to another object*/
    {"25065", "Il parametro denominato {0} della clausola Where non appartiene a ViewObject {1}, ma a un oggetto di tipo {2}."},

    /**QUERY_MODE_SCAN_DATABASE_TABLES not allowed for a view object on a RowSet based entity*/
    {"25066", "L''oggetto vista {0} si basa su un''entit\u00E0 creata in base a un RowSet. Per un oggetto vista simile non \u00E8 possibile includere QUERY_MODE_SCAN_DATABASE_TABLES nella relativa modalit\u00E0 query."},

    /**Subclass entity without discriminator*/
    {"25067", "L''entit\u00E0 {0} dispone di un oggetto entit\u00E0 {1} di classe secondaria e nessun discriminator. Non \u00E8 pertanto possibile utilizzare questa entit\u00E0 di base per creare una riga entit\u00E0."},

    /**Base entity without discriminator already has rows in its cache*/
    {"25068", "L''entit\u00E0 {0} dispone di un oggetto entit\u00E0 di base {1} senza alcun discriminator, ma l''oggetto entit\u00E0 di base dispone di righe nella relativa cache. Impossibile popolare entrambe le cache."},

    /**Two subclass definitions with same values and no discriminator*/
    {"25069", "La definizione di riga {0} ha due definizioni di classe secondaria con valori di pari livello, {1} e {2}, ma nessun discriminator per distinguerle."},

    /**Where clause parameter variable requires an ordinal index array*/
    {"25070", "La variabile {0} del parametro della clausola Where richiede un array di indice ordinale."},

    {"25071", ""},

    {"25072", ""},

    {"25073", ""},

    {"25074", ""},

    {"25075", ""},

    {"25076", ""},

    {"25077", ""},

    /**Removing a parent entity without removing all children */
    {"26019", "Tentativo di rimozione di un'entit\u00E0 padre senza rimozione di tutte le voci figlio"},

    /**Insert of a row without a matching base EO */
    {"26020", "Tentativo di inserimento di riga senza base EO corrispondente"},

    /**NullPointerException while parsing XML file, possibly missing DTD */
    {"26021", "NullPointerException durante l''analisi del file XML \"{0}\". File DTD mancante?"},

    /**Unable to find and load custom class */
    {"26022", "Impossibile trovare e caricare la classe personalizzata {0}"},

    /**Custom class not assignable */
    {"26023", "Classe personalizzata {0} non assegnabile a {1}"},

    /**Unable to find and load type map class */
    {"26029", "Impossibile trovare e caricare la classe della mappa dei tipi {0}"},

    /**Error creating InitialContext */
    {"26024", "Si \u00E8 verificato un errore durante la creazione di InitialContext"},

    /**Error getting system properties */
    {"26025", "Si \u00E8 verificato un errore durante il tentativo di ottenere le propriet\u00E0 di sistema"},

    /**Loading properties */
    {"26026", "Si \u00E8 verificato un errore durante il caricamento delle propriet\u00E0 da un file delle propriet\u00E0 {0}"},

    /**Error getting the resource */
    {"26027", "Impossibile trovare la risorsa. {0}"},

    /**Association attribute is not updatable*/
    {"27001", "Attributo associazione {2} incluso in {0} {1} non aggiornabile"},

    /**Entity validation failed in entity object */
    {"27002", "Convalida entit\u00E0 con chiave {1} non riuscita nell''oggetto entit\u00E0 {0}"},

    /**Row validation in view object failed */
    {"27003", "Convalida delle righe nell''oggetto vista {0} non riuscita"},

    /**Setting attribute in entity failed */
    {"27004", "Impostazione attributi per {2} nell''entit\u00E0 {1} non riuscita"},

    /**Row validation in application module failed */
    {"27005", "Convalida delle righe nel modulo applicativo {0} non riuscita"},

    /**Validation failed, attribute not found*/
    {"27006", "Convalida non riuscita. Attributo {2} non trovato in {0} {1}"},

    /**View row validation failed */
    {"27007", "Convalida della riga vista nell''oggetto vista {0} non riuscita"},

    /**Setting attribute in view object failed */
    {"27008", "Impostazione attributi per {2} nell''oggetto vista {1} non riuscita"},

    /**Batch setting of attributes failed */
    {"27009", "Impostazione batch di attributi nell''oggetto vista {1} non riuscita"},

    /**Setting attribute with value of invalid precision/scale */
    {"27010", "Impostazione attributi con valore {3} per {2} in {1} ha una precisione/scala non valida"},

    /**Setting attribute with value failed */
    {"27011", "Impostazione attributi con valore {3} per {2} in {1} non riuscita"},

    /**Row validation method failed for row with key */
    {"27012", "Metodo di convalida riga {2} non riuscito per riga con chiave {1} in {0}"},

    /**Attribute setter validation method failed */
    {"27013", "Metodo di convalida dell''impostazione attributi {4} non riuscito per l''attributo {2} in {1}"},

    /**Mandatory attribute */
    {"27014", "L''attributo {2} in {1} \u00E8 obbligatorio"},

    {"27031", ""},

    {"27032", ""},

    {"27033", ""},

    /**Still contains invalid entities */
    {"27015", "{0} conteneva una o pi\u00F9 entit\u00E0 ancora non valide"},

    /**Invalid attribute type for column*/
    {"27016", "Tipo di attributo non valido per la colonna {0}."},

    /**Unable to determine the primary key of the entity */
    {"27017", "Impossibile determinare la chiave primaria dell''entit\u00E0 {0}."},

    /**Setting attribute with value of invalid type */

    {"27018", "Impostazione attributi con valore {3} per {2} in {1} non riuscita per la mancata corrispondenza di tipo"},

    /**Unable to resolve getter method */
    {"27019", "Il metodo di acquisizione per l''attributo \"{2}\" in {1} non pu\u00F2 essere risolto."},

    /**Unable to resolve setter method  */
    {"27020", "Il metodo di impostazione per l''attributo \"{2}\" in {1} non pu\u00F2 essere risolto."},

    /**Setter method threw an exception, found in the exception details*/
    {"27026", "Il metodo di impostazione ha restituito un'eccezione rilevata nei dettagli dell'eccezione stessa."},

    {"27101", "{1}"},

    /**Access to an inactive view row*/
    {"27102", "Tentativo di accesso alla riga vista inattiva dell''ID persistente {0}"},

    /**SQL error executing query */
    {"27120", "Errore SQL durante l''esecuzione della query. Istruzione: {0}"},

    /**SQL error executing statement */
    {"27121", "Errore SQL durante l''esecuzione dell''istruzione. Istruzione: {0}"},

    /**SQL error preparing statement */
    {"27122", "Errore SQL durante la preparazione dell''istruzione. Istruzione: {0}"},

    /**SQL error preparing callable statement */
    {"27123", "Errore SQL durante la preparazione dell''istruzione di chiamata. Istruzione: {0}"},

    /**SQL error creating empty statement */
    {"27124", "Errore SQL durante la creazione dell'istruzione vuota"},

    /**Long running query was cancelled*/
    {"27126", "La query con tempi di esecuzione lunghi \u00E8 stata annullata. Istruzione: {0}"},

    {"27127", ""},

    {"27128", ""},

    /**JNDI lookup error*/
    {"27200", "Errore JNDI. Impossibile cercare {0} nel contesto {1}."},

    /**Error suspending current transaction */
    {"27201", "Errore durante la sospensione della transazione corrente"},

    /**Error resuming current transaction */
    {"27202", "Errore durante la ripresa della transazione corrente"},

    /**Default connection cannot be used for persistence with global transactions */
    {"27203", "Impossibile utilizzare la connessione predefinita per la persistenza con le transazioni globali."},

    /**PersistManager class not found*/
    {"28000", "Classe PersistManager {0} non trovata"},

    /**Unable to connect to the database */
    {"28001", "Impossibile effettuare la connessione al database"},

    /**Failed to create persistence control table*/
    {"28002", "Impossibile creare la tabella di controllo di persistenza {0}"},

    /**Failed to delete row in control table for table*/
    {"28003", "Impossibile eliminare la riga nella tabella di controllo per la tabella {0}"},

    /**Failed to lock the row in the control table for table*/
    {"28004", "Impossibile bloccare la riga nella tabella di controllo per la tabella {0}"},

    /**Failed to update row in the control table for table*/
    {"28005", "Impossibile aggiornare la riga nella tabella di controllo per la tabella {0}"},

    /**Failed to create the persistence table */
    {"28006", "Impossibile creare la tabella di persistenza {0}"},

    /**Failed to commit while using persistence table */
    {"28007", "Impossibile eseguire il commit durante l''utilizzo della tabella di persistenza {0}"},

    /**Failed to create an index on table for persistent collection */
    {"28008", "Impossibile creare un indice {0} nella tabella {1} per la collection persistente"},

    /**Failed to get the current time from the database */
    {"28009", "Errore durante il recupero dell'ora corrente dal database"},

    /**Failed to get next sequence value from the database */
    {"28010", "Errore durante il recupero del successivo valore di sequenza per {0} dal database"},

    /**Failed to execute query for next ID */
    {"28011", "Errore durante l''esecuzione della query per l''ID successivo dalla colonna {1} nella tabella {0}, ID collection {2}."},

    /**Failed to add key column to table */
    {"28012", "Impossibile aggiungere la colonna chiave {0} alla tabella {1}"},

    /**Failed to create key info table*/
    {"28013", "Impossibile creare la tabella di informazioni sulle chiavi {0}"},

    /**Failed to passivate node*/
    {"28020", "Errore di passivazione nella collection {0}, ID collection {1}, ID persistente {2}."},

    /**Failed to activate node*/
    {"28021", "Errore di attivazione nella collection {0}, ID collection {1}, ID persistente {2}."},

    /**Failed to insert row into table*/
    {"28030", "Impossibile inserire la riga nella tabella {0}, ID collection {1}, ID persistente {2}."},

    /**Failed to update row in table*/
    {"28031", "Impossibile aggiornare la riga nella tabella {0}, ID collection {1}, ID persistente {2}."},

    /**Failed to delete row from table*/
    {"28032", "Impossibile eliminare la riga dalla tabella {0}, ID collection {1}, ID persistente {2}."},

    /**Failed to fetch row from table*/
    {"28033", "Impossibile recuperare la riga dalla tabella {0}, ID collection {1}, ID persistente {2}."},

    /**Fetch by ID not supported for collection*/
    {"28034", "Recupero per ID non supportato per la collection {0}, ID collection {1}. Richiamare enableAccessById()."},

    /**Invalid persistent ID*/
    {"28035", "ID persistente {1} non valido per una collection {0}, ID collection {1}. Deve essere > 0."},

    /**Object with ID is already active in parent */
    {"28036", "L''oggetto dell''ID {2} \u00E8 gi\u00E0 attivo nel {3} padre in una collection persistente {0}, ID collection {1}."},

    /**Object with ID was not found in parent of persistent collection*/
    {"28037", "L''oggetto dell''ID {2} non \u00E8 stato trovato nel {3} padre in una collection persistente {0}, ID collection {1}."},

    /**Failed to delete all rows for collection ID from table*/
    {"28038", "Impossibile eliminare tutte le righe per collection ID {1} dalla tabella {0}"},

    /**Invalid root node*/
    {"28039", "Nodo radice per la collection {0} non valido, ID collection {1}, ID persistente {2}."},

    /**Fetch of row IDs by key ID and hash failed  */
    {"28040", "Impossibile recuperare gli ID delle righe con ID chiave {1} e hash {2} dalla tabella {0}."},

    /**Update matched more than one row or no row*/
    {"28041", "L''aggiornamento ha trovato pi\u00F9 righe o nessuna riga corrispondente. Tabella di persistenza {0}, ID collection {1}, ID persistente {2}."},

    /**Resource pool failed to create an instance of a pooled resource*/
    {"28100", "Il pool delle risorse {0} non \u00E8 riuscito a creare un''istanza di una risorsa del pool."},

    /**Application tried to set a pooled resource that may be in use as available */
    {"28101", "Un'applicazione ha tentato di impostare una risorsa inclusa in un pool che potrebbe essere gi\u00E0 in uso come disponibile."},

    /**Timed out while waiting for a resource to be returned to pool*/
    {"28102", "Timeout di una richiesta durante l''attesa della restituzione di una risorsa al pool delle risorse {0}."},

    /**Pool operation on a resource that is not owned by the pool*/
    {"28103", "\u00C8 stata specificata un'operazione di pool per una risorsa che non appartiene al pool delle risorse."},

    /**Validation threshold limit reached*/
    {"28200", "Limite soglia di convalida raggiunto. Entit\u00E0 non valide ancora presenti nella cache"},
    /**Post threshold limit reached. Still have entities to post*/
    {"28201", "Limite soglia di invio raggiunto. Alcune entit\u00E0 ancora da inviare."},
    /**Invalidated entities in beforeCommit. Need to have them revalidated and sent */
    {"28202", "Entit\u00E0 invalidate in beforeCommit(). Riconvalidarle e inviarle."},
    {"29000", "{1}"},

    /**Type mismatch, expected and actual */
    {"29001", "Mancata corrispondenza di tipo. Previsto {0}, effettivo {0}"},

    /**Operation is not supported for platform */
    {"29002", "Operazione {0} non supportata per la piattaforma {1}"},

    /**Marshalling error, object does not exist */
    {"29003", "Errore di marshalling. L''oggetto {0} non esiste."},

    /**Server side pool configuration not set */
    {"29004", "Configurazione del lato server per la creazione del pool non specificata."},

    {"29100", ""},

    {"29101", ""},

    {"29102", ""},

    {"29103", ""},

    {"29104", ""},

    {"29108", ""},

    {"29109", ""},

    {"29105", ""},

    {"29106", ""},

    {"29107", ""},

    /**String closed improperly*/
    {"50001", "Stringa chiusa in modo improprio all''indice {0}"},

    /**Identifier closed improperly*/
    {"50002", "Identificativo chiuso in modo improprio all''indice {0}"},

    /**Too many closing parentheses*/
    {"50003", "Troppe parentesi di chiusura"},

    /**Too many opening parentheses*/
    {"50004", "Troppe parentesi di apertura"},

    /**Attempt to set a value of one type on a value of another*/
    {"55001", "Tentativo di impostare un valore {1} su un valore {0}."},

    /**Invalid variant type*/
    {"55002", "Tipo di variante non valido: {0}"},

    /**Invalid variant name*/
    {"55003", "Nome di variante non valido: {0}"},

    {"01308", "."},

    /**Regular expression validator*/
    {"01299", "Conferma che il valore dell'attributo corrisponde all'espressione regolare specificata"},

    /**Length validator*/
    {"01300", "Conferma che la lunghezza del valore dell'attributo corrisponde al valore di lunghezza specificato"},

    /**Range validator*/
    {"01301", "Conferma che il valore di un attributo si trova tra il valore minimo e massimo"},

    /**Compare validator*/
    {"01302", "Conferma che il valore di un attributo viene comparato con il comparatore assegnato"},

    /**List validator*/
    {"01303", "Conferma che il valore di un attributo \u00E8 uno dei valori nella lista"},

    /**Method validator*/
    {"01304", "Convalida un attributo richiamando il metodo assegnato dall'entit\u00E0 principale"},

    /**Example validator*/
    {"01305", "Convalidatore di esempio fornito con JBO."},

    /**Precision and scale validator*/
    {"01306", "Conferma che il valore di un attributo si attiene alle propriet\u00E0 di precisione e scala."},

    /**Mandatory attributes validator*/
    {"01307", "Convalida le propriet\u00E0 attributo obbligatorie per tutti gli attributi di un'entit\u00E0."},

    {"01311", ""},

    {"01312", ""},

    {"01313", ""},

    /**Data source label*/
    {"01309", "Origine dati"},

    /**Transaction manager label*/
    {"01310", "Transaction Manager"},

    /**Number of resources created in a pool statistic*/
    {"10000", "Numero di creazioni di risorse incluse in un pool"},

    /**Number of resources removed from a pool statistic*/
    {"10001", "Numero di rimozioni di risorse incluse in un pool"},

    /**Number of check-outs from resource pool statistic*/
    {"10002", "Numero di estrazioni con check-out dal pool delle risorse"},

    /**Number of check-ins into resource pool statistic*/
    {"10003", "Numero di reinserimenti con check-in nel pool delle risorse"},

    /**Total number of resources in a pool statistic*/
    {"10004", "Numero totale di risorse nel pool"},

    /**Maximum number of resources in a pool statistic*/
    {"10005", "Numero massimo di risorse nel pool"},

    /**Average number of resources in a pool statistic*/
    {"10006", "Numero medio di risorse nel pool"},

    /**Total available resources in a pool statistic*/
    {"10007", "Numero totale di risorse disponibili nel pool"},

    /**Average number of available resources in a pool statistic*/
    {"10008", "Numero medio di risorse disponibili nel pool"},

    /**Average number of unavailable resources in a pool statistic*/
    {"10009", "Numero medio di risorse non disponibili nel pool"},

    /**Number of resources not in use statistic */
    {"10010", "Numero di risorse non utilizzate per >{0} min"},

    /**Number of resources in use statistic */
    {"10011", "Numero di risorse utilizzate nell''ultimo o negli ultimi {0} min"},

    /**Resource duration statistic */
    {"10012", "Statistiche sulla durata delle risorse"},

    /**Resource pool usage statistic */
    {"10013", "Statistiche sull'uso del pool delle risorse"},

    /**Resource statistics */
    {"10014", "Statistiche sulle risorse"},

    /**Resource duration statistic */
    {"10015", "Statistiche sulla durata delle risorse"},

    /**Number of failed resource check-outs statistic*/
    {"10016", "Numero di estrazioni con check-out delle risorse non riuscite"},

    /**No JAAS context, no authorization information available*/
    {"24000", "Nessun contesto JAAS. Informazioni di autorizzazione non disponibili."},

    /**Role not found*/
    {"24001", "Ruolo {0} non trovato."},

    /**User not found*/
    {"24002", "Utente {0} non trovato."},

    /**No permission to set the attribute*/
    {"24003", "Nessuna autorizzazione per l''impostazione dell''attributo per {2} nell''entit\u00E0 {1}"},

    {"24004", ""},

    {"28203", "Aggiornamento della riga in fase di aggiornamento non riuscito. Valori non impostati per la chiave primaria/univoca oppure queste chiavi sono state modificate dai trigger di database."},

    {"28204", ""},

    {"56001", ""},

    {"56002", ""},

    {"56101", ""}

    };

  /**
   * Public no-argument constructor, so the bundle can be created by reflection from its class name
   * as well as directly.
   */
  public CSMessageBundle_it()
  {
      // Nothing is set up here; all content is the static table, which is built once when the
      // class is loaded and shared by every instance.
      super();
  }

  /**
   * Overrides the superclass accessor so that this locale's table replaces the contents the
   * superclass would otherwise supply.
   */
  @Override
  public Object[][] getContents()
  {
      // Returns the same static array on every call rather than a copy, so a caller that changed a
      // row would change the text for every later lookup in this class. Callers must treat the
      // result as read-only.
      return sMessageStrings;
  }
}
