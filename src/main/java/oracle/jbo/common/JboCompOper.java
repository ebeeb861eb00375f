package oracle.jbo.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import oracle.jbo.CustomClassNotFoundException;
import oracle.jbo.LocaleContext;
import oracle.jbo.mom.xml.DefElement;
import oracle.jbo.mom.xml.DefWriter;
import oracle.jbo.mom.xml.PersistentDefinition;

/**
 * An Object Definition class that stores the definition of a comparison operator.
 * Each record contains an operator to use in a comparison expression (as a string of characters
 * such as &gt; or =), and a message bundle description for the operator (such as
 * "GREATER THAN" or "EQUAL TO"). A cardinality indicates the number of operands required
 * or the maximum number of operands allowed.
 * @see oracle.jbo.common.StringManager
 */
public class JboCompOper implements Serializable, PersistentDefinition
{

  // -----------------------------------------------------------------------------
  // Operators
  // -----------------------------------------------------------------------------


  /**
   * Equal to operator.
   */
  public static final String OPER_EQ = "=";

  /**
   * Greater than operator.
   */
  public static final String OPER_GT = ">";

  /**
   * Greater than or equal to operator.
   */
  public static final String OPER_GE = ">=";


  /**
   * Less than operator.
   */
  public static final String OPER_LT = "<";

  /**
   * Less than or equal to operator.
   */
  public static final String OPER_LE = "<=";

  /**
   * Not equal operator.
   */
  public static final String OPER_NE = "<>";

  public static final String OPER_LIKE = "LIKE";

  /**
   * Contains operator.
   */
  public static final String OPER_CONTAINS = "CONTAINS";

  /**
   * Does not contains operator.
   */
  public static final String OPER_DOES_NOT_CONTAIN = "DOESNOTCONTAIN";

  /**
   * Starts with operator.
   */
  public static final String OPER_STARTS_WITH = "STARTSWITH";

  /**
   * Ends with operator.
   */
  public static final String OPER_ENDS_WITH = "ENDSWITH";

  /**
   * Blank operator.
   */
  public static final String OPER_IS_BLANK = "ISBLANK";

  /**
   * Not blank operator.
   */
  public static final String OPER_IS_NOT_BLANK = "ISNOTBLANK";

  /**
   * Between operator.
   */
  public static final String OPER_BETWEEN = "BETWEEN";

  /**
   * Not between operator.
   */
  public static final String OPER_NOT_BETWEEN = "NOTBETWEEN";

  /**
   * Before operator.
   */
  public static final String OPER_BEFORE = "BEFORE";

  /**
   * After operator.
   */
  public static final String OPER_AFTER = "AFTER";

  /**
   * On or before operator.
   */
  public static final String OPER_ON_OR_BEFORE = "ONORBEFORE";

  /**
   * On or after operator.
   */
  public static final String OPER_ON_OR_AFTER = "ONORAFTER";

  /**
   * Exists operator.
   */
  public static final String OPER_EXISTS = "EXISTS";

  /**
   * In operator.
   */
  public static final String OPER_IN = "IN";

  // To Do Indicator
  public static final int OPER_TODO_ADD = 1;
  /**
   * REMOVE and CLEAR are negative so that they are distinct from ADD (1). mergeEntry treats any
   * value other than these two as an add.
   */
  public static final int OPER_TODO_REMOVE = -1;
  public static final int OPER_TODO_CLEAR = -2;

  /**
   * A maximum cardinality of -1 means there is no upper limit on the number of operands.
   */
  public static final int OPER_CARDINALITY_NO_MAX = -1;
  
  // -----------------------------------------------------------------------------
  // Static Comparison Operators (convenience structure).
  // -----------------------------------------------------------------------------

  /**
   * This structure contains the comparison operator lists indexed by
   * type group (see JboTypeMap).
   */
  private static HashMap mCompOpers = new HashMap(20);

  // -----------------------------------------------------------------------------
  //  Members variables.
  // -----------------------------------------------------------------------------

