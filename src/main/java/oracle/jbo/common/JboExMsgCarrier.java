package oracle.jbo.common;

import oracle.jbo.JboException;

public class JboExMsgCarrier extends JboException
{
  static final long serialVersionUID = -9176907450512126474L;
  /**
   * Called after super(), so it runs before mClassName is assigned.
   */
  private void initFields()
  {
    mClassName = null;
  }



  /**
   * Carries an error message together with the name of the class it came from.
   */

  String mClassName;

  public JboExMsgCarrier(String s, String clsName)
  {
    // The message is prefixed with the class name, for example "Foo: bad value".
    super(clsName + ": " + s, null, null);
    initFields();
    mClassName = clsName;
  }

  public String getClassName()
  {
    return mClassName;
  }

}
