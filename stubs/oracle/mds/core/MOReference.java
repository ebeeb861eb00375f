package oracle.mds.core;

/**
 * Stand-in for the metadata services' reference to a stored metadata object (outside code): the
 * object's full path name in the repository.
 */
public class MOReference
{
  private final String mFullName;

  MOReference(String fullName)
  {
    mFullName = fullName;
  }

  public String getFullName()
  {
    return mFullName;
  }

  public String toString()
  {
    return mFullName;
  }
}