  int mToDo;
  Class mMsgBundleClass;
  String mMsgBundleClassName;
  String mOperDescStrCode;
  String mOperDesc;
  String mOper;
  int mMinCardinality;
  int mMaxCardinality;

  // Transient expression, written as a child user object
  String mExpression;

  /**
   * This constructor leaves every field at its default until loadXMLContent fills them.
   */
  public JboCompOper() {}


  /**
   * Creates an operator whose description is looked up by string code
   * in the given message bundle class.
   */
  public JboCompOper(int toDo, Class msgBundleClass, String strCode, String oper, int minCardinality,
                     int maxCardinality, String expression) 
  {
    mMsgBundleClass = msgBundleClass;
    init(toDo, strCode, oper, minCardinality, maxCardinality, expression);
  }
  /**
   * Creates an operator whose description is looked up by string code
   * in the given message bundle class, with one operand.
   */
  public JboCompOper(int toDo, Class msgBundleClass, String strCode, String oper) 
  {
    mMsgBundleClass = msgBundleClass;
    init(toDo, strCode, oper, 1, 1, null);
  }
  /**
   * Creates an operator whose description is looked up by string code
   * in the message bundle class of the given name.
   */
  public JboCompOper(int toDo, String msgBundleClassName, String strCode, String oper, int minCardinality,
                     int maxCardinality, String expression) 
  {
    mMsgBundleClassName = msgBundleClassName;
    init(toDo, strCode, oper, minCardinality, maxCardinality, expression);
  }
  /**
   * Constructor.
   * Creates an operator with a literal description.
   */
  public JboCompOper(int toDo, String operDesc, String oper, int minCardinality, int maxCardinality, String expression) 
  {
    mOperDesc = operDesc;
    init(toDo, null, oper, minCardinality, maxCardinality, expression);
  }

  /**
   * All constructors share this setup. Only the description source (class, class name or literal)
   * is set by the caller beforehand.
   */
  private void init(int toDo, String strCode, String oper, int minCardinality, int maxCardinality, String expression) 
  {
    mToDo = toDo;
    mOperDescStrCode = strCode;
    mOper = oper;
    mMinCardinality = minCardinality;
    mMaxCardinality = maxCardinality;
    mExpression = expression;
  }

  /**
   * Returns the operator list for a type group, creating it if needed.
   */
  static ArrayList getListForTypeGroup(int typeGroup) {
    // Type groups are keyed by Integer, so lookups must box the int the same way.
    Integer oTypeGroup = new Integer(typeGroup);
    ArrayList opers = (ArrayList)mCompOpers.get(oTypeGroup);
    if (opers == null) {
      // The first lookup runs without the lock. Under the lock the map is checked again, so
      // concurrent callers for the same group share one list instead of each putting its own.
      synchronized(JboTypeMap.s_Lock) {
        // check again under the lock
        opers = (ArrayList)mCompOpers.get(oTypeGroup);
        if (opers == null) {
          opers = new ArrayList(10);
          mCompOpers.put(oTypeGroup, opers);
        }
      }
    }
    return opers;
  }



  public static void populateCompOpers() {}


  /**
   * Adds an operator with a message bundle description to the list
   * of comparison operators for the type group.
   */
  public static void addCompOper(int typeGroup, Class msgBundleClass, String strCode,
                                 String oper, int minCardinality, int maxCardinality) 
  {
    addCompOperEntry(typeGroup, JboCompOper.OPER_TODO_ADD, msgBundleClass, strCode,
                     oper, minCardinality, maxCardinality);
  }


  /**
   * Adds an operator with a literal description to the list
   * of comparison operators for the type group.
   */
  public static void addCompOper(int typeGroup, String operDesc, String oper, int minCardinality, 
                                 int maxCardinality) 
  {
    addCompOperEntry(typeGroup, JboCompOper.OPER_TODO_ADD, operDesc, oper, 
                     minCardinality, maxCardinality);
  }

  /*
   * This method adds an entry to the list of comparison operators
   * for the type group.
   */
  public static void addCompOperEntry(int typeGroup, int toDo, Class msgBundleClass, String strCode,
                                      String oper, int minCardinality, int maxCardinality) 
  {
    doAddCompOperEntry(typeGroup, toDo, msgBundleClass, strCode, null, oper, 
                       minCardinality, maxCardinality);
  }

