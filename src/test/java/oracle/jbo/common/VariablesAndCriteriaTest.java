/*
 * Parses EmpView.xml with TestDefManager and checks what the common layer reads from it.
 * VariableManagerImpl loads the Variable elements with their types, defaults, kinds and
 * expressions. ViewCriteriaImpl loads the ViewCriteria element, which describe turns into one line
 * for comparison. Owner gives VariableValueManagerImpl a place to hold values, so a transient
 * expression can be computed from other variables. Lookups of missing names and clashing additions
 * are checked too.
 */
package oracle.jbo.common;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import oracle.jbo.NoDefException;
import oracle.jbo.StructureDef;
import oracle.jbo.Variable;
import oracle.jbo.VariableManagerOwnerBase;
import oracle.jbo.VariableValueManager;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaItem;
import oracle.jbo.ViewCriteriaItemValue;
import oracle.jbo.ViewCriteriaRow;
import oracle.jbo.mom.xml.DefElement;
import oracle.jbo.mom.xml.DefElementImpl;
import oracle.jbo.mom.xml.TestDefManager;

import org.junit.jupiter.api.Test;

class VariablesAndCriteriaTest
{
  /**
   * Class-path resource that every test parses.
   */
  static final String EMP_VIEW = "oracle/jbo/common/EmpView.xml";

  static DefElement[] variableElements(DefElement root)
  {
    // Only the root's direct Variable children, in document order.
    return (DefElement[])root.getChildrenList("Variable").toArray(new DefElement[0]);
  }

  /** The criteria of the definition, read by ViewCriteriaImpl. */
  static ViewCriteriaImpl loadCriteria(TestDefManager mgr, DefElement root)
  {
    // No structure definition is given; the criteria are read from the XML alone.
    ViewCriteriaImpl vc = new ViewCriteriaImpl(mgr, (StructureDef)null);
    vc.loadXMLContents(root.findChildElement("ViewCriteria"));
    return vc;
  }

  /** Criteria, rows, items, operators and values as one line, to compare what was read. */
  static String describe(ViewCriteria vc)
  {
    // Gives the criteria name and conjunction, then one part per row and one bracket per item, as
    // the expected string in the first test spells out.
    StringBuilder sb = new StringBuilder(vc.getName() + " " + ViewCriteriaRow.getConjunctionString(vc.getConjunction()));
    for (int i = 0; i < vc.size(); i++)
    {
      ViewCriteriaRow row = (ViewCriteriaRow)vc.get(i);
      sb.append(" | ").append(row.getName()).append(' ').append(row.getConjunctionString());
      for (Object o : row.getCriteriaItems())
      {
        ViewCriteriaItem item = (ViewCriteriaItem)o;
        sb.append(" [").append(item.getName()).append(' ').append(item.getOperator())
          .append(' ').append(item.getConjunctionString()).append(' ').append(item.getRequiredString());
        // Operators local to an item are printed only where it has any, with min and max
        // cardinality; Deptno's IN gives oper=IN/1/-1.
        if (item.getLocalCompOpers() != null)
          for (Object op : item.getLocalCompOpers())
          {
            JboCompOper c = (JboCompOper)op;
            sb.append(" oper=").append(c.getOper()).append('/').append(c.getMinCardinality())
              .append('/').append(c.getMaxCardinality());
          }
        for (int v = 0; v < item.getValueCount(); v++)
        {
          ViewCriteriaItemValue val = (ViewCriteriaItemValue)item.getValues().get(v);
          // (bind) marks a value that names a bind variable, such as :Rate.
          sb.append(" val=").append(val.getValue()).append(val.getIsBindVar() ? "(bind)" : "");
        }
        sb.append(']');
      }
    }
    return sb.toString();
  }

