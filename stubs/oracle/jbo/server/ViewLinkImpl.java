/*
 * Stand-in for oracle.jbo.server.ViewLinkImpl, the middle tier's view link: an instance of a
 * view-link definition joining a master view object's attributes to a detail's. The detail's rows
 * are those of the master's current row.
 */
package oracle.jbo.server;

public class ViewLinkImpl
{
  final int mId;
  private final String mName;
  private final Defs.ViewLinkDef mDef;
  final ViewObjectImpl mSource;
  final ViewObjectImpl mDestination;

  ViewLinkImpl(int id, String name, Defs.ViewLinkDef def, ViewObjectImpl src, ViewObjectImpl dst)
  {
    mId = id;
    mName = name;
    mDef = def;
    mSource = src;
    mDestination = dst;
  }

  public String getName()
  {
    return mName;
  }

  Defs.ViewLinkDef getDef()
  {
    return mDef;
  }

  /** The master's current row's values of the source attributes (nulls when there is none). */
  Object[] masterValues()
  {
    Object[] vals = new Object[mDef.srcAttrs.length];
    ViewRowImpl row = mSource.getCurrentRow();
    if (row != null)
      for (int j = 0; j < vals.length; j++)
        vals[j] = row.getAttribute(mDef.srcAttrs[j]);
    return vals;
  }
}
