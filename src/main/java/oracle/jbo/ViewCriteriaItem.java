/*
 * Represents one search condition of a view criteria row: an attribute, a comparison operator and
 * a list of value holders, exposed both as typed methods and as a map keyed by fixed string names
 * so that expression and UI code can read and write it generically. Operator changes reset the
 * cached operator descriptor and the value cardinalities, and value changes keep the owning row's
 * counts of non-empty items and value-less-operator items in step before notifying it. UI hints
 * resolve first from local properties, then from the attribute definition's properties, then from
 * a resource bundle using a criteria/row/item prefix, then from a default. The inner `ValuesList`
 * routes indexed reads and writes through bind variables when a holder is marked as one.
 * `VariableAsItemWrapper` presents a bare variable in the same map shape with a fixed "="
 * operator.
 */
package oracle.jbo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.jbo.common.AttributeDefHelper;
import oracle.jbo.common.DefLocaleContext;
import oracle.jbo.common.JboAbstractMap;
import oracle.jbo.common.JboCompOper;
import oracle.jbo.common.JboNameUtil;
import oracle.jbo.common.ResourceBundleDef;
import oracle.jbo.common.ResourceBundleOwner;
import oracle.jbo.common.StringManager;
import oracle.jbo.format.Formatter;
import oracle.jbo.format.FormatterFactory;

/**
 * Acts both as a map of item settings and as an attribute definition; most `AttributeDef` methods
 * simply delegate to the resolved definition, so they need `getAttributeDef()` to return non-null.
 */
