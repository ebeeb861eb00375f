package oracle.jbo.client.remote;

import java.util.ArrayList;

import oracle.jbo.Variable;
import oracle.jbo.VariableManager;
import oracle.jbo.VariableManagerOwnerBase;
import oracle.jbo.common.VariableValueManagerImpl;
import oracle.jbo.common.ws.WSVariableValueManagerMarshaller;

/**
 * The variable values of a client view object or row set. A value set on the client is sent to
 * the owner's middle-tier counterpart at once, or, in batch mode (sync modes 2 and 5000), kept as
 * a batch operation {Integer kind, name, value} that the working set carries later (getBatchOpers,
 * resetBatchOpers). Values merged from the middle tier's replies are taken without being sent
 * back.
 *
 * <p><p><b>NOTE:</b> For Internal Use only. Not to be used by customers.
 */
class ClientVariableValueManager extends VariableValueManagerImpl {
    private transient ApplicationModuleImpl mAM;
    private transient ClientComponentObject mClientOwner;
    private transient ArrayList mBatchOpers;
    private transient boolean mNeedsRefresh;

    /**
     * @param am the application module of the owner
     * @param owner the owning view object or row set proxy
     * @param parents the managers whose variables this one sees (a row set's view object), or null
     */
    ClientVariableValueManager(ApplicationModuleImpl am, VariableManagerOwnerBase owner,
                               ClientVariableValueManager[] parents) {
        super(owner, (VariableManager[])parents);
        mAM = am;
        // The owner must be a client proxy implementing ClientComponentObject; any other owner
        // fails here with ClassCastException.
        mClientOwner = (ClientComponentObject)owner;
    }

    private boolean isBatchMode() {
        int syncMode = mAM.getSyncMode();
        // Read from the AM on each call, so a change of sync mode applies to the next value set.
        return syncMode == 2 || syncMode == 5000;
    }

    /**
     * Sets the value here and on the middle tier (or records it in batch mode).
     */
    public void setVariableValue(Variable var, Object value) {
        // The local value is set first, so it stays set even when sending it to the middle tier
        // fails.
        super.setVariableValue(var, value);
        if (isBatchMode()) {
            addBatchOper(WSVariableValueManagerMarshaller.VAR_OPER_SET, var.getName(), value);
        } else {
            mAM.setVariableValue(mClientOwner.getRemoteId(), var.getName(), value);
        }
    }

    /**
     * Merges variables and values that came from the middle tier. With doBatchOpers, the values
     * are also recorded as batch operations, so a working set replays them.
     */
    void mergeVariableValues(Variable[] vars, Object[] varVals, boolean doBatchOpers) {
        super.mergeVariableValues(vars, varVals);
        if (doBatchOpers && vars != null) {
            for (int j = 0; j < vars.length; j++) {
                // A null values array records null for each variable.
                addBatchOper(WSVariableValueManagerMarshaller.VAR_OPER_SET, vars[j].getName(),
                             varVals != null ? varVals[j] : null);
            }
        }
    }

    /**
     * The owner's client side was cleared: the variables are read again from the middle tier
     * before a value is next read.
     */
    void setNeedsRefresh() {
        mNeedsRefresh = true;
    }

    /**
     * Reads the variables and their values again from the middle tier (op 384: obj[0] the
     * variables, obj[1] their values).
     */
    void refreshVariables() {
        // Cleared before the call, so a failing refresh is not repeated on the next read.
        mNeedsRefresh = false;
        Object[] ret = mAM.refreshVariables(mClientOwner.getRemoteId());
        // A reply that is null, empty or without a Variable[] at obj[0] leaves the values as they
        // were.
        if (ret != null && ret.length > 0 && ret[0] instanceof Variable[]) {
            Object[] vals = (ret.length > 1) ? (Object[])ret[1] : null;
            Variable[] vars = (Variable[])ret[0];
            // super.mergeVariableValues is used, so values read back are neither sent again nor
            // recorded as batch operations; missing values merge as nulls.
            super.mergeVariableValues(vars, vals != null ? vals : new Object[vars.length]);
        }
    }

    public Object getVariableValue(String name) {
        if (mNeedsRefresh) {
            refreshVariables();
        }
        return super.getVariableValue(name);
    }

    private void addBatchOper(int kind, String name, Object arg) {
        if (mBatchOpers == null) {
            mBatchOpers = new ArrayList(4);
        }
        // Kept in call order; setting the same name again adds another entry rather than replacing
        // the first.
        mBatchOpers.add(new Object[] { Integer.valueOf(kind), name, arg });
    }

    ArrayList getBatchOpers() {
        return mBatchOpers;
    }

    void resetBatchOpers() {
        // Null, not an empty list: getBatchOpers then gives null while nothing is pending.
        mBatchOpers = null;
    }
}
