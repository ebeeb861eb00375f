package oracle.jbo.common;

import java.io.Serializable;

/**
 * <code>PiggybackEntry</code>
 * Entry interface.
 */
public interface PiggybackEntry extends Serializable {
  /**
   * get the id of this PiggybackEntry
   * @return the id of this PiggybackEntry.
   */
  int getId();
}
