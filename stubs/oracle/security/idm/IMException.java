/* Stand-in for the identity store's exception (oracle.security.idm.IMException). */
package oracle.security.idm;

public class IMException extends Exception
{
  public IMException(String msg)
  {
    super(msg);
  }
}
