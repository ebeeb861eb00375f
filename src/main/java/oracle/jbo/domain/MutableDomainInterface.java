package oracle.jbo.domain;

/**
 * A domain whose data can change in place; its owner is told before it changes.
 */
public interface MutableDomainInterface extends DomainInterface
{
}