  @Test
  void variablesAndCriteriaAreReadFromTheParsedDefinition() throws Exception
  {
    TestDefManager mgr = new TestDefManager();
    DefElementImpl root = mgr.parseResource(EMP_VIEW);
    assertEquals("EmpView", root.readString("Name"));

    VariableManagerImpl vars = new VariableManagerImpl();
    vars.loadFromXML(variableElements(root));
    List<String> read = new ArrayList<>();
    // One string per variable in document order: name, Java type, default and kind.
    for (Variable v : vars.getVariables())
      read.add(v.getName() + ":" + v.getJavaType().getName() + ":" + v.getDefaultValue() + ":" + v.getVariableKind());
    // Only Rate has a kind; Bonus has no default, as its value comes from its expression.
    assertEquals(List.of("Sal:java.math.BigDecimal:1000.50:null", "Rate:java.lang.Integer:3:where",
                         "Bonus:java.math.BigDecimal:null:null"), read);
    assertEquals(new BigDecimal("1000.50"), vars.findVariable("Sal").getDefaultValue());
    assertEquals(Integer.valueOf(3), vars.findVariable("Rate").getDefaultValue());
    assertEquals("Sal * Rate + 1", vars.findVariable("Bonus").getTransientExpression());
    assertEquals(0, vars.findVariable("Bonus").getUpdateableFlag());
    // Exactly one variable has the kind where.
    assertArrayEquals(new Variable[] { vars.findVariable("Rate") }, vars.getVariablesOfKind("where"));

    ViewCriteriaImpl vc = loadCriteria(mgr, root);
    assertEquals("EmpCriteria AND | vcrow1 OR [Ename STARTSWITH AND Optional val=SM]"
                 + " [Deptno IN AND Required oper=IN/1/-1 val=10 val=:Rate(bind)]", describe(vc));
    // Reading the criteria leaves them unchanged, so they are not dirty.
    assertFalse(vc.isDirty());
  }

  @Test
  void missingOrDuplicateVariablesAreRejected() throws Exception
  {
    VariableManagerImpl vars = new VariableManagerImpl();
    vars.loadFromXML(variableElements(new TestDefManager().parseResource(EMP_VIEW)));
    // lookupVariable gives null for an unknown name, findVariable throws NoDefException, and
    // adding a name that exists clashes.
    assertNull(vars.lookupVariable("Nope"));
    assertThrows(NoDefException.class, () -> vars.findVariable("Nope"));
    assertThrows(oracle.jbo.NameClashException.class, () -> vars.addVariable("Sal"));
  }

  /** The owner of variables whose expressions are evaluated: it holds their values. */
  static class Owner implements VariableManagerOwnerBase
  {
    /**
     * The value manager is tied to this owner, which hands it back from both accessors.
     */
    final VariableValueManagerImpl mVars = new VariableValueManagerImpl(this, null);
    public VariableValueManager getVariableManager() { return mVars; }
    public VariableValueManager ensureVariableManager() { return mVars; }
    public boolean hasVariables() { return true; }
    public Class getMessageBundleClass() { return null; }
    public ResourceBundleDef getResourceBundleDef() { return null; }
  }

  @Test
  void transientExpressionIsComputedFromOtherVariables() throws Exception
  {
    Owner owner = new Owner();
    owner.mVars.loadFromXML(variableElements(new TestDefManager().parseResource(EMP_VIEW)), false);
    // defaults: 1000.50 * 3 + 1
    assertEquals(new BigDecimal("3002.50"), owner.mVars.getVariableValue("Bonus"));
    // only the last precision set is checked
    VariableImpl rate = (VariableImpl)owner.mVars.findVariable("Rate");
    rate.setPrecisionScale(1, 0);
    rate.setPrecisionScale(2, 0);
    // 12 has two digits, which fits the precision of 2 set last; Rate then becomes 2.
    owner.mVars.setVariableValue("Rate", "12");
    owner.mVars.setVariableValue("Rate", "2");
    Object bonus = owner.mVars.getVariableValue("Bonus");
    // 1000.50 × 2 + 1 = 2002.00; the result stays a BigDecimal although Rate is an Integer.
    assertEquals(new BigDecimal("2002.00"), bonus);
    assertEquals(BigDecimal.class, bonus.getClass());
    // the expression alone, through ExprEval, sees the same values
    VariableImpl var = (VariableImpl)owner.mVars.findVariable("Bonus");
    assertEquals(new BigDecimal("2002.00"), var.evaluateTransientExpression(owner));
  }

  @Test
  void expressionNamingAnUnknownVariableFails()
  {
    Owner owner = new Owner();
    VariableImpl var = (VariableImpl)owner.mVars.addVariable("Bad");
    // Setting the expression succeeds; the unknown name only fails when the value is asked for.
    var.setTransientExpression("Missing + 1");
    assertThrows(oracle.jbo.expr.JISyntaxError.class, () -> owner.mVars.getVariableValue("Bad"));
  }
}
