package oracle.jbo.common;

/**
 * Turns objects into the forms they travel in between client and service
 * (for example a client component becomes a request naming its remote id)
 * and back.
 */
public interface ObjectMarshaller
{
  /**
   * Returns the form in which the object is sent; objects that need no
   * marshalling are returned unchanged.
   */
  public Object marshal(Object obj);

  /**
   * Returns the object a marshalled form stands for; other objects are
   * returned unchanged.
   */
  public Object unMarshal(Object obj);

  /**
   * True when the marshaller works for a working set, in which case
   * accessor row sets are sent by value.
   */
  public boolean isInWorkingSet();

  /**
   * Returns the collector of the rows of the given row set or iterator,
   * creating it if needed.
   */
  public DataCollector findOrCreateDataCollector(Object obj);
}
