/*
 * Drives a root application module of com.acme.hr.HrModule, taken from the HrLocal configuration's
 * pool, through the client interfaces over the HR sample data. The tests cover pooling and
 * removal, ranges and the department-to-employee link, and commit and rollback with a
 * duplicate-key error. They also cover view objects, iterators and row sets made at run time with
 * key lookups, and refresh, validation and localized errors. Each test takes its own module and
 * releases it with remove set to true in a finally block, so a failing test leaves no used module
 * in the pool. The changes test commits an insert and then deletes it, so the employee count is
 * the same for the other tests.
 */
package oracle.jbo.client.remote;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.util.Locale;

import oracle.jbo.ApplicationModule;
import oracle.jbo.AttrValException;
import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;
import oracle.jbo.TransactionStateEvent;
import oracle.jbo.TransactionStateListener;
import oracle.jbo.ViewObject;
import oracle.jbo.client.Configuration;
import oracle.jbo.common.ampool.PoolMgr;
import oracle.jbo.pool.ResourcePool;

import org.junit.jupiter.api.Test;

/**
 * The pool, queries and changes from a client's start: Configuration, the pool, the client proxies and the middle
 * tier's stand-in on the example's HR data (example/com/acme/hr).
 */
class MiddleTierJobsTest
{
  static final String AM = "com.acme.hr.HrModule";

  /**
   * The configuration name picks the pool; the first test finds that pool under
   * com.acme.hr.HrLocal.
   */
  static ApplicationModule create()
  {
    return Configuration.createRootApplicationModule(AM, "HrLocal");
  }

  @Test
  void poolReusesAReleasedModuleAndRemovesOnRequest()
  {
    ApplicationModule am = create();
    assertEquals("HrModule", am.getName());
    ResourcePool pool = (ResourcePool) PoolMgr.getInstance().getResourcePool("com.acme.hr.HrLocal");
    // Taken while am is checked out, so the count includes it.
    int count = pool.getResourceCount();
    // With remove set to false the module goes back to the pool, so the next create hands out the
    // same instance and the resource count is unchanged.
    Configuration.releaseRootApplicationModule(am, false);
    ApplicationModule next = create();
    assertSame(am, next);
    assertEquals(count, pool.getResourceCount());

    // With remove set to true the module leaves the pool: one resource fewer, and the next create
    // builds a new module.
    Configuration.releaseRootApplicationModule(next, true);
    assertEquals(count - 1, pool.getResourceCount());
    ApplicationModule fresh = create();
    assertNotSame(am, fresh);
    assertEquals(5, fresh.findViewObject("Departments").getRowCount());
    Configuration.releaseRootApplicationModule(fresh, true);
  }

  @Test
  void queriesInRangesAndFollowsTheViewLink()
  {
    ApplicationModule am = create();
    try
    {
      ViewObject depts = am.findViewObject("Departments");
      // Attribute 0 is DepartmentId, typed Integer; attribute 1 is DepartmentName.
      assertEquals("DepartmentName", depts.getAttributeDef(1).getName());
      assertEquals(Integer.class, depts.getAttributeDef(0).getJavaType());
      depts.executeQuery();
      depts.setRangeSize(2);
      assertEquals(2, depts.getAllRowsInRange().length);
      // From range start 0 with size 2, scrolling by 2 gives start 2, so the range holds the third
      // and fourth departments: id 30 and Human Resources.
      depts.scrollRange(2);
      Row[] range = depts.getAllRowsInRange();
      assertEquals(2, depts.getRangeStart());
      assertEquals(30, range[0].getAttribute("DepartmentId"));
      assertEquals("Human Resources", range[1].getAttribute("DepartmentName"));

      // The link's destination is the detail whose rows follow the current department.
      ViewObject emps = am.findViewLink("DeptToEmp").getDestination();
      // -1 puts all rows in one range before the master is moved.
      depts.setRangeSize(-1);
      depts.first();
      // First department: one employee, Whalen; after next, department 20 shows Hartstein.
      assertEquals(1, emps.getRowCount());
      assertEquals("Whalen", emps.first().getAttribute("LastName"));
      depts.next();
      assertEquals(20, emps.first().getAttribute("DepartmentId"));
      assertEquals("Hartstein", emps.first().getAttribute("LastName"));
    }
    finally
    {
      Configuration.releaseRootApplicationModule(am, true);
    }
  }

  @Test
  void changesCommitRollBackAndReportMiddleTierErrors()
  {
    ApplicationModule am = create();
    try
    {
      ViewObject depts = am.findViewObject("Departments");
      depts.executeQuery();
      depts.first();
      ViewObject emps = am.findViewObject("Employees");
      Row first = emps.first();
      BigDecimal salary = (BigDecimal) first.getAttribute("Salary");
      first.setAttribute("Salary", new BigDecimal("1.00"));
      // Rollback discards the unposted salary change; the master is made current again before the
      // employee is read back, and the salary equals the one saved before the change.
      am.getTransaction().rollback();
      depts.first();
      assertEquals(salary, emps.first().getAttribute("Salary"));

      int count = emps.getRowCount();
      Row added = emps.createRow();
      added.setAttribute("EmployeeId", 901);
      added.setAttribute("LastName", "Added");
      emps.insertRow(added);
      // The insert only marks the transaction dirty; the row reaches the database at commit.
      assertTrue(am.getTransaction().isDirty());
      am.getTransaction().commit();
      // Requeried so the count comes from the database: one more after the commit.
      emps.executeQuery();
      assertEquals(count + 1, emps.getRowCount());
      // Expects the added employee to be the last row; removing and committing it restores the
      // original count.
      emps.last().remove();
      am.getTransaction().commit();
      emps.executeQuery();
      assertEquals(count, emps.getRowCount());

      Row dup = emps.createRow();
      dup.setAttribute("EmployeeId", first.getAttribute("EmployeeId"));
      dup.setAttribute("LastName", "Duplicate");
      emps.insertRow(dup);
      // insertRow accepts the duplicate key; the error comes from commit, with code 25013 and its
      // text, and the rollback after it drops the pending row.
      JboException e = assertThrows(JboException.class, () -> am.getTransaction().commit());
      assertEquals("25013", e.getErrorCode());
      assertTrue(e.getMessage().contains("Too many objects match the primary key"), e.getMessage());
      am.getTransaction().rollback();
    }
    finally
    {
      Configuration.releaseRootApplicationModule(am, true);
    }
  }

