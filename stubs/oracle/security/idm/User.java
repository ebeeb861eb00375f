/* Stand-in for a user of the identity store (oracle.security.idm.User). */
package oracle.security.idm;

import java.util.List;
import java.util.Map;

public class User
{
  private final Map<String, List<String>> mAttrs;

  User(Map<String, List<String>> attrs)
  {
    mAttrs = attrs;
  }

  public UserProfile getUserProfile()
  {
    return new UserProfile(mAttrs);
  }
}
