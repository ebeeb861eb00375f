/* Stand-in for the parameters of an identity store search (oracle.security.idm.SearchParameters). */
package oracle.security.idm;

public class SearchParameters
{
  private SimpleSearchFilter mFilter;

  public void setFilter(SimpleSearchFilter filter)
  {
    mFilter = filter;
  }

  SimpleSearchFilter getFilter()
  {
    return mFilter;
  }
}
