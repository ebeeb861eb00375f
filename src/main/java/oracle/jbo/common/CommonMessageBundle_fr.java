/*
 * Supplies French texts keyed by five-digit code strings, as a table that getContents hands back
 * unchanged to whatever reads the bundle. The 02xxx rows mostly describe configuration settings,
 * some listing their allowed values in parentheses or braces, such as (true|false) or
 * {pessimistic|optimistic}. The 33xxx rows and 12300 are messages that take runtime arguments
 * through {0} and {1} placeholders. The class holds no state beyond the static table, and no call
 * order is needed, since the table is built once when the class initializes.
 */
package oracle.jbo.common;

public class CommonMessageBundle_fr extends CommonMessageBundle{
  /**
   * Has an empty body, so construction only runs the superclass's no-argument constructor, and the
   * messages are ready before any instance exists because they live in a static field.
   */
  public CommonMessageBundle_fr(){
  }

  /**
   * Returns the static array itself rather than a copy, so every instance and every caller sees
   * the same rows, and a change made to an element through this reference would be seen by all
   * later calls. Each inner array has exactly two elements, the String code first and its French
   * text second, which is the key-then-value layout a list-based resource bundle reads.
   */
  public Object[][]getContents(){
    return sMessageStrings;
  }

  private static final Object[][] sMessageStrings=new Object[][]{
      {"02300","Plate-forme de d\u00e9ploiement"},

      {"02301", "Mode de connexion utilis\u00e9 pour Visigenic ORB (1|2|3|4)"},

      {"02302", "Nom de l'ordinateur h\u00f4te"},

      {"02303", "Port de connexion"},

      {"02304", "Chemin de l'application"},

      {"02403", "Nom JNDI utilis\u00e9 pour la consultation du r\u00e9pertoire d'origine Oracle Home du module d'application"},

      {"02305", "Utiliser l'objet collection persistant en cas de stockage sur disque des lignes de vue exc\u00e9dentaires ?"},

      {"02306", "Nombre maximal de lignes dans un noeud d'objet collection persistant"},

      {"02307", "Nombre maximal de noeuds actifs (en m\u00e9moire) dans un objet collection persistant"},

      {"02315", ""},

      {"02308", "Gestionnaire d'objets collection persistants"},

      {"02309", "Classe factory du gestionnaire de cha\u00eenes"},

      {"02310", "Classe d'objet du programme de conversion et de canalisation du flux de donn\u00e9es"},

      {"02311", "Nom de la table de transactions persistantes"},

      {"02312", "Nom de la s\u00e9quence de transactions persistantes"},

      {"02314", "Incr\u00e9ment de la s\u00e9quence des transactions persistantes"},

      {"02313", "Nom de la table de contr\u00f4le des objets collection persistants"},

      {"02320", "Nom du package \u00e0 charger dynamiquement (pas de valeur par d\u00e9faut)"},

      {"02321", "Classe factory du contexte MetaObjectManager"},

      {"02322", "Nom de la classe factory du contexte initial du serveur BC4J"},

      {"02323", "Contexte initial XML MetaObjectManager"},

      {"02324", "Chargement Lazy des composants du module d'application (true|false)"},

      {"02325", "Comportement de compatibilit\u00e9 avec la version 3.2.3 (true|false)"},

      {"02326", "Comportement de compatibilit\u00e9 avec la version 9.0.3 (true|false)"},

      {"02327", "MetaObjectManager doit utiliser MDS pour lire et analyser les documents de m\u00e9ta-objet (true|false)"},

      {"02330", "Chargement Lazy des m\u00e9ta-objets (true|false)"},

      {"02331", "Impl\u00e9mentation SQLBuilder"},

      {"02332", "Impl\u00e9mentation TypeMap"},

      {"02333", "Nom de la classe impl\u00e9mentant le pilote JDBC"},

      {"02335", "Clause de fin d'instruction SQL pour le verrouillage (ex. : FOR UPDATE)"},

      {"02340", "Langue de session BC4J par d\u00e9faut - fait partie des param\u00e8tres locaux"},

      {"02341", "Pays de session BC4J par d\u00e9faut - fait partie des param\u00e8tres locaux"},

      {"02441", "Variante de param\u00e8tres locaux de session BC4J par d\u00e9faut - fait partie des param\u00e8tres locaux"},

      {"02342", "Contr\u00f4ler le comportement de l\'extraction pour les objets vue  (\" + PropertyConstants.ENV_FETCH_AS_NEEDED + \"|\" + PropertyConstants.ENV_FETCH_ALL + \")"},

      {"02343", "Utiliser des descripteurs de donn\u00e9es partag\u00e9es pour les m\u00e9tadonn\u00e9es communes (true|false)"},

      {"02344", "Nom de descripteur de donn\u00e9es partag\u00e9es pour les m\u00e9tadonn\u00e9es communes"},

      {"02345", "Liste pour la substitution globale"},

      {"02346", "Projet \u00e0 utiliser pour la substitution globale"},

      {"02347", "Nombre maximal de curseurs utilisables par la session"},

      {"02348", "D\u00e9termine si l\'op\u00e9ration Failover doit avoir lieu lors de la r\u00e9insertion (check in) dans le pool de modules d\'application"},

      {"02349", "Taille maximale d\'un pool de connexions JDBC"},

      {"02350", "Taille initiale d\'un pool de connexions JDBC"},

      {"02351", "Les associations de rowsets entre 2 entit\u00e9s restent-elles coh\u00e9rentes ?"},

      {"02352", "Quelle impl\u00e9mentation de gestionnaire de pool de connexions utiliser"},

      {"02353", "Enregistrer la trace de toutes les activit\u00e9s JDBC dont les lignes sont signal\u00e9es par \'\" + PropertyConstants.JDBC_MARKER + \"\'"},

      {"02354", "D\u00e9finir la longueur de colonne de toutes les colonnes JDBC CHAR ou VARCHAR2"},

      {"02419", "Indiquer si la conversion d\'octets JDBC par d\u00e9faut doit \u00eatre utilis\u00e9e ou si l\'op\u00e9ration doit \u00eatre ex\u00e9cut\u00e9e dans la structure."},

      {"02355", "D\u00e9clarer un r\u00e9pertoire dans lequel cr\u00e9er les fichiers temporaires."},

      {"02356", "D\u00e9clare la cha\u00eene de connexion JDBC \u00e0 utiliser pour le stockage de l\'\u00e9tat du module d\'application, le stockage sur disque des lignes de vue exc\u00e9dentaires, etc."},

      {"02357", "Type de l\'impl\u00e9mentation de diagnostic \u00e0 utiliser"},

      {"02358", "Pr\u00e9fixe ajout\u00e9 au d\u00e9but des lignes DebugDiagnostic"},

      {"02359", "Afficher les informations de timing entre les appels de d\u00e9bogage"},

      {"02360", "Afficher le nom de la fonction dans les diagnostics (co\u00fbteux en ressources)"},

      {"02361", "Afficher le niveau de trace r\u00e9el du message de diagnostic (rarement utilis\u00e9)"},

      {"02362", "Incr\u00e9menter un compteur et l\'afficher au d\u00e9but de chaque ligne de diagnostic"},

      {"02363", "N\'afficher que les messages de diagnostic dont le niveau de trace est inf\u00e9rieur ou \u00e9gal \u00e0 ce seuil"},

      {"02364", "Faire passer le pilote JDBC sous-jacent en mode verbose"},

      {"02400", "Mode de verrouillage par d\u00e9faut d\'un module d\'application {pessimistic|optimistic}"},

      {"02334", "Cha\u00eene d\'interrogation SQL de l\'heure syst\u00e8me de la base de donn\u00e9es"},

      {"02365", "Mode de lib\u00e9ration du pool de modules d\'application (Sans conservation de l\'\u00e9tat|Avec conservation de l\'\u00e9tat|R\u00e9serv\u00e9)"},

      {"02366", "JNDI : Identit\u00e9 utilisateur (principal) pour la m\u00e9thode d\'authentification"},

      {"02367", "JNDI : Informations d\'identification et de connexion de l\'identit\u00e9 utilisateur (principal) pour la m\u00e9thode d\'authentification"},

      {"02368", "Taille du pool de modules d\'application constituant le seuil \u00e0 partir duquel les modules d\'application r\u00e9f\u00e9renc\u00e9s doivent \u00eatre recycl\u00e9s"},

      {"02369", "D\u00e9lai d\'expiration de la transaction sur le bean Session du module d\'application"},

      {"02404", "Lib\u00e9rer et r\u00e9acqu\u00e9rir la connexion JDBC au terme de la transaction sur le bean Session du module d\'application."},

      {"02405", "Hors connexion \u00e0 la base de donn\u00e9es, utiliser oracle.jbo.server.NullDbtransactionImpl compatible avec la version 9.0.2"},

      {"02406", "Enregistrer les clich\u00e9s pour la dur\u00e9e de vie de la transaction"},

      {"02407", "Cible pour les clich\u00e9s d\'annulation {transient|persistent}"},

      {"02408", "Taille maximale de la pile de passivation (valeur par d\u00e9faut : 10)"},

      {"02410", "Utiliser la passivation pour restaurer l\'\u00e9tat de la transaction si une exception se produit apr\u00e8s une op\u00e9ration post (valeur par d\u00e9faut : false)"},

      {"02411", "Interne : mode \u00e0 utiliser pour g\u00e9rer l\'\u00e9tat de la base de donn\u00e9es lors de la d\u00e9connexion"},

      {"02412", "Dur\u00e9e de vie d\'ApplicationPool pour les instances ApplicationModule."},

      {"02413", "Dur\u00e9e de vie de ConnectionPool pour les instances Connection."},

      {"02409", "Changement de base suite \u00e0 une panne de la base principale lors de la connexion JDBC transparente BC4J"},

      {"02370", "Nom de la classe Session du niveau interm\u00e9diaire (middle tier) qui impl\u00e9mente l\'interface oracle.jbo.Session"},

      {"02371", "Classe DatabaseTransactionFactory \u00e0 utiliser pour cr\u00e9er DatabaseTransaction"},

      {"02372", "Temps pendant lequel une demande doit attendre la lib\u00e9ration d\'une connexion JDBC dans le pool de connexions"},

      {"02373", "Type de stockage (base de donn\u00e9es ou fichier) \u00e0 utiliser pour la passivation des modules d\'application"},

      {"02414", "Supprimer les bits de temps durant la recomposition de la date en tant que cha\u00eene lorsque ces bits de temps sont nuls pour une valeur de date"},

      {"02415", "Lors de la liaison d\'oracle.jbo.domain.Date, utiliser oracle.sql.DATE"},

      {"02416", "Nom du processus d\'\u00e9coute du gestionnaire d\'objet de d\u00e9finition"},

      {"02374", "Nom du sch\u00e9ma dans lequel les biblioth\u00e8ques BC4J runtime sont d\u00e9ploy\u00e9es"},

      {"02375", "Connexion {0} introuvable dans XSQLConfig.xml"},

      {"02376", "Objet vue {0} introuvable"},

      {"02377", "Vous devez fournir l\'\'attribut {0}"},

      {"02378", "Vous devez fournir l\'\'attribut {0} ou {1}"},

      {"02379", "Age maximal des cookies de navigateur pour les sessions de module d\'application du pool"},

      {"02380", "Classe d\'impl\u00e9mentation ApplicationPool personnalis\u00e9e"},

      {"02381", "Type de transaction du conteneur EJB"},

      {"02382", "D\u00e9termine si le pool d\'applications doit lib\u00e9rer la connexion de module d\'application lors de la r\u00e9insertion (check in) dans le pool"},

      {"02383", "Les liens inter-vues ont-ils conserv\u00e9 une coh\u00e9rence par d\u00e9faut ?"},

      {"02385", "D\u00e9termine le mode de validation pour l\'analyseur XML"},

      {"02386", "D\u00e9termine si l\'\u00e9tat de module d\'application non transactionnel doit \u00eatre r\u00e9initialis\u00e9 lors d\'une r\u00e9insertion (check in) non g\u00e9r\u00e9e"},

      {"02387", "Indique une impl\u00e9mentation personnalis\u00e9e de strat\u00e9gie de connexion"},

      {"02388", "Indique une impl\u00e9mentation personnalis\u00e9e de factory de cookie de session"},

      {"02389", "Nombre maximal d\'instances de module d\'application dans un pool"},

      {"02390", "Nombre initial d\'instances de module d\'application dans un pool"},

      {"02391", "Temps (ms) pendant lequel le moniteur de pools d\'applications doit \u00eatre en veille entre les v\u00e9rifications de pools"},

      {"02392", "Nombre minimal de modules d\'application disponibles qui doivent \u00eatre r\u00e9f\u00e9renc\u00e9s par un pool d\'applications"},

      {"02393", "Nombre maximal de modules d\'application disponibles qui doivent \u00eatre r\u00e9f\u00e9renc\u00e9s par un pool d\'applications"},

      {"02394", "Temps maximal (ms) pendant lequel un module d\'application peut rester inactif avant d\'\u00eatre enlev\u00e9 du pool"},

      {"02436", "Activer le pool de modules d\'application"},

      {"02437", "L\'utilisation du module d\'application est exclusive"},

      {"02395", "Temps (ms) pendant lequel le moniteur de pools d\'applications doit \u00eatre en veille entre les v\u00e9rifications de pools"},

      {"02396", "Nombre minimal de connexions disponibles qui doivent \u00eatre r\u00e9f\u00e9renc\u00e9es par un pool d\'applications"},

      {"02397", "Nombre maximal de connexions disponibles qui doivent \u00eatre r\u00e9f\u00e9renc\u00e9es par un pool d\'applications"},

      {"02398", "Temps maximal (ms) pendant lequel une connexion peut rester inactive avant d\'\u00eatre enlev\u00e9e du pool"},

      {"02399", "ClassName de ViewCritieraAdapter"},

      {"02401", "Suivre l\'insertion au cours de la passivation/de l\'activation."},

      {"02420", "Restreindre l\'utilisation de la m\u00e9moire par interMedia"},

      {"02421", "R\u00e9pertoire temporaire interMedia"},

      {"02402", "Indique qu\'un pool d\'applications peut prendre en charge plusieurs utilisateurs JDBC"},

      {"02423", "Indique un ID de classe de lecteur Windows Media personnalis\u00e9"},

      {"02424", "Indique un ID de classe de lecteur Quicktime personnalis\u00e9"},

      {"02425", "Indique un ID de classe de lecteur Realmedia personnalis\u00e9"},

      {"02426", "Indique une base de code de lecteur Windows Media personnalis\u00e9"},

      {"02427", "Indique une base de code de lecteur Quicktime personnalis\u00e9"},

      {"02428", "Indique une base de code de lecteur Realmedia personnalis\u00e9"},

      {"02429", "Indique la page de t\u00e9l\u00e9chargement de modules d\'extension int\u00e9gr\u00e9s d\'un lecteur Windows Media personnalis\u00e9"},

      {"02430", "Indique la page de t\u00e9l\u00e9chargement de modules d\'extension int\u00e9gr\u00e9s d\'un lecteur Quicktime personnalis\u00e9"},

      {"02431", "Indique la page de t\u00e9l\u00e9chargement de modules d\'extension int\u00e9gr\u00e9s d\'un lecteur Realmedia personnalis\u00e9"},

      {"02450", "Indique un chemin d\'extraction personnalis\u00e9 pour le composant de livraison de supports interMedia"},

      {"02432", "Authentification JAAS (None|Test|Must|Auth). La valeur par d\u00e9faut est None (aucune authentification) "},

      {"02433", "LoginModule - Valeur par d\u00e9faut : JAZNUserManager"},

      {"02434", "V\u00e9rification des autorisations de s\u00e9curit\u00e9"},

      {"02438", "Fichier de configuration JAAS. Indiquez le nom du fichier de configuration avec le chemin complet"},

      {"02435", "Identit\u00e9 utilisateur (principal) authentifi\u00e9e"},

      {"02439", "Simuler une op\u00e9ration distante en mode Utilisation d\'un emplacement commun"},

      {"02440", "Rechercher toute utilisation incorrecte de la d\u00e9finition de ligne de base Abstract"},
      {"02442","V\u00e9rifie si la clause Where des lignes de vue exc\u00e9dentaires (association/lien inter-vues) est d\u00e9finie en avance"},
      {"02443","Lorsque vous construisez des donn\u00e9es Raw \u00e0 partir de donn\u00e9es String, utilisez le tableau d\'octets des donn\u00e9es String au lieu de vous en servir comme vidage hexad\u00e9cimal"},

      {"02418", "Utiliser le pool de modules d\'application sur le serveur"},

      {"02451", "Contexte JAAS"},

      {"02460", "Utilisation interne uniquement - R\u00e9pertoire d\'origine Oracle Home BC4J"},
      {"02461", "Utilisation interne uniquement - Nom d\'instance OC4J"},
      {"02462", "Ecrire la valeur SessionCookie dans le navigateur Web du client"},

      {"33000", "Impossible de trouver le fichier de configuration {0}"},

      {"33001", "Impossible de trouver le fichier de configuration {0} dans la variable d\'\'environnement CLASSPATH"},

      {"33003", "Nom de connexion {0} non d\u00e9fini"},

      {"33004", "Erreur lors de l\'analyse du fichier de configuration"},

      {"33005", "Configuration {0} introuvable"},

      {"33006", "La source de donn\u00e9es {0} n\'\'est pas prise en charge"},

      {"33007", "Impossible de consulter la source de donn\u00e9es {0}"},

      {"33020", "Erreur lors de l\'\'obtention de l\'\'heure en cours. SQL : {0}"},

      {"33021", "Echec de l\'\'authentification de l\'\'utilisateur {0}"},

      {"33022", "Le thread {0} a d\u00e9pass\u00e9 le d\u00e9lai imparti alors qu\'\'il attendait d\'\'acqu\u00e9rir un verrou."},

      {"33023", "Le thread {0} a tent\u00e9 de lib\u00e9rer un verrou de cookie de session qu\'\'il n\'\'avait pas acquis."},

      {"33024",""},

      {"12300", "Impossible de param\u00e9trer la propri\u00e9t\u00e9 syst\u00e8me {0} sur {1}"},

      {"12301", "Rouvrir le flux BLOB en cas de pr\u00e9sence de getInputStream() si la fin du flux a \u00e9t\u00e9 atteinte (true|false)"},

  };
}
