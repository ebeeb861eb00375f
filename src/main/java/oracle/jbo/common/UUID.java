package oracle.jbo.common;

/**
 * A unique identifier, as the session cookies of the pool use one.
 */
public class UUID
{
  private final java.util.UUID mId;

  private UUID(java.util.UUID id)
  {
    mId = id;
  }

  public static UUID generateUUID()
  {
    // A random version 4 UUID. toString gives the 36-character 8-4-4-4-12 hex form.
    return new UUID(java.util.UUID.randomUUID());
  }

  public String toString()
  {
    return mId.toString();
  }
}
