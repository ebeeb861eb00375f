package oracle.jbo;

import java.io.Serializable;
import java.util.ArrayList;

import oracle.jbo.common.SvcMsgRequestParams;

/**
 * A batch of pool requests sent to an application module in one message (doPoolMessage), and the
 * answer to it: the events the middle tier reports back (Integer codes) and the session data to
 * restore. The request pointer walks the queued requests.
 */
public class ApplicationPoolSvcMsgContext implements Serializable {
    static final long serialVersionUID = 1L;

    /**
     * The queue of requests in the order added; the request pointer indexes into it.
     */
    private ArrayList mRequests = new ArrayList(4);
    private int mRequestPointer = 0;
    private boolean mBoundToWorkingSet = false;
    /**
     * Created on the first addRtnEvent, so getRtnEventList returns null until an event is added.
     */
    private ArrayList mRtnEventList = null;
    private SessionData mRtnSessionData = null;

    public ApplicationPoolSvcMsgContext() {
    }

    public ApplicationPoolSvcMsgContext(boolean boundToWorkingSet) {
        mBoundToWorkingSet = boundToWorkingSet;
    }

    public void addRequest(SvcMsgRequestParams req) {
        mRequests.add(req);
    }

    /**
     * Returns the live list; changes to it change the queue.
     */
    public ArrayList getRequests() {
        return mRequests;
    }

    /**
     * The request under the pointer, or null past the end of the queue.
     */
    public SvcMsgRequestParams getRequest() {
        // Null once the pointer reaches the size, including for an empty queue.
        return (mRequestPointer < mRequests.size()) ? (SvcMsgRequestParams)mRequests.get(mRequestPointer) : null;
    }

    public int getRequestPointer() {
        return mRequestPointer;
    }

    public void incrementRequestPointer() {
        mRequestPointer++;
    }

    /**
     * Takes any value: past the end getRequest returns null, while a negative pointer makes
     * getRequest throw IndexOutOfBoundsException.
     */
    public void resetRequestPointer(int pointer) {
        mRequestPointer = pointer;
    }

    public boolean getBoundToWorkingSet() {
        return mBoundToWorkingSet;
    }

    public void setBoundToWorkingSet(boolean bound) {
        mBoundToWorkingSet = bound;
    }

    public ArrayList getRtnEventList() {
        return mRtnEventList;
    }

    public void addRtnEvent(int event) {
        if (mRtnEventList == null) {
            mRtnEventList = new ArrayList(2);
        }
        // Events are stored boxed as Integer.
        mRtnEventList.add(Integer.valueOf(event));
    }

    public SessionData getRtnSessionData() {
        return mRtnSessionData;
    }

    public void setRtnSessionData(SessionData data) {
        mRtnSessionData = data;
    }
}
