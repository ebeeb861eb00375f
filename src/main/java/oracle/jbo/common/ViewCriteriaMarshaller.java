package oracle.jbo.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Hashtable;

import oracle.jbo.JboException;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaRow;
import oracle.jbo.ViewObject;
import oracle.svcmsg.RequestParams;
import oracle.svcmsg.ResponseValues;

/**
 * <code>ViewCriteriaMarshaller</code>
 * Converts view criteria to and from their service-message form: a
 * request (operation 88, target the view object id, name the criteria
 * name) or a response with the same slots:
 * <ul>
 * <li>int[0] criteria mode, int[1] upper-columns value (-1 = not set);</li>
 * <li>bool[0] dirty;</li>
 * <li>obj[0] the serialized criteria (rows and items), obj[1] its properties.</li>
 * </ul>
 * References to objects that are not Serializable (the view object, the
 * criteria manager) are dropped from the serialized form; the view object
 * is set again when the criteria are rebuilt.
 */
public class ViewCriteriaMarshaller
{
  /**
   * Operation of a view criteria post.
   */
  public static final int OPER_VIEW_CRITERIA = 88;

  private ViewCriteriaMarshaller()
  {
  }

  /**
   * Returns the request form of the criteria, or null for null criteria.
   * @param voId remote id of the view object, -1 when not known
   * @param vc the criteria
   */
  public static RequestParams toSvcMsg(int voId, ViewCriteria vc)
  {
    if (vc == null)
      return null;
    SvcMsgRequestParams req = new SvcMsgRequestParams(OPER_VIEW_CRITERIA, voId, vc.getName());
    // The slot order is fixed. build reads ints[0] as the mode and ints[1] as the upper-columns
    // value, and both ends must agree.
    req.setIntParams(new int[] { vc.getCriteriaMode(), vc.getUpperColumnsValue() });
    req.setBooleanParams(new boolean[] { vc.isDirty() });
    // The properties travel in their own slot, outside the serialized bytes.
    req.setObjectParams(new Object[] { toBytes(vc), vc.getProperties() });
    return req;
  }

  /**
   * Returns the response form of the criteria, or null for null criteria.
   */
  public static ResponseValues toSvcMsgResp(int voId, ViewCriteria vc)
  {
    if (vc == null)
      return null;
    // Same slots as the request form. The long slot is null.
    return new SvcMsgResponseValues(OPER_VIEW_CRITERIA, vc.getName(),
                                    new int[] { vc.getCriteriaMode(), vc.getUpperColumnsValue() },
                                    new boolean[] { vc.isDirty() }, null,
                                    new Object[] { toBytes(vc), vc.getProperties() });
  }

  /**
   * Rebuilds criteria from their request form, for the given view object.
   */
  public static ViewCriteria fromSvcMsg(ViewObject vo, RequestParams req)
  {
    if (req == null)
      return null;
    return build(vo, req.getIntParams(), req.getBooleanParams(), req.getObjectParams());
  }

  /**
   * Rebuilds criteria from their response form, for the given view object.
   */
  public static ViewCriteria fromSvcMsgResp(ViewObject vo, ResponseValues resp)
  {
    if (resp == null)
      return null;
    return build(vo, resp.getIntValues(), resp.getBooleanValues(), resp.getObjectValues());
  }

  private static ViewCriteria build(ViewObject vo, int[] ints, boolean[] bools, Object[] objs)
  {
    // Without the serialized bytes, there are no criteria to rebuild.
    if (objs == null || objs[0] == null)
      return null;
    ViewCriteria vc = (ViewCriteria)SerializationUtils.getObjectFromBytes((byte[])objs[0]);
    // When vo is null, the view object stays unset, because serialization dropped it.
    if (vo != null)
      vc.setViewObject(vo);
    // items come back without their row (ViewCriteriaItem keeps it transient): copy each row anew
    for (int j = 0; j < vc.size(); j++)
      if (vc.get(j) instanceof ViewCriteriaRow)
      {
        ViewCriteriaRow row = vc.createViewCriteriaRow();
        row.copyFrom((ViewCriteriaRow)vc.get(j));
        vc.setElementAt(row, j);
      }
    if (ints != null)
    {
      vc.setCriteriaMode(ints[0]);
      // -1 leaves the setting alone. Any other value sets it: 0 means false, and nonzero (for
      // example 1) means true.
      if (ints[1] != -1)
        vc.setUpperColumns(ints[1] != 0);
    }
    // Properties are set only when a second object slot holds them.
    if (objs.length > 1 && objs[1] != null)
      vc.setProperties((Hashtable)objs[1]);
    // Dirty is applied after the other setters, so the sent flag is the one that remains.
    if (bools != null)
      vc.setDirty(bools[0]);
    return vc;
  }

  private static byte[] toBytes(ViewCriteria vc)
  {
    try
    {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream(512);
      ObjectOutputStream out = new ObjectOutputStream(bytes)
      {
        {
          // replaceObject is only called once replacement is enabled. Without this call,
          // non-Serializable members would throw NotSerializableException.
          enableReplaceObject(true);
        }

        // This also sees the criteria themselves. A field whose object is dropped reads back as
        // null.
        protected Object replaceObject(Object obj)
        {
          // drop what cannot travel: view objects, criteria managers and the like
          return (obj instanceof Serializable) ? obj : null;
        }
      };
      out.writeObject(vc);
      // Closing flushes buffered block data. toByteArray before this could miss the tail.
      out.close();
      return bytes.toByteArray();
    }
    catch (IOException ex)
    {
      // Any failure to write becomes an unchecked JboException.
      throw new JboException(ex);
    }
  }
}
