package oracle.jbo;

import groovy.lang.Binding;
import groovy.lang.GroovyInterceptable;
import groovy.lang.GroovyRuntimeException;
import groovy.lang.GroovyShell;
import groovy.lang.Script;
import groovy.util.Expando;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.jbo.expr.JISyntaxError;

import org.codehaus.groovy.control.CompilationFailedException;
import org.codehaus.groovy.control.CompilerConfiguration;
import org.codehaus.groovy.control.customizers.ImportCustomizer;
import org.codehaus.groovy.runtime.InvokerHelper;

/**
 * Evaluates an expression, for example the transient expression that gives a
 * variable its value or the expression of a comparison operator.
 * Expressions are Groovy. The names an expression reads and assigns are the
 * variables of an ExprValueSupplier. The functions of ExprHelper can be called
 * by name (count(struct, "EmpDeptLink")) or as ExprHelper.count(...).
 * A framework object an expression gets (a view object, row, structure or
 * application module) is wrapped in an ExprEvalExpando, through which the
 * expression reads its properties (a row's attributes by name) and calls its
 * methods, and which ExprHelper's functions unwrap.
 */
public class ExprEval implements Serializable
{
  static final long serialVersionUID = 2317426591263851307L;

  private final String mExpr;
  private final int mType;
  // Compiled form of mExpr; compiled again after deserialization
  private transient Class<? extends Script> mScriptClass;

  // Compiled scripts by expression text, shared by all evaluators
  private static final Map<String, Class<? extends Script>> sScripts =
    new ConcurrentHashMap<String, Class<? extends Script>>();
  /**
   * Created lazily; getShell is only reached under the ExprEval.class lock, which guards it.
   */
  private static GroovyShell sShell;

  /**
   * @param expr the expression
   * @param type the SQL type id of the expected result, or -1 when not known
   */
  public ExprEval(String expr, int type)
  {
    mExpr = expr;
    mType = type;
  }

  public String getExpression()
  {
    return mExpr;
  }

  public int getType()
  {
    return mType;
  }

  /**
   * Evaluates the expression, reading and assigning names through the supplier.
   * @return the value of the expression; a wrapped framework object is returned
   * unwrapped
   * @throws JISyntaxError if the expression cannot be compiled, or names
   * a variable that the supplier does not know
   */
  public Object evaluate(ExprValueSupplier supplier)
  {
    // A new script instance and binding each call, so concurrent evaluations share only the
    // compiled class.
    Script script = InvokerHelper.createScript(getScriptClass(), new SupplierBinding(supplier));
    try
    {
      return unwrap(script.run());
    }
    catch (JboException ex)
    {
      // Caught first so a JboException, itself unchecked, is not wrapped again below.
      throw ex;
    }
    catch (RuntimeException ex)
    {
      // Any other unchecked failure of the script reaches the caller as a JboException.
      throw new JboException(ex);
    }
  }

  private Class<? extends Script> getScriptClass()
  {
    if (mScriptClass == null)
    {
      // Compiled at most once per evaluator, and shared across evaluators with the same text.
      Class<? extends Script> cls = sScripts.get(mExpr);
      if (cls == null)
      {
        try
        {
          synchronized (ExprEval.class)
          {
            cls = getShell().parse(mExpr).getClass();
          }
        }
        catch (CompilationFailedException ex)
        {
          // A failed compile is neither cached nor kept, so each later evaluate compiles again and
          // fails the same way.
          throw new JISyntaxError(ex.getMessage());
        }
        sScripts.put(mExpr, cls);
      }
      mScriptClass = cls;
    }
    return mScriptClass;
  }

  private static GroovyShell getShell()
  {
    if (sShell == null)
    {
      // Prefers the caller's context loader and falls back to this class's loader on threads
      // without one. The shell is built once, so the first caller's loader serves all later ones.
      ClassLoader loader = Thread.currentThread().getContextClassLoader();
      if (loader == null)
        loader = ExprEval.class.getClassLoader();
      ImportCustomizer imports = new ImportCustomizer();
      // ExprHelper's functions, where the build holds ExprHelper
      if (loader.getResource("oracle/jbo/ExprHelper.class") != null)
      {
        imports.addImports("oracle.jbo.ExprHelper");
        // The static-star import makes count(...) callable bare; the class import allows
        // ExprHelper.count(...).
        imports.addStaticStars("oracle.jbo.ExprHelper");
      }
      CompilerConfiguration config = new CompilerConfiguration();
      config.addCompilationCustomizers(imports);
      sShell = new GroovyShell(loader, config);
    }
    return sShell;
  }

