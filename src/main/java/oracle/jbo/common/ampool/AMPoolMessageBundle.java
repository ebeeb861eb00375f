/*
 * Supplies the pool's English message texts to Java's resource bundle lookup: ListResourceBundle
 * reads the key and text pairs from getContents, and callers name a message by its number, as
 * ApplicationPoolImpl does with AMPoolMessageBundle.class and a code such as "30012". Numbers
 * 30000 to 30020 are error texts, 30100 to 30123 labels of pool statistics, and 31024 to 31030
 * headings for groups of those statistics. Not every number in these ranges has an entry; 30007,
 * 30008 and 31049, for instance, have none.
 */
package oracle.jbo.common.ampool;

/**
 * English (default) message strings, keyed by message number.
 */
public class AMPoolMessageBundle extends java.util.ListResourceBundle
{
    /**
     * Returns the shared static table itself rather than a copy, so a caller that changes a row or
     * an element changes the English text for every later lookup in this JVM. Each row is a pair:
     * the message number as a String key first, then the English text as the value.
     */
    @Override
    public Object[][] getContents() { return sMessageStrings; }

    /**
     * ApplicationPoolImpl passes its arguments in the order of the {n} markers, so a text and its
     * callers must agree on that order. Example: it raises "30016" with sessionId, applicationId
     * and the pool name, so a session s1 of application a1 in pool p1 reads "The request thread
     * for session s1 and application a1 timed out while waiting for an available application
     * module in the pool, p1." The statistic labels holding {0} take a number of minutes, and
     * 30005 has no markers, matching the null argument array it is raised with.
     */
    private static final Object[][] sMessageStrings =
                {
                {"30000","Application module pool {0} has already been created."},
                {"30001","Cookie {0} is invalid."},
                {"30002","The pool signature of the cookie is invalid."},
                {"30003","The application pool ({0}) failed to check out an application module due to the following exception:"},
                {"30004","An application module that was not checked out was checked into the application pool, {0}."},
                {"30005","A pool operation was specified for an application module instance that was not created by this pool."},
                {"30006","The cookie for session {0} and application {1} is not a valid handle for application pool {2}. The cookie cannot be used to access this pool instance."},
                {"30009","A thread attempted to set an application module that may be in use as available. The availability of an application module cannot be changed from outside the pool once it has been made available."},
                {"30010","The cookie for session {0} and application {1} cannot be replicated with an active cookie instance."},
                {"30011","A null session cookie application ID, session ID or application pool reference ({0}, {1}, {2}) was specified during cookie construction. The cookie could not be constructed."},
                {"30012","A cookie for session {0} and application {1} is already registered with application pool {2}. The cookie must be removed first."},
                {"30013","The cookie environment for session {0} and application {1} cannot be reset after the cookie has become active."},
                {"30014","The cookie for session {0} and application {1} cannot be removed from the application pool while an application module is checked out."},
                {"30015","The cookie for session {0} and application {1} cannot be serialized while it is in use."},
                {"30016","The request thread for session {0} and application {1} timed out while waiting for an available application module in the pool, {2}."},
                {"30017","The cookie for session {0} and application {1} cannot be reset while an ApplicationModule is reserved."},
                {"30018","The cookie configuration does not match the specified configuration. applicationId: {0}, sessionId: {1}, cookieConfig: {2}, specifiedConfig: {3}."},
                {"30019","An unavailable cookie state was detected while attempting to use a cookie. applicationId: {0}, sessionId: {1}."},
                {"30020","An invalid SessionCookie release mode was specified. applicationId: {0}, sessionId: {1}."},
                {"30100","Number of application module creations"},
                {"30101","Number of application module removals"},
                {"30102","Number of transactional state activations"},
                {"30103","Number of transactional state passivations"},
                {"30104","Number of application pool check-outs"},
                {"30105","Number of application pool check-ins"},
                {"30106","Number of referenced application modules that were reused"},
                {"30107","Number of referenced application modules that were recycled"},
                {"30108","Number of unreferenced application modules that were recycled"},
                {"30109","Total number of application modules in the pool"},
                {"30110","Maximum number of application modules in the pool"},
                {"30111","Average number of application modules in the pool"},
                {"30112","Total number of available application modules in the pool"},
                {"30113","Average number of available application modules in the pool"},
                {"30114","Average number of unavailable application modules in the pool"},
                {"30115","Total number of referenced application modules in the pool"},
                {"30116","Number of referenced instances unused for more than {0} minutes"},
                {"30117","Number of referenced instances used in the last {0} minutes"},
                {"30118","Number of instances unused for more than {0} minutes"},
                {"30119","Number of instances used in the last {0} minutes"},
                {"30120","Number of sessions registered with the pool"},
                {"30121","Average number of sessions referencing transactional state"},
                {"30122","Number of sessions inactive for more than {0} minutes"},
                {"30123","Number of sessions active in the last {0} minutes"},
                {"31024","Application module lifetime statistics"},
                {"31025","State management statistics"},
                {"31026","Application pool usage statistics"},
                {"31027","Application module statistics"},
                {"31028","Application module age statistics"},
                {"31029","Session statistics"},
                {"31030","Session age statistics"},
                {"31031",""},
                {"31041",""},
                {"31042",""},
                {"31043",""},
                {"31044",""},
                {"31045",""},
                {"31046",""},
                {"31047",""},
                {"31048",""},
                {"31050",""},
            };
}
