package oracle.jbo.domain;

/**
 * A large object domain. A client LOB stands for a LOB of the middle tier,
 * which it names by a remote id.
 */
public interface LobInterface extends MutableDomainInterface
{
  /**
   * Returns the row (or LOB) that holds this LOB.
   */
  DomainOwnerInterface getOwner();

  /**
   * Returns the id of the LOB in the middle tier; null or empty for a
   * temporary LOB.
   */
  String getRemoteIdString();

  /**
   * Takes the content and id of another LOB of the same attribute.
   */
  void syncClientLob(LobInterface lob);
}
