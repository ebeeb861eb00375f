package oracle.jbo.domain;

import java.io.Serializable;

/**
 * Stands for a null value where a value object is needed: a variable or
 * attribute explicitly set to null, or a null travelling in a stream.
 */
public class NullValue implements Serializable
{
  static final long serialVersionUID = 1384129584562379341L;

  public NullValue()
  {
  }

  /**
   * All NullValues are equal to each other and share one hash code, so equals and hashCode agree.
   */
  public boolean equals(Object other)
  {
    return other instanceof NullValue;
  }

  public int hashCode()
  {
    return 0;
  }

  public String toString()
  {
    return "null";
  }
}
