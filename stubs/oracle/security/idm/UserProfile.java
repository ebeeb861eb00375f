/* Stand-in for a user's profile in the identity store (oracle.security.idm.UserProfile): its attributes. */
package oracle.security.idm;

import java.util.List;
import java.util.Map;

public class UserProfile
{
  private final Map<String, List<String>> mAttrs;

  UserProfile(Map<String, List<String>> attrs)
  {
    mAttrs = attrs;
  }

  /** The attribute, or null when the user has none of that name. */
  public Property getProperty(String name)
  {
    List<String> vals = mAttrs.get(name);
    return vals != null ? new Property(vals) : null;
  }
}
