package oracle.jbo;

/**
 * Sent when attribute values of a row in the range change. The attribute indices may be null
 * when the whole row changed.
 */
public class UpdateEvent extends RowChangeEvent {
    private int[] mAttrIndices;

    public UpdateEvent(Object source, Row row, int rowIndex, int[] attrIndices) {
        super(source, row, rowIndex, -1, -1);
        mAttrIndices = attrIndices;
    }

    public int[] getChangedAttrIndices() {
        // Returns the stored array itself, not a copy, so changes to it are seen by every holder;
        // null means the whole row changed.
        return mAttrIndices;
    }
}
