package oracle.jbo.common;

/**
 * The lock that guards the type map and the comparison operator lists; a
 * class of its own so that it is recognised in thread dumps.
 */
final class JboTypeMapLock
{
  /**
   * Gives the lock a readable name wherever the lock object is printed.
   */
  public String toString()
  {
    return "JboTypeMapLock";
  }
}
