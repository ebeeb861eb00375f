/*
 * Runs the HR sample against a root application module created from configuration HrLocal. main
 * lists the Departments attribute definitions and pages through departments two rows at a time. It
 * then follows the DeptToEmp view link to print each department's employees, edits, inserts and
 * removes employee rows, commits, and rolls back a change. Next it applies view criteria and bind
 * variables and makes a commit fail on a duplicate key. Last it releases the module and calls
 * workingSet. The Departments and Employees view objects are shared across these calls, so each
 * helper leaves their criteria, bind values and positions as main expects.
 */
package com.acme.hr;

import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeDef;
import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaItem;
import oracle.jbo.ViewCriteriaManager;
import oracle.jbo.ViewCriteriaRow;
import oracle.jbo.ViewLink;
import oracle.jbo.ViewObject;
import oracle.jbo.client.Configuration;
import oracle.jbo.common.ws.WSApplicationModuleImpl;
import oracle.jbo.common.JboCompOper;

/**
 * The HR sample's client: a root application module of configuration HrLocal, its view objects
 * read in ranges, a view link followed from departments to employees.
 */
public class HrClient
{
  /**
   * Prints one line per department, listing what Employees yields while that department is the
   * current row.
   */
  static void printEmployees(ApplicationModule am, String title)
  {
    ViewObject all = am.findViewObject("Employees");
    System.out.println(title + ":");
    ViewObject depts = am.findViewObject("Departments");
    // Moves the iterator before the first row so hasNext and next walk every department from the
    // start.
    depts.reset();
    while (depts.hasNext())
    {
      Row d = depts.next();
      // Restarts Employees for each department; without it the iterator stays past its last row
      // after the first pass, and later lines would list no employees.
      all.reset();
      StringBuilder sb = new StringBuilder("  " + d.getAttribute("DepartmentId") + ":");
      while (all.hasNext())
      {
        Row e = all.next();
        sb.append(" ").append(e.getAttribute("EmployeeId")).append(" ").append(e.getAttribute("LastName"))
          .append(" ").append(e.getAttribute("Salary")).append(";");
      }
      System.out.println(sb);
    }
  }

  /** A variable whose expression reads the current row and calls ExprHelper's functions; profile attributes of a user. */
  static void printExpressions(ViewObject depts)
  {
    oracle.jbo.VariableValueManager vars = depts.ensureVariableManager();
    // The expression is read once per department below, after depts.next() has made that
    // department current.
    vars.addVariable("Summary").setTransientExpression(
      "DepartmentName + ' (' + left(Location, 3) + '): ' + count(struct, 'DeptToEmp') + ' employees'");
    System.out.println("Expressions:");
    depts.reset();
    while (depts.hasNext())
    {
      // The returned row is not needed; only the change of current row matters for the variable's
      // value.
      depts.next();
      System.out.println("  " + vars.getVariableValue("Summary"));
    }
    // Principal has one abstract method, getName, so a lambda can supply it; the Subject is built
    // read-only with this one principal and no credentials.
    java.security.Principal user = () -> "sking";
    javax.security.auth.Subject subject = new javax.security.auth.Subject(true, java.util.Set.of(user),
                                                                         java.util.Set.of(), java.util.Set.of());
    // Subject.doAs runs the action with the subject bound to the access-control context, so code
    // in it that looks up the current Subject finds user sking.
    System.out.println("  Profile of sking: " + javax.security.auth.Subject.doAs(subject,
      (java.security.PrivilegedAction<String>) () -> oracle.jbo.ExprHelper.contactName(null) + ", currencies " +
        oracle.jbo.ExprHelper.getProfileAttrAsList("Currency") + ", division " + oracle.jbo.ExprHelper.divisionName()));
  }

  /**
   * Working-set mode: the view-object work is recorded on the client and each sync sends it in one
   * request, which the middle tier resolves and binds to the proxies.
   */
  static void workingSet()
  {
    // Creates a new root module because main has already released its own before calling this
    // method.
    ApplicationModule am = Configuration.createRootApplicationModule("com.acme.hr.HrModule", "HrLocal");
    try
    {
      // Work on the wrapped module's view objects is recorded until sync, so the row count is read
      // only after ws.sync().
      WSApplicationModuleImpl ws = new WSApplicationModuleImpl(am);
      ViewObject depts = ws.findViewObject("Departments");
      // A range size of -1 puts all rows in one range, so getRowAtRangeIndex can reach any fetched
      // row.
      depts.setRangeSize(-1);
      depts.executeQuery();
      ws.sync();
      System.out.println("Working set: " + depts.getRowCountInRange() + " departments");
      // Index 4 is the fifth row of the range, so this needs at least five departments.
      Row shipping = depts.getRowAtRangeIndex(4);
      String location = (String) shipping.getAttribute("Location");
      shipping.setAttribute("Location", "Oakland");
      ws.getTransaction().commit();
      // Re-executes and syncs after the commit so the line below prints the values read back, not
      // the edited row.
      depts.executeQuery();
      ws.sync();
      System.out.println("  " + depts.getRowAtRangeIndex(4).getAttribute("DepartmentName") + " moved from " + location +
                         " to " + depts.getRowAtRangeIndex(4).getAttribute("Location"));
      // With work deferred, a failure of this query surfaces at sync rather than here; it is
      // caught so the module is still released.
      ws.findViewObject("Projects").executeQuery();
      try
      {
        ws.sync();
      }
      catch (JboException e)
      {
        System.out.println("  Working-set error: " + e.getMessage());
      }
    }
    finally
    {
      // The true argument removes the module instead of returning it for reuse.
      Configuration.releaseRootApplicationModule(am, true);
    }
  }

