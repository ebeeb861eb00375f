/*
 * Stand-in for oracle.jbo.server.ViewLinkImpl, the middle tier's view link: an instance of a
 * view-link definition joining a master view object's attributes to a detail's. The detail's rows
 * are those of the master's current row. It implements oracle.jbo.ViewLink for the project's code on
 * the middle tier (common/ws, ExprHelper).
 */
package oracle.jbo.server;

import static oracle.jbo.server.ApplicationModuleImpl.unsupported;

import java.util.Hashtable;

import oracle.jbo.ViewLink;
import oracle.jbo.ViewObject;

public class ViewLinkImpl implements ViewLink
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

  public String getFullName()
  {
    return mSource.getApplicationModule().getName() + "." + mName;
  }

  public String getDefName()
  {
    return mDef.name;
  }

  public String getDefFullName()
  {
    return mDef.fullName;
  }

  public ViewObject getSource()
  {
    return mSource;
  }

  public ViewObject getDestination()
  {
    return mDestination;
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


  // ---- not supported by the stand-in

  public Hashtable getProperties() { throw unsupported("getProperties"); }
  public void remove() { throw unsupported("remove"); }
}
