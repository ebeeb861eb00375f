/*
 * Drives the sample HR module's view objects as a client would. The tests cover view criteria with
 * several rows and multi-value operators, named and positional where-clause parameters, the
 * definition's variables and named criteria including the required-item check, and
 * findByViewCriteria. create gives each test a fresh root module and release returns it, so
 * criteria, where clauses and variables never carry between tests. query executes and collects one
 * attribute of every row in order. item ensures a criteria item and fills its values by index.
 */
package oracle.jbo.client.remote;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import oracle.jbo.ApplicationModule;
import oracle.jbo.AttrValException;
import oracle.jbo.NoDefException;
import oracle.jbo.RowIterator;
import oracle.jbo.VariableValueManager;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaItem;
import oracle.jbo.ViewCriteriaManager;
import oracle.jbo.ViewCriteriaRow;
import oracle.jbo.ViewObject;
import oracle.jbo.client.Configuration;
import oracle.jbo.common.JboCompOper;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Filters from a client's start: view criteria, named where-clause parameters and the definition's
 * bind variables and named criteria, applied to the example's view objects through the client
 * proxies and the middle tier's stand-in.
 */
class FilterJobTest
{
  /**
   * Both fields are reset by create before each test.
   */
  ApplicationModule am;
  ViewObject depts;

  @BeforeEach
  void create()
  {
    am = Configuration.createRootApplicationModule("com.acme.hr.HrModule", "HrLocal");
    depts = am.findViewObject("Departments");
  }

  @AfterEach
  void release()
  {
    Configuration.releaseRootApplicationModule(am, true);
  }

  static List<Object> query(ViewObject vo, String attr)
  {
    vo.executeQuery();
    List<Object> vals = new ArrayList<>();
    while (vo.hasNext())
      vals.add(vo.next().getAttribute(attr));
    return vals;
  }

  static ViewCriteriaItem item(ViewCriteriaRow row, String attr, String oper, Object... values)
  {
    ViewCriteriaItem item = row.ensureCriteriaItem(attr);
    item.setOperator(oper);
    // Values go in by index, so operators taking several values, such as BETWEEN and IN, get one
    // per slot.
    for (int j = 0; j < values.length; j++)
      item.setValue(j, values[j]);
    return item;
  }

  @Test
  void criteriaRowsJoinedByOrFilterTheRows()
  {
    ViewCriteria vc = depts.createViewCriteria();
    ViewCriteriaRow seattle = vc.createViewCriteriaRow();
    item(seattle, "Location", JboCompOper.OPER_EQ, "Seattle");
    ViewCriteriaRow human = vc.createViewCriteriaRow();
    // The OR conjunction joins this row to the previous one, so a department matches Seattle or a
    // name starting with "hu".
    human.setConjunction(ViewCriteriaRow.VC_CONJ_OR);
    item(human, "DepartmentName", JboCompOper.OPER_STARTS_WITH, "hu").setUpperColumns(true);
    vc.add(seattle);
    vc.add(human);
    depts.applyViewCriteria(vc);
    assertEquals(List.of(10, 30, 40), query(depts, "DepartmentId"));

    // Applying null removes the criteria, and all five departments come back.
    depts.applyViewCriteria(null);
    assertEquals(5, query(depts, "DepartmentId").size());
  }

  @Test
  void betweenAndInTakeSeveralValues()
  {
    ViewCriteria vc = depts.createViewCriteria();
    ViewCriteriaRow row = vc.createViewCriteriaRow();
    // Items in one row are combined by AND: of ids 20 to 40, only those in Toronto or London
    // remain, giving 20 and 40.
    item(row, "DepartmentId", JboCompOper.OPER_BETWEEN, 20, 40);
    item(row, "Location", JboCompOper.OPER_IN, "Toronto", "London");
    vc.add(row);
    depts.applyViewCriteria(vc);
    assertEquals(List.of(20, 40), query(depts, "DepartmentId"));

    // the values as bind variables of the criteria, which has no view object in the middle tier
    vc.useBindVarsOnly();
    depts.applyViewCriteria(vc);
    assertEquals(List.of(20, 40), query(depts, "DepartmentId"));

    // a first value left empty: the item restricts nothing (it made "null" and a dangling OR)
    ViewCriteria gap = depts.createViewCriteria();
    ViewCriteriaRow gapRow = gap.createViewCriteriaRow();
    item(gapRow, "DepartmentId", JboCompOper.OPER_IN, null, 50);
    gap.add(gapRow);
    depts.applyViewCriteria(gap);
    assertEquals(5, query(depts, "DepartmentId").size());

    // a later value left empty is SQL NULL, not the text 'NULL'
    item(gapRow, "DepartmentId", JboCompOper.OPER_BETWEEN, 20, "");
    depts.applyViewCriteria(gap);
    assertEquals(List.of(), query(depts, "DepartmentId"));
  }

