package oracle.jbo;

/**
 * The definition exists in its owner but is hidden from the caller, so it is reported as not found.
 */
public class HiddenDefException extends NoDefException
{
  public HiddenDefException(int typeCode, String name, String ownerName)
  {
    // Extends NoDefException with its owner form, so code catching NoDefException also catches
    // this.
    super(typeCode, name, ownerName);
  }
}
