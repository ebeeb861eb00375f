/*
 * Supplies the French text for the application module pool's messages as a table of code and text
 * pairs, handed out through getContents. The class holds no logic beyond returning that table.
 * Codes 30000 to 30020 carry messages about pool, cookie and session failures, with {n}
 * placeholders for values such as session, application and pool names. Codes 30100 to 30123 carry
 * statistic labels, and codes 31024 to 31030 carry titles for groups of statistics.
 */
package oracle.jbo.common.ampool;

/**
  * Exceptions and Messages mappings for French language.
  */
public class AMPoolMessageBundle_fr extends AMPoolMessageBundle
{


  /**
   * Returns the same static table on every call instead of building a new one per lookup. The
   * array is already filled when this runs, because static fields are initialised when the class
   * loads, before any instance method can be called.
   */
  public Object[][] getContents()
  {
    // The array reference itself goes back to the caller, so every call sees the same rows in the
    // same order.
    return sMessageStrings;
  }


  static final private Object[][] sMessageStrings =
  {
    { "30000", "Le pool de modules d''application {0} a d\u00e9j\u00e0 \u00e9t\u00e9 cr\u00e9\u00e9." },
    { "30001", "Le cookie {0} n''est pas valide." },
    { "30002", "La signature de pool du cookie n'est pas valide." },
    { "30003", "Le pool d''applications ({0}) n''a pas r\u00e9ussi \u00e0 extraire (check out) un module d''application en raison de l''exception suivante :" },
    { "30004", "Un module d''application qui n''a pas \u00e9t\u00e9 extrait (check out) a \u00e9t\u00e9 r\u00e9ins\u00e9r\u00e9 (check in) dans le pool d''applications, {0}." },
    { "30005", "Une op\u00e9ration de pool a \u00e9t\u00e9 sp\u00e9cifi\u00e9e pour une instance de module d'application qui n'a pas \u00e9t\u00e9 cr\u00e9\u00e9e par ce pool." },
    { "30006", "Le cookie pour la session {0} et l''application {1} n''est pas un descripteur valide pour le pool d''applications {2}. Le cookie ne peut pas \u00eatre utilis\u00e9 pour acc\u00e9der \u00e0 cette instance de pool." },
    { "30009", "Un thread a tent\u00e9 de d\u00e9finir un module d'application pouvant \u00eatre en cours d'utilisation en tant que module disponible. La disponibilit\u00e9 d'un module d'application ne peut pas \u00eatre modifi\u00e9e de l'ext\u00e9rieur du pool une fois que ce module a d\u00e9j\u00e0 \u00e9t\u00e9 rendu disponible." },
    { "30010", "Le cookie pour la session {0} et l''application {1} ne peut pas \u00eatre r\u00e9pliqu\u00e9 avec une instance de cookie active." },
    { "30011", "Un ID d''application, un ID de session ou une r\u00e9f\u00e9rence de pool d''applications NULL ({0}, {1}, {2}) a \u00e9t\u00e9 indiqu\u00e9 pour le cookie de session au cours de sa construction. Le cookie n''a pas pu \u00eatre construit." },
    { "30012", "Un cookie pour la session {0} et l''application {1} a d\u00e9j\u00e0 \u00e9t\u00e9 inscrit aupr\u00e8s du pool d''applications {2}. Le cookie doit d''abord \u00eatre enlev\u00e9." },
    { "30013", "L''environnement du cookie pour la session {0} et l''application {1} ne peut pas \u00eatre r\u00e9initialis\u00e9 une fois que le cookie est actif." },
    { "30014", "Le cookie pour la session {0} et l''application {1} ne peut pas \u00eatre enlev\u00e9 du pool d''applications tant qu''un module d''application en est extrait (check out)." },
    { "30015", "Le cookie pour la session {0} et l''application {1} ne peut pas \u00eatre s\u00e9rialis\u00e9 pendant qu''il est en cours d''utilisation." },
    { "30016", "Le thread de demande pour la session {0} et l''application {1} a d\u00e9pass\u00e9 le d\u00e9lai imparti alors qu''il attendait un module d''application disponible dans le pool {2}." },
    { "30017", "Le cookie pour la session {0} et l''application {1} ne peut pas \u00eatre r\u00e9initialis\u00e9 lorsqu''un ApplicationModule est r\u00e9serv\u00e9." },
    { "30018", "La configuration du cookie ne correspond pas \u00e0 la configuration indiqu\u00e9e. applicationId : {0}, sessionId : {1}, cookieConfig : {2}, specifiedConfig : {3}." },
    { "30019", "Un \u00e9tat de cookie indisponible a \u00e9t\u00e9 d\u00e9tect\u00e9 lors de la tentative d''utilisation d''un cookie. applicationId : {0}, sessionId : {1}." },
    { "30020", "Un mode de lib\u00e9ration SessionCookie non valide a \u00e9t\u00e9 indiqu\u00e9. applicationId : {0}, sessionId : {1}." },
    { "30100", "Nombre de cr\u00e9ations de module d'application" },
    { "30101", "Nombre de suppressions de module d'application" },
    { "30102", "Nombre d'activations de l'\u00e9tat transactionnel" },
    { "30103", "Nombre de passivations de l'\u00e9tat transactionnel" },
    { "30104", "Nombre d'extractions (check out) du pool d'applications" },
    { "30105", "Nombre de r\u00e9insertions (check in) dans le pool d'applications" },
    { "30106", "Nombre de modules d'application r\u00e9f\u00e9renc\u00e9s qui ont \u00e9t\u00e9 r\u00e9utilis\u00e9s" },
    { "30107", "Nombre de modules d'application r\u00e9f\u00e9renc\u00e9s qui ont \u00e9t\u00e9 recycl\u00e9s" },
    { "30108", "Nombre de modules d'application non r\u00e9f\u00e9renc\u00e9s qui ont \u00e9t\u00e9 recycl\u00e9s" },
    { "30109", "Nombre total de modules d'application dans le pool" },
    { "30110", "Nombre maximal de modules d'application dans le pool" },
    { "30111", "Nombre moyen de modules d'application dans le pool" },
    { "30112", "Nombre total de modules d'application disponibles dans le pool" },
    { "30113", "Nombre moyen de modules d'application disponibles dans le pool" },
    { "30114", "Nombre moyen de modules d'application non disponibles dans le pool" },
    { "30115", "Nombre total de modules d'application r\u00e9f\u00e9renc\u00e9s dans le pool" },
    { "30116", "Nombre d''instances r\u00e9f\u00e9renc\u00e9es non utilis\u00e9es pendant plus de {0} minutes" },
    { "30117", "Nombre d''instances r\u00e9f\u00e9renc\u00e9es utilis\u00e9es au cours des {0} derni\u00e8res minutes" },
    { "30118", "Nombre d''instances non utilis\u00e9es pendant plus de {0} minutes" },
    { "30119", "Nombre d''instances utilis\u00e9es au cours des {0} derni\u00e8res minutes" },
    { "30120", "Nombre de sessions inscrites aupr\u00e8s du pool" },
    { "30121", "Nombre moyen de sessions faisant r\u00e9f\u00e9rence \u00e0 l'\u00e9tat transactionnel" },
    { "30122", "Nombre de sessions inactives pendant plus de {0} minutes" },
    { "30123", "Nombre de sessions actives au cours des {0} derni\u00e8res minutes" },
    { "31024", "Statistiques sur la dur\u00e9e de vie des modules d'application" },
    { "31025", "Statistiques de gestion d'\u00e9tats" },
    { "31026", "Statistiques d'utilisation de pool d'applications" },
    { "31027", "Statistiques de module d'application" },
    { "31028", "Statistiques sur l'\u00e2ge des modules d'application" },
    { "31029", "Statistiques de session" },
    { "31030", "Statistiques sur l'\u00e2ge des sessions" },
    { "31031", "" },
    { "31041", "" },
    { "31042", "" },
    { "31043", "" },
    { "31044", "" },
    { "31045", "" },
    { "31046", "" },
    { "31047", "" },
    { "31048", "" },
    { "31050", "" },
  };

}
