/*
 * Checks that DefLoader reads the example's module, view and view-link definitions, keeps each
 * loaded view definition and returns it again, and reports a missing or wrong-kind definition as
 * NoDefException.
 */
package oracle.jbo.server;

import static org.junit.jupiter.api.Assertions.*;

import oracle.jbo.NoDefException;

import org.junit.jupiter.api.Test;

/** The middle tier loads the example's definitions through mom (DefinitionManager, DefXMLParser). */
class DefinitionLoadingTest
{
  @Test
  void loadsModuleViewAndLinkDefinitionsOnce()
  {
    Defs.AppModuleDef am = DefLoader.loadAppModule("com.acme.hr.HrModule");
    assertEquals("HrModule", am.getName());
    assertEquals("com.acme.hr.HrModule", am.getFullName());
    assertEquals("com.acme.hr.EmployeesView", am.viewUsages.get(1).viewDefName);
    assertEquals("Departments", am.viewLinkUsages.get(0).src);

    Defs.ViewDef emps = DefLoader.loadView("com.acme.hr.EmployeesView");
    // The second load returns the same object, so the definition is read once.
    assertSame(emps, DefLoader.loadView("com.acme.hr.EmployeesView"));
    assertTrue(emps.sqlQuery.startsWith("SELECT E.EMPLOYEE_ID"), emps.sqlQuery);
    // The key is the first attribute alone.
    assertArrayEquals(new int[] { 0 }, emps.keyIndices());
    Defs.AttrDef salary = emps.attrs.get(emps.indexOf("Salary"));
    assertEquals(java.sql.Types.DECIMAL, salary.sqlType);
    assertEquals(2, salary.scale);

    assertArrayEquals(new String[] { "DepartmentId" }, DefLoader.loadViewLink("com.acme.hr.DeptEmpLink").dstAttrs);
  }

  @Test
  void missingOrMistypedDefinitionIsNoDef()
  {
    NoDefException e = assertThrows(NoDefException.class, () -> DefLoader.loadView("com.acme.hr.NoSuchView"));
    assertEquals("25002", e.getErrorCode());
    assertTrue(e.getMessage().contains("com.acme.hr.NoSuchView"), e.getMessage());
    // A module's name given to loadView fails too, because that definition is not a view.
    assertThrows(NoDefException.class, () -> DefLoader.loadView("com.acme.hr.HrModule"));
  }
}
