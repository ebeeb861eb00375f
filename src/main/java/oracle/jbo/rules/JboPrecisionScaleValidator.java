package oracle.jbo.rules;

import java.io.Serializable;
import java.math.BigDecimal;

import oracle.jbo.AttrValException;
import oracle.jbo.AttributeDef;
import oracle.jbo.CSMessageBundle;
import oracle.jbo.domain.DomainInterface;

/**
 * Validates that a value fits a precision and scale: a number has at most
 * precision digits of which at most scale after the point; any other value
 * has at most precision characters. A scale of -127 means no limit on the
 * scale.
 */
public class JboPrecisionScaleValidator implements JboValidatorInterface, Serializable
{
  private int mPrecision;
  /**
   * -127 means no scale limit; it is also the default.
   */
  private int mScale = -127;

  public JboPrecisionScaleValidator()
  {
  }

  public int getPrecision()
  {
    return mPrecision;
  }

  public void setPrecision(int precision)
  {
    mPrecision = precision;
  }

  public int getScale()
  {
    return mScale;
  }

  public void setScale(int scale)
  {
    mScale = scale;
  }

  public void validate(JboValidatorContext ctx)
  {
    Object value = ctx.getNewValue();
    // A domain is unwrapped so its raw data is measured, not the wrapper.
    if (value instanceof DomainInterface)
      value = ((DomainInterface)value).getData();
    // Null values pass, and a precision of zero or less turns the check off.
    if (value == null || mPrecision <= 0 || isValid(value))
      return;
    Object attr = ctx.getAttributeDef();
    String attrName = (attr instanceof AttributeDef) ? ((AttributeDef)attr).getName() : String.valueOf(attr);
    throw new AttrValException(CSMessageBundle.class, "27010",
                               new Object[] { Integer.toString(ctx.getSourceType()), ctx.getSourceFullName(),
                                              attrName, String.valueOf(value) });
  }

  private boolean isValid(Object value)
  {
    if (value instanceof Number)
    {
      BigDecimal num;
      try
      {
        // Any Number is accepted through its string form. NaN and Infinity fail to parse and are
        // rejected.
        num = new BigDecimal(value.toString());
      }
      catch (NumberFormatException ex)
      {
        // NaN or infinite values have no precision
        return false;
      }
      // Trailing zeros do not count, so 12.500 has scale 1. Example: 1E+3 has scale -3, which
      // becomes 0, and 4 integer digits.
      num = num.stripTrailingZeros();
      int scale = Math.max(num.scale(), 0);
      // For 0.05 the precision minus scale is 1 - 2 = -1, so the value counts 0 integer digits.
      int intDigits = Math.max(num.precision() - num.scale(), 0);
      if (mScale != -127)
      {
        if (scale > mScale)
          return false;
        // Example: precision 5 and scale 2 allow 999.99, but 1234.5 fails with 4 integer digits.
        return intDigits <= mPrecision - mScale;
      }
      return intDigits <= mPrecision;
    }
    // Values that are not numbers are measured by the length of their string form.
    return value.toString().length() <= mPrecision;
  }
}
