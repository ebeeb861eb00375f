/*
 * Supplies the Norwegian texts for this package's messages and property descriptions by overriding
 * getContents of CommonMessageBundle. All the data sits in one static two-column table,
 * sMessageStrings. Each row pairs a five-digit code string, such as "02300" or "33000", with its
 * text. The table is built once when the class loads, and every instance hands out that same
 * table. Rows are not in numeric order: "02403" sits between "02304" and "02305", and "12300"
 * comes after the "33xxx" rows. Anything that reads the table must therefore look entries up by
 * their code, not by their position.
 */
package oracle.jbo.common;

/**
 *  Meldingsressursklasse for oracle.jbo.common.
 */
public class CommonMessageBundle_no extends CommonMessageBundle
{
  /**
   * Does no work of its own. All content lives in the static table, so creating an instance
   * allocates no message data, and every instance returns the same rows.
   */
  public CommonMessageBundle_no()
  {
  }
  /**
   *  Returnerer resurstabell.
   */
  @Override
  public Object[][] getContents()
  {
    return sMessageStrings;
  }
  /**
   *  Statisk array med norske meldinger
   */
  static final private  Object[][] sMessageStrings =
  {
    { "02300", "Implementeringsplattform" },
    { "02301", "Tilkoblingsmodus brukt for Visigenic ORB (1|2|3|4)" },
    { "02302", "Navn p\u00e5 vertsmaskin" },
    { "02303", "Tilkoblingsport" },
    { "02304", "Applikasjonsbane" },
    { "02403", "Jndi-navnet for oppslag av applikasjonsmodulens hjemmeside" },
    { "02305", "Bruk vedvarende innsamling for visningsradens radoverflyt?" },
    { "02306", "Maksimalt antall rader i en vedvarende innsamlingsnode" },
    { "02307", "Maksimalt antall aktive (i minnet) noder i en vedvarende innsamling" },
    { "02315", "" },
    { "02308", "Vedvarende innsamlingsstyrer" },
    { "02309", "Fabrikklasse for strengbehandler" },
    { "02310", "Klasse for objektompakking" },
    { "02311", "Tabellnavn for vedvarende transaksjon" },
    { "02312", "Sekvensnavn for vedvarende transaksjon" },
    { "02314", "Sekvens\u00f8kning for vedvarende transaksjon" },
    { "02313", "Kontrolltabellnavn for vedvarende transaksjon" },
    { "02320", "Navn p\u00e5 pakke som skal lastes dynamisk (ingen standard)" },
    { "02321", "Kontekstfabrikk-klasse for MetaObjectManager" },
    { "02322", "Klassenavn for BC4J-tjenerens opprinnelige kontekstfabrikk" },
    { "02323", "Opprinnelig XML-kontekst for MetaObjectManager" },
    { "02324", "Avventende lasting av komponenter i applikasjonsmodul (true|false)" },
    { "02325", "Kompatibilitetsatferd med 3.2.3 (true|false)" },
    { "02326", "Kompatibilitetsvirkem\u00e5te med 9.0.3 (true|false)" },
    { "02327", "MetaObjectManager b\u00f8r bruke MDS for \u00e5 lese og analysere metaobjektdokumenter (true|false)" },
    { "02330", "Avventende lasting av metaobjekter (true|false)" },
    { "02331", "SQLBuilder-implementering" },
    { "02332", "TypeMap-implementering" },
    { "02333", "Navnet p\u00e5 klassen som implementerer JDBC-driveren" },
    { "02335", "Avsluttende ledd for SQL-setningen for l\u00e5sing (f.eks. FOR UPDATE)" },
    { "02340", "Standardspr\u00e5k for  BC4J-\u00f8kt - angis i nasjonale innstillinger" },
    { "02341", "Standardland for BC4J-\u00f8kt - angis i nasjonale innstillinger" },
    { "02441", "Standard nasjonale innstillinger-variant for  BC4J-\u00f8kt - angis i nasjonale innstillinger" },
    { "02342", "Kontroller henteatferd for visningsobjekter (\" + PropertyConstants.ENV_FETCH_AS_NEEDED + \"|\" + PropertyConstants.ENV_FETCH_ALL + \")" },
    { "02343", "Bruk delte datareferanser for felles metadata (true|false)" },
    { "02344", "Navn p\u00e5 delt datareferanse for felles metadata" },
    { "02345", "Global erstatningsliste" },
    { "02346", "Prosjekt som skal brukes for global erstatning" },
    { "02347", "Maksimalt antall mark\u00f8rer som skal brukes av \u00f8kten" },
    { "02348", "Bestemmer om failover skal skje ved innsjekking til applikasjonsmodulgruppen" },
    { "02349", "Maksimal st\u00f8rrelse p\u00e5 en JDBC-tilkoblingsreserve" },
    { "02350", "Opprinnelig st\u00f8rrelse p\u00e5 en JDBC-tilkoblingsreserve" },
    { "02351", "Er radsettilknytningene til entiteter konsekvente?" },
    { "02352", "Hvilken implementering av en tilkoblingsreservestyrer skal brukes" },
    { "02353", "Spor all JDBC-aktivitet som har linjer angitt med '\" + PropertyConstants.JDBC_MARKER + \"'" },
    { "02354", "Definer kolonnelengde for alle JDBC CHAR- eller VARCHAR2-kolonner" },
    { "02419", "Indiker om du vil bruke standard bytekonvertering for JDBC eller utf\u00f8re slik konvertering i rammeverket." },
    { "02355", "Deklarer en katalog der midlertidige filer skal opprettes." },
    { "02356", "Deklarerer JDBC-tilkoblingsstrengen som skal brukes til \u00e5 lagre AM-tilstand, VO-overflyt til disk osv." },
    { "02357", "Typen diagnostikkimplementering som skal brukes" },
    { "02358", "Prefiks lagt til foran DebugDiagnostic-linjer" },
    { "02359", "Vis tidsangivelsesinformasjon mellom feils\u00f8kingskall" },
    { "02360", "Vis navnet p\u00e5 funksjonen i feils\u00f8king (ressurskrevende)" },
    { "02361", "Vis det faktiske sporingsniv\u00e5et til diagnostikkmeldingen (brukes sjelden)" },
    { "02362", "\u00d8k teller og vis den p\u00e5 begynnelsen av hver diagnostikklinje" },
    { "02363", "Vis bare diagnostikkmeldinger med et sporingsniv\u00e5 som er mindre enn eller lik denne terskelen" },
    { "02364", "Endre den underliggende JDBC-driveren til  detaljmodus" },
    { "02400", "Standard l\u00e5semodul for en applikasjonsmodul {pessimistic|optimistic}" },
    { "02334", "SQL-sp\u00f8rringsstreng for databasens systemtid" },
    { "02365", "Frigivningsmodul for applikasjonsmodulgruppen (Stateless|Stateful|Reserved)" },
    { "02366", "JNDI: Identiteten til prinsipalen (f.eks. bruker) av autentiseringsskjemaet" },
    { "02367", "JNDI: Prinsipalens akkrediteringer for autentiseringsskjemaet" },
    { "02368", "Grense for hvor stor applikasjonsmodulgruppen kan v\u00e6re f\u00f8r refererte applikasjonsmoduler b\u00f8r resirkuleres" },
    { "02369", "Tidsperiode som angir n\u00e5r applikasjonsmodul\u00f8ktens b\u00f8nnetransaksjon utl\u00f8per" },
    { "02404", "Frigi og opprett jdbs-tilkoblingen p\u00e5 nytt ved fullf\u00f8ring av applikasjonsmodul\u00f8ktens b\u00f8nnetransaksjon" },
    { "02405", "Bruk en 9.0.2-kompatibel oracle.jbo.server.NullDbtransactionImpl n\u00e5r du er koblet til databasen" },
    { "02406", "Lagre stillbilder for hele transaksjonens levetid" },
    { "02407", "M\u00e5l for angre stillbilder {transient|persistent}" },
    { "02408", "Maksimal st\u00f8rrelse p\u00e5 deaktiveringsstakk (standard 10)" },
    { "02410", "Bruk deaktivering for \u00e5 gjenopprette transaksjonstilstanden hvis et unntak oppst\u00e5r etter post (standard false)" },
    { "02411", "Intern: Modus som skal brukes for \u00e5 h\u00e5ndtere databasetilstand ved frakobling" },
    { "02412", "ApplicationPool-levetid for ApplicationModule-forekomster." },
    { "02413", "ConnectionPool-levetid for tilkoblingsforekomster." },
    { "02409", "BC4J gjennomsiktig JDBC-tilkobling failover" },
    { "02370", "Navn p\u00e5 \u00f8ktklassen i mellomlaget som implementerer oracle.jbo.Session-grensesnittet" },
    { "02371", "DatabaseTransactionFactory-klasse som skal brukes til \u00e5 opprette databasetransaksjon" },
    { "02372", "Tiden en foresp\u00f8rsel b\u00f8r vente p\u00e5 at en JDBC-tilkobling skal frigis til tilkoblingsreserven" },
    { "02373", "Typen lager, database eller fil som b\u00f8r brukes til deaktivering av applikasjonsmoduler" },
    { "02414", "Utelat tidsbiter i gjengivelse av Dato som Streng n\u00e5r tidsbiter er null for en datoverdi" },
    { "02415", "N\u00e5r du binder oracle.jbo.domain.Date, kan du bruke oracle.sql.DATE" },
    { "02416", "Navnet p\u00e5 objektstyrerlytteren for definisjon" },
    { "02374", "Skjemanavn der BC4J-kj\u00f8retidsbiblioteker er implementert" },
    { "02375", "Tilkoblingen {0} ble ikke funnet i XSQLConfig.xml" },
    { "02376", "Visningsobjektet {0} ble ikke funnet" },
    { "02377", "Du m\u00e5 angi attributtet {0}" },
    { "02378", "Du m\u00e5 angi attributtet {0} eller {1}" },
    { "02379", "Maksimal alder for leserinformasjonskapsel for felles applikasjonsmodul\u00f8kter" },
    { "02380", "Egendefinert ApplicationPool-implementeringsklasse" },
    { "02381", "Transaksjonstype for EJB-beholder" },
    { "02382", "Bestemmer om tilkoblingsreserven skal frigi applikasjonsmodultilkoblingen ved innsjekking" },
    { "02383", "Holdes visningskoblinger konsekvent som standard?" },
    { "02385", "Bestemmer valideringsmodus for XML-analysator" },
    { "02386", "Bestemmer om ikke-transaksjonsbare applikasjonsmodultilstander skal tilbakestilles ved en uadministrert innsjekking" },
    { "02387", "Spesifiserer implementering av en egendefinert tilkoblingsstrategi " },
    { "02388", "Spesifiserer fabrikkimplementering av en egendefinert informasjonskapsel for \u00f8kt" },
    { "02389", "Maksimalt antall applikasjonsmodulforekomster i en gruppe" },
    { "02390", "Opprinnelig antall applikasjonsmodulforekomster i en gruppe" },
    { "02391", "Tidsperioden (ms) som applikasjonsgruppeoverv\u00e5keren skal vente mellom hver gruppekontroll" },
    { "02392", "Minste antall tilgjengelige applikasjonsmoduler det skal refereres til av en applikasjonsgruppe" },
    { "02393", "St\u00f8rste antall tilgjengelige applikasjonsmoduler det skal refereres til av en applikasjonsgruppe" },
    { "02394", "Den lengste tidsperioden (ms) en applikasjonsmodul kan v\u00e6re inaktiv f\u00f8r den fjernes fra gruppen" },
    { "02436", "Aktiver ApplicationModule-gruppering" },
    { "02437", "Bruk av applikasjonsmodul er eksklusiv" },
    { "02395", "Tidsperioden (ms) som tilkoblingsreserveoverv\u00e5keren skal vente mellom hver reservekontroll" },
    { "02396", "Minste antall tilgjengelige tilkoblinger det skal refereres til av en tilkoblingsreserve" },
    { "02397", "St\u00f8rste antall tilgjengelige tilkoblinger det skal refereres til av en tilkoblingsreserve" },
    { "02398", "Den lengste tidsperioden (ms) en tilkobling kan v\u00e6re inaktiv f\u00f8r den fjernes fra reserven" },
    { "02399", "ViewCritieraAdapter ClassName" },
    { "02401", "Spor innsetting under deaktivering/aktivering." },
    { "02420", "Begrens minnebruk for interMedia" },
    { "02421", "Midlertidig katalog for interMedia" },
    { "02402", "Deklarerer at en applikasjonsgruppe kan st\u00f8tte flere JDBC-brukere" },
    { "02423", "Angir en tilpasset Windows Media Players klasse-ID" },
    { "02424", "Angir en tilpasset Quicktime Players klasse-ID" },
    { "02425", "Angir en tilpasset Realmedia Players klasse-ID" },
    { "02426", "Angir en tilpasset Windows Media Players kodebasis" },
    { "02427", "Angir en tilpasset Quicktime Players kodebasis" },
    { "02428", "Angir en tilpasset Realmedia Players kodebasis" },
    { "02429", "Angir en tilpasset Windows Media Players nedlastingsside for innebygde innpluggingsmoduler" },
    { "02430", "Angir en tilpasset Quicktime Players nedlastingsside for innebygde innpluggingsmoduler" },
    { "02431", "Angir en tilpasset Realmedia Players nedlastingsside for innebygde innpluggingsmoduler" },
    { "02450", "Angir en tilpasset hentebane for interMedia-komponenten for medielevering" },
    { "02432", "JAAS-autentisering (None|Test|Must|Auth). Standard er None eller ingen autentisering " },
    { "02433", "Standard for p\u00e5loggingsmodulen er JAZNUserManager" },
    { "02434", "Kontroll av sikkerhetsautentisering" },
    { "02438", "JAAS-konfigurasjonsfil. Angi navnet p\u00e5 konfigurasjonsfilen med fullstendig bane" },
    { "02435", "Prinsipalnavn for den autentiserte brukeren" },
    { "02439", "Simuler ekstern operasjon i sammenstillingsmodus" },
    { "02440", "Kontroller feil bruk av abstrakt basisraddefinisjon" },
    { "02442", "Kontrollerer om WHERE-leddet for assoc/viewlink-VO-er er angitt tidlig" },
    { "02443", "N\u00e5r du konstruerer en Raw fra String, bruker du String sin bytematrise i stedet for \u00e5 bruke den som en heksadesimal dumping" },
    { "02418", "Bruk applikasjonsmodulgruppen p\u00e5 tjeneren" },
    { "02451", "JAAS-kontekst" },
    { "02460", "Bare til internt bruk - BC4J-hjemmeside for oracle" },
    { "02461", "Bare til internt bruk - OC4J-forekomstnavn" },
    { "02462", "Skriv SessionCookie-verdien til klientnettleseren" },
    { "33000", "Finner ikke konfigurasjonsfilen {0}" },
    { "33001", "Finner ikke konfigurasjonsfilen {0} i klassebanen" },
    { "33003", "Tilkoblingsnavnet {0} er ikke definert" },
    { "33004", "Feil ved analysering av konfigurasjonsfilen" },
    { "33005", "Konfigurasjonen {0} ble ikke funnet" },
    { "33006", "Datakilden {0} st\u00f8ttes ikke" },
    { "33007", "Kan ikke sl\u00e5 opp i datakilden {0}" },
    { "33020", "Feil ved henting av gjeldende klokkeslett.  SQL: {0}" },
    { "33021", "Autentiseringen av brukeren {0} mislyktes" },
    { "33022", "Tr\u00e5den {0} ble tidsavbrutt under venting p\u00e5 \u00e5 skaffe en l\u00e5s." },
    { "33023", "Tr\u00e5den {0} fors\u00f8kte \u00e5 frigi en l\u00e5s for \u00f8ktinformasjonskapsel som den ikke hadde skaffet." },
    { "33024", "" },
    { "12300", "Kan ikke definere systemegenskapen {0} til {1}" },
    { "12301", "\u00c5pne blob-str\u00f8mmen p\u00e5 nytt ved getInputStream() hvis slutten av str\u00f8mmen er n\u00e5dd (true|false)" },
  };
}
