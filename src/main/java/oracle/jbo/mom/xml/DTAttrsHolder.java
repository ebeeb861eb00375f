package oracle.jbo.mom.xml;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Holds the design-time attributes (names starting with '_') of the element being written, so
 * that they can be written together in a DesignTime child element once its attributes are done.
 * A String value is written as an Attr element; an Iterator, Enumeration, array or map as an
 * AttrArray element with one Item per value (a map's items are its keys, sorted).
 */
class DTAttrsHolder
{
  static final String DESIGN_TIME_TAG = "DesignTime"; //$NON-NLS-1$

  /**
   * mNames keeps insertion order, which the HashMap alone would not.
   */
  private final ArrayList mNames = new ArrayList(5);
  private final HashMap mValues = new HashMap(5);

  DTAttrsHolder()
  {
  }

  /**
   * Records a value; a second value under the same name replaces the first one.
   */
  void insert(String attrName, Object value)
  {
    // A repeated name keeps the position of its first insert.
    if (!mValues.containsKey(attrName))
      mNames.add(attrName);
    mValues.put(attrName, value);
  }

  boolean isEmpty()
  {
    return mNames.isEmpty();
  }

  /**
   * Writes the DesignTime element into the writer's buffer at the current indentation. The
   * opening and closing tags each stand on their own line, which removeDesignTime relies on.
   * String values arrive already escaped by the writer; array items are escaped here.
   */
  void writeToXML(XMLOutputStream out)
  {
    // Nothing is written when no attributes were recorded, or when the writer has no buffer.
    if (isEmpty() || out.mBuffer == null)
      return;
    String nl = XMLOutputStream.NEW_LINE;
    StringBuffer buf = out.mBuffer;
    buf.append(out.mIndentStr).append("<").append(DESIGN_TIME_TAG).append(">").append(nl);
    out.setIndentation();
    for (int i = 0; i < mNames.size(); i++)
    {
      String name = (String)mNames.get(i);
      Object value = mValues.get(name);
      Iterator items = toIterator(value);
      if (items == null)
      {
        // Any other value is written through its string form; a null value appears as the text
        // null.
        buf.append(out.mIndentStr).append("<Attr Name=\"").append(name)
           .append("\" Value=\"").append(value).append("\" />").append(nl);
        continue;
      }
      buf.append(out.mIndentStr).append("<AttrArray Name=\"").append(name).append("\">").append(nl);
      out.setIndentation();
      while (items.hasNext())
      {
        Object o = items.next();
        String str = "";
        // A persistable item is written by full name, and a null item as an empty Value.
        if (o instanceof DefPersistable)
          str = ((DefPersistable)o).getFullName();
        else if (o != null)
          str = o.toString();
        buf.append(out.mIndentStr).append("<Item Value=\"")
           .append(XMLOutputStream.createEscapes(str, false)).append("\" />").append(nl);
      }
      // Each setIndentation is paired with a resetIndentation, leaving the writer's indentation as
      // it was found.
      out.resetIndentation();
      buf.append(out.mIndentStr).append("</AttrArray>").append(nl);
    }
    out.resetIndentation();
    buf.append(out.mIndentStr).append("</").append(DESIGN_TIME_TAG).append(">").append(nl);
  }

  private static Iterator toIterator(Object value)
  {
    // A given Iterator is used up by writing, so writing the same holder twice writes it empty the
    // second time.
    if (value instanceof Iterator)
      return (Iterator)value;
    if (value instanceof Enumeration)
    {
      ArrayList list = new ArrayList();
      for (Enumeration e = (Enumeration)value; e.hasMoreElements();)
        list.add(e.nextElement());
      return list.iterator();
    }
    // Covers arrays of any reference type; primitive arrays do not match and fall through to the
    // Attr form.
    if (value instanceof Object[])
      return Arrays.asList((Object[])value).iterator();
    // Only a HashMap counts as a map. Its keys must be mutually Comparable, or Arrays.sort throws
    // ClassCastException; sorting keeps the output the same from run to run.
    if (value instanceof HashMap)
    {
      Object[] keys = ((HashMap)value).keySet().toArray();
      Arrays.sort(keys);
      return Arrays.asList(keys).iterator();
    }
    return null;
  }
}
