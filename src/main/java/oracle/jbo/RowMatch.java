package oracle.jbo;

import java.io.Serializable;

/**
 * A condition rows of a view object must meet, given as a where-clause like expression. The
 * middle tier applies it to the rows it holds.
 */
public class RowMatch implements Serializable {
    static final long serialVersionUID = 1L;

    private String mWhereClause;

    public RowMatch(String whereClause) {
        // The clause is kept as given. It may be null, and toString then returns null.
        mWhereClause = whereClause;
    }

    public String getWhereClause() {
        return mWhereClause;
    }

    public void setWhereClause(String whereClause) {
        mWhereClause = whereClause;
    }

    public String toString() {
        return mWhereClause;
    }
}
