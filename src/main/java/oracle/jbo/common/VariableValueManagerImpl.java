package oracle.jbo.common;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import oracle.jbo.AttrValException;
import oracle.jbo.CSMessageBundle;
import oracle.jbo.JboException;
import oracle.jbo.ReadOnlyAttrException;
import oracle.jbo.Variable;
import oracle.jbo.VariableManager;
import oracle.jbo.VariableManagerOwner;
import oracle.jbo.VariableManagerOwnerBase;
import oracle.jbo.VariableValueManager;
import oracle.jbo.domain.NullValue;
import oracle.jbo.rules.JboValidatorContext;
import oracle.jbo.rules.RulesBeanUtils;

/**
 * Values are keyed by the Variable object, not by name. Same-named variables in different managers
 * therefore hold separate values, and replacing a variable object needs its value moved.
 */
public class VariableValueManagerImpl extends VariableManagerImpl implements Serializable, VariableValueManager {
    private HashMap mValues;
    // set only if Diagnostic is on when this instance is constructed
    LoopDiagnostic dw;

    public VariableValueManagerImpl() {
        initDiagnostic();
        mValues = new HashMap(4);
    }


    public VariableValueManagerImpl(VariableManagerOwner owner, VariableManager[] varMgrParents) {
        super(owner, varMgrParents);
        initDiagnostic();
        mValues = new HashMap(4);
    }


    public VariableValueManagerImpl(VariableManagerOwnerBase owner, VariableManager[] varMgrParents) {
        super(owner, varMgrParents);
        initDiagnostic();
        mValues = new HashMap(4);
    }


    Map values() {
        return mValues;
    }


    Object accessValue(Variable vari, boolean evaluateDefaultOrExpr) {
        Map values = values();

        // containsKey makes a stored entry skip the transient expression even if the entry is
        // null. A stored null still lets getValueRaw return the default, whereas NullValue is
        // non-null and blocks it.
        if((values != null) && values.containsKey(vari))
            return values().get(vari);
        if(evaluateDefaultOrExpr) {
            String transExpr = vari.getTransientExpression();
            if(transExpr != null) {
                // The expression is evaluated on every read against the owner and is never stored.
                return vari.evaluateTransientExpression(getVarMgrOwnerBase());
            }
        }
        return null;
    }


    Object getValue(Variable var, boolean check) {
        Object val = getValueRaw(var, check, true);
        // NullValue becomes null for callers. The raw getters keep the marker.
        if(val instanceof NullValue)
            val = null;
        return val;
    }


    /**
     * Gets an array of variable values using the supplied array of variables.
     * This method is useful for situations where multiple variables may have
     * the same name. In such a situation, using the getVariableValue
     * (String name) method would give you the value of one of the variables
     * which may not be the one to which you are thinking of.
     *
     * @see #getVariables()
     * @see #getVariableCount()
     * @see #getDeclaredVariables()
     * @see #getDeclaredVariableCount()
     * @see #getVariableValue(Variable)
     */
    public Object[] getVariableValues(Variable[] vars) {
        Object[] vals = null;
        if(vars != null && vars.length > 0) {
            vals = new Object[vars.length];
            for(int j = 0; j < vars.length; j++) {
                vals[j] = getVariableValue(vars[j]);
            }
            return vals;
        } else
            return vals;
    }


    public Object[] getVariableValuesRaw(Variable[] vars, boolean evaluateDefaultOrExpr) {
        Object[] vals = null;
        if(vars != null && vars.length > 0) {
            vals = new Object[vars.length];
            for(int j = 0; j < vars.length; j++) {
                vals[j] = getVariableValueRaw(vars[j], evaluateDefaultOrExpr);
            }
            return vals;
        } else
            return vals;
    }


    /**
     * Get the value for a variable.
     * @return value of the variable.
     */
    public Object getVariableValue(Variable var) {
        return getValue(var, true);
    }


