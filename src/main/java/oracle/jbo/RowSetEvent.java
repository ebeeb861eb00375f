package oracle.jbo;

import java.util.EventObject;

/**
 * Base of the events a row set iterator sends to its RowSetListeners. The source is the iterator
 * (or row collection) where the change happened.
 */
public abstract class RowSetEvent extends EventObject {
    public RowSetEvent(Object source) {
        // The source must be non-null: EventObject throws IllegalArgumentException for a null
        // source. This applies to every row set event.
        super(source);
    }
}
