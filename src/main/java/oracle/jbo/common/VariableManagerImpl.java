package oracle.jbo.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import oracle.jbo.CSMessageBundle;
import oracle.jbo.InvalidObjNameException;
import oracle.jbo.NameClashException;
import oracle.jbo.NoDefException;
import oracle.jbo.Variable;
import oracle.jbo.VariableManager;
import oracle.jbo.VariableManagerOwner;
import oracle.jbo.VariableManagerOwnerBase;
import oracle.jbo.mom.xml.DefElement;
import oracle.jbo.rules.RulesBeanUtils;

/**
 * Holds the variables declared on one owner, in a name map for lookup and a list that keeps
 * insertion order. Lookups search this manager's own variables first, then the parents in array
 * order, and the first match by name wins.
 */
public class VariableManagerImpl implements Serializable, VariableManager {
    /**
     * Owner and parents are not serialized. After deserialization they are null until
     * setVarMgrParents is called, and getName then falls back to toString.
     */
    private transient VariableManagerOwnerBase mOwner;
    private transient VariableManager[] mVarMgrParents;
    /**
     * The map and the list always hold the same variables; addVariable, removeVariable and
     * clearVariables update both.
     */
    private HashMap mVariables = new HashMap(4);
    private ArrayList mVariableList = new ArrayList(4);

    public VariableManagerImpl() {
    }

    public VariableManagerImpl(VariableManagerOwner owner, VariableManager[] varMgrParents) {
        this();

        this.mOwner = owner;
        this.mVarMgrParents = varMgrParents;
    }


    public VariableManagerImpl(VariableManagerOwnerBase owner, VariableManager[] varMgrParents) {
        this();

        this.mOwner = owner;
        this.mVarMgrParents = varMgrParents;
    }


    protected Map variables() {
        return mVariables;
    }


    protected List variableList() {
        return mVariableList;
    }

    /**
     * Creates and returns a list containing the variables of the given kind
     */
    ArrayList doGetVariables(String kind, HashMap vars, ArrayList varArr) {
        // check to see if the variables already exist
        if(vars == null) { // need to initialize vars
            // Only the outermost call creates the accumulators. Recursive calls pass them on, so a
            // name already taken by a child hides a same-named variable in a parent.
            vars = new HashMap(20);
            varArr = new ArrayList(20);
        }

        // create an array list of the kinds
        ArrayList kindArr = null;

        if(kind != null) {
            // The kind is split on ';', for example "a;b" gives ["a", "b"]. StringTokenizer drops
            // empty tokens, so "" or ";" leaves kindArr null.
            StringTokenizer tok = new StringTokenizer(kind, ";");
            while(tok.hasMoreTokens()) {
                if(kindArr == null)
                    kindArr = new ArrayList(tok.countTokens());
                kindArr.add( tok.nextToken() );
            }
        }

        for(int j = 0; j < mVariableList.size(); j++) {
            // check each current variable property to see if they are the kind we
            // want;
            Variable var = (Variable)mVariableList.get(j);

            // first check to see if a variable of this name has already been
            // added.
            if((vars.get(var.getName())) == null) {
                String varKind = var.getVariableKind();
                boolean addFlag = false;
                // A null kind matches every variable. An empty kind matches only variables without
                // a kind. Other kinds must equal a token exactly, so a variable with a null kind
                // never matches a non-empty list.
                if((kind == null) || ((kind != null) && (kind.length() == 0) && (var.getVariableKind() == null))) {
                    addFlag = true;
                } else {
                    for(int k = 0; kindArr != null && k < kindArr.size(); k++) {
                        if(((String)kindArr.get(k)).equals(varKind)) {
                            addFlag = true;
                            break;
                        }
                    }
                }
                if(addFlag) {
                    // Recording the name here makes parents' variables with the same name be
                    // skipped later.
                    vars.put(var.getName(), var);
                    varArr.add(var);
                }
            }
        }

        // now again, recursively for all parents.
        VariableManager[] parents = getVarMgrParents();
        if(parents != null) {
            // Parents are visited depth first in array order. Each non-null parent must be a
            // VariableManagerImpl, or the cast throws ClassCastException.
            for(int j = 0; j < parents.length; j++) {
                if(parents[j] != null)
                ((VariableManagerImpl)parents[j]).doGetVariables(kind, vars, varArr);
            }
            return varArr;
        } else return varArr;
    }


