/*
 * Four fixed owners, each with a display name returned by toString and a one-letter abbreviation;
 * the private constructor allows no others, so owners can be compared by identity.
 */
package oracle.jbo.common;

/**
 * The part of the framework that reads a property.
 */
public class Owner
{
  public static final Owner MOM = new Owner("MetaObjectManager", "M");
  public static final Owner SESSION = new Owner("Session", "S");
  public static final Owner CONFIGURATION = new Owner("Configuration", "C");
  public static final Owner DIAGNOSTIC = new Owner("Diagnostic", "D");

  public final String pName;
  public final String pAbbreviation;

  private Owner(String name, String abbreviation)
  {
    pName = name;
    pAbbreviation = abbreviation;
  }

  public String toString()
  {
    return pName;
  }
}