  @Test
  void namedWhereClauseParamsAndDefinitionVariablesAreBound()
  {
    depts.setNamedWhereClauseParam("City", "Seattle"); // a <Variable> of the definition's query
    assertEquals(List.of(10, 30), query(depts, "DepartmentId"));
    assertEquals("Seattle", depts.getNamedWhereClauseParam("City"));

    // MinId gets a default of 20 and is referenced by name; together with City Seattle only
    // department 30 passes.
    depts.defineNamedWhereClauseParam("MinId", 20, null);
    depts.setWhereClause("DEPARTMENT_ID >= :MinId");
    assertEquals(List.of(30), query(depts, "DepartmentId"));
    // A null City no longer restricts the query, so MinId 40 alone gives 40 and 50.
    depts.setNamedWhereClauseParam("City", null);
    depts.setNamedWhereClauseParam("MinId", 40);
    assertEquals(List.of(40, 50), query(depts, "DepartmentId"));

    // Positional :1 and :2 are bound from the array in order, and getWhereClause returns the text
    // as it was set.
    depts.setWhereClause("DEPARTMENT_ID < :1 AND LOCATION <> :2");
    depts.setWhereClauseParams(new Object[] { 40, "Toronto" });
    assertEquals(List.of(10, 30), query(depts, "DepartmentId"));
    assertEquals("DEPARTMENT_ID < :1 AND LOCATION <> :2", depts.getWhereClause());
  }

  @Test
  void namedCriteriaOfTheDefinitionWithABindVariableAndARequiredItem()
  {
    ViewObject emps = am.findViewObject("Employees");
    depts.setRangeSize(-1);
    depts.executeQuery();
    depts.next();
    depts.next();
    depts.next(); // Purchasing: Raphaely 11000, Khoo 3100, Baida 2900
    // The cast reaches the named criteria of the view object's definition.
    ViewCriteriaManager criteria = (ViewCriteriaManager) emps;
    emps.applyViewCriteria(criteria.getViewCriteria("HighEarners"));
    assertEquals(List.of("Raphaely", "Khoo", "Baida"), query(emps, "LastName")); // :MinSalary null: optional
    emps.setNamedWhereClauseParam("MinSalary", new BigDecimal("3000"));
    assertEquals(List.of("Raphaely", "Khoo"), query(emps, "LastName"));

    // Applying ByLastName by name with its required LastName item empty makes
    // JboVCItemRequiredValidator throw 27014, naming the item and the criteria in the message.
    criteria.setApplyViewCriteriaName("ByLastName");
    AttrValException e = assertThrows(AttrValException.class, emps::executeQuery);
    assertEquals("27014", e.getErrorCode());
    assertEquals("Attribute LastName in ByLastName is required", e.getMessage());

    ViewCriteria byName = criteria.getViewCriteria("ByLastName");
    ((ViewCriteriaRow) byName.get(0)).getCriteriaItem("LastName").setValue("Ba");
    emps.applyViewCriteria(byName);
    assertEquals(List.of("Baida"), query(emps, "LastName"));
  }

  @Test
  void definitionVariablesCriteriaNamesAndRowsFoundByCriteria()
  {
    VariableValueManager vars = depts.ensureVariableManager();
    // City is the first variable of the definition.
    assertEquals("City", vars.getVariables()[0].getName());
    vars.setVariableValue("City", "Seattle");
    assertEquals(List.of(10, 30), query(depts, "DepartmentId"));
    assertEquals("Seattle", vars.getVariableValue("City"));
    // An unknown variable name throws NoDefException instead of creating the variable.
    assertThrows(NoDefException.class, () -> vars.setVariableValue("Country", "Finland"));

    // A new instance from the same definition carries the same named criteria in definition order.
    ViewObject emps = am.createViewObject("AllEmployees", "com.acme.hr.EmployeesView");
    ViewCriteriaManager criteria = (ViewCriteriaManager) emps;
    assertEquals(List.of("HighEarners", "ByLastName"), List.of(criteria.getAllViewCriteriaNames()));
    ViewCriteria vc = emps.createViewCriteria();
    ViewCriteriaRow row = vc.createViewCriteriaRow();
    item(row, "Salary", JboCompOper.OPER_GT, new BigDecimal("10000"));
    vc.add(row);
    RowIterator found = emps.findByViewCriteria(vc, -1, 1); // the stand-in queries the database in any mode
    List<Object> names = new ArrayList<>();
    while (found.hasNext())
      names.add(found.next().getAttribute("LastName"));
    // The search spans all employees rather than one department's, leaving only the two salaries
    // above 10000.
    assertEquals(List.of("Hartstein", "Raphaely"), names);
    // The search does not change the view object's own query, which still returns all 8 employees.
    assertEquals(8, query(emps, "LastName").size());
  }
}