  @Test
  void createdViewObjectsSecondIteratorsAndRowSetsKeysAndOrder()
  {
    ApplicationModule am = create();
    try
    {
      // A view object on a bare query; its one attribute carries the column's name, LOCATION.
      ViewObject cities = am.createViewObjectFromQueryStmt("Cities", "SELECT DISTINCT LOCATION FROM DEPARTMENTS");
      cities.setOrderByClause("LOCATION");
      assertEquals("LOCATION", cities.getOrderByClause());
      assertSame(cities, am.findViewObject("Cities"));
      cities.executeQuery();
      // Four distinct locations, London first under the order by.
      assertEquals(4, cities.getRowCount());
      assertEquals("London", cities.first().getAttribute("LOCATION"));

      // A second instance of the employees definition under a new name.
      ViewObject emps = am.createViewObject("AllEmployees", "com.acme.hr.EmployeesView");
      // Names come in creation order: the module's two usages, then the two created here;
      // DeptToEmp is the only link.
      assertArrayEquals(new String[] { "Departments", "Employees", "Cities", "AllEmployees" }, am.getViewObjectNames(true, false));
      assertArrayEquals(new String[] { "DeptToEmp" }, am.getViewLinkNames(true, false));
      emps.setOrderByClause("SALARY DESC");
      emps.executeQuery();
      emps.setRangeSize(3);
      assertEquals("Hartstein", emps.first().getAttribute("LastName"));

      // A second iterator has its own range and current row: moving it to last (Baida, range of 2)
      // leaves emps on Hartstein with its range of 3.
      RowSetIterator second = emps.createRowSetIterator("second");
      second.setRangeSize(2);
      assertEquals("Baida", second.last().getAttribute("LastName"));
      assertEquals(2, second.getAllRowsInRange().length);
      assertEquals("Hartstein", emps.getCurrentRow().getAttribute("LastName"));
      assertEquals(3, emps.getAllRowsInRange().length);

      // A new row set runs its own query; two next calls put it on the second row, Raphaely, while
      // emps keeps its current row.
      RowSet rs = emps.createRowSet("another");
      rs.executeQuery();
      rs.next();
      assertEquals("Raphaely", rs.next().getAttribute("LastName"));
      assertEquals("Hartstein", emps.getCurrentRow().getAttribute("LastName"));

      // -1 as the row limit returns every match; key 104 has one.
      Row[] found = emps.findByKey(new Key(new Object[] { 104 }), -1);
      assertEquals(1, found.length);
      assertEquals("Khoo", found[0].getAttribute("LastName"));
      assertEquals("Fay", emps.getRow(new Key(new Object[] { 102 })).getAttribute("LastName"));
      // An unknown key gives null rather than an exception.
      assertNull(emps.getRow(new Key(new Object[] { 999 })));
    }
    finally
    {
      Configuration.releaseRootApplicationModule(am, true);
    }
  }

  @Test
  void refreshValidateAndErrorsInTheCallersLocale()
  {
    ApplicationModule am = create();
    try
    {
      ViewObject depts = am.findViewObject("Departments");
      depts.executeQuery();
      Row row = depts.first();
      row.setAttribute("DepartmentName", "Changed");
      // Refresh with mode 0 drops the unposted name and shows the stored one again.
      row.refresh(0);
      assertEquals("Administration", row.getAttribute("DepartmentName"));

      Row added = depts.createRow();
      // The Integer DepartmentId rejects abc at setAttribute, so the bad value never reaches the
      // row.
      assertThrows(AttrValException.class, () -> added.setAttribute("DepartmentId", "abc"));
      added.setAttribute("DepartmentId", 99);
      depts.insertRow(added);
      // The row lacks DepartmentName; validating the transaction reports it as 27014.
      AttrValException e = assertThrows(AttrValException.class, () -> am.getTransaction().validate());
      assertEquals("27014", e.getErrorCode());
      // One exception, its message given in whichever locale is asked for.
      assertEquals("Attribute DepartmentName in HrModule.Departments is required", e.getLocalizedMessage(Locale.ENGLISH));
      assertEquals("Attribut DepartmentName in HrModule.Departments ist erforderlich.",
                   e.getLocalizedMessage(Locale.GERMAN));
      am.getTransaction().rollback();

      // the mode is read again from the middle tier after a transaction event
      am.getTransaction().setBundledExceptionMode(true);
      am.getTransaction().addTransactionStateListener(new TransactionStateListener()
      {
        public void doneCommit(TransactionStateEvent event) { }
        public void doneRollback(TransactionStateEvent event) { }
      });
      am.getTransaction().rollback();
      // The mode set before the rollback is still true after it.
      assertTrue(am.getTransaction().isBundledExceptionMode());
    }
    finally
    {
      Configuration.releaseRootApplicationModule(am, true);
    }
  }
}