  /**
   * Add a comparison operator entry.
   */
  public static void addCompOperEntry(int typeGroup, int toDo, String operDesc, String oper, 
                                      int minCardinality, int maxCardinality) 
  {
    doAddCompOperEntry(typeGroup, toDo, null, null, operDesc, oper, minCardinality, 
                       maxCardinality);
  }

  /*
   * This method adds an entry to the list of comparison operators
   * for the type group.
   */
  static void doAddCompOperEntry(int typeGroup, int toDo, Class msgBundleClass, String strCode,
                                 String operDesc, String oper, int minCardinality, 
                                 int maxCardinality) 
  {
    ArrayList opers = getListForTypeGroup(typeGroup);
    JboCompOper ent;
    // With neither a bundle class nor a string code, the literal description form is used.
    // Otherwise the description is looked up later by code.
    if (msgBundleClass == null && strCode == null) {
      ent = new JboCompOper(toDo, operDesc, oper, minCardinality, maxCardinality, null);
    }
    else {
      ent = 
          new JboCompOper(toDo, msgBundleClass, strCode, oper, minCardinality, 
                          maxCardinality, null);
    }
    // The entry is appended whatever its to-do indicator. REMOVE and CLEAR entries are stored as
    // well and only take effect when the lists are merged.
    opers.add(ent);
  }

  /**
   * Merge an individual entry based on the  to do indicator.
   */
  public static void mergeEntry(ArrayList list, int toDo, Object ent) 
  {
    // The to-do indicator of the incoming entry decides the effect. CLEAR empties the list and
    // does not add the entry itself. REMOVE drops the first entry with the same operator string
    // and does nothing if none is found. Any other value, including ADD, replaces a matching entry
    // in its current position or appends it at the end.
    switch (toDo) {
    case JboCompOper.OPER_TODO_CLEAR:
      list.clear();
      break;
    case JboCompOper.OPER_TODO_REMOVE:
      int index = list.indexOf(ent);
      if (index >= 0) {
        list.remove(index);
      }
      break;
    default:
      index = list.indexOf(ent);
      if (index >= 0) {
        list.set(index, ent);
      }
      else {
        list.add(ent);
      }
      break;
    }
  }

  /**
   * Merge the operator entries into the list.
   */
  public static void mergeEntries(ArrayList opers, ArrayList list) 
  {
    if (opers == null) {
      return;
    }
    for (int j = 0; j < opers.size(); j++) {
      JboCompOper ent = (JboCompOper)opers.get(j);
      mergeEntry(list, ent.getToDo(), ent);
    }
  }


  /**
   * Merges the comparison operators of the default type group and then
   * of the given type group into the list.
   * @param typeGroup an ID of a type group as specified by the JboTypeMap class.
   * @param list the list that receives the operators.
   */
  public static void getCompOperList(int typeGroup, ArrayList list) 
  {
    // Add the default list first
    ArrayList opers = (ArrayList)mCompOpers.get(new Integer(JboTypeMap.DEFAULT));
    // The default group is merged first so that the specific group's entries can override it. For
    // example, if the default list holds "=" and ">" and the group holds a REMOVE entry for ">",
    // the result is just "=". A CLEAR entry in the group would discard both before the group's
    // later entries are added.
    mergeEntries(opers, list);
    // The default group is merged only once, even when it is the group requested.
    if (typeGroup != JboTypeMap.DEFAULT) {
      opers = (ArrayList)mCompOpers.get(new Integer(typeGroup));
      mergeEntries(opers, list);
    }
  }

