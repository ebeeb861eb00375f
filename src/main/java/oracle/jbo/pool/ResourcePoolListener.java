package oracle.jbo.pool;

/**
 * Told of the events of a resource pool: 0 resource created, 1 resource removed, 2 resource
 * released, 3 resource used, 9 a use or creation failed.
 */
public interface ResourcePoolListener
{
  /**
   * Other codes may arrive; ResourcePoolLogger ignores them.
   */
  void handleEvent(byte eventType);
}
