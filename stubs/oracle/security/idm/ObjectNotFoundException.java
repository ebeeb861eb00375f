/* Stand-in for the identity store's exception for a search that finds nothing (oracle.security.idm.ObjectNotFoundException). */
package oracle.security.idm;

public class ObjectNotFoundException extends IMException
{
  public ObjectNotFoundException(String msg)
  {
    super(msg);
  }
}
