/*
 * Stand-in for the middle tier's definition objects (application-module, view-object and
 * view-link definitions) of oracle.jbo.server, which are not part of this code. Plain holders of
 * what the stand-in needs; they are read by DefLoader.
 */
package oracle.jbo.server;

import java.util.ArrayList;
import java.util.List;

final class Defs
{
  private Defs() {}

  /** An attribute of a view object: its column in the query and its Java type. */
  static final class AttrDef
  {
    String name;
    String column;
    String javaType = "java.lang.String";
    int sqlType = java.sql.Types.VARCHAR;
    boolean key;
    boolean mandatory;
    boolean updateable = true;
    int precision;
    int scale;
  }

  static final class ViewDef
  {
    String name;      // short name
    String fullName;  // package-qualified
    String sqlQuery;  // the select, its select list in attribute order
    String entityTable; // table the changes are posted to (may be null: read only)
    String orderBy;
    final List<AttrDef> attrs = new ArrayList<>();
    final List<oracle.jbo.mom.xml.DefElement> variables = new ArrayList<>();   // the <Variable> elements, in order
    final List<oracle.jbo.mom.xml.DefElement> viewCriteria = new ArrayList<>(); // the <ViewCriteria> elements, in order

    int indexOf(String attrName)
    {
      for (int j = 0; j < attrs.size(); j++)
        if (attrs.get(j).name.equals(attrName))
          return j;
      return -1;
    }

    int[] keyIndices()
    {
      List<Integer> idx = new ArrayList<>();
      for (int j = 0; j < attrs.size(); j++)
        if (attrs.get(j).key)
          idx.add(j);
      int[] ret = new int[idx.size()];
      for (int j = 0; j < ret.length; j++)
        ret[j] = idx.get(j);
      return ret;
    }
  }

  static final class ViewLinkDef
  {
    String name;
    String fullName;
    String[] srcAttrs;
    String[] dstAttrs;
  }

  static final class ViewUsage
  {
    String name;
    String viewDefName;
  }

  static final class ViewLinkUsage
  {
    String name;
    String viewLinkDefName;
    String src;
    String dst;
  }

  static final class AppModuleDef
  {
    String name;
    String fullName;
    String initScript; // class-path resource run once per database URL at connect
    final List<ViewUsage> viewUsages = new ArrayList<>();
    final List<ViewLinkUsage> viewLinkUsages = new ArrayList<>();
  }
}
