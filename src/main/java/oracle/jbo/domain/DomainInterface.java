package oracle.jbo.domain;

import oracle.jbo.Transaction;

/**
 * A domain: a value type whose object holds its data, and which may need to
 * know the row that holds it.
 */
public interface DomainInterface
{
  /**
   * Returns the data the domain holds.
   */
  Object getData();

  /**
   * Gives the domain its owner and transaction; ctx carries details such as
   * the attribute index under key "0".
   */
  void setContext(DomainOwnerInterface owner, Transaction trans, Object ctx);
}