    /**
     * Get the value for a named variable. If this variable does not exist,
     * a NoDefException is thrown.
     * @return value of the variable.
     */
    public Object getVariableValue(String name) {
        // check is false because findVariable has already thrown NoDefException for unknown names.
        return getValue(findVariable(name), false);
    }


    /**
     * Get the raw value for a variable. This value is not cleared when it is set to NullValue
     * @return value of the variable.
     */
    public Object getVariableValueRaw(Variable var, boolean evaluateDefaultOrExpr) {
        return getValueRaw(var, true, evaluateDefaultOrExpr);
    }


    /**
     * Get the raw value for a named variable. This value is not cleared when it is set to NullValue.
     * If this variable does not exist, a NoDefException is thrown.
     * @return value of the variable.
     */
    public Object getVariableValueRaw(String name, boolean evaluateDefaultOrExpr) {
        return getValueRaw(findVariable(name), false, evaluateDefaultOrExpr);
    }


    protected void populateVariableValue(Variable var, Object value) {
        values().put(var, value);
    }


    void doSetVariableValue(Variable var, Object value) {
        // Conversion happens first, so validators and storage both see the converted value.
        value = var.convertToJava(value);
        VariableImpl varImpl = (VariableImpl)var;
        ArrayList al = varImpl.getValidators();
        if(al != null && al.size() > 0) {
            // The current value is read with check on, so it includes the default or the transient
            // expression result.
            JboValidatorContext valCtx = new JboValidatorContext(132, this, this.getName(), varImpl, getVariableValue(var), value);
            AttrValException ex = RulesBeanUtils.validateObject(al.iterator(), valCtx, false);
            // A failed validation throws before storing, so the old value stays.
            if(ex != null)
                throw ex;
        }
        // Stored in this manager's map even when the variable is declared in a parent, so the
        // parent's value is untouched.
        populateVariableValue(var, value);
    }


    public void setVariableValue(Variable var, Object value) {
        // An updateable flag of 0 rejects the set. doSetVariableValue and activation skip this
        // check.
        if(var.getUpdateableFlag() == 0)
            throw new ReadOnlyAttrException(132, CSMessageBundle.class, "27028", getName(), var.getName());
        doSetVariableValue(var, value);
    }


    /**
     * Set the value of a named variable. If this variable does not exist,
     * a NoDefException is thrown.
     */
    public void setVariableValue(String name, Object value) {
        setVariableValue(findVariable(name), value);
    }


    /**
     * Adds clones of the given variables, then sets the value of each
     * variable whose current value differs from the supplied one.
     * Nothing is done if vars is null.
     *
     * @param vars  The variables to merge
     * @param varVals  The values for the variables
     */
    public void mergeVariableValues(Variable[] vars, Object[] varVals) {
        // Clones are added before any value is set, so a name clash throws with no values changed.
        // varVals must be at least as long as vars.
        mergeVariables(vars);
        if(vars != null) {
            for(int j = 0; j < vars.length; j++) {
                String name = vars[j].getName();
                // The comparison uses the current value, including the default, so a supplied
                // value equal to the default is not set. Null against null also sets nothing.
                Object oldVal = getVariableValue(name);
                if(oldVal == null) {
                    if(varVals[j] != null)
                        doSetVariableValue(findVariable(name), varVals[j]);
                } else
                if(!oldVal.equals(varVals[j]))
                    doSetVariableValue(findVariable(name), varVals[j]);
            }
        }
    }