  /** Filters: view criteria built here, a named criteria of the definition, bind variables. */
  static void filter(ApplicationModule am)
  {
    // Resets, then appends " " plus attr for every row; it returns an empty string when the query
    // yields no rows.
    java.util.function.BiFunction<ViewObject, String, String> rows = (vo, attr) -> {
      StringBuilder sb = new StringBuilder();
      vo.reset();
      while (vo.hasNext())
        sb.append(" ").append(vo.next().getAttribute(attr));
      return sb.toString();
    };
    ViewObject depts = am.findViewObject("Departments");
    depts.setRangeSize(-1);
    ViewCriteria vc = depts.createViewCriteria();
    ViewCriteriaRow seattle = vc.createViewCriteriaRow();
    ViewCriteriaItem location = seattle.ensureCriteriaItem("Location");
    location.setOperator(JboCompOper.OPER_EQ);
    location.setValue("Seattle");
    ViewCriteriaRow named = vc.createViewCriteriaRow();
    // OR joins this row to the seattle row, so a department passes if it meets either row.
    named.setConjunction(ViewCriteriaRow.VC_CONJ_OR);
    ViewCriteriaItem name = named.ensureCriteriaItem("DepartmentName");
    name.setOperator(JboCompOper.OPER_STARTS_WITH);
    name.setUpperColumns(true);
    name.setValue("hu");
    vc.add(seattle);
    vc.add(named);
    // Criteria take effect only at the next executeQuery.
    depts.applyViewCriteria(vc);
    depts.executeQuery();
    System.out.println("Location = Seattle OR upper(DepartmentName) starts with HU:" + rows.apply(depts, "DepartmentName"));

    ViewCriteria range = depts.createViewCriteria();
    ViewCriteriaItem id = range.createViewCriteriaRow().ensureCriteriaItem("DepartmentId");
    // BETWEEN reads two values, the lower bound at index 0 (20) and the upper at index 1 (40).
    id.setOperator(JboCompOper.OPER_BETWEEN);
    id.setValue(0, Integer.valueOf(20));
    id.setValue(1, Integer.valueOf(40));
    // The row was created inline, so it is fetched back from the item in order to add it.
    range.add(id.getViewCriteriaRow());
    depts.applyViewCriteria(range);
    depts.setNamedWhereClauseParam("City", "Seattle");   // a bind variable of the definition's query
    depts.executeQuery();
    System.out.println("DepartmentId between 20 and 40, Location :City = Seattle:" + rows.apply(depts, "DepartmentName"));
    // Both the criteria and City are cleared so later queries on Departments in main run
    // unfiltered.
    depts.applyViewCriteria(null);
    depts.setNamedWhereClauseParam("City", null);

    ViewObject emps = am.findViewObject("Employees");
    emps.setRangeSize(-1);
    // Re-executing without criteria and stepping next three times leaves the third department
    // current.
    depts.executeQuery();
    depts.next();
    depts.next();
    depts.next();                                        // Purchasing
    // The cast fails with ClassCastException unless the Employees implementation also implements
    // ViewCriteriaManager.
    ViewCriteriaManager criteria = (ViewCriteriaManager) emps; // the view object's named criteria
    ViewCriteria high = criteria.getViewCriteria("HighEarners");
    emps.applyViewCriteria(high);
    emps.setNamedWhereClauseParam("MinSalary", new java.math.BigDecimal("3000")); // the definition's bind variable
    emps.executeQuery();
    System.out.println("Purchasing, named criteria HighEarners, :MinSalary = 3000:" + rows.apply(emps, "LastName"));
    // The query below is expected to fail because ByLastName is applied without its required
    // value; the JboException is printed, not thrown.
    criteria.setApplyViewCriteriaName("ByLastName");
    try
    {
      emps.executeQuery();
    }
    catch (JboException e)
    {
      System.out.println("Named criteria ByLastName without its required value: " + e.getMessage());
    }
    // Clears whichever criteria is left applied so the duplicate-key step in main sees unfiltered
    // employees.
    emps.applyViewCriteria(null);
  }

