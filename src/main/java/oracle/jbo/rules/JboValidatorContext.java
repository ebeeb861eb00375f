package oracle.jbo.rules;

/**
 * What a validator validates: the source object and its type, the attribute
 * (or variable) whose value changes, and the old and new values.
 */
public class JboValidatorContext
{
  /**
   * Every field is set only by the constructor and there are no setters, so one context serves
   * every validator in a run unchanged.
   */
  private int mSourceType;
  private Object mSource;
  private String mSourceFullName;
  private Object mAttrDef;
  private Object mOldValue;
  private Object mNewValue;

  /**
   * @param sourceType the type code of the source (132 a variable manager,
   * 173 a view criteria)
   * @param source the object validated
   * @param sourceFullName its name, for messages
   * @param attrDef the attribute or variable whose value changes, or null
   * @param oldValue the current value
   * @param newValue the value to validate
   */
  public JboValidatorContext(int sourceType, Object source, String sourceFullName, Object attrDef,
                             Object oldValue, Object newValue)
  {
    mSourceType = sourceType;
    mSource = source;
    mSourceFullName = sourceFullName;
    mAttrDef = attrDef;
    mOldValue = oldValue;
    mNewValue = newValue;
  }

  public int getSourceType()
  {
    return mSourceType;
  }

  public Object getSource()
  {
    return mSource;
  }

  public String getSourceFullName()
  {
    return mSourceFullName;
  }

  /**
   * May be null, so a validator that needs the attribute must check.
   */
  public Object getAttributeDef()
  {
    return mAttrDef;
  }

  public Object getOldValue()
  {
    return mOldValue;
  }

  public Object getNewValue()
  {
    return mNewValue;
  }
}
