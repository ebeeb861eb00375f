package oracle.jbo.client.remote;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.jbo.client.Configuration;
import oracle.jbo.common.ampool.PoolMgr;
import oracle.jbo.pool.ResourcePool;

import org.junit.jupiter.api.Test;

/**
 * Jobs 3 to 5 from a client's start: Configuration, the pool, the client proxies and the middle
 * tier's stand-in on the example's HR data (example/com/acme/hr).
 */
class MiddleTierJobsTest
{
  static final String AM = "com.acme.hr.HrModule";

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
    int count = pool.getResourceCount();
    Configuration.releaseRootApplicationModule(am, false);
    ApplicationModule next = create();
    assertSame(am, next);
    assertEquals(count, pool.getResourceCount());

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
      assertEquals("DepartmentName", depts.getAttributeDef(1).getName());
      assertEquals(Integer.class, depts.getAttributeDef(0).getJavaType());
      depts.executeQuery();
      depts.setRangeSize(2);
      assertEquals(2, depts.getAllRowsInRange().length);
      depts.scrollRange(2);
      Row[] range = depts.getAllRowsInRange();
      assertEquals(2, depts.getRangeStart());
      assertEquals(30, range[0].getAttribute("DepartmentId"));
      assertEquals("Human Resources", range[1].getAttribute("DepartmentName"));

      ViewObject emps = am.findViewLink("DeptToEmp").getDestination();
      depts.setRangeSize(-1);
      depts.first();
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
      am.getTransaction().rollback();
      depts.first();
      assertEquals(salary, emps.first().getAttribute("Salary"));

      int count = emps.getRowCount();
      Row added = emps.createRow();
      added.setAttribute("EmployeeId", 901);
      added.setAttribute("LastName", "Added");
      emps.insertRow(added);
      assertTrue(am.getTransaction().isDirty());
      am.getTransaction().commit();
      emps.executeQuery();
      assertEquals(count + 1, emps.getRowCount());
      emps.last().remove();
      am.getTransaction().commit();
      emps.executeQuery();
      assertEquals(count, emps.getRowCount());

      Row dup = emps.createRow();
      dup.setAttribute("EmployeeId", first.getAttribute("EmployeeId"));
      dup.setAttribute("LastName", "Duplicate");
      emps.insertRow(dup);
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
}