    /**
     * Get the name of this variable manager owner for this variable manager.
     * Used for error messages such as
     * "Duplicate variable with name xxx already exists on xxx".
     */
    public String getName() {
        // Falls back to toString when there is no owner or the owner is only a
        // VariableManagerOwnerBase.
        return (mOwner != null) && (mOwner instanceof VariableManagerOwner) ? ((VariableManagerOwner)mOwner).getName() : this.toString();
    }

    public VariableManagerOwner getVarMgrOwner() {
        return (mOwner instanceof VariableManagerOwner) ? (VariableManagerOwner)mOwner: null;
    }


    public VariableManagerOwnerBase getVarMgrOwnerBase() {
        return mOwner;
    }


    public VariableManager[] getVarMgrParents() {
        return mVarMgrParents;
    }


    public void setVarMgrParents(VariableManager[] parents) {
        this.mVarMgrParents = parents;
    }


    public Map getVariablesMap() {
        // This is a read-only view. It searches this manager's declared variables and each direct
        // parent's declared variables; grandparents are not searched.
        return new JboAbstractMap() {
            protected Object internalGet(String key) {
                if((mVariables != null) && mVariables.containsKey(key))
                    return mVariables.get(key);
                else {
                    VariableManager[] parents = getVarMgrParents();
                    if(parents != null) {
                        for(int j = 0; j < parents.length; j++) {
                            if(parents[j] != null) {
                                Map map = ((VariableManagerImpl)parents[j]).variables();
                                if(map.containsKey(key))
                                    return map.get(key);
                            }
                        }
                    }
                    return null;
                }
            }


            protected void internalPut(String key, Object value) {
                // Writes through the view are always rejected.
                throw new UnsupportedOperationException("VariablesMap.put()");
            }
        };
    }


    /**
     * Get the array of Variables in this variable manager owner.
     */
    public Variable[] getVariables() {
        return getVariablesOfKind(null);
    }


    /**
     * Get the array of Variables of the given kind(s), separated by ';'.
     */
    public Variable[] getVariablesOfKind(String kind) {
        ArrayList varArr = doGetVariables(kind, null, null);
        return (Variable[])varArr.toArray(new Variable[varArr.size()]);
    }


    /**
     * Get the count of Variables in this variable manager owner.
     */
    public int getVariableCount() {
        // now determine the size of the array.
        int size;
        // Counts inherited variables once per name, so this can exceed getDeclaredVariableCount.
        size = doGetVariables(null, null, null).size();
        return size;
    }


    public Variable[] getDeclaredVariables() {
        return (Variable[])mVariableList.toArray(new Variable[mVariableList.size()]);
    }


    public int getDeclaredVariableCount() {
        return mVariableList.size();
    }


    boolean variableBelongs(Variable var) {
        // Compares identity with the manager the variable was added to, then walks the ancestors.
        if(var.getVariableManager() == this)
            return true;
        else {
            VariableManager[] parents = getVarMgrParents();
            if(parents != null) {
                for(int j = 0; j < parents.length; j++) {
                    if((parents[j] != null) && (((VariableManagerImpl)parents[j]).variableBelongs(var)))
                        return true;
                }
                return false;
            } else return false;
        }
    }


    /**
     * Locates a variable using the name as the key to search. A
     * NoDefException is thrown if a variable cannot be located with
     * this name among the variables declared in this variable manager.
     *
     * @param name The name of the variable to search
     * @returns the Variable object if found; will never be NULL
     * @throws NoDefException if the variable cannot be located
     */
    public Variable findDeclaredVariable(String name) {
        // Searches only this manager; parents are ignored.
        Variable var = (Variable)variables().get(name);
        if(var != null)
            return var;
        else
            throw new NoDefException(132, name, getName());
    }


