package oracle.jbo.mom;

/**
 * Stands in a DefinitionContext for a definition that was looked for and not found, so that it is
 * not looked for again; it does not count as a definition.
 */
public class NoObjectPlaceHolder
{
  /**
   * The name that was looked up and not found.
   */
  private final String mName;

  public NoObjectPlaceHolder(String name)
  {
    mName = name;
  }

  public String getName()
  {
    return mName;
  }

  public String toString()
  {
    return "NoObjectPlaceHolder[" + mName + "]";
  }
}
