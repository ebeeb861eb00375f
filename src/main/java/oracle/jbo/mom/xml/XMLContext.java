package oracle.jbo.mom.xml;

import javax.naming.Context;

/**
 * The naming context through which definitions are found: looking up a definition's full name
 * gives an InputStream of its XML file, or null when there is none; bindings map an old
 * definition name to its substitute.
 */
public interface XMLContext extends Context
{
}
