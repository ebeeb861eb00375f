/*
 * Stand-in for the middle tier's entity object (oracle.jbo.server.EntityImpl): the members the
 * project's code calls. The stand-in's rows post straight to their table and use no entities.
 */
package oracle.jbo.server;

public class EntityImpl implements Entity
{
  private final DBTransaction mTransaction;

  /**
   * ADF's EntityImpl is built with no argument; this stub needs the transaction passed in.
   */
  protected EntityImpl(DBTransaction transaction)
  {
    mTransaction = transaction;
  }

  public DBTransaction getDBTransaction()
  {
    return mTransaction;
  }
}
