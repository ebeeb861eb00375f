package oracle.jbo.common;

/**
 * Groups of instrumented events.
 */
public interface EventGroup
{
  /** Loading of a meta-object definition. */
  public static final int METAOBJECT_LOAD = 1;
  /** A call from a client proxy to the middle tier. */
  public static final int REMOTE_METHOD_CALL = 2;
}
