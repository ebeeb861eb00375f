package oracle.jbo.common.ws;

import oracle.jbo.Key;

/**
 * Implemented by the iterators a working-set iterator is bound to.
 */
public interface WSRowSetIteratorMarshaller
{
  /**
   * Makes the row with the given key current, keeping it at the given range
   * index if it can.
   */
  void findAndSetCurrentRowByKey(Key key, int rangeIndex);
}
