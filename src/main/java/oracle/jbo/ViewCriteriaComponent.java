package oracle.jbo;

/**
 * A part of a view criteria (the criteria, a row or an item) that is joined
 * to its predecessor by a conjunction and can compare in upper case.
 */
public interface ViewCriteriaComponent
{
  /**
   * Conjunction OR.
   */
  public static final int VC_CONJ_OR = 0;

  /**
   * Conjunction AND.
   */
  public static final int VC_CONJ_AND = 1;

  /**
   * Flag that negates the component; combined with AND or OR.
   */
  public static final int VC_CONJ_NOT = 0x8000;

  /**
   * May hold VC_CONJ_NOT or'ed with AND or OR; for example, 0x8001 means AND NOT.
   */
  int getConjunction();

  void setConjunction(int conj);

  /**
   * Gives the effective flag, taking it from the enclosing component when the value is -1.
   */
  boolean isUpperColumns();

  void setUpperColumns(boolean b);

  /**
   * Returns 1 or 0 when the upper columns flag is set, -1 when it is inherited.
   */
  int getUpperColumnsValue();
}
