package oracle.jbo;

/**
 * A named iterator over a row set; a row set has a default iterator and may have more. The
 * iterator tells its RowSetListeners of navigation and range changes and can act as a master of
 * detail row sets.
 */
public interface RowSetIterator extends RowIterator {
    String getName();

    boolean isNameGenerated();

    RowSet getRowSet();

    void addManagementListener(RowSetManagementListener listener);

    void removeManagementListener(RowSetManagementListener listener);

    RowSet[] getDetailRowSets();

    RowSet createDetailRowSet(String rsName, String linkDefName);

    void closeRowSetIterator();

    Object getSyncLock();

    void findAndSetCurrentRowByKey(Key key, int rangeIndex);
}
