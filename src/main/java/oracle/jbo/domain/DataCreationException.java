package oracle.jbo.domain;

import oracle.jbo.CSMessageBundle;
import oracle.jbo.JboException;

/**
 * A value of a type could not be created from the data given.
 */
public class DataCreationException extends JboException
{
  // The attribute whose value could not be created, when known
  private int mOwnerTypeCode;
  private String mOwnerName;
  private String mAttrName;
  private Object mAttrValue;

  /**
   * A non-null cause is both chained as the cause and added to the details.
   */
  public DataCreationException(Class resBundleClass, String errorCode, Object[] params, Exception cause)
  {
    super(resBundleClass, errorCode, params);
    if (cause != null)
    {
      initCause(cause);
      addToDetails(cause);
    }
  }

  /**
   * Cannot create an object of the named class from the value.
   */
  public DataCreationException(String className, Object value, Exception cause)
  {
    // Message 25009 takes the class name and the value as its two parameters.
    this(CSMessageBundle.class, "25009", new Object[] { className, value }, cause);
  }

  /**
   * Names the attribute whose value could not be created.
   * @param ownerTypeCode the type of the attribute's owner (111 a view object)
   */
  public void setAttrInfo(int ownerTypeCode, String ownerName, String attrName, Object value)
  {
    mOwnerTypeCode = ownerTypeCode;
    mOwnerName = ownerName;
    mAttrName = attrName;
    mAttrValue = value;
  }

  /**
   * This is 0, and the other attribute fields are null, until setAttrInfo is called.
   */
  public int getOwnerTypeCode()
  {
    return mOwnerTypeCode;
  }

  public String getOwnerName()
  {
    return mOwnerName;
  }

  public String getAttrName()
  {
    return mAttrName;
  }

  public Object getAttrValue()
  {
    return mAttrValue;
  }
}
