package oracle.jbo.mom.xml;

import java.lang.reflect.Constructor;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import oracle.jbo.common.JBOClass;
import oracle.jbo.common.PropertyMetadata;

/*
 *   This utility class retrieves a context
 */
public class XMLInitialContextFactory implements InitialContextFactory {
  public XMLInitialContextFactory() {
  }
/**
* Creates an Initial Context for beginning name resolution. The context
* class is taken from the "MetaObjectContext" entry of the environment, or the
* default MOM initial context class if that entry is absent.
*
* @param environment The environment specifying information to be used
*                    in the creation of the initial context.
* @return A non-null instance of a Context.
* @exception NamingException If cannot create an initial context.
*/
  public Context getInitialContext(Hashtable environment) throws NamingException {
    // A non-String value throws ClassCastException here, outside the wrapping below.
    String contextclass = (String)environment.get(PropertyMetadata.MOM_INITIAL_CONTEXT.pName);
    if (contextclass == null)
       contextclass=PropertyMetadata.MOM_INITIAL_CONTEXT.pDefault;
    try {
        Class clazz = JBOClass.forName(contextclass);
        // The class needs a public constructor taking exactly a Hashtable, since a Map or
        // no-argument constructor is not matched.
        Constructor constructor = clazz.getConstructor(new Class[] { Class.forName("java.util.Hashtable")});
        return (Context)constructor.newInstance(new Object[] { environment});
    } catch (Exception e) {
        // Any failure, such as a missing class, a throwing constructor or a non-Context result,
        // becomes a NamingException that keeps the original as root cause.
        NamingException ne = new NamingException(e.getMessage());
        ne.setRootCause(e);
        throw ne; 
    }
  }
}