    /**
     * Method that is ostensibly used to upgrade variables.  Since the
     * existing variable could possibly exist in any manager, this
     * method does not just call replaceVariable in VariableManager.
     * Instead, it uses the variable manager of the existing variable to
     * do the same.
     */   
    public Variable replaceVariable(Variable newVar) {
        // Throws NoDefException if no such variable exists. The replacement happens in whichever
        // manager declares the variable.
        Variable existing = this.findVariable(newVar.getName());
        if (this == existing.getVariableManager())
          super.replaceVariable(newVar);
        else 
          existing.getVariableManager().replaceVariable(newVar);

        // The value is taken from this manager or the first parent holding one, and always put
        // back into this manager under the new Variable key.
        Object oldValue = this.clearValue(existing);
        if (oldValue != null)
          this.mValues.put(newVar, oldValue);
        return existing;
    }
    
    /**
     * Clears any values set on the named variable.  This method
     * clears the actual 'value' of the variable (as opposed to just
     * setting it to NullValue or another value).  Note that this does
     * not reset the variable to any default value.
     * @return the cleared value if it was cleared; null otherwise.
     */
    public Object clearValue(String name) {
        return this.clearValue(findVariable(name));
    }

    /**
     * Clears any values set on the variable.  This method
     * clears the actual 'value' of the variable (as opposed to just
     * setting it to NullValue or another value).  Note that this does
     * not reset the variable to any default value.
     * @return the cleared value if it was cleared; null otherwise.
     */
    public Object clearValue(Variable v) {
        // The value may have been set on one of the parents, so they are checked too.
        Object oldValue = this.mValues.remove(v);
        if (null != oldValue)
          return oldValue;
        else {
            VariableManager[] parents = getVarMgrParents();
            if(parents != null) {
                for(int j = 0; j < parents.length; j++) {
                    // Parents that are not VariableValueManagers are skipped, and the search stops
                    // at the first parent holding a value.
                    if(parents[j] instanceof VariableValueManager) {
                        oldValue = ((VariableValueManager)parents[j]).clearValue(v);
                        if (null != oldValue)
                          return oldValue;
                    }
                }
                return null;
            } else {
                return null;
            }
        }
    }

    /**
     * Returns the Base64 string representation of the passivated variables,
     * serialized from an internal object. Returns null if no variable needs
     * passivation. The returned string should be passed to
     * activatePassivatedVariables().
     *
     * Variables needing passivation are saved as definitions; values are saved
     * for variables without a defined default value, and for those whose
     * current non-null value differs from the default.
     *
     * @return string representation of the passivated variables.
     *
     * @see #activatePassivatedVariables(String)
     */
    public String getPassivatableVariables() {
        Object serObj = doPassivateVariables();
        if(serObj == null)
            return null;
        OutputStream strm = Base64.getOutputStream(1275);
        try {
            ObjectOutputStream oos = new ObjectOutputStream(strm);
            oos.writeObject(serObj);
            strm.close();
        } catch (IOException x) {
            // IOException is rethrown unchecked as JboException.
            throw new JboException(x);
        }
        return strm.toString();
    }


    /**
     * Accepts a serialized representation of the variables that should be
     * activated on this variable manager. The serialized representation should
     * be obtained from the getPassivatableVariables method.
     * If activation fails, the failure is only reported to the diagnostic
     * output when Diagnostic is on.
     *
     * @see #getPassivatableVariables
     */
    public void activatePassivatedVariables(String passivatedString) {
        try{
            // Any failure (bad Base64, an unknown class, a wrong slot type) is swallowed. Entries
            // applied before the failure remain.
            ObjectInputStream ois = new ObjectInputStream(Base64.getInputStream(passivatedString));
            Object serObj = ois.readObject();
            ois.close();
            doActivateVariables(serObj);
        } catch (Exception e) {
            if(Diagnostic.isOn())
                Diagnostic.println("Failed to activate variables: Component="+getName()+ " msg:\n" + e.getMessage() +
                "\nBase64: " + passivatedString);
        }
    }


