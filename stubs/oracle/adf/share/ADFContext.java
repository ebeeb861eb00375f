package oracle.adf.share;

import java.security.AccessController;

import javax.security.auth.Subject;

import oracle.adf.share.security.SecurityContext;

/**
 * Stand-in for the application framework's per-thread context (outside code). A plain Java SE
 * program runs outside any HTTP request; it has a security context only while it runs as a JAAS
 * subject (Subject.doAs), whose first principal is the user.
 */
public class ADFContext
{
  private static final ThreadLocal<ADFContext> sCurrent = ThreadLocal.withInitial(ADFContext::new);

  private Object mMDSSession;

  public static ADFContext getCurrent()
  {
    return sCurrent.get();
  }

  public boolean isHttpContext()
  {
    // Always false here; the framework reports true while serving an HTTP request.
    return false;
  }

  /**
   * A plain Java SE program runs in no HTTP exchange, so there is no environment.
   */
  public boolean hasEnvironment()
  {
    return false;
  }

  public Environment getEnvironment()
  {
    return null;
  }

  public boolean hasSecurityContext()
  {
    return getSecurityContext() != null;
  }

  public SecurityContext getSecurityContext()
  {
    Subject subject = Subject.getSubject(AccessController.getContext());
    return (subject != null && !subject.getPrincipals().isEmpty())
           ? new SecurityContext(subject.getPrincipals().iterator().next()) : null;
  }

  /**
   * The metadata services session of this context (an oracle.mds.core.MDSSession), created on
   * first use.
   */
  public Object getMDSSessionAsObject()
  {
    if (mMDSSession == null)
      mMDSSession = new oracle.mds.core.MDSSession();
    return mMDSSession;
  }
}
