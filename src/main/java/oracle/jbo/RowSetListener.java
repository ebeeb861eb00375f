/*
 * Adds callbacks for range refresh, scrolling and row insert, delete and update to navigation.
 */
package oracle.jbo;

public interface RowSetListener extends NavigationListener {
    void rangeRefreshed(RangeRefreshEvent event);
    void rangeScrolled(ScrollEvent event);
    void rowInserted(InsertEvent event);
    void rowDeleted(DeleteEvent event);
    void rowUpdated(UpdateEvent event);
}