  public static void main(String[] args)
  {
    ApplicationModule am = Configuration.createRootApplicationModule("com.acme.hr.HrModule", "HrLocal");
    try
    {
      ViewObject depts = am.findViewObject("Departments");
      System.out.print("Departments attributes:");
      for (AttributeDef ad : depts.getAttributeDefs())
        System.out.print(" " + ad.getName() + "(" + ad.getJavaType().getSimpleName() + ")");
      System.out.println();

      depts.executeQuery();
      System.out.println("Departments: " + depts.getRowCount() + " rows");
      // Pages of two: with five rows, ranges start at 0, 2 and 4, and the last holds one row, so 4
      // + 1 >= 5 ends the loop.
      depts.setRangeSize(2);
      for (int page = 0; ; page++)
      {
        Row[] rows = depts.getAllRowsInRange();
        // Stops at once if the query returned no rows.
        if (rows.length == 0)
          break;
        System.out.print("  range from " + depts.getRangeStart() + ":");
        for (Row r : rows)
          System.out.print(" [" + r.getAttribute("DepartmentId") + " " + r.getAttribute("DepartmentName") + "]");
        System.out.println();
        if (depts.getRangeStart() + rows.length >= depts.getRowCount())
          break;
        depts.scrollRange(2);
      }

      ViewLink link = am.findViewLink("DeptToEmp");
      ViewObject emps = link.getDestination();
      System.out.println("View link " + link.getName() + ": " + link.getSource().getName() + " -> " + emps.getName());
      // Widens the range to all rows before iterating every department.
      depts.setRangeSize(-1);
      depts.reset();
      while (depts.hasNext())
      {
        Row d = depts.next();
        System.out.println("  " + d.getAttribute("DepartmentName") + ":");
        emps.reset();
        while (emps.hasNext())
        {
          Row e = emps.next();
          System.out.println("    " + e.getAttribute("EmployeeId") + " " + e.getAttribute("FirstName") + " " +
                             e.getAttribute("LastName") + " " + e.getAttribute("Salary") + " " + e.getAttribute("HireDate"));
        }
      }

      printExpressions(depts);

      // change a row, add one and remove one, then commit
      emps.setRangeSize(-1);
      depts.first();                                     // Administration
      Row jennifer = emps.first();
      jennifer.setAttribute("Salary", new java.math.BigDecimal("4800"));
      Row added = emps.createRow();
      added.setAttribute("EmployeeId", Integer.valueOf(108));
      added.setAttribute("FirstName", "Nancy");
      added.setAttribute("LastName", "Greenberg");
      added.setAttribute("Salary", new java.math.BigDecimal("12000"));
      emps.insertRow(added);
      depts.next();                                      // Marketing
      Row pat = emps.last();
      System.out.println("Removing " + pat.getAttribute("LastName"));
      // The removal, the salary change and the insert are all pending until commit, which isDirty
      // reports before and after.
      pat.remove();
      System.out.println("Dirty before commit: " + am.getTransaction().isDirty());
      am.getTransaction().commit();
      System.out.println("Committed; dirty: " + am.getTransaction().isDirty());
      printEmployees(am, "After commit");

      // a change rolled back
      depts.first();
      Row changed = emps.first();
      changed.setAttribute("LastName", "Changed");
      System.out.println("Changed before rollback: " + changed.getAttribute("LastName"));
      // Discards the pending LastName change; printEmployees then shows the stored values.
      am.getTransaction().rollback();
      printEmployees(am, "After rollback");

      filter(am);

      // a middle-tier error: a duplicate key
      depts.first();
      Row dup = emps.createRow();
      dup.setAttribute("EmployeeId", Integer.valueOf(100));
      dup.setAttribute("LastName", "Duplicate");
      emps.insertRow(dup);
      try
      {
        // The duplicate key is reported when the rows are posted at commit, not at insertRow;
        // rollback then drops the inserted row.
        am.getTransaction().commit();
        System.out.println("Duplicate key not detected!");
      }
      catch (JboException e)
      {
        System.out.println("Middle-tier error: " + e.getMessage());
        am.getTransaction().rollback();
      }
    }
    catch (JboException e)
    {
      System.out.println("Error: " + e.getMessage());
      // Rethrows after printing, so workingSet is not reached; the finally block still releases
      // the module.
      throw e;
    }
    finally
    {
      Configuration.releaseRootApplicationModule(am, true);
    }
    workingSet();
  }
}
