/*
 * Supplies the Norwegian text for each message code of CSMessageBundle, as a subclass whose only
 * behaviour is to hand back one static table of code/text pairs through getContents. The
 * no-argument constructor does nothing, so every instance serves the same table, which is built
 * once when the class is initialized. Each row is a two-element array: a five-digit code string,
 * then a message whose {n} markers are filled by position during parameter substitution. Rows are
 * grouped under banner comments by code range but are not kept in numeric order; for example,
 * 25008 comes after 25060. Some rows hold an empty text, and a few, such as 27101 and 29000, hold
 * nothing but a marker.
 */
package oracle.jbo;

/**
 * Norwegian message strings for CSMessageBundle.
 */
public class CSMessageBundle_no extends CSMessageBundle
{
  //
  //This is the message catalog for the Norwegian language.
  //
  public CSMessageBundle_no()
  {
  }

  /**
   * Replaces the inherited getContents so that lookups through CSMessageBundle read this Norwegian
   * table instead of the parent's.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the static field itself rather than building a new array on each call, so repeated
    // calls and all instances share one object. The field is assigned during class initialization,
    // which finishes before any constructor or instance method runs, so it is already set here
    // even though its declaration comes after this method. Rows written as several literals joined
    // with + are constant expressions, so the compiler folds each into a single string value.
    return sMessageStrings;
  }

  //
  //Note that single quotes ( ' ) need to be entered as two (2) single quotes ( '' ) within the message text for the parameter substitution( {0}, {1} .. ) to succeed
  //
  private static final Object[][] sMessageStrings =
    //############################################
    //#
    //# Common Prefix (01000-01999)
    //#
    //############################################
    {{ "01001", "ApplicationModule-definisjon"},                             //"01001"
      { "01011", "Visningsdefinisjon"},                             //"01011"
      { "01012", "Definisjon av visningskobling"},                             //"01012"
      { "01021", "Entitetsdefinisjon"},                             //"01021"
      { "01022", "Definisjon av entitetstilknytning"},                             //"01022"
      { "01031", "Attributtdefinisjon"},                             //"01031"
      { "01041", "Domenedefinisjon"},                             //"01041"
      { "01051", "Pakkedefinisjon"},                             //"01051"
      { "01061", ""},                             //"01061"
      { "01071", ""},                             //"01071"
      { "01081", ""},                             //"01081"
      { "01090", ""},                             //"01090"
      { "01091", ""},                             //"01091"
      { "01101", "ApplicationModule"},                             //"01101"
      { "01111", "Visningsobjekt"},                             //"01111"
      { "01112", "Visningsradsett"},                             //"01112"
      { "01113", "Iterator for visningsradsett"},                             //"01113"
      { "01114", "Visningsrad"},                             //"01114"
      { "01115", "Visningskobling"},                             //"01115"
      { "01121", "Entitetsobjekt"},                             //"01121"
      { "01122", "Entitetsradsett"},                             //"01122"
      { "01123", "Iterator for entitetsradsett"},                             //"01123"
      { "01124", "Entitetsrad"},                             //"01124"
      { "01125", "Entitetstilknytning"},                             //"01125"
      { "01126", "Entitetsbruk"},                             //"01126"
      { "01131", "Attributt"},                             //"01131"
      { "01132", "Variabel"},                             //"01132"
      { "01133", "Bindingsvariabel for WHERE-ledd"},                             //"01133"
      { "01141", "Domene"},                             //"01141"
      { "01151", "Pakke"},                             //"01151"
      { "01161", "Validatortype"},                             //"01161"
      { "01162", "Transaksjon"},                             //"01162"
      { "01163", "Visningskriterier"},                             //"01163"
      { "01221", "Sett inn"},                             //"01221"
      { "01222", "Oppdater"},                             //"01222"
      { "01223", "Slett"},                             //"01223"
      { "01224", "Tilbakestill"},                             //"01224"
      { "01225", "Lagre"},                             //"01225"
      { "01226", "Tilbakestillingspunkt"},                             //"01226"
      { "01227", "Tilbakestill til tilbakestillingspunkt"},                             //"01227"
      { "01228", "Frigi tilbakestillingspunkt"},                             //"01228"
      { "01229", "Postering i bunkemodus"},                             //"01229"
      { "01350", ""},                             //"01350"
      { "01351", ""},                             //"01351"
      { "01352", ""},                             //"01352"
      { "01353", ""},                             //"01353"
      { "01354", ""},                             //"01354"
      { "01355", ""},                             //"01355"
      { "01356", ""},                             //"01356"
      { "01357", ""},                             //"01357"
      { "01358", ""},                             //"01358"
      { "01359", ""},                             //"01359"
      { "01360", ""},                             //"01360"
      { "01361", ""},                             //"01361"
      { "01362", ""},                             //"01362"
      { "01363", ""},                             //"01363"
      { "01364", ""},                             //"01364"
      { "01365", ""},                             //"01365"
      { "01366", ""},                             //"01366"
      { "01367", ""},                             //"01367"
      { "01368", ""},                             //"01368"
      { "01369", ""},                             //"01369"
      //############################################
      //#
      //# JBO (25000-26999)
      //#
      //############################################

      {"25000", "Ukjent SQL-type: {0}"},                             //"25000"
      { "25001", "Navnet {1} for objekttypen {0} finnes allerede"},                             //"25001"
      { "25002", "Fant ikke definisjonen {1} av typen {0}"},                             //"25002"
      { "25003", "Fant ikke objektet {1} av typen {0}"},                             //"25003"
      { "25004", "Definisjonsnavnet {1} for typen {0} er ugyldig"},                             //"25004"
      { "25005", "Objektnavnet {1} for typen {0} er ugyldig"},                             //"25005"
      { "25006", "Ugyldig parameterverdi {2} for {1} er sendt til metoden {0}. Forklaring: {3}"},                             //"25006"
      { "25007", "Kan ikke tilbakestille valideringsflagget for en standard iterator."},                             //"25007"

      { "25053", "Kan ikke navigere med ikke-posterte rader i et RangePaging-radsett."},                             //"25053"
      { "25054", "Finner ikke den angitte stillbilde-ID-en for stakken:  {0}"},                             //"25054"
      { "25055", "Kan ikke fjerne det refererte stillbildet:  {0}"},                             //"25055"
      { "25056", "Kan ikke kalle removeFromCollection() eller removeAndRetain() på en entitetsrad: Entitetsnavn {0}"},                             //"25056"
      { "25057", "Oppdateringsoperasjon for entitetsrad fant ikke samsvarende rad: Entitetsnavn {0}, nøkkel {1}"},                             //"25057"
      { "25058", "Definisjon {1} av type {0} ikke funnet i {2}"},                             //"25058"
      { "25059", "Visningsobjekt {0} har ManageRowsByKey slått på, men nøkkeldefinisjonen er tom"},                                  //"25059"
      { "25060", "Det oppstod en uventet feil ved forsøk på å hente neste rad fra JDBC ResultSet for samling {0}"},          //"25060"
      //############################################
      //#
      //# DBO
      //#
      //############################################

      { "25008", "Objektet {0} refereres til av {1}. Kan ikke fjernes"},                             //"25008"
      { "25009", "Kan ikke opprette et objekt av typen:{0} med verdien:{1}"},                             //"25009"
      { "25010", "Valideringen mislyktes ved oppretting av:{0}"},                             //"25010"
      { "25011", "Radsettet {0} er bare fremover."},                             //"25011"
      { "25012", "Visningsobjektet {0} har ikke entiteten {1} som sin primærbasis."},                             //"25012"

      { "27022", "Kan ikke laste verdi i indeks {0} med java-objekt av typen {1}, på grunn av {2}."},                             //"27022"
      { "27023", "Kan ikke validere alle radene i en transaksjon."},                             //"27023"
      { "27024", "Kan ikke validere en rad med nøkkelen {1} av typen {0}"},                             //"27024"
      { "27025", "Kan ikke validere attributt {2} med verdi {3}"},                             //"27025"
      { "27027", "Mangler obligatoriske attributter for en rad med nøkkelen {1} av typen {0}"},                             //"27027"
      { "27028", "Variabel {2} i styrer {1} kan ikke oppdateres"},                             //"27028"
      { "27029", ""},                             // "27029"
      { "27030", ""},                             // "27030"

      {"27021", "Kan ikke laste CustomDatum-verdi i indeks {0} med java-objekt av typen {1}, på grunn av {2}."},                             // "27021"
      //############################################
      //#
      //# JBO (25000-26999)
      //#
      //############################################

      { "25013", "For mange objekter samsvarer med primærnøkkelen {0}."},                             //"25013"
      { "25014", "En annen bruker har endret raden med primærnøkkelen {0}."},                             //"25014"

      { "25015", "Forsøk på å utføre spørringen eller få tilgang til en rad fra en lukket spørringssamling, {0}"},                             //"25015"
      { "25016", "Visningsobjektet {0} kan bare leses."},                             //"25016"
      { "25017", "Feil ved oppretting av ny entitetsrad for {0}."},                             //"25017"
      { "25018", "Feil ved oppretting av ny visningsrad for {0}."},                             //"25018"
      { "25019", "Entitetsraden til nøkkelen {1} ble ikke funnet i {0}."},                             //"25019"
      { "25020", "Visningsraden for nøkkelen {1} ble ikke funnet i {0}."},                             //"25020"
      { "25021", "Kan ikke opprette et objekt av typen:{0}"},                             //"25021"
      { "25028", "{0} Opprettingsfeil :{1}"},                             //"25028"
      { "25029", "Dataklassen (et domene) {0} ble ikke funnet"},                             //"25029"

      { "25022", "Det finnes allerede en visningskobling {0} mellom kildevisningsobjektet {1} og målvisningsobjektet {2}"},                             //"25022"
      { "25023", "Feil under utføring av operasjonen:{0} på domeneverdi:{1} klasse:{2}."},                             //"25023"
      { "25024", "Foreldet metode:{0} ble startet"},                             //"25024"
      { "25025", "Radsett med XML-kode:{0} mislyktes."},                                         //"25025"
      { "25026", "Rad:{1} med XML-kode:{0} mislyktes."},                                         //"25026"
      { "25027", "Attributt:{1} i indeks:{2} med XML-kode:{0} mislyktes."},                                         //"25027"
      { "27125", "Kan ikke finne samsvarende oppføringer for typetilordning for alle kolonnene i en dynamisk ViewObject-spørring"},                                         //"27125"
      { "25030", "Kan ikke finne eller ugyldiggjøre eiende entitet: detaljert entitet {0}, radnøkkel {1}."},             //"25030"
      { "25031", "Visningsraden for visningsobjektet {0} mangler entitetsrad for {1}."},                                //"25031"
      { "25032", "Deaktivering av {1} mislyktes."},                                //"25032"
      { "25033", "Aktivering av tilstanden fra {1} for ID-en {0} mislyktes." },     //"25033"

      { "25044", "Aktiverer tilstanden fra en tidligere versjon av applikasjonsdefinisjonen."},                             //"25044"
      { "25052", "ViewObject {0} uten nøkkelattributt kan ikke aktiveres."},                             //"25052"
      { "25045", "Forsøk på å synkronisere iteratoren som ble implisitt oppdaget fra radsettiteratoren {0}."},                             //"25045"
      { "25046", "Den angitte raden er ikke tilgjengelig i radsettiteratoren {0}."},                             //"25046"
      { "25047", "Forsøk på å sende kall til tjeneren ble oppdaget for applikasjonsmodulen {0}."},                             //"25047"
      { "25048", "Operasjonen {0} er ugyldig for et aktivt objekt."},                             //"25048"
      { "25034", "Raden for referansen {1} ble ikke funnet i radsettet {0}."},                             //"25034"
      { "25051", "Finner ikke raden for intervallindeks {1} i RowSetIterator {0}."},                             //"25051"

      { "25035", "Et ugyldig deaktiveringslager for applikasjonsmodulen er angitt"},                             //"25035"
      { "25036", "En ugyldig objektoperasjon ble startet for type {0} med navnet {1}"},                             //"25036"

      { "25037", "Detaljradsettet {0} mangler en iterator for hovedradsettet for visningskoblingen {1}, hovedvisningsobjekt {2}"},                             //"25037"
      { "25038", "Ugyldig parameterverdi {2} for {1} sendt til metode {0}"},                             //"25038"
      { "25039", "Ingen gjeldende rad i radsettetiteratoren {0}"},                             //"25039"
      { "25040", "Raden bør låses før henting av utdatastrøm fra et attributt."},                             //"25040"
      { "25041", "TypeMapEntries vet ikke hvordan data skal konverteres fra {1} til {0}, opId {2}."},                             //"25041"
      { "25042", "Raden for transaksjonens postlytterreferanse, {0}, ble ikke funnet i listen."},                             //"25042"
      { "25043", "Den overflødige nøkkelen {0} for indeksen {1} (i nøkkelverdimatrise) ble sendt til findByKey for visningsobjektet {2}."},                             //"25043"
      { "25221", "Metoden {0} støttes ikke"},                             //"25221"
      { "25049", "Entiteten {0} kan ikke defineres til bunkemodus fordi ett nøkkelattributt er merket med Refresh-On-Insert eller Refresh-on-Update."},                             //"25049"
      { "25050", "Posteringsoperasjonen i bunkemodus mislyktes. Unntaksdetaljene inneholder en liste over feilene."},                             //"25050"
      { "25301", "Applikasjonsmodulen {0} er ikke en applikasjonsmodul på rotnivå, men den har ingen overordnet modul"},                             //"25301"
      { "25302", "Komponentobjektet {0} har ingen overordnede objekter"},                             //"25302"
      { "25303", "Kan ikke nullstille entitetshurtigbufferen {0}, fordi den inneholder rader som er endret"},                             //"25303"

      //############################################
      //#
      //# ADF Business Components (26000 to 26999)
      //#
      //############################################

      { "26000", "Det oppstod et generisk unntak under lasting av tilpasninger."},                                //"26000"
      { "26049", "Det oppstod en feil under lasting av definisjonen {0}."},                                //"26049"
      { "26050", ""},                                 //"26050"
      { "26051", ""},                                 //"26051"

      { "26058", ""},                                 //"26058"

      { "26001", "Finner ikke XML-fil for beholder {0}"},                                //"26001"
      { "26002", "Feil ved analysering av XML-filen {0}."},                                 //"26002"
      { "26003", "Ikke samsvar mellom attributtindeksene deklarert i java og indeksene i definisjonen for entiteten {0}."},                                 //"26003"
      { "26004", "Rekursiv basisdefinisjon ble funnet under forsøk på å angi basisdefinisjonen til {0} til {1}"},
      { "26005", "FetchMode må enten være FETCH_AS_NEEDED, FETCH_ALL eller FETCH_DEFAULT."},                                 //"26005"
      { "26006", "FetchSize må være et positivt heltall."},                                //"26006"
      { "26007", "MaxFetchSize bør være MAX_FETCH_UNLIMITED, MAX_FETCH_DEFAULT eller et heltall."},                                //"26007"
      { "26008", "Kan ikke tolke referanse til {0}. "},                                 //"26008"
      { "26009", "Ugyldig serialisert fil {0}. Rotobjektet er ikke et JBO-objekt."},                                 //"26009"
      { "26010", "Det ugyldige entitetsattributtnavnet {1} er angitt for visningsattributtet {0}"},                                 //"26010"
      { "26011", "SQLType er ikke angitt for visningsattributtet {0}"},                                 //"26011"
      { "26012", "Ugyldig definisjon for visningskoblingen, {0}. Visningskoblingen må ha to ViewLinkDefEnds."},                                 //"26012"
      { "26059", ""},
      { "26015", "Visningsobjektet {0} inneholder ingen diskriminatorkolonne {2} med entitetsbasis {1}."},                                 //"26015"
      { "25305", "Ukjent filkoding {0}"},                                 //"25305"
      { "25306", "Utformingstidsattributtet {0} av typen {1} kan ikke opprettholdes"},                                 //"25306"
      { "25307", "XML-fil er ikke åpen"},                                 //"25307"
      { "25308", "Primærnøkkelen for en eksisterende entitetsbønne kan ikke endres for entitetsfasaden {0}."},                                  //"25308"
      { "25309", "Primærnøkkelen for en entitetsbønne kan ikke være null for entitetsfasaden {0}."},                                  //"25309"

      { "26028", "Visningsobjektet {0} inneholder ikke et primærnøkkelattributt {2} med entitetsbasis {1}."},                                 //"26028"
      { "26039", ""},
      { "26030", "Kan ikke låse registreringen. En annen bruker holder låsen."},                                  //"26030"
      { "26031", "Tilknytningsslutten {0} for tilknytningen {1} er ugyldig for entitetsbasisen {2} i visningsobjektet {3}."},                                  //"26031"
      { "26032", "Operasjonen {0} er ugyldig for et visningskriterium eller en visningskriterierad."},                   //"26032"
      { "26033", "Finner ikke applikasjonsdatamodellen med navnet {0}"},                               //"26033"
      { "26034", "Finner ikke konfigurasjonen med navnet {0}" },                                      //"26034"
      { "26035", "Sekundær entitetsbruk {0} mangler deler av tilknytningsbeskrivelsen."},        //"26035"
      { "26036", "Rekursiv erstatning for {0}."},                                                  //"26036"
      { "26037", "Finner ikke samsvarende EO fra diskriminatorkolonne for visningsobjekt {0}, entitetsbasis {1}, diskret verdi {2}."},                                                  //"26037"
      { "26038", "Finner ikke en entitets bruk for entitet {1} i visningskoblingsdefinisjon {0}, visningskoblingsende {2}."},                                                  //"26038"
      { "26040", "Kan ikke postere entiteten {1} til databasen under {0}: SQL-setningen {2}."},                                                  //"26040"
      { "26041", "Kan ikke postere data til databasen under {0}: SQL-setningen {1}."},                                                  //"26041"
      { "26042", "Kan ikke generere REF og OID på entiteten {0}."},                                                  //"26042"
      { "26043", "REF og OID støttes ikke av denne SQLBuilder på entitet {0}."},                                                  //"26043"
      { "26044", "Feil under henting av beregnet antall rader for visningsobjektet {0}, setning {1}."},                                                  //"26044"
      { "26045", "Kan ikke generere PK-basert REF på entitet {0}."},                                                  //"26045"
      { "26046", "PK-basert REF støttes ikke av denne SQLBuilder på entitet {0}."},                                                  //"26046"
      { "26047", "Oppdateringsoperasjon for LOCK_OPTUPDATE-modus mangler endringsindikatorverdi: Entitet {0}, nøkkel {1}."},                                                  //"26047"
      { "26048", "Skranken {2} brutt under posteringsoperasjon: {0} ved hjelp av SQL-setning {1}."},                                                  //"26048"
      { "26060", "Feil ved registrering av JDBC-driver."},                                                //"26060"
      { "26061", "Feil ved åpning av JDBC-forbindelse."},                                                  //"26061"
      { "26062", "Feil ved lukking av JDBC-forbindelse."},                                                //"26062"
      { "26064", "Feil ved lukking av JDBC-setning."},                                                //"26064"
      { "26065", "Feil ved lagring."},                                //"26065"
      { "26066", "Feil ved tilbakestilling."},                                //"26066"
      { "26070", "Feil ved henting av kolonnedefinisjon for visningsobjektet {0} fra JDBC."},                          //"26070"
      { "26080", "Feil ved valg av entitet for {0}"},                                                  //"26080"
      { "26081", "Feil ved henting av data for attributtet {1} i {0}"},                                               //"26081"
      { "26067", "Kan ikke legge til JDBC-tilkoblingen i tilkoblingsreserven fordi den er full."}, //"26067"
      { "26068", "Kan ikke returnere JDBC-tilkoblingen til tilkoblingsreserven. Tilkoblingen tilhører ikke reserven."},   //"26068"
      { "26069", "Klientforespørselen ble tidsutkoblet under venting på at en tilkobling skulle returneres til tilkoblingsreserven."}, //"26069"
      { "26083", ""},
      { "26084", ""},
      { "26085", ""},
      { "26086", ""},
      { "26100", "Det oppstod en feil etter at lagringen var utført."},                                 //"26100"
      { "26101", "Det oppstod en feil etter at posteringen var utført."},                               //"26101"
      { "26102", "Det oppstod en feil etter at tilbakestillingen var utført."},                                 //"26102"

      { "25200", "Applikasjonsmoduler er ikke tilkoblet en database"},                                 //"25200"
      { "25201", "Allerede tilkoblet en database."},                                     //"25201"
      { "25222", "Kan ikke opprette applikasjonsmodul."},
      { "25223", "Kan ikke opprette flere rotapplikasjonsmoduler."},
      { "25224", "Kunne ikke koble fra og beholde applikasjonsmodultilstand fordi det finnes en databasetilstand for gjeldende tilkobling."},
      { "25226", "Applikasjonsmoduldefinisjonen {0} inneholder en rekursiv AM-referanse."},
      { "25227", "Rekursive visningskoblinger ble funnet. Hoveddetaljkjede: {0}."},

      { "26013", "Det oppstod et navngivningsunntak ved oppslag av objektet {0}. "},                                 //"26013"
      { "26014", "Det oppstod et navngivningsunntak under binding av objektet {0}. "},                                 //"26014"
      { "26016", "Kan ikke sette brukerspørringen til å vise {0} fordi det er et mål i en visningskobling"},
      { "26017", ""},
      { "26018", "Kan ikke sette inn en ny rad det ikke er angitt et attributt for i entiteten {0}"},

      { "25061", "Kan ikke aktivere deaktivering for interne ViewObjects og radsett."},   //"25061"
      { "25062", "Finner ikke ViewObject med samsvarende detalj. Koblingsdefinisjon: {0}, hovedradsettiterator {1}."},   //"25062"
      { "25063", "Operasjonen {0} kan ikke utføres fordi det aktive objektet ikke er bundet."},   //"25063"
      { "25064", "Variabelen {1} i radsettet {0} er ikke en WHERE-leddparameter. Den er av typen {2}."},   //"25064"
      { "25065", "Navngitt WHERE-leddparameter {0} tilhører ikke ViewObject {1}. Den tilhører et objekt av typen {2}."},   //"25065"
      { "25066", "Visningsobjektet {0} er basert på en entitet som er bygd fra radsett. Kan ikke inkludere QUERY_MODE_SCAN_DATABASE_TABLES i spørringsmodus for et slikt visningsobjekt."},   //"25066"
      { "25067", "Entiteten {0} har en underklasse EO {1} og ingen diskriminator. Denne basisentiteten kan derfor ikke brukes for å opprette en entitetsrad."},   //"25067"
      { "25068", "Entiteten {0} har en basis-EO {1} uten diskriminator, men basis-EO-en har rader i hurtigbufferen. Kan ikke fylle ut begge hurtigbufferne."},   //"25068"
      { "25069", "Raddefinisjonen {0} har to sideordnede underklassedefinisjoner, {1} og {2}, men ingen diskriminator for å skille mellom dem."},   //"25069"
      { "25070", "Parametervariabelen {0} for where-ledd trenger indeksmatrise med ordenstall."},   //"25070"
      { "25071", ""},
      { "25072", ""},
      { "25073", ""},
      { "25074", ""},
      { "25075", ""},
      { "25076", ""},
      { "25077", ""},

      { "26019", "Forsøker å fjerne en overordnet entitet uten å fjerne alle de underordnede entitetene"},
      { "26020", "Forsøker å sette inn en rad som ikke har samsvarende EO-basis"},
      { "26021", "NullPointerException under analysering av XML-filen {0}. Kanskje DTD-filen mangler?"},
      { "26022", "Kan ikke finne og laste den egendefinerte klassen {0}"},
      { "26023", "Den egendefinerte klassen {0} kan ikke tilordnes til {1}"},
      { "26029", "Kan ikke finne og laste typetilordningsklassen {0}"},
      { "26024", "Det oppstod en feil under oppretting av InitialContext"}, //26024
      { "26025", "Det oppstod en feil ved forsøk på å hente systemegenskaper"}, //26025
      { "26026", "Det oppstod en feil under lasting av egenskaper fra en egenskapsfil {0}"}, //26026
      { "26027", "Finner ikke ressurs. {0}"}, //26027

      { "27001", "Tilknytningsattributtet {2} inkludert i {0} {1}, kan ikke oppdateres"},                                 //"27001"
      { "27002", "Entitetsvalidering med nøkkelen {1}, mislyktes i entitetsobjektet {0}"},                                 //"27002"
      { "27003", "Validering av rader i visningsobjektet {0} mislyktes"},                                 //"27003"
      { "27004", "Attributtet angitt for {2} i entiteten {1}, mislyktes"},                                 //"27004"
      { "27005", "Validering av rader i applikasjonsmodulen {0} mislyktes"},                                 //"27005"
      { "27006", "Valideringen mislyktes fordi attributtet {2} ikke finnes i {0} {1}"},                                 //"27006"
      { "27007", "Validering av en visningsrad i visningsobjektet {0} mislyktes"},                                 //"27007"
      { "27008", "Attributtet angitt for {2} i visningsobjektet {1}, mislyktes"},                                 //"27008"
      { "27009", "Bunkeangivelse av attributter i visningsobjektet {1} mislyktes"},                                 //"27009"
      { "27010", "Attributtet som er angitt med verdien {3} for {2} i {1}, har ugyldig presisjon/skala"},                                 //"27010"
      { "27011", "Attributtet som er angitt med verdien {3} for {2} i {1}, mislyktes"},                                 //"27011"
      { "27012", "Radvalideringsmetoden {2} mislyktes for rad med nøkkel {1} i {0}"},                                 //"27012"
      { "27013", "Valideringsmetoden for attributtangivelse {4} mislyktes for attributt {2} i {1}"},                                 //"27013"
      { "27014", "Attributtet {2} i {1} er nødvendig"},                                 //"27014"
      { "27031", ""},
      { "27032", ""},
      { "27033", ""},
      { "27015", "{0} inneholder entitet(er) som fremdeles er ugyldige"},                                 //"27015"
      { "27016", "Ugyldig attributtype for kolonnen {0}."},                                 //"27016"
      { "27017", "Primærnøkkelen for entiteten {0} kunne ikke bestemmes."},                                 //"27017"
      { "27018", "Attributtet som er angitt med verdien {3} for {2} i {1}, mislyktes på grunn av manglende typesamsvar."},                                 //"27018"
      { "27019", "Hentemetode for attributtet {2} i {1} kunne ikke tolkes."},                                 //"27019"
      { "27020", "Angivelsesmetode for attributtet {2} i {1} kunne ikke tolkes."},                                 //"27020"
      { "27026", "Settmetoden sendte et unntak som kan finnes i detaljene for dette unntaket."},                                 //"27026"

      { "27101", "{1}"},                                   //"27101"
      { "27102", "Forsøk på å få tilgang til inaktiv visningsrad for den vedvarende ID-en {0}"},  //"27102"
      { "27120", "SQL-feil under utføring av spørring. Setning: {0}"},                //"27120"
      { "27121", "SQL-feil under utføring av setning. Setning: {0}"},                 //"27121"
      { "27122", "SQL-feil under forberedelse av setning. Setning: {0}"},              //"27122"
      { "27123", "SQL-feil under forberedelse av setning. Setning: {0}"},              //"27123"
      { "27124", "SQL-feil under oppretting av tom setning"},                          //"27124"
      { "27126", "Spørring som har kjørt lenge, er avbrutt. Setning: {0}"},          //"27126"
      { "27127", ""},                         //"27127"
      { "27128", ""},                         //"27128"
      { "27200", "JNDI-feil. Kan ikke slå opp {0} i konteksten {1}"},                                   //"27200"
      { "27201", "Feil ved innstilling av den gjeldende transaksjonen"},                                      //"27201"
      { "27202", "Feil ved gjenopptakelse av den gjeldende transaksjonen"},                                   //"27202"
      { "27203", "Kan ikke bruke standard vedvarende tilkobling med globale transaksjoner."},              //"27203"
      { "28000", "PersistManager-klassen {0} ble ikke funnet"},                                  //"28000"
      { "28001", "Kan ikke koble til databasen"},                                               //"28001"
      { "28002", "Kan ikke opprette vedvarende kontrolltabell {0}"},                                //"28002"
      { "28003", "Kan ikke slette rad i kontrolltabell for tabellen {0}"},                          //"28003"
      { "28004", "Kan ikke låse rad i kontrolltabell for tabellen {0}"},                            //"28004"
      { "28005", "Kan ikke oppdatere rad i kontrolltabell for tabellen {0}"},                       //"28005"
      { "28006", "Kan ikke opprette vedvarende tabell {0}"},                                        //"28006"
      { "28007", "Kan ikke lagre under arbeid på vedvarende tabell {0}"},                               //"28007"
      { "28008", "Kan ikke opprette en indeks, {0}, for tabellen {1} for vedvarende innsamling"},              //"28008"
      { "28009", "Feil ved henting av gjeldende klokkeslett fra database"},                            //"28009"
      { "28010", "Feil ved henting av neste sekvensverdi for {0} fra databasen"},                //"28010"
      { "28011", "Feil ved spørring etter neste ID fra kolonnen {1} i tabellen {0}, samlings-ID-en {2}"},    //"28011"
      { "28012", "Kan ikke legge til nøkkelkolonnen {0} i tabellen {1}"},                                    //"28012"
      { "28013", "Kan ikke opprette nøkkelinfotabellen {0}"},                                    //"28013"
      { "28020", "Deaktiveringsfeil for samlingen {0}, samlings-ID-en {1}, vedvarende ID {2}"},     //"28020"
      { "28021", "Aktiveringsfeil for samlingen {0}, samlings-ID-en {1}, vedvarende ID {2}"},       //"28021"
      { "28030", "Kan ikke sette inn en rad i tabellen {0}, samlings-ID-en {1}, vedvarende ID {2}"},                    //"28030"
      { "28031", "Kan ikke oppdatere en rad i tabellen {0}, samlings-ID-en {1}, vedvarende ID {2}"},                    //"28031"
      { "28032", "Kan ikke slette en rad fra tabellen {0}, samlings-ID-en {1}, vedvarende ID {2}"},                    //"28032"
      { "28033", "Kan ikke hente en rad fra tabellen {0}, samlings-ID-en {1}, vedvarende ID {2}"},                    //"28033"
      { "28034","Henting basert på ID støttes ikke for samlingen {0}, samlings-ID-en {1}.  Kallet enableAccessById()"}, //"28034"
      { "28035","Den vedvarende ID-en {1} er ugyldig for samlingen {0}, samlings-ID-en {1}. Den bør være > 0"},  //"28035"
      {
        "28036","Objektet for ID-en {2} er allerede aktivt i"  +
                " det overordnede {3} i den vedvarende samlingen {0}, samlings-ID-en {1}"
      }, //"28036"
      {
        "28037","Objektet for ID-en {2} ble ikke funnet" +
                " i det overordnede {3} i den vedvarende samlingen {0}, samlings-ID-en {1}"
      }, //"28037"
      { "28038", "Kan ikke slette alle rader for innsamlingen til ID-en {1} fra tabellen {0}"},  //"28038"
      {
        "28039","Rotnoden for samlingen {0} er ugyldig, samlings-ID-en {1}," +
                " vedvarende ID {2}"
      },      //"28039"
      {
        "28040","Kan ikke hente ID-ene for rader med nøkkel-ID-en {1} og nøkkelen {2} fra tabellen {0}"
      }, //"28040"

      { "28041","Oppdateringen fant flere rader eller ingen samsvarende rader. Vedvarende tabell {0}, innsamlings-ID {1}, vedvarende ID {2}"},  //"28041"

      { "28100", "Ressursgruppen, {0}, kunne ikke opprette en felles ressursforekomst."},                             //"28100"
      { "28101", "En applikasjon forsøkte å definere en felles ressurs som kanskje er i bruk, som tilgjengelig."},                             //"28101"
      { "28102", "En forespørsel ble tidsutkoblet under venting på at en ressurs skulle bli returnert til ressursgruppen, {0}."},                             //"28102"
      { "28103", "En gruppeoperasjon er angitt for en felles ressurs som ikke hører til ressursgruppen."},                             //"28103"
      { "28200", "Valideringsterskelen er nådd. Ugyldige entiteter finnes fremdeles i hurtigbufferen"},                             //"28200"
      { "28201", "Posteringsterskelen er nådd. Det finnes fremdeles entiteter å postere."},                             //"28201"
      { "28202", "Entiteter er gjort ugyldige i beforeCommit(). Må valideres på nytt og posteres."},                             //"28202"

      { "29000", "{1}"},                                       //"29000"
      { "29001", "Ikke samsvarende type. Forventet {0}. Faktisk {0}"},         //"29001"
      { "29002", "Operasjonen {0} støttes ikke for {1}-plattform"},            //"29002"
      { "29003", "Ompakkingsfeil. Objektet {0} finnes ikke"},                  //"29003"
      { "29004", "Tjenersidekonfigurasjon for oppretting av gruppen er ikke angitt."},                  //"29004"
      { "29100", ""},
      { "29101", ""},
      { "29102", ""},
      { "29103", ""},
      { "29104", ""},
      { "29108", ""},
      { "29109", ""},
      { "29105", ""},
      { "29106", ""},
      { "29107", ""},

      {"50001","Streng i indeks {0} er ikke riktig lukket"},
      {"50002","ID i indeks {0} er ikke riktig lukket"},
      {"50003","For mange høyreparenteser"},
      {"50004","For mange venstreparenteser"},

      {"55001","Forsøk på å angi en {1}-verdi for en {0}-verdi."},
      {"55002","Ugyldig varianttype: {0}"},
      {"55003","Ugyldig variantnavn: {0}"},

      {"01308","."},
      //validators
      { "01299", "Validerer at attributtverdien samsvarer med det gitte regulære uttrykket"},
      { "01300","Validerer at lengden på attributtverdien samsvarer med den gitte lengdeverdien"},
      { "01301", "Validerer om en attributtverdi ligger innenfor den gitte minimums- og maksimumsverdien"},
      { "01302", "Validerer om en attributtverdi kan sammenlignes med den gitte kontrollverdien"},
      { "01303", "Validerer om en attributtverdi er én av verdiene i en liste"},
      { "01304", "Validerer et attributt ved å starte den gitte metoden fra entiteten som inneholder attributtet"},
      { "01305", "Eksempel på en validerer som følger med JBO."},
      { "01306", "Validerer om en attributtverdi følger presisjons- og skalaegenskapene."},
      { "01307", "Validerer de obligatoriske attributtegenskapene for alle attributter for en entitet."},

      { "01311", ""},
      { "01312", ""},
      { "01313", ""},

      { "01309", "Datakilde"},
      { "01310", "Transaksjonsstyrer"},

      {
        "10000", "Antall felles ressurser som er opprettet"
      }, //10000
      {
        "10001", "Antall felles ressurser som er fjernet"
      },    //10001
      {
        "10002", "Antall utsjekkinger for ressursgruppe"
      }, //10002
      {
        "10003", "Antall innsjekkinger for ressursgruppe"
      }, //10003
      {
        "10004", "Totalt antall ressurser i gruppen"
      },    //10004
      {
        "10005", "Maksimalt antall ressurser i gruppen"
      }, //10005
      {
        "10006", "Gjennomsnittlig antall ressurser i gruppen"
      }, //10006
      {
        "10007", "Totalt antall tilgjengelige ressurser i gruppen"
      },  //10007
      {
        "10008", "Gjennomsnittlig antall tilgjengelige ressurser i gruppen"
      },  //10008
      {
        "10009", "Gjennomsnittlig antall utilgjengelige ressurser i gruppen"
      }, //10009
      {
        "10010", "Antall ressurser som ikke har vært i bruk på >{0} min"
      }, //10010
      {
        "10011", "Antall ressurser brukt i løpet av de siste {0} min"
      }, //10011
      {
        "10012", "Levetidsstatistikk for ressurs"
      }, //10012
      {
        "10013", "Bruksstatistikk for ressursgruppe"
      }, //10013
      {
        "10014", "Ressursstatistikk"
      }, //10014
      {
        "10015", "Aldersstatistikk for ressurs"
      },  //10015
      {
        "10016", "Antall mislykkede ressursutsjekkinger"
      }, //10016

      { "24000", "Ingen JAAS-kontekst. Tillatelsesinformasjon er ikke tilgjengelig."},   //"24000"
      { "24001", "Rolle {0} ikke funnet."},                                              //"24001"
      { "24002", "Bruker {0} ikke funnet."},                                             //"24002"

      { "24003", "Angi tillatelse for ingen attributt for {2} i entitet {1} mislyktes"},
      { "24004", ""},

      {
        "28203", "Kan ikke oppdatere raden som oppdateres." +
                 " Verdier er ikke angitt for primær/unik nøkkel," +
                 " eller disse nøklene er endret av databasetriggere"
      },   //"28203"

      {
        "28204", ""
      },

      { "56001", ""},
      { "56002", ""},
      { "56101", ""},
      };

}
