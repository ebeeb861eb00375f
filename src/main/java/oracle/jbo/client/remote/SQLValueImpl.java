package oracle.jbo.client.remote;

import oracle.jbo.ApplicationModule;
import oracle.jbo.Transaction;
import oracle.jbo.domain.DomainInterface;
import oracle.jbo.domain.DomainOwnerInterface;

/**
 * Client impl of a StructuredValue that holds meta data about a SQL statement.
 * 
 * <p><p><b>NOTE:</b> For Internal Use only. Not to be used by customers.
 */
public class SQLValueImpl implements DomainInterface
{
  private Object mVal;
  
  private void initFields()
  {
    mVal = null;
  }
  
  public SQLValueImpl()
  {
    initFields();
  }
  
  public SQLValueImpl(String stmt, ApplicationModule am)
  {
    initFields();
    // The value is produced by the application module from the statement text, using the
    // middle-tier class name and a single String argument.
    mVal = ((ApplicationModuleImpl)am).getDomainValue("oracle.jbo.server.SQLValueImpl", new String[]{String.class.getName()}, new Object[]{stmt});
  }

  public Object getData()
  {
    return mVal;
  }

  public void setContext(DomainOwnerInterface owner, Transaction trans, Object ctx)
  {
  }
  
  public String toString()
  {
    // toString, equals and hashCode all delegate to the held value; with the no-arg constructor it
    // stays null.
    return getData().toString();
  }
  
  /**
   * Compares the held value against the other object directly, not against the other object's held
   * value.
   */
  public boolean equals(Object other)
  {
    return getData().equals(other);
  }

  public int hashCode()
  {
    return getData().hashCode();
  }
}