    /**
     * Locates a variable using the name as the key to search. A
     * NoDefException is thrown if a variable cannot be located with
     * this name.
     * See lookupVariable for a safer (non-exception generating) equivalent of
     * this method.
     *
     * @param name The name of the variable to search
     * @returns the Variable object if found; will never be NULL
     * @throws NoDefException if the variable cannot be located
     */
    public Variable findVariable(String name) {
        Variable var = lookupVariable(name);
        if(var != null)
            return var;
        else
            throw new NoDefException(132, name, getName());
    }


    /**
     * Locates a variable using the name as the key to search. This method
     * returns NULL if the variable cannot be found. See
     * findVariable for an equivalent of this method which will throw a NoDefException. *
     * @param name The name of the variable to search
     * @returns the Variable object if found; NULL otherwise.
     */

    public Variable lookupVariable(String name) {
        Variable var = (Variable)variables().get(name);
        if(var == null) { // Check with my parent
            VariableManager[] parents = getVarMgrParents();
            if(parents != null) {
                for(int j = 0; j < parents.length; j++) {
                    if(parents[j] != null) {
                        // Goes through the VariableManager interface, so a parent of any
                        // implementation works here, unlike in doGetVariables.
                        var = parents[j].lookupVariable(name);
                        if(var != null)
                            return var;
                    }
                }
                return var;
            } else return var;
        } else return var;
    }


    /**
     * Adds a new variable to the list of variables in this variable manager.
     * The method will throw a NameClashException if a Variable with the
     * given name already exists in the local list of Variable objects
     * in this variable manager. Variables cannot have the same name within
     * a variable manager.
     * To remove a variable, call the removeVariable() method
     *
     * @param var The Variable definition to add
     * @throws InvalidObjNameException if the variable has no name
     * @throws NameClashException if a variable with the same name
     *        already exists in this variable manager
     * @see removeVariable
     */
    public void addVariable(Variable var) {
        // get the name of the variable
        String name = var.getName();
        // Ensure that the variable has a name
        if(name == null || name.length() == 0) {
            // Rejects empty names as well as null ones, before anything is changed.
            throw new InvalidObjNameException(132, name);
        }

        Variable existing = (Variable)mVariables.get(name);
        if(existing == null) {
            mVariables.put(name, var);
            mVariableList.add(var);
            // Sets the owning manager, which getValueRaw and variableBelongs compare by identity.
            var.setVariableManager(this);
        } else {
            throw new NameClashException(132, name);
        }

    }


    /**
     * Creates a new variable with the given name and adds it to the list of
     * variables in this variable manager.
     * The method will throw a NameClashException if a Variable with the
     * given name already exists in the local list of Variable objects
     * in this variable manager. Variables cannot have the same name within
     * a variable manager.
     * To remove a variable, call the removeVariable() method
     *
     * @param name  The name of the variable to create
     * @throws NameClashException if a variable with the same name
     *    already exists in this variable manager
     * @see removeVariable
     */
    public Variable addVariable(String name) {
        Variable var = internalCreateVariableInstance();
        var.setName(name);
        addVariable(var);
        return var;
    }


    /**
     * Replaces the variable of the same name in this variable manager with
     * the given one and returns the removed variable.
     * @param newVar the new variable to replace with.
     * @throws NoDefException if no variable of that name exists in this
     *    variable manager.
     * @see #addVariable
     */
    public Variable replaceVariable(Variable newVar) {
        // Removing first prevents a NameClashException from addVariable. If the name is absent,
        // NoDefException is thrown before anything is added.
        Variable var = removeVariable(newVar.getName());
        addVariable(newVar);
        return var;
    }


