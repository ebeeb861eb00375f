package oracle.jbo.common;

/**
 * <code>SvcMsgResponseException</code>
 * Carries an exception raised by the service while it processed a request.
 * Operation 4342 marks a warning (the detail is then usually a JboWarning);
 * any other exception uses operation 4311.
 */
public class SvcMsgResponseException extends SvcMsgResponse
{
  static final long serialVersionUID = -6923086540720339402L;

  public static final int OPER_WARNING = 4342;
  public static final int OPER_EXCEPTION = 4311;

  private Exception mDetail;
  private int mSourceId;
  private boolean mForWorkingSet;
  private boolean mHasImplObject;

  /**
   * @param name name of the response
   * @param detail the exception
   * @param isWarning true for a warning
   */
  public SvcMsgResponseException(String name, Exception detail, boolean isWarning)
  {
    // No source object: the source id is -1 and both working set flags are false.
    this(name, detail, -1, false, false, isWarning);
  }

  /**
   * @param name name of the response
   * @param detail the exception
   * @param sourceId remote id of the object that raised it, -1 for none
   * @param forWorkingSet true if sourceId is the id of a working set object
   * @param hasImplObject true if that working set object was bound to its implementation
   * @param isWarning true for a warning
   */
  public SvcMsgResponseException(String name, Exception detail, int sourceId,
                                 boolean forWorkingSet, boolean hasImplObject,
                                 boolean isWarning)
  {
    // The operation is the only record of warning versus exception. isWarning reads it back from
    // here.
    super(isWarning ? OPER_WARNING : OPER_EXCEPTION, name);
    mDetail = detail;
    mSourceId = sourceId;
    mForWorkingSet = forWorkingSet;
    // Only meaningful when forWorkingSet is true.
    mHasImplObject = hasImplObject;
  }

  /**
   * Returns the exception carried.
   */
  public Object getDetail()
  {
    // Declared as Object but always returns the Exception given to the constructor.
    return mDetail;
  }

  public int getSourceId()
  {
    return mSourceId;
  }

  public boolean isForWorkingSet()
  {
    return mForWorkingSet;
  }

  public boolean hasImplObject()
  {
    return mHasImplObject;
  }

  public boolean isWarning()
  {
    return getOperation() == OPER_WARNING;
  }
}