  public static HashMap getAllBaseCompOpers(LocaleContext locale) 
  {
    Iterator kys = mCompOpers.keySet().iterator();
    HashMap map = new HashMap(20);
    while (kys.hasNext()) {
      Object ky = kys.next();
      ArrayList lst = (ArrayList)mCompOpers.get(ky);
      ArrayList newList = new ArrayList(lst.size());
      for (int j = 0; j < lst.size(); j++) {
        JboCompOper ent = (JboCompOper)lst.get(j);
        if (ent != null) {
          // Each entry is cloned so the returned lists can be changed without touching the shared
          // registry. Null entries are skipped.
          ent = (JboCompOper)ent.clone();
          newList.add(ent);
        }
      }
      // The result is keyed by the same Integer type-group keys as the registry.
      map.put(ky, newList);
    }
    return map;
  }

  /**
   * Return a fully localized array of comparison operators.
   * @param locale context.
   * @return the array, or null if there are no operators.
   */
  public static String[][] getBaseCompOpers(LocaleContext locale) 
  {
    ArrayList list = new ArrayList(10);
    getCompOperList(JboTypeMap.getTypeGroup(JboTypeMap.DEFAULT), list);
    // Porcess it by getting all of the information
    return processCompOpers(locale, list);
  }
  /**
   * Processes a list of operators and return a string array
   */
  public static String[][] processCompOpers(LocaleContext locale, ArrayList list) 
  {
    // An empty list yields null rather than an empty array.
    if (list.size() > 0) {
      // Each row holds the localized description at index 0 and the operator string at index 1.
      String[][] operInfo = new String[list.size()][2];
      for (int j = 0; j < list.size(); j++) {
        JboCompOper ent = (JboCompOper)list.get(j);
        operInfo[j] = ent.getInfo(locale);
      }
      return operInfo;
    }
    return null;
  }

  /**
   * Constructs and returns an info entry.
   */
  String[] getInfo(LocaleContext locale) 
  {
    return new String[] { getOperDescStr(locale), getOper() };
  }


  /**
   * Returns the instruction for modifying the term/operator set
   * for which this operator is defined. When adding an operator to
   * a term/operator list, first examine this value to determine whether
   * or not the list should be cleared before the operator is added. In
   * addition, if a descendent set has an operator declared with an equivalent
   * string operator String as this operator, it should be replaced by this one.
   * Use the comparison of operator Strings to determine equivalency of operators.
   */
  public int getToDo() 
  {
    return mToDo;
  }

  public Class getMessageBundleClass() 
  {
    // A class given only by name is loaded on first use and kept in the field. A null or empty
    // name leaves the class null. A name that cannot be loaded raises
    // CustomClassNotFoundException.
    if (mMsgBundleClass == null && mMsgBundleClassName != null && 
        mMsgBundleClassName.length() > 0) {
      try {
        mMsgBundleClass = JBOClass.forName(mMsgBundleClassName);
      } catch (ClassNotFoundException ex) {
        throw new CustomClassNotFoundException(mMsgBundleClassName, ex);
      }
    }
    return mMsgBundleClass;
  }

  public void setMessageBundleClass(Class cls) 
  {
    mMsgBundleClass = cls;
  }

  public String getOperDescStrCode() 
  {
    return mOperDescStrCode;
  }

  public String getOperDesc() 
  {
    return mOperDesc;
  }

  public String getOperDescStr(LocaleContext locale) 
  {
    String strCode = getOperDescStrCode();
    String operDesc;
    // A string code with a known bundle class takes precedence over a literal description. The
    // code is resolved in the message bundle, using the locale when one is given.
    Class msgBundleClass = (strCode != null ? getMessageBundleClass() : null);
    if (msgBundleClass != null) {
      Locale loc = (locale != null? locale.getLocale() : null);
      operDesc =
          StringManager.getLocalizedString(msgBundleClass.getName(), strCode, null, loc, null, false);
    }
    else {
      operDesc = getOperDesc();
    }
    return operDesc;
  }

  public int getMinCardinality() 
  {
    return this.mMinCardinality;
  }

  /**
   * Indicates the number of operands that can be entered with this operator.
   * For example, a value of 1 would mean that only one operand is required for
   * this operator. A value of 2 means that 2 are required/allowed.
   */
  public int getMaxCardinality() 
  {
    return this.mMaxCardinality;
  }

  /**
   * Returns the operator as a string identifier.
   */
  public String getOper() 
  {
    return this.mOper;
  }