    /**
     * Removes a variable with the named 'name' from this variable manager. Throws
     * NoDefException if the variable wasn't previously added.
     *
     * @param name The variable name to remove
     * @throws NoDefException if the variable isn't found
     */
    public Variable removeVariable(String name) {
        Variable var = (Variable)mVariables.get(name);
        if(var == null)
            throw new NoDefException(132, name, getName());
        else {
            mVariables.remove(name);
            mVariableList.remove(var);
            var.setVariableManager(null);
            return var;
        }
    }


    /**
     * Function to clear all variables currently defined in this variable manager
     * owner's list of variables
     */
    public void clearVariables() {
        // First, remove every variable's VariableManager pointer.
        // Then, clear the variable data structures.
        for(int j = 0; j < mVariableList.size(); j++) {
            ((Variable)mVariableList.get(j)).setVariableManager(null);
        }
        mVariables.clear();
        mVariableList.clear();
    }


    /**
     * Utility method to add clones of the variables
     * supplied in the 'vars' parameter into
     * this set.
     */
    public void mergeVariables(Variable[] vars) {
        if(vars != null) {
            for(int j = 0; j < vars.length; j++)
                addVariable((Variable)vars[j].clone());
        }
    }


    /**
     * The base class stores no values, so getValueRaw falls through to the default or the parents.
     */
    Object accessValue(Variable var, boolean evaluateDefaultOrExpr) {
        // No values are held here. Overridden by subclasses that hold values.
        return null;
    }

    /**
     * a Variable without a value (nor default) and with a transient expression will
     * have its transient expression evaluated.
     */
    Object getValueRaw(Variable var, boolean check, boolean evaluateDefaultOrExpr) {
        // Lookup order: a value held here, then the default when this manager owns the variable,
        // otherwise the parents. Parents are called with check false so only the outermost call
        // can throw.
        Object val = accessValue(var, evaluateDefaultOrExpr);
        VariableManager varMgr = var.getVariableManager();
        if(val == null) {
            if(varMgr == this) {
                // An owned variable with no value stops here without consulting the parents.
                return evaluateDefaultOrExpr? var.getDefaultValue() : null;
            } else {
                VariableManager[] parents = getVarMgrParents();
                if(parents != null) {
                    for(int j = 0; j < parents.length; j++) {
                        if(parents[j] != null) {
                            val = ((VariableManagerImpl)parents[j]).getValueRaw(var, false, evaluateDefaultOrExpr);
                            if(val != null)
                                break;
                        }
                    }
                }
            }
        }
        // A null result throws only when check is set and the variable is unknown to this manager
        // and all its ancestors. A known variable with no value yields null.
        if(val == null && check && !variableBelongs(var))
            throw new NoDefException(132, var.getName(), getName());
        return val;
    }

    /**
     * Internal utility function for creation of variable instances;
     * overridden by subclasses that require more specific objects to be
     * created.
     */
    protected VariableImpl internalCreateVariableInstance() {
        return new VariableImpl();
    }

    public void loadFromXML(DefElement[] xmlElements) {
        loadFromXML(xmlElements, true);
    }

    public void loadFromXML(DefElement[] xmlElements, boolean validators) {
        // load variables
        for(int j = 0; j < xmlElements.length; j++) {
            VariableImpl var = internalCreateVariableInstance();
            var.initFromXML(xmlElements[j]);

            // now load the validators
            if(validators)  {
                if(mOwner != null) {
                    // Validator messages use the owner's bundle, or CSMessageBundle when there is
                    // no owner.
                    RulesBeanUtils.loadValidators(xmlElements[j], var, mOwner.getMessageBundleClass());
                } else {
                    RulesBeanUtils.loadValidators(xmlElements[j], var, CSMessageBundle.class);
                }
            }
            // Added after its validators are loaded. A duplicate name throws NameClashException
            // and leaves the earlier elements added.
            addVariable(var);

        }
    }

    public void variableChanged(Variable var) {
    }


}
