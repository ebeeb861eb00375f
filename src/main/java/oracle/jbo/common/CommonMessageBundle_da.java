/*
 * Supplies Danish text for a fixed set of message keys by subclassing CommonMessageBundle and
 * overriding getContents to hand back one static table of key and message pairs. The keys are
 * five-digit strings; most rows describe configuration settings, and the rest are error texts.
 * Some texts are MessageFormat patterns whose {0} and {1} slots are filled by the caller with
 * values such as a connection, configuration or thread name. The class keeps no per-instance
 * state, so every instance returns the same table and no call order is required.
 */
package oracle.jbo.common;

/**
 * Adds no fields or constructors of its own. The only change from CommonMessageBundle is the
 * getContents override, which replaces the table it returns with the Danish rows below.
 */
public class CommonMessageBundle_da extends CommonMessageBundle 
{
   /**
    * Builds nothing and looks nothing up. It returns the static table directly, so each call on
    * any instance yields the same array reference. A lookup for key "33005" finds the row
    * {"33005", "Konfiguration {0} ikke fundet"}, and the caller substitutes its own value for {0}.
    */
   public Object[][] getContents() 
   {
      // Returns the shared array itself rather than a copy. A caller that writes into a row would
      // change the text seen by every later caller in the same class loader, so any change to a
      // message belongs in the literal table, not in code that uses the result.
      return (sMessageStrings);
   }
   static final private Object[][] sMessageStrings = 
  {
    { "02300",  "Distributionsplatform"},
    { "02301",  "Forbindelsestilstand brugt til Visigenic ORB (1|2|3|4)"},
    { "02302",  "Navn på v\u00E6rtsmaskinen"},
    { "02303",  "Forbindelsesport"},
    { "02304",  "Applikationssti"},
    { "02403",  "Jndi-navn til at finde applikationsmodulside"},
    { "02305",  "Brug persistent samling for spill-over for view-r\u00E6kke?"},
    { "02306",  "Maksimalt antal r\u00E6kker i en persistent samlingsnode"},
    { "02307",  "Maksimalt antal aktive noder (i hukommelsen) i en persistent samling"},
    { "02315", ""},
    { "02308",  "Persistent samlingsstyring"},
    { "02309",  "Klasse for strengstyrings-factory"},
    { "02310",  "Objekt-marshaller-klasse"},
    { "02311",  "Navn p\u00E5 persistent transaktionstabel"},
    { "02312",  "Navn p\u00E5 persistent transaktionssekvens"},
    { "02314",  "Forøgelse af persistent transaktionssekvens"},
    { "02313",  "Navn på persistent samlingsstyringstabel"},    
    { "02320",  "Navn p\u00E5 pakke, der skal indl\u00E6ses dynamisk (ingen standard)"},
    { "02321",  "Klasse for MetaObjectManager-kontekst-factory"},
    { "02322",  "Klassenavn for BC4J-servers startkontekst-factory"},
    { "02323",  "MetaObjectManager-XML-startkontekst"},
    { "02324",  "Lazy-indl\u00E6sning af applikationsmodulkomponenter (true|false)" },
    { "02325",  "Kompatibel med 3.2.3 (true|false)" },
    { "02326",  "Kompatibel med 9.0.3 (true|false)" },
    { "02327",  "MetaObjectManager skal bruge MDS til at l\u00e6se og analysere metaobjektdokumenter (true|false)" },    
    { "02330",  "Lazy-indl\u00E6sning af meta-objekter (true|false)" },
    
    { "02331",  "SQLBuilder-implementering"},
    { "02332",  "TypeMap-implementering"},
    { "02333",  "Navn p\u00E5 klasse, der implementerer jdbc-driver"},    
    { "02335",  "SQL-s\u00E6tning-trailer-klausul til l\u00E5sning (f.eks.: FOR UPDATE)"},    
    { "02340",  "BC4J-standardsessionssproget - del af landestandarden"},    
    { "02341",  "BC4J-standardsessionsland - del af landestandarden"},    
    { "02441",  "BC4J-standardsessions-landestandardvariant - del af landestandarden"},
    { "02342",  "Kontroll\u00E9r fetch-funktion for view-objekter (\" + PropertyConstants.ENV_FETCH_AS_NEEDED + \"|\" + PropertyConstants.ENV_FETCH_ALL + \")"},
    { "02343",  "Brug f\u00E6lles data-handles til f\u00E6lles metadata (true|false)" },
    { "02344",  "Navn p\u00E5 f\u00E6lles data-handle for f\u00E6lles metadata"},    
    { "02345",  "Global substitutionsliste"},    
    { "02346",  "Projekt til brug for global substitution"},    

    { "02347",  "Maksimalt antal mark\u00F8rer, der skal bruges af sessionen"},
    { "02348",  "Bestemmer, om failover skal finde sted ved indtjekning i applikationsmodulpuljen"},
    { "02349",  "Maksimal st\u00F8rrelse p\u00E5 en JDBC-forbindelsespulje"},
    { "02350",  "Startst\u00F8rrelse p\u00E5 en JDBC-forbindelsespulje"},
    { "02351",  "Bevares tilknytninger af entitets-rowset konsistente?"},
    { "02352",  "Hvilken implementering af en forbindelsespuljestyring skal bruges"},
    { "02353",  "Spor al JDBC-aktivitet med linjer, der har flag '\" + PropertyConstants.JDBC_MARKER + \"'"},
    { "02354",  "Defin\u00E9r kolonnel\u00E6ngde for alle JDBC CHAR- eller VARCHAR2-kolonner"},        
    { "02419",  "Angiv, om der skal bruges jdbc-standardbytekonvertering eller om en s\u00E5dan konvertering skal udf\u00F8res i framework."},        
    { "02355",  "Erkl\u00E6r et katalog til oprettelse af midlertidige filer."},
    { "02356",  "Erkl\u00E6rer den jdbc-forbindelsesstreng, der skal bruges til at lagre AM-tilstand, VO-spill-to-disk osv."},
    { "02357",  "Den type fejlfindingsimplementering, der skal bruges"},
    { "02358",  "Pr\u00E6fiks tilf\u00F8jet foran DebugDiagnostic-linjer"},
    { "02359",  "Vis oplysninger om tid mellem fejlfindingskald"},
    { "02360",  "Vis navnet p\u00E5 funktionen i diagnostik (expensive)"},
    { "02361",  "Vis det faktiske trace-niveau for fejlfindingsmeddelelsen (sj\u00E6ldent brugt)"},
    { "02362",  "For\u00F8g en t\u00E6llers v\u00E6rdi, og vis den i starten af hver fejlfindingslinje"},
    { "02363",  "Vis kun fejlfindingsmeddelelser med et trace-niveau p\u00E5 mindre end eller lig med denne t\u00E6rskel"},
    { "02364",  "Skift den underliggende JDBC-driver til udf\u00F8rlig tilstand"},
    { "02400",  "Standardl\u00E5setilstand for et applikationsmodul {pessimistic|optimistic}"},
    { "02334",  "SQL-foresp\u00F8rgselsstreng for databasesystemtid"},
    { "02365",  "Release-tilstand for applikationsmodulpulje (Stateless|Stateful|Reserved)"},
    { "02366",  "JNDI: Identitet for principal (f.eks. bruger) for autentificeringsskemaet"},
    { "02367",  "JNDI: Principals ID-oplysninger til autentificeringsskemaet"},

    { "02368",  "T\u00E6rskelst\u00F8rrelse for applikationsmodulpulje, hvor refererede applikationsmoduler skal genbruges"},
    { "02369",  "Tid efter udl\u00F8b af applikationsmodulsessionens bean-transaktion"},
    { "02404",  "Frigiv og hent jdbc-forbindelse igen efter udf\u00F8relse af appmdule-sessionens bean-transaktion"},    
    { "02405",  "Brug 9.0.2-kompatibel oracle.jbo.server.NullDbtransactionImpl, n\u00E5r der ikke er oprettet forbindelse til databasen" },  
    { "02406",  "Gem snapshots i transaktionens levetid" },  
    { "02407",   "Destination for undo-snapshots {transient|persistent}" },  
    { "02408",  "Maksimumst\u00F8rrelse for passiveringsstak (standard 10)" },  
    
    { "02410",   "Gendan transaktionstilstand ved brug af passivering, hvis der opst\u00E5r en undtagelse efter post (standard false)" },  
    { "02411",  "Intern: Tilstand, der skal bruges til h\u00E5ndtering af databasetilstand ved afbrydelse af forbindelsen"},
    { "02412",  "ApplicationPool-levetid for ApplicationModule-instanser."},
    { "02413",  "ConnectionPool-levetid for Connection-instanser."},
    { "02409", "Failover ved transparent BC4J JDBC-forbindelse"},

    { "02370",  "Navn p\u00E5 sessionsklasse i middle-tier, som implementerer oracle.jbo.Session-gr\u00E6nsefladen"},
    { "02371",  "DatabaseTransaktionFactory-klasse, der skal bruges til oprettelse af databasetransaktion"},
    { "02372",  "Tid, som en anmodning skal vente p\u00E5, at en JDBC-forbindelse frigives til forbindelsespuljen"},
    { "02373",  "Den type lagring, database eller fil, der skal bruges til applikationsmodulpassivering"},    
    { "02414",  "Undertryk tidsbit i gengivelse af dato som streng, n\u00E5r tidsbit er nul for en datov\u00E6rdi"},    
    { "02415",  "Brug oracle.sql.DATE ved tilknytning af oracle.jbo.domain.Date"},                                      


    { "02416",  "Navn p\u00E5 definitionsobjektstyrings-listener"},
    { "02374",  "Skemanavn, hvor BC4J-runtime-biblioteker distribueres"},
    { "02375", "Forbindelse {0} ikke fundet i XSQLConfig.xml"},
    { "02376", "View-objekt {0} ikke fundet"},
    { "02377", "Du skal angive {0}-attributtet" },
    { "02378", "Du skal angive {0}- eller {1}-attributtet" },

    { "02379",  "Maksimal browser-cookie-alder for applikationsmodulsessioner i pulje"},
    { "02380",  "Brugerdefineret ApplicationPool-implementeringsklasse"},
    
    new Object[] { "02381",  "EJB-container-transaktionstype"},    
    { "02382",  "Bestemmer, om applikationspuljen skal frigive applikationsmodulforbindelsen ved indtjekning"},
    new Object[] { "02383",  "Holdes view-links som standard konsistente?"},
    new Object[] { "02385",  "Bestemmer valideringstilstanden for XML-parser"},
    { "02386",  "Bestemmer, om ikke-transaktionstilstand for applikationsmodul skal nulstilles ved en ikke-styret indtjekning"},
    { "02387",  "Angiver implementering af en brugerdefineret forbindelsesstrategi"},
    { "02388",  "Angiver implementering af en brugerdefineret cookie-factory"},
    { "02389",  "Maksimalt antal applikationsmodulinstanser i en pulje"},
    { "02390",  "Startantallet af applikationsmodulinstanser i en pulje"},
    { "02391",  "Den tid (ms), som applikationspuljeoverv\u00E5gningen skal v\u00E6re i dvale mellem puljetjek"},                
    { "02392",  "Det minimale antal tilg\u00E6ngelige applikationsmoduler, som en applikationspulje skal referere til"},
    { "02393",  "Det maksimale antal tilg\u00E6ngelige applikationsmoduler, som en applikationspulje skal referere til"},        
    { "02394",  "Den maksimale m\u00E6ngde tid (ms), som et applikationsmodul m\u00E5 v\u00E6re inaktivt, inden det fjernes fra puljen"},        
    { "02436",  "Aktiv\u00E9r ApplicationModule-pulje"},
    { "02437",  "Brug af ApplicationModule kr\u00E6ver udelt adgang"},
      { "02395",  "Den tid (ms), som forbindelsespuljeoverv\u00e5gningen skal v\u00E6re i dvale mellem puljetjek"},                
    { "02396",  "Det minimale antal tilg\u00E6ngelige forbindelser, som en forbindelsespulje skal referere til"},
    { "02397",  "Det maksimale antal tilg\u00E6ngelige forbindelser, som en forbindelsespulje skal referere til"},        
    { "02398",  "Den maksimale m\u00E6ngde tid (ms), som en forbindelse m\u00E5 v\u00E6re inaktiv, inden den fjernes fra puljen"},        
    { "02399",  "ViewCritieraAdapter ClassName"},

    { "02401",  "Spor inds\u00E6ttelse under passivering/aktivering."},                
    { "02420",  "Begr\u00E6ns brug af interMedia-hukommelse"},
    { "02421",  "Midlertidigt interMedia-katalog"},
    { "02402",  "Erkl\u00E6rer, at en applikationspulje kan underst\u00F8tte flere JDBC-brugere"},

    { "02423",  "Angiver et brugerdefineret Windows Media Player-CLASS ID"},
    { "02424",  "Angiver et brugerdefineret Quicktime Player-CLASS ID"},
    { "02425",  "Angiver et brugerdefineret Realmedia Player-CLASS ID"},
    { "02426",  "Angiver en brugerdefineret Windows Media Player-CODE BASE"},
    { "02427",  "Angiver en brugerdefineret Quicktime Player-CODE BASE"},
    { "02428",  "Angiver en brugerdefineret Realmedia Player-CODE BASE"},
    { "02429",  "Angiver en brugerdefineret side til download af integrerede Windows Media Player-plugins"},
    { "02430",  "Angiver en brugerdefineret side til download af integrerede Quicktime Player-plugins"},
    { "02431",  "Angiver en brugerdefineret side til download af integrerede Realmedia Player-plugins"},
    { "02450",  "Angiver en brugerdefineret sti til hentning af interMedia-medieleveringskomponenten"},    
    { "02432",  "JAAS-autentificering (None|Test|Must|Auth). Standard er None eller ingen autentificering "},            
    { "02433",  "LoginModule, standard er JAZNUserManager"},            
    { "02434",  "Tjek af sikkerhedsautorisation"},            
    { "02438",  "JAAS-konfigurationsfil. Angiv navnet p\u00E5 konfigurationsfilen med hele stien"},            
    { "02435",  "Navn p\u00E5 autentificeret brugerprincipal"},
    { "02439",  "Simulat\u00E9r fjernoperation i sammenstillet-tilstand"},
    { "02440",  "Tjek, om abstrakt basisr\u00E6kkedefinition er brugt forkert"},
    { "02442",  "Kontrollerer, om where-klausul for tilknytning/viewlink-VO'er allerede er sat"},
    { "02443",  "Ved konstruktion af en Raw fra en String skal du bruge byte-array for String i stedet for at bruge det som et hex-dump"},
    { "02418",  "Brug applikationsmodulpulje p\u00E5 serveren" },                     
    { "02451",  "JAAS-kontekst"},            
    { "02460",  "Kun intern brug - BC4J oracle home"},                     
    { "02461",  "Kun intern brug - OC4J-instansnavn"},
    { "02462",  "Skriv SessionCookie-v\u00E6rdien til klientbrowser"},
    { "33000", "Kan ikke finde konfigurationsfilen {0}" },
    { "33001", "Kan ikke finde konfigurationsfilen {0} i classpath" },
    { "33003", "Forbindelsesnavn {0} ikke defineret" },
    { "33004", "Fejl ved analyse af konfigurationsfil" },
    { "33005", "Konfiguration {0} ikke fundet" },
    { "33006", "Datakilde {0} er ikke underst\u00F8ttet" },
    { "33007", "Kan ikke sl\u00e5 datakilde {0} op" },

{ "33020", "Fejl ved hentning af aktuelt tidspunkt.  SQL: {0}" },
{ "33021", "Autentificering af bruger {0} fejlede" },
{ "33022", "Timeout opstod for tr\u00e5den {0} under venten p\u00e5 at f\u00e5 en l\u00e5s." },
{ "33023", "Tr\u00e5den {0} fors\u00f8gte at frigive en sessions-cookie-l\u00e5s, som den ikke havde f\u00e5et." },
{ "33024", "" },


{ "12300", "Kan ikke s\u00e6tte systemegenskab {0} til {1}" },
{ "12301", "Gen\u00e5bn blob-str\u00f8mmen efter getInputStream(), hvis slutningen p\u00e5 str\u00f8mmen er n\u00e5et (sand/falsk)" },

  };    
}
