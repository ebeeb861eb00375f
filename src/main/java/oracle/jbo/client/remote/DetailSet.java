package oracle.jbo.client.remote;

import java.util.ArrayList;

/**
 * The detail rows a detail iterator holds for one set of master rows. The master rows are named by
 * their handles (an Integer, or an Integer[] when the detail has several masters) and the rows are
 * filtered by the row filter values the middle tier sent for them.
 *
 * <p><p><b>NOTE:</b> For Internal Use only. Not to be used by customers.
 */
class DetailSet {
    private Object[] mRowFilterValues;
    private Object mMasterRowHandles;
    private ArrayList mRows = new ArrayList();

    DetailSet(Object[] rowFilterValues, Object masterRowHandles) {
        mRowFilterValues = rowFilterValues;
        mMasterRowHandles = masterRowHandles;
    }

    Object[] getRowFilterValues() {
        return mRowFilterValues;
    }

    void setRowFilterValues(Object[] rowFilterValues) {
        mRowFilterValues = rowFilterValues;
    }

    Object getMasterRowHandles() {
        return mMasterRowHandles;
    }

    /**
     * Whether this set was made for the given master row handles.
     */
    boolean isFor(Object masterRowHandles) {
        return equalHandles(mMasterRowHandles, masterRowHandles);
    }

    /**
     * A master row got a new handle (a new row posted to the middle tier): the set follows it.
     */
    void replaceMasterRowHandle(Object oldHandle, Object newHandle) {
        if (mMasterRowHandles instanceof Object[]) {
            Object[] hdls = (Object[])mMasterRowHandles;
            for (int j = 0; j < hdls.length; j++) {
                // Every matching element changes, in case a handle appears more than once.
                if (hdls[j] != null && hdls[j].equals(oldHandle)) {
                    // Replaced in the array itself, so anything sharing the same array sees the
                    // new handle.
                    hdls[j] = newHandle;
                }
            }
        } else if (mMasterRowHandles != null && mMasterRowHandles.equals(oldHandle)) {
            mMasterRowHandles = newHandle;
        }
    }

    ArrayList getRows() {
        return mRows;
    }

    void setRows(ArrayList rows) {
        mRows = rows;
    }

    static boolean equalHandles(Object h1, Object h2) {
        if (h1 instanceof Object[] && h2 instanceof Object[]) {
            // Arrays are compared element by element; an array and a single Integer never match.
            return java.util.Arrays.equals((Object[])h1, (Object[])h2);
        }
        // Two nulls are equal.
        return (h1 == null) ? h2 == null : h1.equals(h2);
    }
}
