package oracle.jbo.common;

import java.io.Serializable;

/**
 * <code>ClientDocument</code>
 * A document a client stores with its application module, such as the
 * style definitions of a region, kept as text.
 */
public class ClientDocument implements Serializable
{
  /**
   * Kept fixed so that serialized documents stay readable.
   */
  static final long serialVersionUID = 2300581139457116412L;

  private String mContent;

  public ClientDocument(String content)
  {
    mContent = content;
  }

  public String getContent()
  {
    return mContent;
  }

  public void setContent(String content)
  {
    mContent = content;
  }

  /**
   * Returns the content itself, so null content gives null, not the text "null".
   */
  public String toString()
  {
    return mContent;
  }
}
