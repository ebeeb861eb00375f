/*
 * Supplies Romanian text for the controller-services message catalogue by mapping string codes to
 * translated message strings. A single static table of two-element rows holds the data. The one
 * overridden accessor hands that table to the inherited bundle machinery in CSMessageBundle. No
 * state is built or changed at run time: the table is fixed when the class is initialised and is
 * read unchanged by every call.
 */
package oracle.jbo;

/**
 * Contains the language translations (Romanian) for the messages relating to controller services.
 *
 */
public class CSMessageBundle_ro extends CSMessageBundle
{

  /**
   * Returns the table containing the messages. Each element of the table
   * is an array: the first element is the identifier; the second element
   * is the value.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the static table itself rather than a copy, so every call yields the same array
    // instance. Because the table is a static final initialiser, it is already fully built before
    // any instance can call this method, and the result is never null.
    return sMessageStrings;
  }
  
  /**
   * Each row is a pair of Strings, the code first and the Romanian text second; the comment
   * headings only group rows loosely. Rows are not in numeric key order, so a lookup must match on
   * the code, never on position: 27021 sits after 27030, and 25053 comes before 25008. Braced
   * indices mark positional arguments, and a message may use only some of them. For example, 27025
   * uses {2} and {3} and skips {0} and {1}, so the argument array for that code needs at least
   * four slots for those indices to be filled. Literal double quotes inside the text are escaped.
   */
  private static final Object[][] sMessageStrings = 
  {
    // Definition descriptions
    { "01001", "Definiţie ApplicationModule" }, 
    { "01011", "Definiţie vizualizare" }, 
    { "01012", "Definiţie legătură de vizualizare" }, 
    { "01021", "Definiţie entitate" }, 
    { "01022", "Definiţie asociere entitate" }, 
    { "01031", "Definiţie atribut" }, 
    { "01041", "Definiţie domeniu" }, 
    { "01051", "Definiţie pachet" }, 
    { "01061", "" }, 
    { "01071", "" }, 
    { "01081", "" }, 
    { "01090", "" }, 
    { "01091", "" }, 

    // Object descriptions
    { "01101", "ApplicationModule" }, 
    { "01111", "Vizualizare obiect" }, 
    { "01112", "Vizualizare set de rânduri" }, 
    { "01113", "Vizualizare iterator set de rânduri" }, 
    { "01114", "Vizualizare rând" }, 
    { "01115", "Vizualizare legătură" }, 
    { "01121", "Obiect entitate" }, 
    { "01122", "Set de rânduri entitate" }, 
    { "01123", "Iterator set de rânduri entitate" }, 
    { "01124", "Rând entitate" }, 
    { "01125", "Asociere entitate" }, 
    { "01126", "Utilizare entitate" }, 
    { "01131", "Atribut" }, 
    { "01132", "Variabilă" }, 
    { "01133", "Variabilă de legătură pt. clauză Where" }, 
    { "01141", "Domeniu" }, 
    { "01151", "Pachet" }, 
    { "01161", "Tip validator" }, 
    { "01162", "Tranzacţie" }, 

    { "01163", "Criterii de vizualizare" }, 

    // 
    // Operation descriptions
    // 
    { "01221", "Inserare" }, 
    { "01222", "Actualizare" }, 
    { "01223", "Ştergere" }, 
    { "01224", "Derulare înapoi" }, 
    { "01225", "Confirmare" }, 
    { "01226", "Punct de salvare" }, 
    { "01227", "Derulare înapoi la punctul de salvare" }, 
    { "01228", "Eliberare punct de salvare" }, 
    { "01229", "Postare BatchMode" }, 

    // 
    // Placeholder descriptions
    // 
    { "01350", "" }, 
    { "01351", "" }, 
    { "01352", "" }, 
    { "01353", "" }, 
    { "01354", "" }, 
    { "01355", "" }, 
    { "01356", "" }, 
    { "01357", "" }, 
    { "01358", "" }, 
    { "01359", "" }, 
    { "01360", "" }, 
    { "01361", "" }, 
    { "01362", "" }, 
    { "01363", "" }, 
    { "01364", "" }, 
    { "01365", "" }, 
    { "01366", "" }, 
    { "01367", "" }, 
    { "01368", "" }, 
    { "01369", "" }, 
    { "25000", "Tip SQL necunoscut: {0}" }, 
    { "25001", "Numele {1} pt. tipul de obiect {0} există deja" }, 
    { "25002", "Definiţia {1} pt. tipul {0} nu a fost găsită" }, 
    { "25003", "Obiectul {1} de tip {0} nu a fost găsit" }, 
    { "25004", "Numele de definiţie {1} pt. tipul {0} este nevalid" }, 
    { "25005", "Numele de obiect {1} pt. tipul {0} este nevalid" }, 
    { "25006", "Valoare nevalidă de parametru, {2}, pt. {1} transferată metodei {0}. Explicaţie: {3}" }, 
    { "25007", "Pentru un iterator prestabilit, marcajul de validare nu poate fi resetat." }, 
    // 
    // Framework descriptions
    // 
    { "25053", "Nu se poate naviga cu rânduri nepostate într-un RowSet RangePaging." }, 
    { "25054", "Nu a putut fi localizat instantaneul de stivă specificat, cu ID-ul: {0}" }, 
    { "25055", "Instantaneul referit nu a putut fi eliminat: {0}" }, 
    { "25056", "Nu se poate apela removeFromCollection() sau removeAndRetain() pt. un rând de entitate: Nume entitate {0}" }, 
    { "25057", "La efectuarea operaţiei de actualizare a rândului entităţii nu a fost găsit rândul corespunzător: Nume entitate {0}, cheie {1}" }, 
    { "25058", "Definiţia {1} pt. tipul {0} nu a fost găsită în {2}" }, 
    { "25059", "Obiectul de vizualizare {0} are ManageRowsByKey activat, dar definiţia cheii este goală." }, 
    { "25060", "A survenit o eroare neaşteptată la încercarea de preluare a rândului următor din JDBC ResultSet pt. colecţia {0}" }, 
    // 
    // BC support descriptions
    // 
    { "25008", "Obiectul {0} este referit de {1}. Nu poate fi eliminat" }, 
    { "25009", "Nu poate fi creat un obiect de tip: {0} cu valoarea: {1}" }, 
    { "25010", "Validare nereuşită la crearea: {0}" }, 
    // 
    // RowSet support descriptions
    // 
    { "25011", "RowSet {0} este ForwardOnly." }, 
    // 
    // View Object support descriptions
    // 
    { "25012", "Obiectul de vizualizare {0} nu are ca bază primară entitatea {1}." }, 
    { "27022", "Eşec la încărcarea valorii la indexul {0} cu obiectul Java de tip {1}, cauza: {2}." }, 
    { "27023", "Eşec la validarea tuturor rândurilor dintr-o tranzacţie." }, 
    { "27024", "Eşec la validarea unui rând cu cheia {1} de tip {0}" }, 
    { "27025", "Eşec la validarea atributului {2} cu valoarea {3}" }, 
    { "27027", "Lipsesc atribute obligatorii pt. un rând cu cheia {1} de tip {0}" }, 
    { "27028", "Variabila {2} din managerul {1} nu este actualizabilă" }, 
    { "27029", "" }, 
    { "27030", "" }, 
    { "27021", "Eşec la încărcarea valorii CustomDatum la indexul {0} cu obiectul Java de tip {1}, datorită {2}." }, 
    // 
    // Row, query and state management descriptions
    // 
    { "25013", "Prea multe obiecte corespund cheii primare {0}." }, 
    { "25014", "Alt utilizator a schimbat rândul cu cheia primară {0}." }, 
    { "25015", "S-a încercat executarea unei interogări sau accesarea unui rând dintr-o colecţie de interogări închisă {0}" }, 
    { "25016", "Obiectul de vizualizare {0} este ReadOnly." }, 
    { "25017", "Eroare la crearea unui rând de entitate pt. {0}." }, 
    { "25018", "Eroare la crearea unui rând de vizualizare pt. {0}." }, 
    { "25019", "Rândul de entitate cu cheia {1} nu a fost găsit în {0}." }, 
    { "25020", "Rândul de vizualizare cu cheia {1} nu a fost găsit în {0}." }, 
    { "25021", "Nu poate fi creat un obiect de tip: {0}" }, 
    { "25028", "{0} Eroare la creare: {1}" }, 
    { "25029", "Clasa de date (un domeniu?) {0} nu a fost găsită" }, 
    { "25022", "Există deja o legătură de vizualizare, {0}, între obiectul de vizualizare sursă {1} şi obiectul de vizualizare destinaţie {2}" }, 
    { "25023", "Eroare la efectuarea operaţiei: {0} pt. valoarea de domeniu: {1} din clasa: {2}." }, 
    { "25024", "A fost invocată metoda perimată: {0}" }, 
    { "25025", "RowSet cu eticheta XML: {0} a eşuat." }, 
    { "25026", "Rândul: {1} cu eticheta XML: {0} a eşuat." }, 
    { "25027", "Atributul: {1} de la indexul: {2} cu eticheta XML: {0} a eşuat." }, 
    { "27125", "Nu se pot găsi intrări de mapări de tip corespunzătoare pt. toate coloanele dintr-o interogare dinamică ViewObject" }, 
    { "25030", "Căutarea sau invalidarea entităţii deţinătoare a eşuat: entitate detaliu {0}, cheie rând {1}." }, 
    { "25031", "Din rândul de vizualizare pt. obiectul de vizualizare {0} lipseşte rândul de entitate pt. {1}." }, 
    { "25032", "Pasivizarea la {1} a eşuat." }, 
    { "25033", "Activarea stării de la {1} la ID-ul {0} a eşuat." }, 
    { "25044", "Se activează starea de la o versiune anterioară a definiţiei aplicaţiei." }, 
    { "25052", "ViewObject {0} nu are atribute cheie şi nu poate fi activat." }, 
    { "25045", "S-a detectat o încercare de sincronizare implicită a iteratorului din iteratorul pt. setul de rânduri {0}." }, 
    { "25046", "Rândul solicitat nu este disponibil în iteratorul pt. setul de rânduri {0}." }, 
    { "25047", "S-a detectat o încercare de apelare a serverului pt. modulul de aplicaţii {0}." }, 
    { "25048", "Operaţia {0} este nevalidă pt. un obiect set de lucru." }, 
    { "25034", "Rândul specificatorului {1} nu a fost găsit în RowSet {0}." }, 
    { "25051", "Rândul pt. indexul de interval {1} nu a fost găsit în RowSetIterator {0}." }, 
    { "25035", "A fost specificată o locaţie de stocare nevalidă pt. pasivizarea modulului de aplicaţii" }, 
    { "25036", "A fost invocată o operaţie pt. obiect nevalidă pt. tipul {0} cu numele {1}" }, 
    { "25037", "Din setul de rânduri de detalii {0} lipseşte un iterator principal pt. set de rânduri pt. legătura de vizualizare {1}, obiectul principal de vizualizare {2}" }, 
    { "25038", "Valoarea nevalidă de parametru, {2}, pt. {1}, a fost transferată metodei {0}" }, 
    { "25039", "Nu există nici un rând curent în iteratorul {0} al setului de rânduri" }, 
    { "25040", "Rândul trebuie să fie blocat înainte de a prelua un flux de ieşire de la un atribut." }, 
    { "25041", "TypeMapEntries nu a deţinut informaţiile necesare despre modul de efectuare a conversiei datelor din {1} în {0}, opId {2}." }, 
    { "25042", "Rândul cu specificatorul {0} al listener-ului de postare a tranzacţiei nu a fost găsit în listă." }, 
    { "25043", "Cheia extrinsecă {0} a indexului {1} (din matricea cheie-valoare) a fost transmisă componentei findByKey pt. obiectul de vizualizare {2}." }, 
    { "25221", "Metoda {0} nu este acceptată" }, 
    { "25049", "Entitatea {0} nu poate fi setată în mod batch cât timp un atribut cheie este marcat ca Reîmprospătare-la-inserare sau Reîmprospătare-la-actualizare." }, 
    { "25050", "Operaţia de postare în mod batch a eşuat. Consultaţi detaliile excepţiei pt. o listă de erori." }, 
    { "25301", "Modulul de aplicaţii {0} nu este un modul de aplicaţii rădăcină, dar nu are nici un părinte" }, 
    { "25302", "Obiectul componentă {0} nu are nici un părinte" }, 
    { "25303", "Nu se poate goli cache-ul {0} al entităţii deoarece conţine rânduri modificate" }, 
    // 
    // OO-mapping messages from 26000 on
    // 
    { "26000", "A survenit o excepţie generică la încărcarea personalizărilor." }, 
    { "26049", "A survenit o eroare la încărcarea definiţiei {0}." }, 
    { "26050", "" }, 
    { "26051", "" }, 
    { "26058", "" }, 
    { "26001", "Fişierul XML nu a fost găsit pt. containerul {0}" }, 
    { "26002", "Eroare la interpretarea fişierului XML \"{0}\"." }, 
    { "26003", "Indecşii de atribute declaraţi în Java nu concordă cu indecşii din definiţia entităţii {0}." }, 
    { "26004", "A fost găsită o definiţie de bază recursivă la încercarea de a seta definiţia bazei pt. {0} la {1}" }, 
    { "26005", "FetchMode trebuie să fie FETCH_AS_NEEDED, FETCH_ALL sau FETCH_DEFAULT." }, 
    { "26006", "FetchSize trebuie să fie un întreg pozitiv." }, 
    { "26007", "MaxFetchSize trebuie să fie MAX_FETCH_UNLIMITED, MAX_FETCH_DEFAULT sau întreg." }, 
    { "26008", "Referinţa la \"{0}\" nu a putut fi rezolvată. " }, 
    { "26009", "Fişierul serializat \"{0}\" este nevalid. Obiectul rădăcină nu este un obiect JBO." }, 
    { "26010", "Numele nevalid al unui atribut de entitate, \"{1}\", a fost specificat pt. atributul de vizualizare \"{0}\"" }, 
    { "26011", "SQLType nu a fost specificat pt. atributul de vizualizare \"{0}\"" }, 
    { "26012", "Definiţia \"{0}\" pt. legătura vizualizării este nevalidă. Legătura vizualizării trebuie să aibă două ViewLinkDefEnds." }, 
    { "26059", "" }, 
    { "26015", "Obiectul de vizualizare {0} nu include o coloană de discriminare {2} a bazei de entitate {1}." }, 
    { "25305", "Codificare de fişier necunoscută: {0}" }, 
    { "25306", "Atributul Design-time {0} de tip {1} nu a putut fi setat ca persistent" }, 
    { "25307", "Fişierul XML nu este deschis" }, 
    { "25308", "Cheia primară a componentei bean a unei entităţi existente nu poate fi modificată pt. faţada de entitate {0}." }, 
    { "25309", "Cheia primară a componentei bean a unei entităţi nu poate fi nulă pt. faţada de entitate {0}." }, 
    { "26028", "Obiectul de vizualizare {0} nu include un atribut de cheie primară {2} al bazei de entitate {1}." }, 
    { "26039", "" }, 
    { "26030", "Înregistrarea nu a putut fi blocată deoarece un alt utilizator deţine blocarea." }, 
    { "26031", "Sfârşitul {0} al asocierii {1} nu este valid pt. baza de entitate {2} din obiectul de vizualizare {3}." }, 
    { "26032", "Operaţia {0} este nevalidă pt. un ViewCriteria or ViewCriteriaRow." }, 
    { "26033", "Nu a fost găsit modelul de date al aplicaţiei cu numele: {0}" },
    { "26034", "Nu a fost găsită configuraţia cu numele: {0}" }, 
    { "26035", "Din utilizarea {0} pt. entitatea secundară lipsesc porţiuni din descrierea asocierii." }, 
    { "26036", "Substituţie recursivă pt. {0}." }, 
    { "26037", "Nu poate fi găsit obiectul entitate corespunzător din coloanele de discriminare pt. obiectul de vizualizare {0}, baza de entitate {1} şi valoarea pt. discriminare {2}." }, 
    { "26038", "Nu poate fi găsită o utilizare pt. entitatea {1} în definiţia legăturii de vizualizare {0}, finalul legăturii de vizualizare {2}." }, 
    { "26040", "Eşec la postarea entităţii {1} în BD în timpul afectat pt. \"{0}\": Instrucţiune SQL \"{2}\"." }, 
    { "26041", "Datele nu au putut fi postate în BD în timpul \"{0}\": Instrucţiune SQL \"{1}\"." }, 
    { "26042", "REF şi OID nu au putut fi generate pt. entitatea {0}." }, 
    { "26043", "REF şi OID nu sunt acceptate de acest SQLBuilder pt. entitatea {0}." }, 
    { "26044", "Eroare la preluarea numărului estimat de rânduri pt. obiectul de vizualizare {0}, instrucţiunea {1}." }, 
    { "26045", "Eşec la generarea REF pe baza cheii primare pt. entitatea {0}." }, 
    { "26046", "Nu se acceptă REF pe baza cheii primare în acest SQLBuilder pt. entitatea {0}." }, 
    { "26047", "Lipseşte valoarea indicatorului de modificare pt. operaţia de actualizare a modului LOCK_OPTUPDATE: Entitate {0}, cheie {1}." }, 
    { "26048", "A fost încălcată restricţia \"{2}\" în timpul operaţiei de postare:\"{0}\" utilizând instrucţiunea SQL \"{1}\"." }, 
    { "26060", "Eroare la înregistrarea driverului JDBC." }, 
    { "26061", "Eroare la deschiderea conexiunii JDBC." }, 
    { "26062", "Eroare la închiderea conexiunii JDBC." }, 
    { "26064", "Eroare la închiderea instrucţiunii JDBC." }, 
    { "26065", "Eroare la confirmare." }, 
    { "26066", "Eroare la derularea înapoi." }, 
    { "26070", "Preluarea definiţiei coloanei din JDBC a eşuat pt. obiectul de vizualizare {0}." }, 
    { "26080", "Eroare la selectarea entităţii pt. {0}" }, 
    { "26081", "Eroare la preluarea datei pt. atributul {1} din {0}" }, 
    { "26067", "Conexiunea JDBC nu a putut fi adăugată la centralizatorul de conexiuni, deoarece acesta este plin." }, 
    { "26068", "Conexiunea JDBC nu a putut fi returnată la centralizatorul de conexiuni, deoarece conexiunea nu aparţine centralizatorului." }, 
    { "26069", "Solicitarea clientului a expirat în timp ce se aştepta ca o conexiune să fie returnată la centralizatorul de conexiuni." }, 
    { "26083", "" }, 
    { "26084", "" }, 
    { "26085", "" }, 
    { "26086", "" }, 

    { "26100", "A survenit o eroare după efectuarea confirmării." }, 
    { "26101", "A survenit o eroare după efectuarea postării." }, 
    { "26102", "A survenit o eroare după efectuarea derulării înapoi." }, 

    // application module messages
    { "25200", "Modulul de aplicaţii nu este conectat la o BD" }, 
    { "25201", "S-a efectuat deja conectarea la BD." }, 
    { "25222", "Modulul de aplicaţii nu a putut fi creat." }, 
    { "25223", "Nu pot fi create mai multe module de aplicaţii rădăcină." }, 
    { "25224", "Nu s-a putut efectua deconectarea şi reţinerea stării modulului de aplicaţii, deoarece starea BD există pt. conexiunea curentă." },
    { "25226", "Definiţia modulului de aplicaţii, {0}, conţine o referinţă recursivă la modulul de aplicaţii." }, 
    { "25227", "Au fost găsite legături de vizualizare recursive. Lanţ Principal-Detalii: {0}." }, 

    // naming, query and entity hierarchy messages
    { "26013", "A survenit o excepţie de denumire la căutarea obiectului \"{0}\". " }, 
    { "26014", "A survenit o excepţie de denumire la legarea obiectului \"{0}\". " }, 
    { "26016", "Interogarea utilizatorului nu poate fi setată pt. vizualizarea \"{0}\", deoarece aceasta este o destinaţie într-o legătură de vizualizare" }, 
    { "26017", "" }, 
    { "26018", "Nu se poate insera un rând nou fără nici o setare de atribut în entitatea {0}" }, 
    { "25061", "Nu poate fi activată pasivizarea pt. obiectele interne ViewObject şi rowset." }, 
    { "25062", "Nu poate fi găsit nici un obiect ViewObject detaliu corespunzător. Definiţie legătură: {0}, iterator principal pt. set de rânduri {1}." }, 
    { "25063", "Operaţia {0} nu poate fi efectuată, deoarece obiectul set de lucru nu este legat." }, 
    { "25064", "Variabila {1} din RowSet {0} nu este un parametru pt. clauză Where. Este de tip {2}." }, 
    { "25065", "Parametrul denumit {0} pt. clauză Where nu aparţine obiectului ViewObject {1}. Aparţine unui obiect de tip {2}." }, 
    { "25066", "Obiectul de vizualizare {0} se bazează pe o entitate generată din setul de rânduri. Pentru un astfel de obiect de vizualizare nu se pot include QUERY_MODE_SCAN_DATABASE_TABLES în modul de interogare." }, 
    { "25067", "Entitatea {0} are un obiect entitate pt. subclasă {1} şi nici un discriminator. De aceea, această entitate de bază nu poate fi utilizată la crearea unui rând pt. entitate." }, 
    { "25068", "Entitatea {0} are un obiect entitate de bază {1} fără nici un discriminator, dar obiectul entitate de bază are rânduri în memoria cache. Nu se pot popula ambele memorii cache." }, 
    { "25069", "Definiţia rândului {0} are două definiţii de subclase înrudite la nivel de frate, {1} şi {2}, dar nici un discriminator pt. a le distinge." }, 
    { "25070", "Variabila {0} a parametrului pt. clauza Where necesită o matrice de index ordinal." }, 
    { "25071", "" }, 
    { "25072", "" }, 
    { "25073", "" }, 
    { "25074", "" }, 
    { "25075", "" }, 
    { "25076", "" }, 
    { "25077", "" }, 
    { "26019", "Se încearcă eliminarea unei entităţi părinte fără să fie eliminate toate entităţile fiu" }, 
    { "26020", "Se încearcă inserarea unui rând fără nici o bază EO corespondentă" }, 
    { "26021", "NullPointerException la interpretarea fişierului XML \"{0}\". Este posibil să lipsească fişierul DTD." }, 
    { "26022", "Clasa personalizată {0} nu a putut fi găsită şi încărcată" }, 
    { "26023", "Clasa personalizată {0} nu poate fi asignată la {1}" }, 
    { "26029", "Nu a fost găsită şi încărcată clasa {0} pt. mapare de tip" }, 
    { "26024", "A survenit o eroare la crearea InitialContext" }, 
    { "26025", "A survenit o eroare la preluarea proprietăţilor de sistem" }, 
    { "26026", "A survenit o eroare la încărcarea proprietăţilor dintr-un fişier de proprietăţi {0}" }, 
    { "26027", "Nu poate fi găsită resursa. {0}" }, 
    // 
    // BC Framework messages
    // 
    { "27001", "Atributul de asociere {2} inclus în {0} {1} nu este actualizabil" }, 
    { "27002", "Validarea entităţii cu cheia {1} a eşuat în obiectul de entitate {0}" }, 
    { "27003", "Validarea rândurilor din obiectul de vizualizare {0} a eşuat" }, 
    { "27004", "Setarea atributului pt. {2} în entitatea {1} a eşuat" }, 
    { "27005", "Validarea rândurilor din modulul de aplicaţii {0} a eşuat" }, 
    { "27006", "Validarea a eşuat deoarece atributul {2} nu a fost găsit în {0} {1}" }, 
    { "27007", "Validarea unui rând de vizualizare din obiectul de vizualizare {0} a eşuat" }, 
    { "27008", "Setarea atributului pt. {2} în obiectul de vizualizare {1} a eşuat" }, 
    { "27009", "Setarea în batch a atributelor din obiectul de vizualizare {1} a eşuat" }, 
    { "27010", "Setarea atributului cu valoarea {3} pt. {2} din {1} are precizia sau scala nevalide" }, 
    { "27011", "Setarea atributului la valoarea {3} pt. {2} din {1} a eşuat" }, 
    { "27012", "Metoda de validare a rândurilor, {2}, a eşuat pt. rândul cu cheia {1} din {0}" }, 
    { "27013", "Metoda de validare a setării atributelor, {4}, a eşuat pt. atributul {2} din {1}" }, 
    { "27014", "Atributul {2} din {1} este obligatoriu" }, 
    { "27031", "" }, 
    { "27032", "" }, 
    { "27033", "" }, 
    { "27015", "{0} conţinea entităţi încă nevalide" }, 
    { "27016", "Tip de atribut nevalid pt. coloana {0}." }, 
    { "27017", "Cheia primară pt. entitatea {0} nu a putut fi stabilită." }, 
    { "27018", "Setarea atributului la valoarea {3} pt. {2} din {1} a eşuat datorită neconcordanţei de tipuri" }, 
    { "27019", "Metoda de preluare pt. atributul \"{2}\" din {1} nu a putut fi rezolvată." }, 
    { "27020", "Metoda de setare pt. atributul \"{2}\" din {1} nu a putut fi rezolvată." }, 
    { "27026", "Metoda de setare a generat o excepţie găsită în detaliile acestei excepţii." }, 
    { "27101", "{1}" }, 
    { "27102", "S-a încercat accesarea fostului rând de vizualizare cu ID-ul persistent {0}" }, 
    { "27120", "Eroare SQL la executarea interogării. Instrucţiune: {0}" }, 
    { "27121", "Eroare SQL la executarea instrucţiunii. Instrucţiune: {0}" }, 
    { "27122", "Eroare SQL la pregătirea instrucţiunii. Instrucţiune: {0}" }, 
    { "27123", "Eroare SQL la pregătirea instrucţiunii de apelare. Instrucţiune: {0}" }, 
    { "27124", "Eroare SQL la crearea instrucţiunii goale" }, 
    { "27126", "Interogarea cu rulare de durată a fost anulată. Instrucţiune: {0}" }, 
    { "27127", "" }, 
    { "27128", "" }, 
    { "27200", "Eroare JNDI. Nu s-a putut căuta {0} în contextul {1}" }, 
    { "27201", "Eroare la suspendarea tranzacţiei curente" }, 
    { "27202", "Eroare la reluarea tranzacţiei curente" }, 
    { "27203", "Nu poate fi utilizată conexiunea prestabilită pt. persistenţă cu tranzacţii globale." }, 
    // 
    // BC Persistent Framework messages
    // 
    { "28000", "Clasa PersistManager {0} nu a fost găsită" }, 
    { "28001", "Nu s-a reuşit conectarea la BD" }, 
    { "28002", "Tabelul de control pt. persistenţă {0} nu a putut fi creat" }, 
    { "28003", "Nu s-a putut şterge rândul din tabelul de control pt. tabelul {0}" }, 
    { "28004", "Nu s-a putut bloca rândul din tabelul de control pt. tabelul {0}" }, 
    { "28005", "Nu s-a putut actualiza rândul din tabelul de control pt. tabelul {0}" }, 
    { "28006", "Tabelul de persistenţă {0} nu a putut fi creat" }, 
    { "28007", "Nu se poate efectua confirmarea cât timp se lucrează cu tabelul de persistenţă {0}" }, 
    { "28008", "Nu s-a putut crea un index {0} în tabelul {1} pt. colecţia persistentă" }, 
    { "28009", "Eroare la preluarea orei din BD" }, 
    { "28010", "Eroare la preluarea din BD a următoarei valori de secvenţă pt. {0}" }, 
    { "28011", "Eroare la interogarea pt. următorul ID din coloana {1} a tabelului {0}, ID colecţie {2}" }, 
    { "28012", "Nu s-a putut adăuga coloana cheie {0} în tabelul {1}" }, 
    { "28013", "Nu s-a putut crea tabelul {0} cu informaţii despre cheie" }, 
    { "28020", "Eroare de pasivizare în colecţia {0}, ID colecţie {1}, ID persistent {2}" }, 
    { "28021", "Eroare de activare în colecţia {0}, ID colecţie {1}, ID persistent {2}" }, 
    { "28030", "Nu s-a reuşit inserarea rândului în tabelul {0}, ID colecţie {1}, ID persistent {2}" }, 
    { "28031", "Nu s-a reuşit actualizarea rândului din tabelul {0}, ID colecţie {1}, ID persistent {2}" }, 
    { "28032", "Nu s-a reuşit ştergerea rândului din tabelul {0}, ID colecţie {1}, ID persistent {2}" }, 
    { "28033", "Nu s-a reuşit preluarea rândului din tabelul {0}, ID colecţie {1}, ID persistent {2}" }, 
    { "28034", "Nu este acceptată preluarea după ID pt. colecţia {0}, ID colecţie {1}. Apelaţi enableAccessById()" }, 
    { "28035", "ID-ul persistent {1} nu este valid pt. o colecţie {0}, ID colecţie {1}. Trebuie să fie mai mare decât 0" }, 
    { "28036", "Obiectul cu ID-ul {2} este deja activ în părintele său {3} într-o colecţie persistentă {0}, ID colecţie {1}" }, 
    { "28037", "Obiectul cu ID-ul {2} nu a fost găsit în părintele său {3} într-o colecţie persistentă {0}, ID colecţie {1}" }, 
    { "28038", "Nu au putut fi şterse toate rândurile pt. colecţia cu ID-ul {1} din tabelul {0}" }, 
    { "28039", "Nodul rădăcină pt. colecţia {0} nu este valid, ID colecţie {1}, ID persistent {2}" }, 
    { "28040", "Nu s-a reuşit preluarea ID-urilor pt. rândurile cu ID cheie {1} şi hash {2} din tabelul {0}" }, 
    { "28041", "La actualizare au fost găsite mai multe rânduri sau nici un rând corespunzător. Tabel de persistenţă {0}, ID colecţie {1}, ID persistent {2}" },

    //
    // BC Connection Pool messages
    //
    { "28100", "Centralizatorul de resurse, {0}, nu a reuşit să creeze o instanţă de resurse centralizate." },
    { "28101", "O aplicaţie a încercat să seteze ca disponibilă o resursă centralizată care poate fi în uz." },
    { "28102", "O solicitare a expirat, aşteptând ca o resursă să fie returnată în centralizatorul de resurse, {0}." },
    { "28103", "A fost specificată o operaţie de centralizator pt. o resursă centralizată care nu aparţine centralizatorului de resurse." },

    //
    // Validation and post threshold messages
    //
    { "28200", "A fost atins pragul de validare. Mai există entităţi nevalide în cache" },
    { "28201", "A fost atins pragul de postare. Mai există entităţi de postat." },
    { "28202", "Entităţi invalidate în beforeCommit(). Trebuie efectuate acţiuni de revalidare şi postare." },

    { "29000", "{1}" },
    { "29001", "Nepotrivire de tipuri. Se aştepta {0}. Valoarea actuală {0}" },
    { "29002", "Operaţia {0} nu este acceptată pt. platforma {1}" },
    { "29003", "Eroare de serializare. Obiectul {0} nu există" },
    { "29004", "Configuraţia pe server pt. crearea centralizatorului nu este specificată." },

    { "29100", "" },
    { "29101", "" },
    { "29102", "" },
    { "29103", "" },
    { "29104", "" },
    { "29108", "" },
    { "29109", "" },
    { "29105", "" },
    { "29106", "" },
    { "29107", "" },

    // Expression parsing messages
    { "50001", "Şir închis necorespunzător pt. indexul {0}" }, 
    { "50002", "Identificator închis necorespunzător pt. indexul {0}" }, 
    { "50003", "Prea multe paranteze închise" }, 
    { "50004", "Prea multe paranteze deschise" }, 

    // For Variant Class
    { "55001", "Încercare de setare a unei valori {1} la o valoare {0}."}, 
    { "55002", "Tip de variantă nevalid: {0}" }, 
    { "55003", "Nume de variantă nevalid: {0}" }, 

    // Validators
    { "01308", "." }, 
    
    { "01299", "Validează faptul că valoarea atributului corespunde cu expresia logică dată"},
    { "01300", "Validează faptul că lungimea valorii atributului corespunde cu valoarea de lungime dată"},
    { "01301", "Validează faptul că valoarea unui atribut se încadrează între valorile maximă şi minimă"},
    { "01302", "Validează faptul că valoarea unui atribut se compară cu comparatorul dat"},
    { "01303", "Validează faptul că valoarea unui atribut este una din valorile dintr-o listă"},
    { "01304", "Validează un atribut prin invocarea metodei date din entitatea deţinătoare"},
    { "01305", "Un validator Exemplu furnizat cu JBO."},

    { "01306","Validează faptul că valoarea unui atribut este conformă cu proprietăţile de precizie şi scalare."},
    { "01307","Validează proprietăţile obligatorii pt. toate atributele pt. o entitate."},

    { "01311", ""},
    { "01312", ""},
    { "01313", ""},

    // Datasource names
    { "01309", "Sursă de date"},
    { "01310", "Manager de tranzacţii"},

    // Resource pool statistics
    { "10000", "Numărul de creări de resurse centralizate" },
    { "10001", "Numărul de eliminări de resurse centralizate" },
    { "10002", "Numărul de împrumutări de resurse centralizate" },
    { "10003", "Numărul de restituiri de resurse centralizate" },
    { "10004", "Numărul total de resurse din centralizator" },
    { "10005", "Numărul maxim de resurse din centralizator" },
    { "10006", "Numărul mediu de resurse din centralizator" },
    { "10007", "Numărul total de resurse disponibile din centralizator" },
    { "10008", "Numărul mediu de resurse disponibile din centralizator" },
    { "10009", "Numărul mediu de resurse nedisponibile din centralizator" },
    { "10010", "Numărul de resurse neutilizate mai mult de {0} min" },
    { "10011", "Numărul de resurse utilizate în ultimele {0} min" },
    { "10012", "Statistici pt. durata totală a resurselor" },
    { "10013", "Statistici pt. utilizarea centralizatorului de resurse" },
    { "10014", "Statistici pt. resurse" },
    { "10015", "Statistici pt. durata de viaţă a resurselor" },
    { "10016", "Numărul de eşecuri la împrumutări de resurse" },

    // Security exceptions
    { "24000", "Nu există nici un context JAAS. Informaţiile despre permisiuni nu sunt disponibile." },
    { "24001", "Rolul {0} nu a fost fi găsit." },
    { "24002", "Utilizatorul {0} nu a fost fi găsit." },
    { "24003", "Nu există nici o permisiune de setarea de atribut pt. {2} în entitatea {1}." },
    { "24004", "" },

    // Row refresh failure after update
    { "28203", "Reîmprospătarea rândului în curs de actualizare a eşuat. Valorile nu sunt setate pt. cheia primară/unică sau aceste chei sunt modificate de triggere BD" },
    { "28204", "" },

    { "56001", "" },
    { "56002", "" },
    { "56101", "" }
  };
}
