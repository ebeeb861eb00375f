package oracle.jbo.domain;

/**
 * An object (a row) that holds domains.
 */
public interface DomainOwnerInterface
{
  /**
   * Called by a mutable domain of this owner before its data changes.
   */
  void domainToBeModified(DomainInterface domain);
}
