/*
 * Exercises the expression helpers that view-object variables and criteria operators evaluate.
 * Transient variable expressions read other variables, attributes of the current row, and helper
 * functions: substrings, child counts, Julian dates and directory profile values of the current
 * user. An operator expression builds a WHERE fragment, and aggregates and lookups are called
 * directly on a connected module. Profile lookups run under a JAAS subject through asUser. The
 * helper's per-user cache is cleared first so that entries cached by other tests cannot answer.
 */
package oracle.jbo;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.security.Principal;
import java.security.PrivilegedAction;
import java.util.Hashtable;
import java.util.Set;

import javax.security.auth.Subject;

import oracle.jbo.client.Configuration;
import oracle.jbo.common.JboCompOper;
import oracle.jbo.server.AppModuleRequestHandlerFactoryImpl;

import org.junit.jupiter.api.Test;

class ExpressionsTest
{
  /** Runs the action as the user of that login name (a JAAS subject). */
  static Object asUser(String login, PrivilegedAction<Object> action)
  {
    // The principal's getName returns the login name. The subject below is read-only and has no
    // credentials.
    Principal user = () -> login;
    // Subject.doAs runs the action with this subject in the access control context, so the helpers
    // resolve the current user to the given login.
    return Subject.doAs(new Subject(true, Set.of(user), Set.of(), Set.of()), action);
  }

  @Test
  void variableExpressionReadsVariablesTheCurrentRowAndHelperFunctions()
  {
    ApplicationModule am = Configuration.createRootApplicationModule("com.acme.hr.HrModule", "HrLocal");
    try
    {
      ViewObject depts = am.findViewObject("Departments");
      depts.executeQuery();
      // Steps forward until the current row is department 30, so the expressions below read that
      // row; the loop relies on department 30 being present.
      while (!Integer.valueOf(30).equals(depts.next().getAttribute("DepartmentId")))
        ;
      VariableValueManager vars = depts.ensureVariableManager();
      // Sep only gets a default value, yet the Summary expression reads it like any other
      // variable.
      vars.addVariable("Sep").setDefaultValue(": ");
      vars.addVariable("Summary").setTransientExpression(
        "mid(DepartmentName, 1, 8) + Sep + count(struct, 'DeptToEmp') + ' in ' + left(Location, 3)"
        + " + ' ' + julianYear('2000-03-01', 'yyyy-MM-dd')");
      // Traced: mid from index 1 with length 8 gives "Purchasi", ': ' comes from Sep, the
      // DeptToEmp link counts 3 rows, left(Location, 3) gives "Sea", and julianYear of 2000-03-01
      // gives 6713, all joined as text by +.
      assertEquals("Purchasi: 3 in Sea 6713", vars.getVariableValue("Summary"));
      vars.addVariable("Day").setTransientExpression(
        "julianDay('1910-06-01', 'yyyy-MM-dd') + '[' + mid(DepartmentName, 0, 2) + ']'");
      // mid starting at index 0 gives an empty string here, so the brackets enclose nothing, while
      // julianDay of 1910-06-01 gives 2418824.
      assertEquals("2418824[]", vars.getVariableValue("Day"));

      ExprHelper.clearUserProfAttrCache();
      vars.addVariable("User").setTransientExpression(
        "firstName() + ' ' + lastName() + ' ' + getProfileAttrAsList('Currency') + ' ' + divisionName()");
      // The names, the comma-joined list of the multi-valued Currency attribute and the division
      // all come from the directory entry of the login passed to asUser.
      assertEquals("Steven King USD,EUR Executive", asUser("sking", () -> vars.getVariableValue("User")));
    }
    finally
    {
      Configuration.releaseRootApplicationModule(am, true);
    }
  }

