/* Stand-in for the users an identity store search found (oracle.security.idm.SearchResponse). */
package oracle.security.idm;

import java.util.Iterator;

public class SearchResponse
{
  private final Iterator<User> mUsers;

  SearchResponse(Iterator<User> users)
  {
    mUsers = users;
  }

  public boolean hasNext()
  {
    return mUsers.hasNext();
  }

  public User next()
  {
    return mUsers.next();
  }
}
