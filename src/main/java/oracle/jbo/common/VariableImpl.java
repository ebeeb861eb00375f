package oracle.jbo.common;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import oracle.jbo.AttributeHints;
import oracle.jbo.AttributeList;
import oracle.jbo.ExprEval;
import oracle.jbo.ExprValueSupplier;
import oracle.jbo.InvalidObjNameException;
import oracle.jbo.JboException;
import oracle.jbo.JboReservedVarNames;
import oracle.jbo.LocaleContext;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.StructureDef;
import oracle.jbo.Variable;
import oracle.jbo.VariableManager;
import oracle.jbo.VariableManagerOwnerBase;
import oracle.jbo.VariableValueManager;
import oracle.jbo.ViewObject;
import oracle.jbo.domain.DataCreationException;
import oracle.jbo.domain.NullValue;
import oracle.jbo.domain.TypeFactory;
import oracle.jbo.expr.JISyntaxError;
import oracle.jbo.format.Formatter;
import oracle.jbo.format.FormatterFactory;
import oracle.jbo.mom.xml.DefElement;
import oracle.jbo.mom.xml.DefPersistable;
import oracle.jbo.mom.xml.DefWriter;
import oracle.jbo.rules.JboPrecisionScaleValidator;
import oracle.jbo.rules.JboValidatorInterface;
import oracle.jbo.rules.ValidationManager;

/**
 * This class contains the definition information for a Variable.
 */
