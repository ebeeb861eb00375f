/*
 * Stand-in for the middle tier's list-of-values manager (oracle.jbo.server.lov.LOVManager): the
 * lookups ExprHelper calls. A lookup of a type and a code is a row of the module's LOOKUPS table
 * (LOOKUP_TYPE, LOOKUP_CODE, LOOKUP_NAME, LOOKUP_VALUE), read on the module's connection; an
 * unknown type or code gives "".
 */
package oracle.jbo.server.lov;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jbo.JboException;
import oracle.jbo.server.ApplicationModuleImpl;

public class LOVManager
{
  public static String lookupValue(ApplicationModuleImpl am, String type, String code)
  {
    return lookup(am, "LOOKUP_VALUE", type, code);
  }

  public static String lookupName(ApplicationModuleImpl am, String type, String code)
  {
    return lookup(am, "LOOKUP_NAME", type, code);
  }

  private static String lookup(ApplicationModuleImpl am, String column, String type, String code)
  {
    String sql = "SELECT " + column + " FROM LOOKUPS WHERE LOOKUP_TYPE = ? AND LOOKUP_CODE = ?";
    try (PreparedStatement st = am.getConnection().prepareStatement(sql))
    {
      st.setString(1, type);
      st.setString(2, code);
      try (ResultSet rs = st.executeQuery())
      {
        return rs.next() ? rs.getString(1) : "";
      }
    }
    catch (SQLException e)
    {
      throw new JboException(e);
    }
  }
}
