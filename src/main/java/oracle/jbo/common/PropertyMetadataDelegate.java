package oracle.jbo.common;

/**
 * Gives a property's default in place of the one its PropertyMetadata holds.
 */
public interface PropertyMetadataDelegate
{
  String getDefault();
}