  /**
   * Returns the value of the named attribute of the row, or null if the row
   * has no such attribute.
   */
  public static Object getRowVal(Row row, String name)
  {
    StructureDef def = row.getStructureDef();
    // Uses the structure definition when the row has one, else the row's own lookup.
    int index = (def != null) ? def.getAttributeIndexOf(name) : row.getAttributeIndexOf(name);
    if (index < 0)
      return null;
    return row.getAttribute(index);
  }

  /**
   * Wraps the framework objects handed to an expression.
   */
  static Object wrap(Object val)
  {
    // Only these four kinds are wrapped; other values, null included, pass unchanged.
    if (val instanceof Row || val instanceof RowSetIterator || val instanceof StructureDef ||
        val instanceof ApplicationModule)
      return new ExprEvalExpando(val);
    return val;
  }

  static Object unwrap(Object val)
  {
    return (val instanceof ExprEvalExpando) ? ((ExprEvalExpando)val).unwrapObject() : val;
  }

  private static Object[] unwrapArgs(Object args)
  {
    // Normalizes the call arguments: an array is used as is, null becomes no arguments and a
    // single value one argument. "x" gives ["x"].
    Object[] arr = (args instanceof Object[]) ? (Object[])args : (args == null ? new Object[0] : new Object[] { args });
    Object[] unwrapped = new Object[arr.length];
    for (int j = 0; j < arr.length; j++)
      unwrapped[j] = unwrap(arr[j]);
    return unwrapped;
  }

  /**
   * The binding of an evaluation: names are read from and assigned to the
   * supplier.
   */
  static class SupplierBinding extends Binding
  {
    private final ExprValueSupplier mSupplier;

    SupplierBinding(ExprValueSupplier supplier)
    {
      mSupplier = supplier;
    }

    public Object getVariable(String name)
    {
      return wrap(mSupplier.getExprVarVal(name));
    }

    public void setVariable(String name, Object value)
    {
      // Unwrapped so the supplier never holds an expando.
      mSupplier.setExprVarVal(name, unwrap(value));
    }

    public boolean hasVariable(String name)
    {
      // Every name counts as bound, so each lookup reaches the supplier instead of Groovy's own
      // variable map.
      return true;
    }
  }

  /**
   * Wraps a framework object for an expression. Properties read through it are
   * the attributes of a row, or else the bean properties of the object; method
   * calls go to the object.
   */
  public static class ExprEvalExpando extends Expando implements GroovyInterceptable
  {
    private final Object mObject;

    public ExprEvalExpando(Object obj)
    {
      mObject = obj;
    }

    /**
     * Returns the wrapped object.
     */
    public Object unwrapObject()
    {
      return mObject;
    }

    public Object getProperty(String name)
    {
      if (mObject instanceof Row)
      {
        Row row = (Row)mObject;
        StructureDef def = row.getStructureDef();
        // A row attribute wins over a bean property of the same name; a row without a structure
        // definition uses bean properties only.
        if (def != null && def.getAttributeIndexOf(name) >= 0)
          return wrap(row.getAttribute(name));
      }
      return wrap(InvokerHelper.getProperty(mObject, name));
    }

    public void setProperty(String name, Object value)
    {
      // Unwrapped first so a row or bean never stores an expando.
      value = unwrap(value);
      if (mObject instanceof Row)
      {
        Row row = (Row)mObject;
        StructureDef def = row.getStructureDef();
        if (def != null && def.getAttributeIndexOf(name) >= 0)
        {
          row.setAttribute(name, value);
          return;
        }
      }
      InvokerHelper.setProperty(mObject, name, value);
    }

    public Object invokeMethod(String name, Object args)
    {
      // Answered here because, as an interceptable object, even this call comes through
      // invokeMethod.
      if ("unwrapObject".equals(name))
        return mObject;
      try
      {
        // Arguments are unwrapped for the target and the result is wrapped again for the
        // expression.
        return wrap(InvokerHelper.invokeMethod(mObject, name, unwrapArgs(args)));
      }
      catch (GroovyRuntimeException ex)
      {
        // Groovy failures of the call, such as a missing method or unmatched argument types, reach
        // the caller as JISyntaxError.
        throw new JISyntaxError(ex.getMessage());
      }
    }

    public String toString()
    {
      return String.valueOf(mObject);
    }

    public boolean equals(Object other)
    {
      // Equal to another wrapper of an equal object, and also to the plain object itself.
      return (other instanceof ExprEvalExpando) ?
             mObject.equals(((ExprEvalExpando)other).mObject) : mObject.equals(other);
    }

    public int hashCode()
    {
      // Matches equals by hashing the wrapped object.
      return mObject.hashCode();
    }
  }
}