public class VariableImpl extends NamedObjectImpl implements ResourceBundleOwner,
                                                             DefPersistable,
                                                             Serializable,
                                                             JboReservedVarNames,
                                                             AttributeHints,
                                                             ValidationManager,
                                                             Variable {
    /*
     * The serialVersionUID is to ensure compatibility between versions of a
     * serialized version of this class and the current version of the class.
     */
    static final long serialVersionUID = -9072335479779259293L;

    /**
     * Unlike mNotNull, this is only ever set to false in initFields; isMandatory and setMandatory
     * read and write mNotNull.
     */
    private boolean mMandatory;

    // Mandatory field of the Variable
    private boolean mNotNull;

    // Precision for a var
    private int mPrecision;

    // Scale for numeric vars
    private int mScale;

    // Marks if the var is updateable
    private byte mUpdateable;

    // Default value of the var
    private Object mDefaultValue;

    // Specifies Java Class type of the Var
    transient private Class mJavaType;

    // Java Class Name of the object..in case we cant load the Class
    transient private String mJavaTypeName;

    // The kind of variable (e.g. where, viewcriteria)
    private String mKind;

    // Extendable space for storing any type of object
    private Object mExtendedData;

    // List of validators
    transient private ArrayList mValidators;

    // The precision validator added by setPrecisionScale, if any
    transient private JboPrecisionScaleValidator mPrecisionValidator;

    transient private VariableManager mManager;

    // States of the cached format information
    private byte FORMAT_INFO_UNINITIALIZED = -1;
    private byte FORMAT_INFO_NOT_AVAILABLE = 0;
    private byte FORMAT_INFO_AVAILABLE = 1;
    private byte mHasFormatInfo = FORMAT_INFO_UNINITIALIZED;

    // Indicate whether we need to passivate the Variable
    private boolean mPassivationNeeded;

    // Indicate whether the mDefaultValue attribute has ever been defined
    private boolean mIsDefinedDefaultValue;

    private String mTransientExpression;
    private ExprEval mExprEval;
    private boolean mDirty;
    private boolean mNew;

    /**
     * Resets every field to its starting value. It runs before initVariable in each constructor,
     * so mValidators exists before setPrecisionScale or addValidator can append to it.
     */
    private void initFields() {
        mMandatory = false;
        mNotNull = false;
        mPrecision = 0;
        // A scale of -127 marks the scale as unset. Precision 0 likewise means no precision rule
        // is created.
        mScale = -127;
        mUpdateable = (byte) 2;
        mJavaType = null;
        mJavaTypeName = null;
        mValidators = new ArrayList(3);
        // The three format-state constants are instance fields, not static ones. They are
        // reassigned here so they hold their values before mHasFormatInfo is compared against
        // them.
        FORMAT_INFO_UNINITIALIZED = -1;
        FORMAT_INFO_NOT_AVAILABLE = 0;
        FORMAT_INFO_AVAILABLE = 1;
        mHasFormatInfo = FORMAT_INFO_UNINITIALIZED;
        // A new variable starts as needing passivation. initFromXML clears this only after all its
        // setters have run.
        mPassivationNeeded = true;
        mIsDefinedDefaultValue = false;

        mDirty = false;
        mNew = false;
    }

    /**
     * Creates of an instance of the VariableImpl object.  Used to create
     * Variable objects from XML via the MOM object sytem.
     */
    public VariableImpl() {
        initFields();
        // The no-argument form creates an unnamed, updateable, nullable variable typed as Object.
        // The name is supplied later, for example by initFromXML.
        initVariable(null, (byte) 2, false, Object.class);
    }

    /**
     * Creates of an instance of the VariableImpl object.
     */
    public VariableImpl(String aName) {
        this(aName, null, (byte) 2, false, Object.class);
    }

    /**
     * Creates of an instance of the VariableImpl object.
     */
    public VariableImpl(String aName, Class cls) {
        this(aName, null, (byte) 2, false, cls);
    }

    /**
     * Creates of an instance of the VariableImpl object.
     */
    public VariableImpl(String aName, Object defVal, byte aUpdateable,
                        boolean aIsNotNull, Class cls) {
        initFields();
        this.setName(aName);
        initVariable(defVal, aUpdateable, aIsNotNull, cls);
    }

    protected VariableImpl createClone() {
        return new VariableImpl();
    }

    public Object clone() {
        VariableImpl var = createClone();
        var.setName(this.getName());
        var.initVariable(getDefaultValue(), getUpdateableFlag(),
                         isMandatory(), getJavaType());
        var.setPrecisionScale(getPrecision(), getScale());
        var.setVariableKind(getVariableKind());
        var.setExtendedData(getExtendedData());
        var.setPropertiesMap(getPropertiesMap());
        var.setTransientExpression(getTransientExpression());
        // The validator list is copied so that adding to or removing from the clone does not
        // change this variable's list. The validator objects themselves are shared.
        var.mValidators = mValidators != null ? (ArrayList)mValidators.clone() : null;
        var.mPrecisionValidator = mPrecisionValidator;
        return var;
    }
    
    void initVariable(Object defVal, byte aUpdateable, boolean aIsNotNull,
                      Class cls) {
        mUpdateable = aUpdateable;
        mNotNull = aIsNotNull;
        mJavaType = cls;
        // Check for ELExpression instances, in which case we need to preserve
        // the Expression in the DefaultValue...
        mDefaultValue = 
                defVal instanceof String && JboBeanUtils.isElExpr((String)defVal) ? defVal :
                convertToJava(defVal);
    }

    void notifyManager() {
        // Any change marks the variable for passivation, whether or not a manager is attached. The
        // manager is notified only when one has been set.
        mPassivationNeeded = true;
        if (mManager != null)
            mManager.variableChanged(this);
    }


    /**
     * Validates that a named object has a valid JBO name
     * @throws InvalidObjNameException
     */
    void validateName() {
        String name = getName();
        if (!JboNameUtil.isNameValid(name))
            throw new InvalidObjNameException(132,
                                              name);
        // Variables of kind "where" or "viewcriteria" may not begin with an underscore. Because of
        // this, setVariableKind re-validates the name whenever the kind changes.
        if (("where".equals(getVariableKind()) || "viewcriteria".equals(getVariableKind())) &&
            name.charAt(0) == '_')
            throw new InvalidObjNameException(133,
                                              name);
    }

    /**
     * Sets the object name.
     */
    public void setName(String objName) {
        // A null name is not rejected here. validateName is still called on the current name, and
        // super.setName receives null. Setting the same name again returns early, so no
        // notification is sent.
        if (objName == null)
            getName();
        else if (mObjName != null && objName.equals(mObjName))
            return;
        // Validation reads getName(), so the new name is stored before it is checked.
        super.setName(objName);
        validateName();
        notifyManager();
    }

    /**
     * Get the variable manager that created the variable
     */
    public VariableManager getVariableManager() {
        return mManager;
    }

    public void setVariableManager(VariableManager mgr) {
        mManager = mgr;
    }

    public String getVariableKind() {
        return mKind;
    }

    public void setVariableKind(String kind) {
        // The kind is compared null-safely, so an unchanged kind triggers neither validation nor
        // notification.
        if (kind == null) {
            if (mKind == null)
                return;
        } else if (kind.equals(mKind))
            return;
        mKind = kind;
        validateName();
        notifyManager();
    }

    public Object getExtendedData() {
        return mExtendedData;
    }

    public void setExtendedData(Object data) {
        mExtendedData = data;
        notifyManager();
    }

    /**
     * Gets the updateable flag of the variable.
     */
    public byte getUpdateableFlag() {
        return mUpdateable;
    }

    /**
     * Sets the updateable flag of the variable to the specified value.
     */
    public void setUpdateableFlag(byte aUpdateable) {
        if (mUpdateable != aUpdateable) {
            mUpdateable = aUpdateable;
            notifyManager();
        }
    }

    /**
     * Gets the mandatory attribute of the variable.
     */
    public boolean isMandatory() {
        return mNotNull;
    }

    /**
     * Sets the mandatory flag.
     */
    public void setMandatory(boolean b) {
        if (mNotNull != b) {
            mNotNull = b;
            notifyManager();
        }
    }

    /**
     * Gets the precision/length of the Variable definition.
     */
    public int getPrecision() {
        return mPrecision;
    }

    /**
     * Gets the scale for the Variable.
     */
    public int getScale() {
        return mScale;
    }

    /**
     * Sets the precision and scale for the variable.
     */
    public void setPrecisionScale(int prec, int scale) {
        if (mPrecision != prec || mScale != scale) {
            mPrecision = prec;
            mScale = scale;
            // A positive precision adds a new validator on every change. The earlier precision
            // validator is removed first, so only the current one stays active.
            if (mPrecisionValidator != null) {
                removeValidator(mPrecisionValidator);
                mPrecisionValidator = null;
            }
            if (mPrecision > 0) {
                JboPrecisionScaleValidator validator =
                    new JboPrecisionScaleValidator();
                // Set our custom precision and scale
                validator.setPrecision(mPrecision);
                validator.setScale(mScale);
                if (validator != null) {
                    addValidator(validator);
                    mPrecisionValidator = validator;
                }
            }
            notifyManager();
        }
    }

    /**
     * Get the Java class type of the Variable.
     */
    public Class getJavaType() {
        return mJavaType;
    }

    /**
     * Sets the java class of the Variable.  Any conversion of the default
     * value needs to be handled by the caller.
     */
    public void setJavaType(Class cls) {
        // This compares by identity. Setting the same Class object again sends no notification.
        if (mJavaType != cls) {
            mJavaType = cls;
            notifyManager();
        }
    }

    /**
     * Gets the Java type name of the Variable
     * @return the class name of the Java type, or the stored type name
     */
    public String getJavaTypeName() {
        if (mJavaType != null)
            return mJavaType.getName();
        else
            return mJavaTypeName;
    }

    /**
     * Set the Java type name of the variable.  If the name differs from the
     * current one, the type is resolved and set when its class can be loaded.
     */
    public void setJavaTypeName(String aType) {
        String oldType = getJavaTypeName();
        // aType must not be null when a type name is already known, otherwise equals throws. Any
        // failure to load the class, including a linkage error, is swallowed; only the name is
        // then kept and the manager is notified.
        if (oldType == null || !aType.equals(oldType)) {
            mJavaTypeName = aType;
            mJavaType = null;
            try {
                Class cls = Class.forName(aType);
                if (cls != null) {
                    // setJavaType sends its own notification, so the method returns here to avoid
                    // notifying twice.
                    setJavaType(cls);
                    return;
                }
            } catch (Throwable t) {
            }
            notifyManager();
        }
    }

    /**
     * Get the default value of the Variable.
     */
    public Object getDefaultValue() {
        return mDefaultValue;
    }

    /**
     * Sets the default value of the Variable.
     */
    public void setDefaultValue(Object val) {
        if (val == null) {
            if (mDefaultValue == null)
                return;
        } else if (val.equals(mDefaultValue))
            return;
        mDefaultValue = val;
        // A default set through code is no longer the one defined in XML. Only initFromXML sets
        // this flag to true.
        mIsDefinedDefaultValue = false;
        notifyManager();
    }

    /**
     * Converts a raw Object value to the corresponding type.
     */
    public Object convertToJava(Object data) {
        // NullValue is passed through as is, and so is any data when no Java type is known.
        // Otherwise TypeFactory converts the data to mJavaType.
        if (mJavaType != null && !(data instanceof NullValue))
            return TypeFactory.getInstance(mJavaType, data);
        else
            return data;
    }

    /**
     * Adds a new validator to the variable
     */
    public void addValidator(JboValidatorInterface listener) {
        // mValidators is transient, so after deserialization it is null. Adding or removing
        // validators then throws, and getValidators returns null.
        mValidators.add(listener);
    }

    /**
     * Returns a clone of the Validator listener array.
     */
    public ArrayList getValidators() {
        return mValidators != null ? (ArrayList)mValidators.clone() : null;
    }

    /**
     * Removes the validator from the variable
     */
    public void removeValidator(JboValidatorInterface listener) {
        mValidators.remove(listener);
    }

    private void loadPrecisionValidator(DefElement xmlElem) {
        // Load user defined precision....
        int prec = xmlElem.readInt("Precision");
        int scale = mScale;
        if (prec > 0) {
            // Load scale too in case this is a numeric domain
            if (JboTypeMap.isNumericType(JboTypeMap.javaTypeToSQLTypeId(getJavaTypeName())))
                scale = xmlElem.readInt("Scale");
            // The validator is created only when PrecisionRule is true. The values are read into
            // locals so that setPrecisionScale sees the change and adds the validator.
            if (xmlElem.readBoolean("PrecisionRule"))
                setPrecisionScale(prec, scale);
        }
        mPrecision = prec;
        mScale = scale;
    }

    static byte convertUpdateableStringToFlag(String val) {
        return AttributeDefHelper.convertUpdateableStringToFlag(val);
    }

    public void initFromXML(DefElement xmlElem) {
        initFromXML(xmlElem, false);
    }

    public void initFromXML(DefElement xmlElem, boolean mergedSteelModel) {
        // Fall back to the id when there is no Name
        String sTmp = xmlElem.readString("Name");
        // A missing Name falls back to id. If both are missing, sTmp is null and intern() throws a
        // NullPointerException.
        if (sTmp == null) {
            sTmp = xmlElem.readString("id");
        }
        sTmp = sTmp.intern();
        String sDefValue = xmlElem.readString("DefaultValue");
        // Handle case of empty default values
        if (sDefValue != null && sDefValue.length() == 0)
            sDefValue = null;
        byte iTmp = convertUpdateableStringToFlag(xmlElem.readString("IsUpdateable"));
        boolean bTmp = xmlElem.readBoolean("IsNotNull");
        mJavaTypeName = xmlElem.readString("Type");
        Class cls = null;
        try {
            // The class may not be loadable at definition time. mJavaTypeName keeps the name, so
            // getJavaTypeName still reports it when cls is null.
            cls = JBOClass.findDataClass(mJavaTypeName);
        } catch (DataCreationException dce) {
            // OK, not loading the class upfront is fine
        }
        // The name is set before initVariable so that validation and notifications use the new
        // name. The kind is read last, so the underscore check for where and viewcriteria kinds
        // happens when setVariableKind runs.
        this.setName(sTmp);
        initVariable(sDefValue, iTmp, bTmp, cls);
        // Read the transient expression trimmed
        String transExpr = xmlElem.readUserObjectTrim("TransientExpression");
        if (transExpr != null) {
            setTransientExpression(transExpr);
        }
        loadPrecisionValidator(xmlElem);
        loadExtendedData(xmlElem);
        loadProperties(xmlElem);
        String sVal = xmlElem.readString("Kind");
        if (sVal != null) {
            sVal = sVal.intern();
            setVariableKind(sVal);
        }
        xmlElem = null;
        // Set the Passivation needs at the end to ensure
        // setXXX methods above do not set this to true...
        mPassivationNeeded = false;
        mIsDefinedDefaultValue = true;
    }
    
    public boolean isPassivationNeeded() {
        return mPassivationNeeded;
    }

    public boolean isDefinedDefaultValue() {
        return mIsDefinedDefaultValue;
    }

    /**
     * Load the extended data.
     *
     * Currently only supports loading of an array of ints.
     */
    void loadExtendedData(DefElement xmlElem) {
        ArrayList vec = xmlElem.readStringArrayList("ExtendedDataInts");
        if (vec != null) {
            // Each entry must parse as a decimal int, otherwise NumberFormatException is thrown.
            // For example, entries "1" and "20" become the array {1, 20}.
            int[] values = new int[vec.size()];
            for (int j = 0; j < values.length; j++)
                values[j] = Integer.valueOf((String)vec.get(j)).intValue();
            setExtendedData(values);
            return;
        }
    }


    void loadProperties(DefElement xmlElem) {
        // Support legacy Properties Element...
        HashMap map = xmlElem.loadPropertiesMap();
        if (map != null) {
            // This call appears to make sure mProperties exists before putAll.
            getPropertiesMap();
            mProperties.putAll(map);
        }       
        // Read new Properties/CustomProperties map
        DefElement childElem = xmlElem.findChildElement("Properties");
        if (childElem != null) {
            // If the Properties child is present, its CustomProperties replace the legacy map in
            // map. The legacy values have already been merged into mProperties, so the new entries
            // are applied on top of them.
            map = childElem.loadTableMap("CustomProperties", "Property", "Name",
                                         "Value");
        }
        if (map != null) {
            getPropertiesMap();
            mProperties.putAll(map);
        }
    }


    public AttributeHints getUIHelper() {
        return this;
    }

    // AttributeHints implementation ------------------------------------------
    public String getLocaleName(LocaleContext locale, String sName) {
        return JboNameUtil.getLocaleName(locale, sName);
    }

    // Returns the ResourceBundleDef of the variable manager's owner, if any.
    public ResourceBundleDef getResourceBundleDef() {
        VariableManagerOwnerBase varMgrOwner =
            getVariableManager() != null ? getVariableManager().getVarMgrOwnerBase() : null;
        return varMgrOwner != null ? varMgrOwner.getResourceBundleDef() : null;
    }

    /**
     * This returns the prefix to use for resource keys.
     */
    public String getResourcePrefix() {
        return getName() + "_";
    }

    public String[][] getCompOpers(LocaleContext locale) {
        return null;
    }

    /* Returns the label text to use (defaults to the variable name)
    */
    public final String getLabel(LocaleContext locale) {
        String sLabel = (String)getProperty("LABEL", locale);
        if (sLabel == null) {
            sLabel = getName();
        }
        return sLabel;
    }

    public Map getOperators(LocaleContext locale) {
        return null;
    }

    public final String getTooltip(LocaleContext locale) {
        return (String)getProperty("TOOLTIP", locale);
    }

    public final String getDisplayHint(LocaleContext locale) {
        String sDisplayHint = (String)getProperty("DISPLAYHINT", locale);
        if (sDisplayHint == null) {
            sDisplayHint = "Display";
        }
        return sDisplayHint;
    }

    public final int getControlType(LocaleContext locale) {
        String sValue = (String)getProperty("CONTROLTYPE", locale);
        return JboNameUtil.resolveControlControlType(sValue);
    }

    public final int getDisplayWidth(LocaleContext locale) {
        String sValue = (String)getProperty("DISPLAYWIDTH", locale);
        // A DISPLAYWIDTH hint that is not numeric throws NumberFormatException. Without the hint,
        // the width defaults to the precision.
        if (sValue != null)
            return Integer.parseInt(sValue);
        else
            return getPrecision();
    }

    public final int getDisplayHeight(LocaleContext locale) {
        String sValue = (String)getProperty("DISPLAYHEIGHT", locale);
        if (sValue != null)
            return Integer.parseInt(sValue);
        else
            return 1;
    }

    public String getHint(LocaleContext locale, String sHintName) {
        if (sHintName.equals("LABEL"))
            return getLabel(locale);
        else if (sHintName.equals("TOOLTIP"))
            return getTooltip(locale);
        else if (sHintName.equals("DISPLAYWIDTH"))
            return Integer.toString(getDisplayWidth(locale));
        else if (sHintName.equals("DISPLAYHEIGHT"))
            return Integer.toString(getDisplayHeight(locale));
        else if (sHintName.equals("CONTROLTYPE"))
            return Integer.toString(getControlType(locale));
        else if (sHintName.equals("DISPLAYHINT"))
            return getDisplayHint(locale);
        else {
            Object val = getProperty(sHintName, locale);
            return val != null ? val.toString() : null;
        }
    }

    public String getHintValue(LocaleContext locale, String sHintName) {
        return (String)getProperty(sHintName, locale);
    }

    // ----------------------------  Formatting  ----------------------------
    public final String getFormat(LocaleContext locale) {
        if (!hasFormatInformation(locale))
            return null;
        String format = (String)getProperty("FMT_FORMAT", locale);
        if (format == null)
            format = getFormatter(locale).getDefaultFormatString();
        return format;
    }

    public final Formatter getFormatter(LocaleContext locale) {
        if (!hasFormatInformation(locale))
            return null;
        return FormatterFactory.getFormatter(getFormatterClassName(locale),
                                             locale);
    }

    /**
     * Determines if the Variable has format information associated with it and
     * caches that information to avoid the map lookup in the future.
     * @param locale - locale use to get instance specific information
     * @return true if the variable has format info
     */
    public final boolean hasFormatInformation(LocaleContext locale) {
        // The result is computed once, from the first locale passed in, and kept for every later
        // locale. Later changes to the FMT_FORMATTER property are not seen.
        if (mHasFormatInfo == FORMAT_INFO_UNINITIALIZED) {
            String sFormatter = getFormatterClassName(locale);
            mHasFormatInfo =
                    sFormatter != null && !sFormatter.equals("") ? FORMAT_INFO_AVAILABLE :
                    FORMAT_INFO_NOT_AVAILABLE;
        }
        return mHasFormatInfo == FORMAT_INFO_AVAILABLE;
    }

    public final String getFormattedAttribute(AttributeList attrList,
                                              LocaleContext locale) {
        Object aValue = attrList.getAttribute(getName());
        if (aValue == null) {
            return null;
        } else if ("".equals(aValue)) {
            return "";
        } else if (!hasFormatInformation(locale)) {
            return aValue.toString();

        } else {
            try {
                Formatter formatter = getFormatter(locale);
                String sFormat = getFormat(locale);
                return formatter.format(sFormat, aValue);
            } catch (Exception ex) {
                throw new JboException(ex);
            }
        }
    }

    public final Object parseFormattedAttribute(String sValue,
                                                LocaleContext locale) {
        if (sValue == null) {
            return null;
        } else if (sValue.equals("")) {
            return "";
        } else if (!hasFormatInformation(locale)) {
            return sValue;
        } else {
            try {
                Formatter formatter = getFormatter(locale);
                String sFormat = getFormat(locale);
                // Only the parse path sets the locale on the formatter; format does not.
                formatter.setLocale(locale);
                Object newValue = formatter.parse(sFormat, sValue);
                if (newValue == null) {
                    return sValue;
                } else {
                    return newValue;
                }
            } catch (ParseException parseEx) {
                return sValue;
            } catch (Exception ex) {
                throw new JboException(ex);
            }
        }
    }

    public final boolean displayInShortForm(LocaleContext locale) {
        return "Summary".equals(getProperty("FORMTYPE", locale));
    }

    public final String getFormatterClassName(LocaleContext locale) {
        return (String)getProperty("FMT_FORMATTER", locale);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // write the non-static fields
        out.defaultWriteObject();
        out.writeUTF(getName());
        // The type is written by name, so a variable whose class could not be loaded still
        // serializes. The name and class are written separately because mJavaType is transient.
        out.writeUTF(getJavaTypeName());
        out.writeObject(getPropertiesMap());
    }

    private void readObject(ObjectInputStream in) throws IOException,
                                                         ClassNotFoundException {
        // read the non-static fields
        in.defaultReadObject();
        // The order of these reads must match the order of writes in writeObject: name, type name,
        // then properties.
        this.setName(in.readUTF());
        mJavaTypeName = in.readUTF();
        try {
            mJavaType = JBOClass.findDataClass(mJavaTypeName);
        } catch (DataCreationException dce) {
            // OK, the type name is kept
        }
        setPropertiesMap((HashMap)in.readObject());
    }

    // Variable
    public byte getAttributeKind() {
        return -1;
    }

    public String getColumnName() {
        return null;
    }

    public String getColumnNameForQuery() {
        return null;
    }

    public int getSQLType() {
        return -1;
    }

    public boolean isPrimaryKey() {
        return false;
    }

    public int getElemSQLType() {
        return -1;
    }

    public int getIndex() {
        return -1;
    }

    public Class getElemType() {
        return null;
    }

    public boolean isDiscrColumn() {
        return false;
    }

    public boolean isSelected() {
        return false;
    }

    public boolean isQueriable() {
        return false;
    }

    public ViewObject getAccessorVO(ViewObject originVO) {
        return null;
    }

    public StructureDef getStructureDef(VariableManagerOwnerBase owner) {
        if (owner instanceof RowSetIterator) {
            return ((RowSetIterator)owner).getRowSet().getViewObject();
        } else if (owner instanceof Row) {
            return ((Row)owner).getStructureDef();
        }
        return null;
    }

    public String getTransientExpression() {
        return mTransientExpression;
    }

    public void setTransientExpression(String expr) {
        // A null expression is always stored. A changed expression discards the cached evaluator
        // so that it is rebuilt from the new text.
        if (mTransientExpression != null && expr != null &&
            mTransientExpression.equals(expr))
            return;
        mTransientExpression = expr;
        mExprEval = null;
    }

    public ExprEval getExprEval() {
        if (mExprEval != null)
            return mExprEval;
        if (mTransientExpression == null)
            return null;
        mExprEval = new ExprEval(mTransientExpression, -1);
        return mExprEval;
    }

    public Object evaluateTransientExpression(VariableManagerOwnerBase owner) {
        if (mTransientExpression == null)
            return null;
        // The evaluator is built lazily and reused. The result is converted to the variable's Java
        // type; see convertToJava.
        if (mExprEval == null)
            mExprEval = new ExprEval(mTransientExpression, -1);
        
        Object retVal =
            mExprEval.evaluate(new VariableExprValueSupplier(this, owner));
        
        return convertToJava(retVal);
    }

    public String getLOVName() {
        return null;
    }

    class VariableExprValueSupplier implements ExprValueSupplier {
        VariableImpl mVar;
        VariableManagerOwnerBase mOwner;

        VariableExprValueSupplier(VariableImpl var, VariableManagerOwnerBase owner) {
            mVar = var;
            mOwner = owner;
        }

        public Object getExprVarVal(String varName) {
            return mVar.getExprVarVal(varName, mOwner);
        }

        public void setExprVarVal(String varName, Object val) {
            mVar.setExprVarVal(varName, val, mOwner);
        }
        
    }

    Object getExprVarVal(String varName, VariableManagerOwnerBase owner) {
        Object ret = null;
        VariableValueManager mgr = owner.getVariableManager();
        Variable var = mgr.lookupVariable(varName);
        // Lookup order: a variable of the owner's manager first, then the reserved name "struct",
        // then an attribute of the current row, then a bean property of the owner. A name found
        // nowhere throws JISyntaxError. owner must not be null, because its manager is read first.
        if (var != null)
            ret = mgr.getVariableValue(varName);
        else {
            Row row = null;
            if (varName.equals("struct"))
                return getStructureDef(owner);
            if (owner instanceof Row) {
                row = (Row)owner;
            } else if (owner instanceof RowSetIterator) {
                row = ((RowSetIterator)owner).getCurrentRow();
            }
            if (row != null) {
                ret = ExprEval.getRowVal(row, varName);
            }
            if (ret == null && owner != null) {
                // try bean properties
                ret = JboBeanUtils.getProperty(owner, varName);
            }
            if (ret == null)
                throw new JISyntaxError("Variable " + varName +
                                        " not recognized");
        }
        return ret;
    }

    void setExprVarVal(String varName, Object val, VariableManagerOwnerBase owner) {
        // Variables that use a transient expression cannot be assigned from within an expression.
        // Without one, the value is silently ignored.
        if (mTransientExpression != null)
            throw new JISyntaxError("Variable " + varName +
                                    " not recognized");
    }

    public boolean isDirty() {
        return mDirty;
    }

    public void setDirty(boolean b) {
        mDirty = b;
    }

    public boolean isNew() {
        return mNew;
    }

    public void setNew(boolean b) {
        mNew = b;
    }

    // DefPersistable
    public String getDefXMLElementTag() {
        return "Variable";
    }

    public String getXMLElementTag() {
        return getDefXMLElementTag();
    }

    public String getDefXMLNameSpace() {
        return null;
    }

    public void writeObject(DefWriter jos) {
        jos.writeObject(this);
    }

    public void writeContents(DefWriter jos) {
    }

    public void writeChildren(DefWriter jos) {
    }
}
