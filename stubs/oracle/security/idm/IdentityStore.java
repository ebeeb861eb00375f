/* Stand-in for an identity store (oracle.security.idm.IdentityStore): the users of one namespace of the in-memory directory (see IdentityStoreFactory). */
package oracle.security.idm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IdentityStore
{
  private final Map<String, Map<String, List<String>>> mUsers;

  IdentityStore(Map<String, Map<String, List<String>>> users)
  {
    mUsers = users;
  }

  /** A filter on one attribute; the stand-in compares for equality whatever the type. */
  public SimpleSearchFilter getSimpleSearchFilter(String attrName, int type, Object value)
  {
    return new SimpleSearchFilter(attrName, value);
  }

  /**
   * The users one of whose values of the filter's attribute equals the filter's value.
   * @throws ObjectNotFoundException when there is none
   */
  public SearchResponse searchUsers(SearchParameters params) throws IMException
  {
    SimpleSearchFilter f = params.getFilter();
    List<User> found = new ArrayList<>();
    for (Map<String, List<String>> attrs : mUsers.values())
    {
      List<String> vals = attrs.get(f.getAttrName());
      if (vals != null && vals.contains(String.valueOf(f.getValue())))
        found.add(new User(attrs));
    }
    if (found.isEmpty())
      throw new ObjectNotFoundException("No user has " + f.getAttrName() + " " + f.getValue());
    return new SearchResponse(found.iterator());
  }

  /** Nothing is held open in memory. */
  public void close() throws IMException
  {
  }
}
