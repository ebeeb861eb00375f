package oracle.svcmsg;

/**
* Interface representing a SetRequestOperation
*/
public interface RequestPost extends Request
{
  /**
   * Returns DataRow objects associated with the RequestPost object
   * @return DataRow array 
   */
  public DataRow[] getRows();
}