    /**
     * No exceptions are thrown. Returns null if nothing needs passivation;
     * otherwise an array of three entries: the Variable objects needing
     * passivation, and the names and values of the variables whose values are
     * saved. doActivateVariables(Object) reverses this; the Variable objects
     * must be loaded first.
     */
    private Object doPassivateVariables() {
        // Includes inherited variables, so parents' variables and their current values are saved
        // here as well.
        Variable[] allVars = getVariables();
        if(allVars == null || allVars.length == 0)
            return null;
        // Defaults and transient expressions are evaluated. NullValue is kept raw, so an explicit
        // null stays distinguishable from an unset variable.
        Object[] allVals = getVariableValuesRaw(allVars, true);
        ArrayList passVars = new ArrayList(allVars.length);
        ArrayList passNames = new ArrayList(allVars.length);
        ArrayList passVals = new ArrayList(allVars.length);

        for(int i = 0; i < allVars.length; i++) {
            Variable v = allVars[i];
            Object val = allVals[i];
            if(v.isPassivationNeeded()) {
                passVars.add(v);
                if(dw != null)
                    dw.print(" " + v.getName() + " def");
            }
            // Without a defined default the value is always saved, even null. With a default it is
            // saved only when non-null and different: default 10 and value 10 is skipped, value 5
            // is saved.
            if(!v.isDefinedDefaultValue()) {
                passNames.add(v.getName());
                passVals.add(val);
                if(dw != null)
                    dw.print(" " + v.getName() + "=" + val);
            } else
                if(val != null && !val.equals(v.getDefaultValue())) {
                passNames.add(v.getName());
                passVals.add(val);
                if(dw != null)
                    dw.print(" " + v.getName() + "=" + val);
            }
        }
        if(passVars.size() == 0 && passNames.size() == 0)
            return null;
        if(dw != null)
            dw.dump(this.getName() + " variables passivated >>>");
        // Layout: [0] Variable[] or null, [1] names or null, [2] values with the same length as
        // [1].
        Object[] serObj = new Object[3];
        if(passVars.size() > 0)
            serObj[0] = passVars.toArray(new Variable[passVars.size()]);
        if(passNames.size() > 0) {
            serObj[1] = passNames.toArray(new String[passNames.size()]);
            serObj[2] = passVals.toArray(new Object[passNames.size()]);
        }
        return serObj;
    }


    /**
     * Restores the state of variables from the passivated object. The
     * Variable objects in the first entry are added, or replace existing
     * ones, first; then the names and values are applied.
     */
    private void doActivateVariables(Object passObj) {
        // Definitions are restored first so the names in slot 1 can resolve through
        // lookupVariable.
        if(((Object[])passObj)[0] != null) {
            Variable[] vars = (Variable[])((Object[])passObj)[0];
            for(int i = 0; i < vars.length; i++) {
                Variable existing = lookupVariable(vars[i].getName());
                if(existing == null) {
                    addVariable(vars[i]);
                    if(dw != null)
                        dw.print(" [C]:" + vars[i].getName() + "-" + vars[i].getDefaultValue());
                } else {
                    // An existing variable is replaced in the manager that declares it, not
                    // necessarily this one.
                    existing.getVariableManager().replaceVariable(vars[i]);
                    if(dw != null)
                        dw.print(" [U]:" + vars[i].getName() + "-" + vars[i].getDefaultValue());
                }
            }
        }
        if(((Object[])passObj)[1] != null) {
            String[] names = (String[])((Object[])passObj)[1];
            Object[] vals = (Object[])((Object[])passObj)[2];
            for(int i = 0; i < names.length; i++) {
                // Stored directly, with no conversion, validation or read-only check.
                populateVariableValue(lookupVariable(names[i]), vals[i]);
                if(dw != null)
                    dw.print(" " + names[i] + "=" + vals[i]);
            }
        }
        if(dw != null)
            dw.dump(this.getName() + " variables activated <<<");
    }


    private void initDiagnostic() {
        // Decided once at construction; turning Diagnostic on or off later does not affect this
        // instance.
        dw = Diagnostic.isOn() ? new LoopDiagnostic() : null;
    }

}
