/* Stand-in for an attribute of a user's profile (oracle.security.idm.Property). */
package oracle.security.idm;

import java.util.List;

public class Property
{
  private final List<String> mValues;

  Property(List<String> values)
  {
    mValues = values;
  }

  public List getValues()
  {
    return mValues;
  }
}
