package oracle.mds.core;

/**
 * Stand-in for the metadata services' exception (outside code) thrown when no metadata object is
 * stored under a name.
 */
public class MetadataNotFoundException extends Exception
{
  public MetadataNotFoundException(String name)
  {
    super("Metadata object not found: " + name);
  }
}