  @Test
  void unknownUserAndMissingDirectorySetting()
  {
    // Starts from an empty cache so the size check below counts only what this miss left behind.
    ExprHelper.clearUserProfAttrCache();
    // not in the directory: no value, and the miss is cached with the login name
    assertEquals("", asUser("nobody", () -> ExprHelper.firstName()));
    assertEquals(2, ExprHelper.getProfileAttrCacheSize("nobody"));

    // With the server setting gone the directory cannot be reached; the finally block puts it back
    // for later tests.
    String server = (String)ExprHelper.Props.remove("ldap.server");
    try
    {
      // Without clearing, a profile cached by an earlier test could answer without ever needing
      // the server setting.
      ExprHelper.clearUserProfAttrCache();
      JboException ex = assertThrows(JboException.class, () -> asUser("sking", () -> ExprHelper.firstName()));
      assertTrue(ex.getMessage().contains("'ldap.server' is missing"), ex.getMessage());
    }
    finally
    {
      ExprHelper.Props.setProperty("ldap.server", server);
    }
  }

  /** An operator with an expression: the middle tier evaluates it on the criteria item for the WHERE fragment. */
  @Test
  void operatorExpressionMakesTheWhereFragment()
  {
    ApplicationModule am = Configuration.createRootApplicationModule("com.acme.hr.HrModule", "HrLocal");
    try
    {
      ViewObject depts = am.findViewObject("Departments");
      depts.executeQuery();
      depts.first(); depts.next(); depts.next(); // Purchasing: 11000, 3100, 2900
      ViewObject emps = am.findViewObject("Employees");
      ViewCriteria vc = emps.createViewCriteria();
      ViewCriteriaItem salary = vc.createViewCriteriaRow().ensureCriteriaItem("Salary");
      // The operator's expression prefixes '>= 2 * ' to the item value, so with 3000 only a salary
      // of at least 6000 matches; of 11000, 3100 and 2900 only 11000 does.
      salary.addCompOper(new JboCompOper(1, "at least twice", "ATLEAST2", 1, 1, "'>= 2 * ' + value"));
      salary.setOperator("ATLEAST2");
      salary.setValue(3000);
      vc.add(salary.getViewCriteriaRow());
      emps.applyViewCriteria(vc);
      emps.executeQuery();
      assertEquals(1, emps.getRowCount());
      assertEquals("Raphaely", emps.first().getAttribute("LastName"));
    }
    finally
    {
      Configuration.releaseRootApplicationModule(am, true);
    }
  }

  @Test
  void aggregatesAndLookupsInTheMiddleTier()
  {
    // The module is made by the factory rather than from a named configuration, so the transaction
    // is connected by hand to an in-memory H2 database that DB_CLOSE_DELAY=-1 keeps open between
    // connections.
    ApplicationModule am = (ApplicationModule)new AppModuleRequestHandlerFactoryImpl()
      .createRootApplicationModule("com.acme.hr.HrModule", new Hashtable());
    am.getTransaction().connect("jdbc:h2:mem:exprhelper;DB_CLOSE_DELAY=-1");
    try
    {
      ViewObject depts = am.findViewObject("Departments");
      depts.executeQuery();
      depts.next();
      depts.next(); // 20 Marketing: 13000 and 6000
      // The aggregates walk the DeptToEmp rows of the current department: sum 13000 + 6000 =
      // 19000.00, max 13000.00, min 6000.00.
      assertEquals(2, ExprHelper.count(depts, "DeptToEmp"));
      assertEquals(new BigDecimal("19000.00"), ExprHelper.sum(depts, "DeptToEmp", "Salary"));
      assertEquals(new BigDecimal("13000.00"), ExprHelper.max(depts, "DeptToEmp", "Salary"));
      assertEquals(new BigDecimal("6000.00"), ExprHelper.min(depts, "DeptToEmp", "Salary"));
      // An unknown link name gives null instead of throwing.
      assertNull(ExprHelper.sum(depts, "NoSuchLink", "Salary"));
      assertEquals("Toronto", ExprHelper.lookupName(am, "LOCATION", "TOR"));
      assertEquals("CA-ON", ExprHelper.lookupValue(am, "LOCATION", "TOR"));
      // An unknown lookup code gives an empty string, not null.
      assertEquals("", ExprHelper.lookupValue(am, "LOCATION", "XXX"));
    }
    finally
    {
      // The module did not come from Configuration, so it is disconnected rather than released to
      // a pool.
      am.getTransaction().disconnect();
    }
  }
}
