package oracle.jbo.common;

import java.io.Serializable;

import oracle.jbo.Row;

/**
 * Accessor traversal definition: which accessor attributes of the rows of
 * a row set are followed, and how deep, when rows are collected to be sent
 * by value.
 */
public interface AccTravDef extends Serializable
{
  /**
   * Returns the number of accessor levels to follow from here;
   * Integer.MIN_VALUE when not set.
   */
  public int getAccTravLimit();

  /**
   * Integer.MIN_VALUE marks the limit as not set. It is distinct from -1, which a DataCollector
   * takes as no limit.
   */
  public void setAccTravLimit(int limit);

  /**
   * Returns the qualifiers of this definition.
   */
  public AccTravQualifier[] getAccTravQualifiers();

  /**
   * Returns the first qualifier that matches the row, or null.
   */
  public AccTravQualifier findMatch(Row row);

  /**
   * True when this definition applies again at every level below it.
   */
  public boolean isAllLevels();

  /**
   * When set, getAllLevelsAccTravDef of AccTravDefImpl returns the definition itself rather than
   * the one set from above.
   */
  public void setAllLevels(boolean allLevels);

  /**
   * Returns the nearest definition, this one or one above it, that applies
   * at all levels; null when there is none.
   */
  public AccTravDef getAllLevelsAccTravDef();

  /**
   * Sets the definition above this one that applies at all levels.
   */
  public void setAllLevelsAccTravDef(AccTravDef def);
}
