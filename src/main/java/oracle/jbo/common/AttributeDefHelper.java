package oracle.jbo.common;

import java.text.ParseException;

import oracle.jbo.AttributeDef;
import oracle.jbo.AttributeHints;
import oracle.jbo.JboException;
import oracle.jbo.LocaleContext;
import oracle.jbo.format.Formatter;

/**
 * Base of attribute definitions that a structure definition holds by index
 * (see StructureDefHelper), with helpers shared by attribute definitions,
 * variables and criteria items.
 */
public abstract class AttributeDefHelper implements AttributeDef
{
  /**
   * Attribute kind of a dynamic attribute, added to a structure at run time.
   */
  public static final byte ATTR_DYNAMIC = 4;

  /**
   * Attribute kind of a view link accessor, whose value is a row set.
   */
  public static final byte ATTR_ROWSET_ACCESSOR = 6;

  /**
   * Updateable flag: never updateable.
   */
  public static final byte READONLY = 0;

  /**
   * Updateable flag: updateable while the row is new.
   */
  public static final byte UPDATEABLE_WHILE_NEW = 1;

  /**
   * Updateable flag: always updateable.
   */
  public static final byte UPDATEABLE = 2;

  // Name, index and kind given by initAttribute; the structure renumbers mIndex
  // when attributes are added or removed before this one.
  protected String mName;
  /**
   * -1 until initAttribute runs. It is package-private so that code in this package can renumber
   * it.
   */
  int mIndex = -1;
  protected byte mAttrKind;

  /**
   * Sets the name, index and kind of an attribute added to a structure.
   */
  protected void initAttribute(String name, int index, byte kind)
  {
    mName = name;
    mIndex = index;
    mAttrKind = kind;
  }

  public String getName()
  {
    return mName;
  }

  public int getIndex()
  {
    return mIndex;
  }

  public byte getAttributeKind()
  {
    return mAttrKind;
  }

  /**
   * Converts the IsUpdateable value of a definition: "false" gives READONLY,
   * "while_insert" UPDATEABLE_WHILE_NEW, and anything else (missing included)
   * UPDATEABLE.
   */
  public static byte convertUpdateableStringToFlag(String val)
  {
    if (val == null)
      return UPDATEABLE;
    // Surrounding blanks are ignored, so " false " also gives READONLY.
    String s = val.trim();
    // Case is ignored, and "never" is read like "false".
    if (s.equalsIgnoreCase("false") || s.equalsIgnoreCase("never"))
      return READONLY;
    if (s.equalsIgnoreCase("while_insert"))
      return UPDATEABLE_WHILE_NEW;
    return UPDATEABLE;
  }

  /**
   * Parses the text by the format hints; text that does not parse is returned
   * as it is, and so is text when there is no formatter.
   */
  public static Object parseFormattedAttribute(AttributeHints hints, String sValue, LocaleContext locale)
  {
    if (sValue == null)
      return null;
    // Empty text, and hints without format information for the locale, skip the formatter.
    if (sValue.length() == 0 || !hints.hasFormatInformation(locale))
      return sValue;
    try
    {
      Formatter formatter = hints.getFormatter(locale);
      // The locale is set on the formatter before parsing, so the format and the parse use the
      // same locale.
      formatter.setLocale(locale);
      Object newValue = formatter.parse(hints.getFormat(locale), sValue);
      // A formatter that yields null leaves the text as the value.
      return (newValue != null) ? newValue : sValue;
    }
    catch (ParseException ex)
    {
      // Text that does not parse is not an error here. The caller gets the text back unchanged.
      return sValue;
    }
    catch (JboException ex)
    {
      // Caught before Exception so that a JboException passes through without being wrapped again.
      throw ex;
    }
    catch (Exception ex)
    {
      // Any other failure, such as a runtime error from the formatter, is wrapped in a
      // JboException.
      throw new JboException(ex);
    }
  }
}