  /**
   * Returns the transient expression for this operator.
   */
  public String getExpression() 
  {
    return this.mExpression;
  }

  public Object clone() 
  {
    // The copy keeps the same description form. It takes the already resolved class if there is
    // one, otherwise the class name.
    if (mOperDescStrCode != null) {
      if (mMsgBundleClass != null) {
        return new JboCompOper(this.mToDo, this.mMsgBundleClass, this.mOperDescStrCode, 
                               this.mOper, this.mMinCardinality, this.mMaxCardinality, 
                               this.mExpression);
      }
      return new JboCompOper(this.mToDo, this.mMsgBundleClassName, this.mOperDescStrCode, 
                             this.mOper, this.mMinCardinality, this.mMaxCardinality, 
                             this.mExpression);
    }
    return new JboCompOper(this.mToDo, this.mOperDesc, this.mOper, this.mMinCardinality, 
                           this.mMaxCardinality, this.mExpression);
  }

  public boolean equals(Object other) 
  {
    if (other instanceof JboCompOper) {
      JboCompOper oEntry = (JboCompOper)other;
      // Two operators are equal when their operator strings match, whatever their descriptions or
      // cardinalities. mergeEntry relies on this to find the entry to replace or remove by
      // operator string alone.
      if (oEntry.mOper.equals(this.mOper)) {
        return true;
      }
    }
    return false;
  }

  public void writeObject(DefWriter jos) 
  {
    jos.writeObject(this);
  }

  public void writeContents(DefWriter jos) 
  {
    jos.writeInt("ToDo", this.mToDo);
    // Only ADD entries write a description. REMOVE and CLEAR entries are matched by operator
    // string, so they need no description.
    if (this.mToDo == JboCompOper.OPER_TODO_ADD) {
      // A resolved class is written by its name, so reading it back restores the name form and the
      // class is loaded lazily again.
      if (mMsgBundleClass != null) {
        jos.writeString("MsgBundleClass", mMsgBundleClass.getName());
        jos.writeString("OperDescStrCode", mOperDescStrCode);
      }
      else {
        // An empty class name still marks the code form. The string code is written without a
        // class attribute.
        if (mMsgBundleClassName != null) {
          if (mMsgBundleClassName.length() > 0) {
            jos.writeString("MsgBundleClass", mMsgBundleClassName);
          }
          jos.writeString("OperDescStrCode", mOperDescStrCode);
        }
        else {
          jos.writeString("OperDesc", mOperDesc);
        }
      }
    }
    jos.writeString("Oper", mOper);
    jos.writeInt("MinCardinality", mMinCardinality);
    jos.writeInt("MaxCardinality", mMaxCardinality);
  }

  public void writeChildren(DefWriter jos) 
  {
    if (mExpression != null) {
      // The expression is stored as a child user object rather than an attribute. loadXMLContent
      // reads it back under the same name.
      jos.writeUserObject("TransientExpression", mExpression);
    }
  }

  public void loadXMLContent(oracle.jbo.mom.xml.DefElement xmlElement) 
  {
    this.mToDo = xmlElement.readInt("ToDo");
    // Only the class name is read here. The Class object is resolved on demand by
    // getMessageBundleClass.
    String strVal = xmlElement.readString("MsgBundleClass");
    if (strVal != null) {
      mMsgBundleClassName = strVal;
    }
    strVal = xmlElement.readString("OperDescStrCode");
    if (strVal != null) {
      mOperDescStrCode = strVal;
    }
    strVal = xmlElement.readString("OperDesc");
    if (strVal != null) {
      mOperDesc = strVal;
    }
    this.mOper = xmlElement.readString("Oper");
    this.mMinCardinality = xmlElement.readInt("MinCardinality");
    this.mMaxCardinality = xmlElement.readInt("MaxCardinality");
    this.mExpression = xmlElement.readUserObject("TransientExpression");
  }

  public String getDefXMLElementTag() 
  {
    return "CompOper";
  }

  public String getXMLElementTag() 
  {
    return getDefXMLElementTag();
  }

  public String getDefXMLNameSpace() {  return null; }
}