public class ViewCriteriaItem extends JboAbstractMap implements ExprValueSupplier, AttributeHints, ViewCriteriaComponent,
                                                         ViewCriteriaItemHints, Serializable , AttributeDef{
                                                                                                                                                     
    public static final String QUOT = "'";
    /**
     * Map keys understood by `get` and `put`; the lookups intern the incoming key and compare by
     * identity, which matches these constants because string literals are interned.
     */
    public static final String OPERATOR = "operator";
    public static final String OPERATORS = "operators";
    public static final String OPERATORS_MAP = "operatorsMap";
    public static final String VALUES = "values";
    public static final String VALUES_LIST = "valuesList";
    public static final String VALUE = "value";
    public static final String CARDINALITY = "valueCardinality";
    public static final String CONJUNCTIONSTR = "conjunctionString";
    public static final String UPPER_COLUMNS_VALUE = "upperColumnsValue";
    public static final String ITEMHOLDER = "itemHolder";
    public static final String NESTEDVC = "nestedViewCriteria";
    public static final String REMOVABLE = "removable";    
    public static final String REQUIRED = "required";    
    public static final String NAME = "name";
    public static final String LABEL = "label";    
    public static final String RENDERED_MODE = "renderedMode";
    public static final String CONTROL_TYPE = "controlType";

    public static final String OPERATOR_DESCRIPTION = "description";    
    /**
     * Column names for the two entries of each operator row, description first and operator
     * second.
     */
    public static final String[] OPERATOR_LIST_ATTR_NAMES = { OPERATOR_DESCRIPTION, OPERATOR };
    public static final String LOV_NAME = "LOVName";
    /**
     * Item kinds passed to the row when an item is created, as `makeCompound` does with
     * `VCITEM_COMPOUND`.
     */
    public static final int VCITEM_SIMPLE = 0;
    public static final int VCITEM_COMPOUND = 1;        
    /**
     * Required levels stored in `mRequired`; each has a matching display string below, and the two
     * converters map between them.
     */
    public static final int VCITEM_REQUIRED = 0;
    public static final int VCITEM_SELECTIVELY_REQUIRED = 1;
    public static final int VCITEM_OPTIONAL = 2;
    public static final String VCITEM_REQUIRED_STR = "Required";
    public static final String VCITEM_SELECTIVELY_REQUIRED_STR = "Selectively Required";
    public static final String VCITEM_OPTIONAL_STR = "Optional";

    /**
     * Every instance field is transient and nothing calls default serialization, so state crosses
     * serialization only through `writeObject`/`readObject`.
     */
    private transient ViewCriteriaRow mRow;
    /**
     * Resolved lazily from `mAttrName` through the row's structure definition when not supplied
     * directly.
     */
    private transient AttributeDef mDef;
    private transient String mAttrName;
    /**
     * One holder per value slot; slots are padded on demand by `ensureItemValue`.
     */
    protected transient ArrayList<ViewCriteriaItemValue> mValues;
    private transient String mOperator;
    private transient boolean mRemovable;
    /**
     * Conjunction code understood by `ViewCriteriaRow.getConjunctionString`; set to 1 by
     * `initFields`.
     */
    private transient int mConjunction;
    /**
     * Tri-state: -1 means inherit the row's setting, 0 false, 1 true.
     */
    private transient int mUpperColumns;
    /**
     * Both cardinalities are copied from the current operator descriptor when one is found; `init`
     * starts them at 1.
     */
    private transient int mMinCardinality;
    private transient int mMaxCardinality;
    private transient int mRequired;
    /**
     * Item-local hints that override the attribute definition's properties of the same name.
     */
    protected transient Hashtable mProperties;
    /**
     * Cached descriptor for `mOperator`; cleared whenever the operator changes and rebuilt by
     * `getCompOper`.
     */
    protected transient JboCompOper mCompOper;
    /**
     * Operators added to this item only, merged with the attribute definition's operators on
     * lookup.
     */
    protected transient ArrayList mCompOpers;
    private transient ValuesList mValuesList;
    /**
     * Sentinel codes for `mHasFormatInfo`; they get their values in `initFields`, so they must be
     * set before the cache is tested.
     */
    private byte FORMAT_INFO_UNINITIALIZED;
    private byte FORMAT_INFO_NOT_AVAILABLE;
    private byte FORMAT_INFO_AVAILABLE;
    private byte mHasFormatInfo;
    /**
     * Runs first in every constructor because the fields carry no initializers; conjunction 1 and
     * upper-columns -1 (inherit from row) are the starting state.
     */
    private void initFields() {
        mConjunction = 1;
        mUpperColumns = -1;
        FORMAT_INFO_UNINITIALIZED = -1;
        FORMAT_INFO_NOT_AVAILABLE = 0;
        FORMAT_INFO_AVAILABLE = 1;
        mHasFormatInfo = FORMAT_INFO_UNINITIALIZED;
    }

    /**
     * Creates a detached item; `init` is not run, so cardinalities and the required flag stay at
     * zero until set explicitly.
     */
    public ViewCriteriaItem() {
        super();
        initFields();
    }

    /**
     * Holds only the name; the definition is looked up from the row's structure the first time it
     * is needed.
     */
    public ViewCriteriaItem(String attrName, ViewCriteriaRow row) {
        super();
        initFields();
        this.mAttrName = attrName;
        init(row);
    }

    public ViewCriteriaItem(AttributeDef def, ViewCriteriaRow row) {
        super();
        initFields();
        this.mDef = def;
        init(row);
    }

    /*
     * getValueCardinality
     * Returns the maximum value cardinality of the current operator.
     */
    public int getValueCardinality() {
        // Same as the maximum cardinality, so an operator that takes two values reports 2 here.
        return getValueMaxCardinality();
    }

    public int getValueMinCardinality() {
        return mMinCardinality;
    }

    public int getValueMaxCardinality() {
        return mMaxCardinality;
    }

    /**
     * Defaults until an operator is chosen: one value expected and the item optional.
     */
    private void init(ViewCriteriaRow row) {
        mRow = row;
        mMinCardinality = 1;
        mMaxCardinality = 1;
        mRequired = VCITEM_OPTIONAL;
    }

    /**
     * Package-level hook that forwards change notification to the owning row when attached.
     */
    void notifyChanged() {
        if (mRow != null)
            mRow.notifyChanged();
    }


    /**
     * Dispatches on the interned key; `VALUE` goes through `ValuesList`, so a bind-variable holder
     * yields the variable's value rather than its ":name" text. Non-string or unknown keys give
     * null, and the locale-based keys need the item to sit in a view criteria.
     */
    public Object get(final Object key) {
        if (key instanceof String) {
            String k = ((String)key).intern();
            if (k == OPERATOR) return getOperator();
            else if (k == VALUE) return getValuesList().get(0);
            else if (k == CARDINALITY) return new Integer(getValueCardinality());
            else if (k == NAME) return getName();
            else if (k == LABEL) return getLabel(getLocale());
            else if (k == ITEMHOLDER) return getItemHolder();
            else if (k == NESTEDVC) return getNestedViewCriteria();
            else if (k == REMOVABLE) return isRemovable();
            else if (k == VALUES) return getValues();
            else if (k == VALUES_LIST) return getValuesList();
            else if (k == OPERATORS) return getCompOpers();
            else if (k == OPERATORS_MAP) return getOperatorsAsMap();
            else if (k == CONJUNCTIONSTR) return getConjunctionString();
            else if (k == UPPER_COLUMNS_VALUE) return isUpperColumns();
            else if (k == REQUIRED) return getRequiredString();
            else if (k == RENDERED_MODE) return getRenderedMode(getLocale());
            else if (k == CONTROL_TYPE) return getControlType(getLocale());
            else if (k == LOV_NAME) return getLOVName();
        }

        // Reached for any key not handled above.
        return null;
    }

    /**
     * Only operator, first value, name, conjunction string, upper columns, removable, required
     * string and rendered mode are writable; other keys are ignored, and the return is always null
     * rather than the previous value. Boolean keys cast the argument and throw ClassCastException
     * on other types.
     */
    public Object put(final Object key, final Object val) {
        if (key instanceof String) {
            String k = ((String)key).intern();
            if (k == OPERATOR) {
                setOperator((String)val);
            }
            else if (k == VALUE)
                getValuesList().set(0, val);
            else if (k == NAME)
                setNameAndPut((String)val);

            else if (k == CONJUNCTIONSTR)
                setConjunctionString((String)val);
            else if (k == UPPER_COLUMNS_VALUE)
                setUpperColumns(((Boolean)val).booleanValue());

            else if (k == REMOVABLE)
                setRemovable(((Boolean)val).booleanValue());

            else if (k == REQUIRED)
                setRequiredString((String)val);
            else if (k == RENDERED_MODE)
                setRenderedMode((String)val);


        }
        // The previous value is not reported for any key.
        return null;
    }


    /*
     * createViewCriteriaForAccessor
     * Creates a view criteria on the accessor view object, or returns null when there is none.
     */
    public ViewCriteria createViewCriteriaForAccessor() {
      // Needs the item to belong to a row inside a view criteria, since the view object is read
      // from it before the accessor is resolved.
      ViewCriteria newVC = null;
      ViewObject accessorVO = this.getAccessorVO(this.getViewCriteria().getViewObject());
      if (accessorVO != null) newVC = accessorVO.createViewCriteria();
      return newVC;
    }
    
    public void setAttributeDef(AttributeDef def) {
        this.mDef = def;
    }

    /**
     * Individual Item level public APIs
     */

    public String getOperator() { return mOperator; }

    /**
     * Finds the descriptor whose operator string equals `mOperator` and caches it; with no
     * attribute definition, no operator or no match, the result is null and the lookup repeats on
     * the next call.
     */
    public JboCompOper getCompOper() {
        if (mCompOper == null && mOperator != null) {
            AttributeDef attrDef = this.getAttributeDef();
            ArrayList compOpers = null;
            if (attrDef != null) {
                compOpers = getAttributeDefCompOpers(attrDef);

                // When local operators exist they are merged into the attribute definition's list,
                // and the search below walks that merged list.
                List mergedList = mCompOpers;
                // Without local operators the definition's own list is searched unchanged.
                if (mergedList == null) {
                    mergedList = compOpers;
                } else {
                    if (compOpers == null)
                        compOpers = new ArrayList(20);
                    // Local operators are merged into the list returned by the definition, and
                    // that combined list is searched.
                    JboCompOper.mergeEntries(mCompOpers, compOpers);
                    mergedList = compOpers;
                }
                if (mergedList != null) {
                    Iterator iter = mergedList.iterator();
                    // Stops at the first match, so with duplicate operator strings the earliest
                    // entry in the merged list wins.
                    while (iter.hasNext() && mCompOper == null) {
                        JboCompOper compOper = (JboCompOper)iter.next();
                        if (mOperator.equals(compOper.getOper())) {
                            mCompOper = compOper;
                        }
                    }
                }
            }
        }
        return mCompOper;
    }

    /**
     * Does nothing when the operator is unchanged; otherwise refreshes cardinalities and the row's
     * count of value-less items, then notifies the row.
     */
    public void setOperator(String op) {
        if (areDifferent(mOperator,op)) {
            // An empty operator string is stored as null.
            if (op != null && op.length() == 0) {
                op = null;
            }
            // Captured before the switch so the nullary-item count can be adjusted by comparing
            // old and new cardinality.
            int previousOperatorCardinality = this.getValueMaxCardinality();
            this.mOperator = op;
            // Clearing the cache forces `getCompOper` to look up the new operator.
            this.mCompOper = null;
            JboCompOper compOper = this.getCompOper();
            // When no descriptor is found, the cardinalities from the previous operator are kept.
            if (compOper != null) {
                this.mMinCardinality = compOper.getMinCardinality();
                this.mMaxCardinality = compOper.getMaxCardinality();
            }
            // Only a move into or out of zero cardinality changes the count: old 1, new 0 adds 1;
            // old 0, new 2 subtracts 1; old 1, new 2 or old 0, new 0 leaves it.
            if (((previousOperatorCardinality == 0) ||
                 (mMaxCardinality == 0)) &&
                (previousOperatorCardinality != mMaxCardinality) &&
                (mRow != null)) {
                if (previousOperatorCardinality == 0) {
                    mRow.changeNullaryOperationItemCount(-1);
                } else {
                    mRow.changeNullaryOperationItemCount(1);
                }
            }
            if (mRow != null)
                mRow.notifyChanged();
        }
    }

    /**
     * Appends to the item-local operator list, creating it with room for three.
     */
    public void addCompOper(JboCompOper compOper) {
        if (mCompOpers == null) {
            mCompOpers = new ArrayList(3);
        }
        mCompOpers.add(compOper);
    }

    public ArrayList getLocalCompOpers() {
        return this.mCompOpers;
    }

    public void setCompOpers(ArrayList compOpers) {
        this.mCompOpers = compOpers;
    }

    /**
     * Resolves operator rows for the session locale of the owning view object.
     */
    public String[][] getCompOpers() {
        return this.getCompOpers(this.getLocale());
    }

    /**
     * Builds an insertion-ordered map from the first to the second column of each operator row;
     * with no operators the map is empty, never null.
     */
    public Map getOperatorsAsMap() {
        final String[][] operators = this.getCompOpers();
        final Map operMap = new LinkedHashMap();
        if (operators != null) {
            for (int i = 0; i < operators.length; i++) {
                operMap.put(operators[i][0], operators[i][1]);
            }
            return operMap;
        }
        return operMap;
    }

    /**
     * Uses the session locale of the criteria's view object and falls back to a default context;
     * the item must be inside a view criteria.
     */
    protected LocaleContext getLocale() {
        LocaleContext locale = null;
        ViewObject vo = this.getViewCriteria().getViewObject();
        if (vo != null) {
            locale = vo.getApplicationModule().getSession().getLocaleContext();
        }
        if (locale == null) {
            locale = new DefLocaleContext();
        }
        return locale;
    }

    /**
     * One list view is created lazily and reused; it holds no data of its own.
     */
    private ValuesList getValuesList() {
        if (mValuesList == null) {
            mValuesList = new ValuesList();
        }
        return mValuesList;
    }

    public Object getValue() {
        return getValue(0);
    }

    /*
     * Returns the stored value as is, without resolving bind variables.
     */
    public synchronized Object getValue(final int index ) {
        if (this.itemValueExists(index)) {
            return ensureItemValue(index).getValue();
        }
        return null;
    }


    /*
     * This method returns bindvar variable values for searches
     */
    private synchronized Object getValueForSearch(final int index ) {
        final ViewCriteriaItemValue itemValue = ensureItemValue(index);
        if(itemValue.getIsBindVar()) {
          ViewCriteria vc = this.getViewCriteria();
          if (vc != null) {
              VariableValueManager varMgr = vc.ensureVariableManager();
              Variable var = varMgr.lookupVariable(getBindVarNameFromValue(itemValue.getValue()));
              if (var != null) {
                  return varMgr.getVariableValue(var);
              }
          }
          return null;
        }
        else {
          return itemValue.getValue();
        }
    }


    /*
     * Do not re-use mValues collection and do not try to instantiate the desired item cardinality
     * in this method.
     */
    public int getValueCount() {
        // Counts stored holders only, which can differ from the operator's cardinality.
        return (mValues == null ? 0 : mValues.size());
    }

    public ArrayList getValues() {
        return mValues;
    }
    /**
     * Replaces the holder list wholesale and raises the row's non-empty count by one regardless of
     * content.
     */
    public synchronized void setValues(ArrayList values) {
        mValues = values;
        if (mRow != null)
          mRow.changeNonNullItemCount(1);  
    }
    
    public void setValue(Object val) {
        setValue(0, val);
    }

    /**
     * Stores a value in a slot, padding as needed, and keeps the row's non-empty count in step.
     * `isNull` treats an empty string as null, so replacing "A" with "" clears the slot.
     */
    public synchronized void setValue(final int index, final Object val) {
        // The row keeps a count of items that have data; it is decremented only when clearing this
        // value leaves no holder with data, and incremented when an item with no data gets a value.
        final Object currValue = getValue(index);
        if (areDifferent(currValue, val)) {
            // Cleared first so that `hasData` sees the new state; the count drops only when no
            // slot holds data afterwards.
            if (!isNull(currValue) && isNull(val)) {
                ensureItemValue(index).setValue(null);
                if (mRow != null && !hasData())
                    mRow.changeNonNullItemCount(-1);
            }
            else {
                // Checked before storing, so the count rises only when the item held no data at
                // all; a second value into another slot leaves it unchanged.
                if (isNull(currValue) && !isNull(val) && mRow != null && !hasData())
                    mRow.changeNonNullItemCount(1);
                ensureItemValue(index).setValue(val);
            }
            if (mRow != null)
                mRow.notifyChanged();
        }
        // Associate a nested view criteria value with this item
        if (val instanceof ViewCriteria) ((ViewCriteria)val).setParent(this);
    }

    /**
     * For a bind-variable holder the value goes to the variable named by the holder, leaving the
     * ":name" text in place; with no criteria or no matching variable nothing is stored. Other
     * holders go through `setValue`.
     */
    private synchronized void setValueForSearch(final int index, final Object val) {
        final ViewCriteriaItemValue itemValue = ensureItemValue(index);
        if (itemValue.getIsBindVar()) {
          ViewCriteria vc = this.getViewCriteria();
          if (vc != null) {
              final VariableValueManager varMgr = vc.ensureVariableManager();
              final Variable var = varMgr.lookupVariable(getBindVarNameFromValue(itemValue.getValue()));
              if (var != null) {
                varMgr.setVariableValue(var, val);
              }
          }
        } else this.setValue(index, val);
    }
    
    /**
     * Appends without comparing to existing slots; each non-null holder raises the row's non-empty
     * count, even one whose value is empty.
     */
    public synchronized void addItemValue(ViewCriteriaItemValue valueHolder) {
      if (mValues == null) mValues = new ArrayList();
      mValues.add(valueHolder);
      if (valueHolder != null && mRow != null) {
        mRow.changeNonNullItemCount(1);
      }
    }
    
    /**
     * Factory used for every holder this item creates, so subclasses can supply their own holder
     * type.
     */
    protected ViewCriteriaItemValue createCriteriaItemValue() {
      return new ViewCriteriaItemValue();
    }

    protected ViewCriteriaItemValue createCriteriaItemValue(Object value, boolean isBindVar, boolean isSqlFragment) {
      return new ViewCriteriaItemValue(value, isBindVar, isSqlFragment);
    }
    
    /**
     * Returns the value holder at the given index, padding the value list
     * with empty holders as needed.
     */
    private synchronized ViewCriteriaItemValue ensureItemValue(final int index) {
        // Creates the list sized to the operator's maximum cardinality, then pads with empty
        // holders: for index 2 on an empty list, three holders are added.
        if (mValues == null) {
          mValues = new ArrayList(getValueMaxCardinality());
        }

        if (index >= mValues.size()) {
            final int elementsNeeded = index - mValues.size() + 1;
            for (int i = 0; i < elementsNeeded; i++) {
                mValues.add(createCriteriaItemValue());
            }
        }
        return mValues.get(index);
    }
    
    /**
     * True only when the slot already exists; used to read without creating holders.
     */
    private boolean itemValueExists(int index) {
      if ((mValues != null) && (mValues.size() > index)) return true;
      else return false;
    }

    public int getConjunction() {
        return mConjunction;
    }

    /**
     * Ignores unchanged values; when the owning criteria is an item holder, the row's own
     * conjunction is set to match.
     */
    public void setConjunction(int conj) {
        if (conj != mConjunction) {
            this.mConjunction = conj;
            if (mRow != null)
                mRow.notifyChanged();
            // Update parent row when contained in an itemholder
            ViewCriteria parentVc = this.getViewCriteria();
            if (parentVc != null && parentVc.isItemHolder())
                    this.mRow.setConjunction(conj); 
        }
    }

    public String getConjunctionString() {
        // Converts the numeric code through the row's mapping.
        return ViewCriteriaRow.getConjunctionString(getConjunction());
    }

    /**
     * With -1 the row decides; with -1 and no row the answer is false.
     */
    public boolean isUpperColumns() {
        if (mUpperColumns == -1 && mRow != null)
            return mRow.isUpperColumns();
        else
            return mUpperColumns == 1;
    }

    /**
     * Skips work when the explicit setting already matches; once called, the item no longer
     * inherits from the row.
     */
    public void setUpperColumns(boolean b) {
        int val = (b ? 1 : 0);
        if ((b && mUpperColumns == 1) ||
            (!b && mUpperColumns == 0))
            return;

        this.mUpperColumns = val;
        if (mRow != null)
            mRow.notifyChanged();
    }

    public int getUpperColumnsValue() {
        return mUpperColumns;
    }

    /**
     * Raw setter that can also restore -1, which `setUpperColumns` cannot.
     */
    protected void setUpperColumnsValue(int val) {
        mUpperColumns = val;
    }

    /**
     * Unknown flags give null.
     */
    public static String convertRequiredFlagToString(int flag) {
        switch (flag) {
        case VCITEM_REQUIRED: return VCITEM_REQUIRED_STR;
        case VCITEM_SELECTIVELY_REQUIRED: return VCITEM_SELECTIVELY_REQUIRED_STR;
        case VCITEM_OPTIONAL: return VCITEM_OPTIONAL_STR;
        }
        return null;
    }

    /**
     * Unknown or null strings give -1, which `setRequiredString` ignores.
     */
    public static int convertRequiredStringToFlag(String strVal) {
        if (VCITEM_REQUIRED_STR.equals(strVal))
            return VCITEM_REQUIRED;
        else if (VCITEM_SELECTIVELY_REQUIRED_STR.equals(strVal))
            return VCITEM_SELECTIVELY_REQUIRED;
        else if (VCITEM_OPTIONAL_STR.equals(strVal))
            return VCITEM_OPTIONAL;
        else
            return -1;
    }

    public String getRequiredString() {
        return convertRequiredFlagToString(mRequired);
    }

    public int getRequired() {
        return mRequired;
    }

    public void setRequiredString(String strVal) {
        int flag = convertRequiredStringToFlag(strVal);
        if (flag != -1)
            setRequired(flag);
    }

    /**
     * Stores any integer without validation or row notification.
     */
    public void setRequired(int val) {
        mRequired = val;
    }

    /**
     * Conjunction strings the row does not recognise are ignored.
     */
    public void setConjunctionString(String conjStr) {
        int conj = ViewCriteriaRow.getConjunctionValue(conjStr);
        if (conj != -1) {
            setConjunction(conj);
        }
    }

    public boolean isBindVarValue() {
        return isBindVarValue(0);
    }

    /**
     * Missing slots count as not bind variables and are not created.
     */
    public boolean isBindVarValue(final int index) {
      if (this.itemValueExists(index)) return ensureItemValue(index).getIsBindVar();
      else return false;
    }

    public void setIsBindVarValue(boolean b) {
      this.setIsBindVarValue(0, b);
    }
    
    /**
     * Acts when the slot is missing or the flag differs, so a missing slot is created even when
     * setting false.
     */
    public void setIsBindVarValue(final int index, boolean b) {
      if (!itemValueExists(index) || isBindVarValue(index) != b) {
          ensureItemValue(index).setIsBindVar(b);
          if (mRow != null) mRow.notifyChanged();
      }
    }

    public boolean isSqlFragment() {
        return this.isSqlFragment(0);
    }

    /**
     * Missing slots count as plain values and are not created.
     */
    public boolean isSqlFragment(final int index) {
      if (this.itemValueExists(index)) return ensureItemValue(index).getIsSqlFragment();
      else return false;
    }

    public void setIsSqlFragment(boolean b) {
      this.setIsSqlFragment(0, b);
    }

    /**
     * Like the bind-variable setter: a missing slot is created even when the flag is false.
     */
    public void setIsSqlFragment(final int index, boolean b) {
      if ((!itemValueExists(index)) || (isSqlFragment(index) != b)) {
          ensureItemValue(index).setIsSqlFragment(b);
          if (mRow != null) mRow.notifyChanged();
      }
    }

    public boolean isRemovable() {
        return mRemovable;
    }

    public void setRemovable(boolean b) {
        if (b != mRemovable) {
            this.mRemovable = b;
            if (mRow != null)
                mRow.notifyChanged();
        }
    }

    /**
     * Null for a detached item.
     */
    public ViewCriteria getViewCriteria() {
        if (this.getViewCriteriaRow() != null)
          return this.getViewCriteriaRow().getViewCriteria();
        else
            return null;
    }

    public ViewCriteriaRow getViewCriteriaRow() {
        return this.mRow;
    }

    public StructureDef getStructureDef() {
        return mRow != null ? mRow.getStructureDef() : null;
    }

    /**
     * Looks the definition up by name each call while it is still null; it stays null without a
     * row or a matching attribute.
     */
    public AttributeDef getAttributeDef() {
        if (mDef == null) {
            StructureDef structDef = this.getStructureDef();
            if (structDef != null) {
                mDef = structDef.findAttributeDef(mAttrName);
            }
        }
        return mDef;
    }

    /**
     * This and the delegating getters below throw if no attribute definition can be resolved.
     */
    public byte getAttributeKind() {
        return getAttributeDef().getAttributeKind();
    }
    
    /**
     * Prefers the resolved definition's name, otherwise the stored name.
     */
    public String getName() {
        return (mDef == null ? mAttrName : mDef.getName());
    }

    /**
     * Dropping the definition makes the next `getAttributeDef` look up the new name.
     */
    public void setName(final String name) {
        this.mAttrName = name;
        this.mDef = null;
    }

    /**
     * Renames the item and re-registers it in the row under the new name, clearing the old mapping
     * when the name changed; requires an owning row.
     */
    public void setNameAndPut(String name) {
        final String oldName = getName();
        this.setName(name);

        if (oldName != null && !oldName.equals(name)) {
            mRow.setCriteriaItem(oldName, null);
        }
        if (name != null) {
            mRow.setCriteriaItem(name, this);
        }
    }

    public String getColumnName() {
        return getAttributeDef().getColumnName();
    }

    public String getColumnNameForQuery() {
        return getAttributeDef().getColumnNameForQuery();
    }
    
    public int getIndex() {
        return getAttributeDef().getIndex();
    }

    public Class getJavaType() {
        return getAttributeDef().getJavaType();
    }

    public int getSQLType() {
        return getAttributeDef().getSQLType();
    }

    public int getScale() {
        return getAttributeDef().getScale();
    }

    public int getPrecision() {
        return getAttributeDef().getPrecision();

    }
    public boolean isDiscrColumn() {
    
        return getAttributeDef().isDiscrColumn();
    }

    public boolean isSelected() {
       return getAttributeDef().isSelected();

    }
    public boolean isQueriable() {
        return getAttributeDef().isQueriable();

    }
    public byte getUpdateableFlag() {
        return getAttributeDef().getUpdateableFlag();

    }
    public boolean isPrimaryKey() {
        return getAttributeDef().isPrimaryKey();


    }
    public String getLOVName() {
        return getAttributeDef().getLOVName();

    }
    /**
     * Only the fully required level counts; selectively required items report false.
     */
    public boolean isMandatory() {
       return mRequired == VCITEM_REQUIRED;

    }
    /**
     * The item supplies its own hints, overriding the definition's.
     */
    public AttributeHints getUIHelper() {
        return this;

    }
    public Class getElemType() {
        return getAttributeDef().getElemType();

    }
    public int getElemSQLType() {
         return getAttributeDef().getElemSQLType();

    }
    public ViewObject getAccessorVO(final ViewObject originVO) {
        return getAttributeDef().getAccessorVO(originVO);

    }
    /**
     * Get attribute property.
     * @param hintName name of property.
     * @return property's value
     */
    public Object getProperty(String hintName) {
        return getProperty(hintName, null);
    }

    /**
     * Qualifies the hint name with the locale when given, checks local properties, then asks the
     * attribute definition.
     */
    public Object getProperty(String hintName, LocaleContext locale) {
        if (locale != null) {
            hintName = JboNameUtil.getLocaleName(locale, hintName);
        }
        if (mProperties != null) {
            Object value = mProperties.get(hintName);
            if (value != null) {
                return value;
            }
        }

        return getAttributeDef().getProperty(hintName);
}

    /**
     * Same lookup order as `getProperty`, without locale qualification, asking the definition to
     * refresh when there is no local value.
     */
    public Object refreshProperty(String hintName) {
        if (mProperties != null) {
            Object value = mProperties.get(hintName);
            if (value != null) {
                return value;
            }
        }
        return getAttributeDef().refreshProperty(hintName);

    }


    public Hashtable getLocalProperties() {
        return mProperties;

    }


    /**
     * Get the local UIHint hashtable.
     * @return values of local properties
     */
    public java.util.Hashtable getLocalAndResourceProperties() {
        // Returns only the local table; resource-bundle values are not added here.
        return getLocalProperties();
    }

    /**
     * Builds a fresh table each call; local properties are added last, so they win on a shared
     * key.
     */
    public Hashtable getProperties() {
        Hashtable properties = new Hashtable();
        Hashtable attributeDefProperties = getAttributeDef().getProperties();
        if (attributeDefProperties != null) {
            properties.putAll(attributeDefProperties);
        }
        if (mProperties != null) {
            properties.putAll(mProperties);
        }
        return properties;

    }

    /**
     * `Hashtable` rejects null names and values, so use `removeProperty` to clear a hint.
     */
    public void setProperty(String hintName, Object hintValue) {
        if (mProperties == null) {
            mProperties = new Hashtable(3);
        }
        mProperties.put(hintName, hintValue);
    }

    public void removeProperty(String hintName) {
        if (mProperties != null) {
            mProperties.remove(hintName);
        }
    }

    public void setProperties(Hashtable properties) {
        mProperties = properties;

    }

    /* This method parses the "Value" property in order to see if it is in
     * the form :bindVarName.  If so we return the bindVarName.
     */
    private String getBindVarNameFromValue(Object value) {
        String bindVarName = null;
        if (value instanceof String) {
            String valueStr = (String)value;
            if (valueStr != null && valueStr.trim().startsWith(":")) {
                bindVarName = valueStr.trim().substring(1);
            }
        }
        return bindVarName;
    }

    /**
     * Collects a proxy variable for each bind-variable slot, keyed by the name after the colon; an
     * existing key in the map is kept, so the first item wins. A nested criteria value is searched
     * recursively instead.
     */
    protected void getAllBindVariables(final HashMap<String, Variable> map) {
        Object value = this.getValue();
        if (!(value instanceof ViewCriteria)) {
            for (int i = 0 ; i < getValueCount(); i++) {
            ViewCriteriaItemValue valueHolder = ensureItemValue(i);
            value = valueHolder.getValue();
            if (value instanceof String && valueHolder.getIsBindVar()) {
                String bindVarName = null;
                String valueStr = (String)value;
                if (valueStr != null && valueStr.trim().startsWith(":")) {
                    bindVarName = valueStr.trim().substring(1);
                }
                // Requires the item to belong to a view criteria.
                ViewObject vo = this.getViewCriteria().getViewObject(true);
                if (vo != null) {
                    VariableManager varMgr = vo.ensureVariableManager();
                    Variable var = varMgr.lookupVariable(bindVarName);
                    if (var != null && !map.containsKey(bindVarName)) {
                        map.put(bindVarName,
                                ViewCriteriaItemVariable.createProxy(var, this));
                    }
                }
            }
          }
        } else {
            ((ViewCriteria)value).getAllBindVariables(map);
        }
    }

    /**
     * Builds a compound item, copies this item's settings into it and puts it in this item's place
     * in the row, so the row then refers to the returned item instead of this one.
     */
    public ViewCriteriaItemCompound makeCompound() {
        ViewCriteriaRow vcr = this.getViewCriteriaRow();
        int index = vcr.getAttributeIndexOf(getName());
        ViewCriteriaItemCompound vciComp = (ViewCriteriaItemCompound)vcr.createCriteriaItem(index, null, VCITEM_COMPOUND);
        vciComp.copyFrom(this);
        vcr.setCriteriaItem(index, vciComp);
        return vciComp;
    }
        
    /**
     * Sets the operator first so cardinalities match before values arrive; values are appended as
     * new holders, not replacing existing ones.
     */
    public void copyFrom(ViewCriteriaItem vci) {
        Object val = vci.getValue();
        String op = vci.getOperator();
        setOperator(op);
        // A nested criteria is not shared: a new criteria on the accessor view object is filled
        // from it, which requires an accessor view object.
        if (val instanceof ViewCriteria) {
            // Copy the nested view criteria onto a new criteria of the accessor view object
            ViewObject accessorVO = getAccessorVO(getViewCriteria().getViewObject());
            ViewCriteria nestedVC = accessorVO.createViewCriteria();
            nestedVC.copyFrom((ViewCriteria)val);
            val = nestedVC;
            setValue(val);
        }
        else {
            ArrayList values = vci.getValues();
            if (values != null) {
                // Iterates a snapshot of the source list so later changes to it do not disturb the
                // copy loop.
                Iterator iter = ((ArrayList)values.clone()).iterator();
                while (iter.hasNext()) {
                    ViewCriteriaItemValue orig = (ViewCriteriaItemValue)iter.next();
                    ViewCriteriaItemValue copy = createCriteriaItemValue(orig.getValue(), orig.getIsBindVar(), orig.getIsSqlFragment());
                    this.addItemValue(copy);
                }
            }
        }
        setRemovable(vci.isRemovable());
        Hashtable properties = vci.getLocalProperties();
        if (properties != null) {
            // The table is cloned, so later hint changes on either item stay separate, though
            // values themselves are shared.
            Hashtable copy = (Hashtable)properties.clone();
            this.setProperties(copy);
        }
        setConjunction(vci.getConjunction());
        setRequired(vci.getRequired());
        // Copies the upper-columns flag only when the source set it explicitly, so an inheriting
        // source leaves this item inheriting.
        if (vci.getUpperColumnsValue() != -1) {
            setUpperColumns(vci.isUpperColumns());
        }
        ArrayList compOpers = vci.getLocalCompOpers();
        if (compOpers != null) {
            Iterator iter = compOpers.iterator();
            while (iter.hasNext()) {
                JboCompOper oper = (JboCompOper)iter.next();
                // Operators with a description code but no bundle class get the view object's
                // bundle class; with none available a `PersistenceException` is thrown. The same
                // operator objects are added here, so the bundle class is set on them for both
                // items.
                if (oper.getOperDescStrCode() != null &&
                    oper.getMessageBundleClass() == null && 
                    this.getViewCriteria() != null && 
                    this.getViewCriteria().getViewObject() != null) {
                    Class msgBundleClass = this.getViewCriteria().getViewObject().getMessageBundleClass();
                    if (msgBundleClass == null) {
                        throw new PersistenceException("26083",
                                                       new String[] { oper.getOperDescStrCode() });
                    } else {
                        oper.setMessageBundleClass(msgBundleClass);
                    }
                }
                this.addCompOper(oper);
            }
        }
    }

    public String toString() {
        return super.toString();
    }
    
    /**
     * True when any slot holds a value other than null or an empty string.
     */
    public boolean hasData() {
        if (mValues != null) {
            Iterator iter = mValues.iterator();
            while (iter.hasNext()) {
              ViewCriteriaItemValue valueHolder = (ViewCriteriaItemValue)iter.next();
              if (!ViewCriteriaItem.isNull(valueHolder.getValue())) {
                  return true;
              }
           }
        }
        return false;
    }

    /**
     * A detached item carrying only the name.
     */
    public ViewCriteriaItem createCarrier() {
        return new ViewCriteriaItem(this.getName(), null);
    }

    /**
     * Null-safe inequality: ("a", "a") and (null, null) are equal, while (null, "") differ.
     */
    public static boolean areDifferent(Object val1, Object val2) {
        if (val1 == val2)
            return false;
        if (val1 != null && val1.equals(val2))
            return false;
        return true;
    }

    /**
     * Null and any value whose `toString` is empty count as null; the integer 0 prints "0" and so
     * does not.
     */
    public static boolean isNull(Object val) {
        if (val != null) {
            return "".equals(val.toString());
        } else
            return true;
    }
    
    /**
     * Field order here must match `readObject` exactly; `writeUTF` throws on a null name, so the
     * item needs a name to be serialized.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeUTF(this.getName());
        boolean isNull = (mValues == null);
        out.writeBoolean(isNull);
        if (!isNull) {
            out.writeObject(mValues);
        }
        isNull = (mOperator == null);
        out.writeBoolean(isNull);
        if (!isNull) {
            out.writeUTF(mOperator);
        }
        out.writeInt(mConjunction);
        out.writeInt(mUpperColumns);
        out.writeInt(mRequired);
        out.writeUTF(getRequiredString());
        out.writeBoolean(mRemovable);
        out.writeObject((Object)mProperties);
        out.writeObject((Object)mCompOpers);
        out.writeObject((Object)mValues);
    }

    /**
     * Restores the name but no definition or row, leaving the item detached until attached to a
     * row again. The required string is applied after the integer, so a recognised string decides
     * the final level.
     */
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException {
        mAttrName = in.readUTF();
        boolean isNull = in.readBoolean();
        if (!isNull) {
            mValues = (ArrayList)in.readObject();
        }
        isNull = in.readBoolean();
        if (!isNull) {
            mOperator = in.readUTF();
        }
        mConjunction = in.readInt();
        mUpperColumns = in.readInt(); 
        mRequired = in.readInt();
        this.setRequiredString(in.readUTF());
        mRemovable = in.readBoolean();
        mProperties = (Hashtable)in.readObject();
        mCompOpers = (ArrayList)in.readObject();
        mValues = (ArrayList)in.readObject();
    }
    
    /**
     * Only a nested criteria value needs resolving; plain values are left alone.
     */
    void resolve(ViewCriteriaResolver resolver) {
      Object val = this.getValue();
      if (val instanceof ViewCriteria) ((ViewCriteria)val).resolve(resolver);
    }

    /**
     * Reads slot 0 directly, so a bind-variable holder is never taken for a nested criteria.
     */
    public ViewCriteria getNestedViewCriteria() {
        Object value = getValue();

        if (value != null && value instanceof ViewCriteria) {
            return (ViewCriteria)value;
        }
        return null;
    }
    /**
     * @return null for a simple ViewCriteriaItem.
     */
    public ViewCriteria getItemHolder() {
        // Always null for this class.
        return null;
    }

    /**
     * Always true for this class.
     */
    public boolean hasSameConjunction() { return true; }

    final String resolveResourceProperty(String property, LocaleContext locale) {
        return resolveResourceProperty(property, locale, null);
    }

    /**
     * Lookup order: locale-qualified property, plain property (both local first, then definition),
     * bundle key with the item prefix, bare bundle key, then the default.
     */
    final String resolveResourceProperty(String property, LocaleContext locale, String defaultValue) {
        String value = null;

        String localeName = getLocaleName(locale, property);
        value = (String) getProperty(localeName);

        if (value == null) {
            // lookup property w/o locale
            value = (String) getProperty(property);
        }

        if (value == null) {
            // look for resource
            value = getStringFromMessageBundle(property, locale, true);
        }

        if (value == null) {
            value = defaultValue;
        }

        return value;
    }

    /**
     * With a criteria "Search", row "r0" and item "Dept", property "LABEL" is tried as
     * "Search_r0_Dept_LABEL" and then as "LABEL". Without a bundle definition the result is null.
     */
    String getStringFromMessageBundle(String property, LocaleContext locale,
                                      boolean tryName_Property) {
        ResourceBundleDef resourceDef = getResourceBundleDef();
        if (resourceDef == null) {
            return null;
        }

        String retVal = null;

        // look for <prefix><Property> key
        if (resourceDef != null) {
            String resName = null;

            if (tryName_Property) {
                resName = new StringBuffer(getResourcePrefix()).append(property).toString();
                retVal = StringManager.getLocalizedStringFromResourceDef(resourceDef, resName, null, (locale != null ?
                                                                                                      locale.getLocale() :
                                                                                                      null), null,
                                                                         false);
            }

            // look for <Property>
            if (retVal == null) {
                resName = property;
                retVal = StringManager.getLocalizedStringFromResourceDef(resourceDef, resName, null, (locale != null ?
                                                                                                      locale.getLocale() :
                                                                                                      null), null,
                                                                         false);
            }
        }

        return retVal;
    }

    /**
     * Copies bundle entries into the map with the prefix stripped; keys without the prefix are
     * skipped, and an empty prefix keeps every key.
     */
    protected void getResourcesFromBundle(LocaleContext locale, HashMap map) {
        ResourceBundleDef resourceDef = getResourceBundleDef();
        if (resourceDef == null) {
            return;
        }

        ResourceBundle res = resourceDef.createResourceBundle((locale != null ? locale.getLocale() : null));
        String prefix = getResourcePrefix();
        Enumeration en = res.getKeys();
        if (en != null) {
            while (en.hasMoreElements()) {
                Object obj = en.nextElement();
                if (obj != null) {
                    String str = obj.toString();
                    if (prefix == null)
                        map.put(str, res.getString(str));
                    else if (str.startsWith(prefix)) {
                        map.put(str.substring(prefix.length()), res.getString(str));
                    }
                }
            }
        }

    }

    /**
     * A hint string resolved from properties and resources, separate from the `mRemovable` flag.
     */
    public final String getRemovable(LocaleContext locale) {
        return resolveResourceProperty(REMOVABLE, locale, "false");
    }

    public final String getRenderedMode(LocaleContext locale) {
        return resolveResourceProperty(RENDERED_MODE, locale, "Both");
    }

    /**
     * The default "Both" is stored as no property, so lookup falls back to the definition and
     * bundle again.
     */
    private void setRenderedMode(String value) {
        if ("Both".equals(value))
            removeProperty(RENDERED_MODE);
        else
            setProperty(RENDERED_MODE, value);
    }


    public String getLocaleName(LocaleContext locale, String sName) {
        return JboNameUtil.getLocaleName(locale, sName);
    }

    /*
     * getAttributeDefCompOpers
     * Calls getCompOpers on the attribute definition reflectively; returns null
     * when the definition has no such method.
     */
    private ArrayList getAttributeDefCompOpers(AttributeDef attrDef) {
      try {
          Method mth = attrDef.getClass().getMethod("getCompOpers");
          if (mth != null) {
              return (ArrayList)mth.invoke(attrDef);
          }
      }
      // other reflection failures are wrapped in a runtime exception
      catch (NoSuchMethodException nsme) {} 
      catch (Exception e) {
          throw new JboException(e);
      }
      return null;
    }
    

    /**
     * With local operators, merges them into the definition's list and formats the result for the
     * locale; otherwise asks the definition's UI helper, which needs a resolved definition.
     */
    public String[][] getCompOpers(LocaleContext locale) {
      AttributeDef attrDef = getAttributeDef();
      if (mCompOpers != null) {
            ArrayList list = null;
            if (attrDef != null) {
                list = getAttributeDefCompOpers(attrDef);
            }
            if (list == null)
                list = new ArrayList(20);
            JboCompOper.mergeEntries(mCompOpers, list);
            return JboCompOper.processCompOpers(locale, list);
      } else if (attrDef.getUIHelper() != null) {
          return attrDef.getUIHelper().getCompOpers(locale);
      } else
          return null;
    }

    public final String getLabel(LocaleContext locale) {

        // Falls back to the item name when no label is found anywhere.
        String sLabel = resolveResourceProperty("LABEL", locale);

        if (sLabel == null) {

            // default is Name
            sLabel = getName();

        }

        return sLabel;
    }

    public final String getTooltip(LocaleContext locale) {
        return resolveResourceProperty("TOOLTIP", locale);
    }

    public String getDisplayHint(LocaleContext locale) {
        String sDisplayHint = resolveResourceProperty("DISPLAYHINT", locale, null);

        if (sDisplayHint == null) {
            // default is Display
            sDisplayHint = "Display";
        }

        return sDisplayHint;
    }

    public final int getControlType(LocaleContext locale) {
        // The resolved string, possibly null, is turned into a control-type number by
        // `JboNameUtil`.
        String sValue = resolveResourceProperty("CONTROLTYPE", locale);

        return JboNameUtil.resolveControlControlType(sValue);
    }

    /**
     * The value 100 clears the property so lookup falls back to the definition and bundle; other
     * values are stored locally.
     */
    private void setControlType(int value) {
        if (100 == value)
            removeProperty("CONTROLTYPE");
        else
            setProperty("CONTROLTYPE", value);
    }

    public final int getDisplayWidth(LocaleContext locale) {
        String sValue = resolveResourceProperty("DISPLAYWIDTH", locale);

        if (sValue != null) {
            // A non-numeric hint throws `NumberFormatException`; without a hint the attribute's
            // precision is used.
            return Integer.parseInt(sValue);
        }
        return this.getPrecision();
    }

    public final int getDisplayHeight(LocaleContext locale) {
        String sValue = resolveResourceProperty("DISPLAYHEIGHT", locale);

        if (sValue != null) {
            return Integer.parseInt(sValue);
        }

        return 1;
    }

    /**
     * Known hint names go through their typed getters so defaults apply, and numeric results come
     * back as decimal strings; other names resolve directly.
     */
    public String getHint(LocaleContext locale, String sHintName) {

        if (sHintName.equals("LABEL"))
            return getLabel(locale);

        if (sHintName.equals("TOOLTIP"))
            return getTooltip(locale);

        if (sHintName.equals("DISPLAYWIDTH"))
            return Integer.toString(getDisplayWidth(locale));

        if (sHintName.equals("DISPLAYHEIGHT"))
            return Integer.toString(getDisplayHeight(locale));

        if (sHintName.equals("CONTROLTYPE"))
            return Integer.toString(getControlType(locale));

        if (sHintName.equals("DISPLAYHINT"))
            return getDisplayHint(locale);

        return resolveResourceProperty(sHintName, locale);
    }

    public String getHintValue(LocaleContext locale,String sHintName) {
        return resolveResourceProperty(sHintName, locale);
    }

    public final boolean hasFormatInformation(LocaleContext locale) {
        // Computed once and cached, so the locale given on the first call decides the answer for
        // every later locale.
        if (mHasFormatInfo == FORMAT_INFO_UNINITIALIZED) {
            String sFormatter = getFormatterClassName(locale);
            mHasFormatInfo = (sFormatter != null && !sFormatter.equals("")) ? FORMAT_INFO_AVAILABLE : FORMAT_INFO_NOT_AVAILABLE;
        }
        return mHasFormatInfo == FORMAT_INFO_AVAILABLE;
    }

    /**
     * Reads the value at this attribute's index: null stays null, an empty string stays empty, a
     * value without formatter information is shown with `toString`, and formatter failures are
     * wrapped in `JboException`.
     */
    public final String getFormattedAttribute(AttributeList attrList, LocaleContext locale) {
        Object aValue = attrList.getAttribute(getIndex());
        if (aValue == null)
            return null;
        if ("".equals(aValue))
            return "";
        if (!hasFormatInformation(locale))
            return aValue.toString();
        try {
            Formatter formatter = getFormatter(locale);
            String sFormat = getFormat(locale);
            return formatter.format(sFormat, aValue);
        } catch (Exception ex) {
            throw new JboException(ex);
        }
    }

    public Object parseFormattedAttribute(String sValue, LocaleContext locale) {
        return AttributeDefHelper.parseFormattedAttribute(this, sValue, locale);
    }

    public boolean displayInShortForm(LocaleContext locale) {
        return "Summary".equals(resolveResourceProperty("FORMTYPE", locale));
    }

    /**
     * Null without formatter information; otherwise the explicit format hint, or the formatter's
     * default pattern.
     */
    public final String getFormat(LocaleContext locale) {
        if (!hasFormatInformation(locale))
            return null;

        String format = resolveResourceProperty("FMT_FORMAT", locale);

        if (format == null) {
            format = getFormatter(locale).getDefaultFormatString();
        }

        return format;
    }

    public final Formatter getFormatter(LocaleContext locale) {

        if (!hasFormatInformation(locale))
            return null;

        // Null when no formatter class name is resolved; otherwise the factory builds it by class
        // name for the locale.
        return FormatterFactory.getFormatter(getFormatterClassName(locale), locale);
    }

    public final String getFormatterClassName(LocaleContext locale) {
        return resolveResourceProperty("FMT_FORMATTER", locale);
    }


    /**
     * Expression variables map onto the same keys as `get` and `put`.
     */
    public Object getExprVarVal(String varName) {
        return get(varName);
    }

    public void setExprVarVal(String varName, Object val) {
        put(varName, val);
    }

    private ResourceBundleDef getResourceBundleDef() {
        // Uses only an already resolved definition, so bundle lookups return nothing until
        // `getAttributeDef` has run.
        if (mDef != null && mDef instanceof ResourceBundleOwner) {
            return ((ResourceBundleOwner)mDef).getResourceBundleDef();
        }
        return null;
    }

    private String getResourcePrefix() {

        // Joins criteria name, row name and item name, each followed by "_" and skipped when null.
        StringBuffer prefix = new StringBuffer();

        ViewCriteria vc = this.getViewCriteria();
        if (vc != null) {
            if (vc.getName() != null) {
                prefix.append(vc.getName());
                prefix.append("_");
            }
        }

        if (mRow != null) {
            if (mRow.getName() != null) {
                prefix.append(mRow.getName());
                prefix.append("_");
            }
        }

        if (getName() != null) {
            prefix.append(getName());
            prefix.append("_");
        }

        return prefix.toString();
    }
    
    /**
     * Live list over this item's slots that resolves bind variables; add and remove keep
     * `AbstractList`'s unsupported behaviour.
     */
    class ValuesList extends AbstractList {
        public Object get(final int index) {
            return getValueForSearch(index);
        }
        public int size() {
            // the operator's maximum cardinality decides the size when known
            JboCompOper compOper = getCompOper();
            if (compOper != null) {
                 return compOper.getMaxCardinality();
            }
            if (mValues != null) return mValues.size();
            else return 0;
        }
        public Object set(final int index, final Object element) {
            // Reads the previous value through bind-variable resolution, as `List.set` requires.
            final Object prev = getValueForSearch(index);
            setValueForSearch(index, element);
            return prev;
        }
    }

    /**
     * Presents a single bind variable as a criteria-item map with a fixed "=" operator; only
     * `VALUE` can be written, and it goes straight to the variable.
     */
    static class VariableAsItemWrapper extends JboAbstractMap {
        private Variable mVar;
        private VariableValueManager mVarMgr;
        private String mOperDesc;
        private static final Integer VARIABLE_CARDINALITY = new Integer(1);
        /**
         * Shared "=" descriptor whose localised description labels the single operator entry.
         */
        private static final JboCompOper EQ_OPERATOR = new JboCompOper(1, CSMessageBundle.class,
                                                                      "01350", "=", 1, 1, null);
        VariableAsItemWrapper(VariableValueManager varMgr, ViewObject vo, Variable var) {
            this.mVarMgr = varMgr;
            this.mVar = var;
            
            // Falls back to the operator symbol when no localised description is found.
            mOperDesc = EQ_OPERATOR.getOperDescStr(getLocale(vo));
            if (mOperDesc == null) {
                mOperDesc = EQ_OPERATOR.getOper();
            }
        }
        private Object getValue() {
            return this.mVarMgr.getVariableValue(this.mVar);
        }

        private void setValue(Object val) {
            this.mVarMgr.setVariableValue(this.mVar, val);
        }

        private LocaleContext getLocale(ViewObject vo) {
            LocaleContext locale = null;
            if (vo != null) {
                locale = vo.getApplicationModule().getSession().getLocaleContext();
            }
            if (locale == null) {
                locale = new DefLocaleContext();
            }        
            return locale;
        }
        public Object get(final Object key) {
            if (key instanceof String) {
                String k = ((String)key).intern();
                if (k == OPERATOR) return EQ_OPERATOR.getOper();
                else if (k == VALUE) return getValue();
                else if (k == CARDINALITY) return VARIABLE_CARDINALITY;
                else if (k == NAME) return mVar.getName();
                else if (k == LABEL) return mVar.getName();
                else if (k == ITEMHOLDER) return null;
                else if (k == NESTEDVC) return null;
                else if (k == REMOVABLE) return (mVar.getDefaultValue() == null);
                else if (k == VALUES_LIST) return new VariableAsItemValuesList();
                else if (k == OPERATORS_MAP) {
                    final Map operators = new HashMap();
                    operators.put(mOperDesc, EQ_OPERATOR.getOper());
                    return operators;
                }
                else if (k == CONJUNCTIONSTR) return null;
                else if (k == UPPER_COLUMNS_VALUE) return false;
                else if (k == REQUIRED) return true;
                else if (k == RENDERED_MODE) return "Both";
                else if (k == CONTROL_TYPE) return 100;
                else if (k == LOV_NAME) return null;
            }

            return null;
        }

        public Object put(final Object key, final Object val) {
            if (key instanceof String) {
                String k = ((String)key).intern();
                if (k == VALUE) setValue(val);
            }
            return null;
        }

        /**
         * One-slot view over the variable; the index is ignored, so every position reads and
         * writes the same value.
         */
        class VariableAsItemValuesList extends AbstractList {
            public Object get(final int index) {
                return getValue();
            }
            public int size() {
                return 1;
            }
            public Object set(final int index, final Object element) {
                final Object prev = getValue();
                setValue(element);
                return prev;
            }
        }
    }
        
} //--ViewCriteriaItem
