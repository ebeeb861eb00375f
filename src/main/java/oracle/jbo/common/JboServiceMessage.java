package oracle.jbo.common;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.svcmsg.Request;
import oracle.svcmsg.RequestParams;
import oracle.svcmsg.Response;
import oracle.svcmsg.ServiceMessage;

/**
 * <code>JboServiceMessage</code>
 * The service message exchanged between the client proxies and the
 * middle tier. Besides its requests and responses it carries:
 * <ul>
 * <li>refs: full references (SvcMsgResponseFullRef) the receiver must
 *     register before it processes the responses;</li>
 * <li>a sync request (getSyncROTReq) with the client's running objects;</li>
 * <li>an out-of-band response that replaces the reply (for example 4271,
 *     asking the client to send its marshaller state).</li>
 * </ul>
 * marshal serializes the requests and the responses (with the refs) to
 * bytes; the lists come back the first time they are read, or through
 * unmarshal / unmarshalRequests with the receiver's marshaller. An
 * unmarshalled message is sent as is when it is serialized.
 */
public class JboServiceMessage implements ServiceMessage, Serializable
{
  /**
   * Both ends must have the same value, or reading a serialized message fails.
   */
  static final long serialVersionUID = -1530426284069839455L;

  private String mName;
  private int mSyncMode;
  /**
   * Each list is held either as a list or as bytes (mSerRequests, mSerResponses), never both.
   * mRefs goes with mResponses: both are null or both are lists.
   */
  private transient ArrayList mRequests;
  private transient ArrayList mResponses;
  private transient ArrayList mRefs;
  private transient byte[] mSerRequests;
  private transient byte[] mSerResponses;
  private RequestParams mSyncROTReq;
  private Response mOutOfBandResponse;

  public JboServiceMessage()
  {
    // A message without a name, with sync mode 0.
    this(null, 0);
  }

  /**
   * @param name name of the message
   * @param syncMode transaction sync mode of the sender
   */
  public JboServiceMessage(String name, int syncMode)
  {
    mName = name;
    mSyncMode = syncMode;
    // A new message holds lists, not bytes.
    mRequests = new ArrayList();
    mResponses = new ArrayList();
    mRefs = new ArrayList();
  }

  public String getName()
  {
    return mName;
  }

  public void setName(String name)
  {
    mName = name;
  }

  public int getSyncMode()
  {
    return mSyncMode;
  }

  // ---------------------------------------------------------------- requests

  public List getRequests()
  {
    // The first read decodes without a marshaller; a later unmarshalRequests(m) then does nothing.
    // A receiver that needs its marshaller must call unmarshalRequests before the first
    // getRequests.
    if (mRequests == null)
      unmarshalRequests(null);
    return mRequests;
  }

  public void addRequest(Request req)
  {
    // Adding to a marshalled message first decodes its requests and drops their bytes.
    getRequests().add(req);
  }

  /**
   * Inserts a request at the given index.
   */
  public void insertRequest(int index, Request req)
  {
    getRequests().add(index, req);
  }

  // --------------------------------------------------------------- responses

  public List getResponses()
  {
    // The first read decodes the responses and refs without a marshaller; a later unmarshal(m)
    // only unmarshals the method results.
    if (mResponses == null)
      unmarshal(null);
    return mResponses;
  }

  public void addResponse(Response resp)
  {
    getResponses().add(resp);
  }

  /**
   * Returns the full references of the message.
   */
  public List getRefs()
  {
    // Refs are decoded together with the responses, from the same bytes.
    if (mRefs == null)
      unmarshal(null);
    return mRefs;
  }

  public void addRef(Response ref)
  {
    getRefs().add(ref);
  }

  /**
   * Returns the response of the last SvcMethodResponse of the given method
   * name, or null when there is none.
   */
  public Object getMethodResponse(String methodName)
  {
    List resps = getResponses();
    // Searches from the end, so the last matching response wins; a null methodName matches
    // responses whose method name is null.
    for (int j = resps.size() - 1; j >= 0; j--)
    {
      Object resp = resps.get(j);
      if (resp instanceof SvcMethodResponse)
      {
        SvcMethodResponse methResp = (SvcMethodResponse)resp;
        if (methodName == null ? methResp.getMethodName() == null
                               : methodName.equals(methResp.getMethodName()))
          return methResp.getResponse();
      }
    }
    return null;
  }

  // ---------------------------------------------------- sync / out of band

  public RequestParams getSyncROTReq()
  {
    return mSyncROTReq;
  }

  public void setSyncROTReq(RequestParams req)
  {
    mSyncROTReq = req;
  }

  public Response getOutOfBandResponse()
  {
    return mOutOfBandResponse;
  }

  public void setOutOfBandResponse(Response resp)
  {
    mOutOfBandResponse = resp;
  }

  // ------------------------------------------------------------- marshalling

  /**
   * True when the requests or the responses are held as bytes.
   */
  public boolean isMarshalled()
  {
    // Requests and responses are decoded separately, so a message can be held partly as bytes;
    // this is true while either list is.
    return mSerRequests != null || mSerResponses != null;
  }

  /**
   * Serializes the requests and the responses (with the refs). A list that
   * is already held as bytes is left as it is.
   * @param reqMarshaller marshaller handed to the requests, may be null
   * @param respMarshaller marshaller handed to the responses, may be null
   */
  public void marshal(ObjectMarshaller reqMarshaller, ObjectMarshaller respMarshaller)
  {
    // A list already held as bytes is null here and is skipped, so a second marshal keeps the
    // first bytes and their marshaller.
    if (mRequests != null)
    {
      mSerRequests = writeEntries(reqMarshaller, null, mRequests);
      mRequests = null;
    }
    if (mResponses != null)
    {
      // The refs are written before the responses, preceded by their number; unmarshal and
      // writeObject rely on this layout.
      mSerResponses = writeEntries(respMarshaller, mRefs, mResponses);
      mResponses = null;
      // Cleared with the responses, so unmarshal rebuilds both from the bytes.
      mRefs = null;
    }
  }

  /**
   * Reads back serialized responses and refs with the given marshaller and
   * unmarshals the results of method calls.
   * @param marshaller the receiver's marshaller, may be null
   */
  public void unmarshal(ObjectMarshaller marshaller)
  {
    if (mResponses == null)
    {
      mRefs = new ArrayList();
      mResponses = new ArrayList();
      if (mSerResponses != null)
      {
        // With 2 refs and 3 responses the entries are [2, ref1, ref2, resp1, resp2, resp3]:
        // subList(1, 3) holds the refs and subList(3, 6) the responses.
        Object[] entries = new PiggybackInput(marshaller, mSerResponses).getPiggybackEntries();
        // The first entry is the number of refs; the refs come before the responses.
        int noRefs = ((Integer)entries[0]).intValue();
        mRefs.addAll(Arrays.asList(entries).subList(1, 1 + noRefs));
        mResponses.addAll(Arrays.asList(entries).subList(1 + noRefs, entries.length));
        // The lists become the only copy; a later marshal writes them again.
        mSerResponses = null;
      }
    }
    // Runs on every call with a marshaller, also when the lists were decoded before, so each such
    // call unmarshals every method result again.
    if (marshaller != null)
    {
      for (int j = 0; j < mResponses.size(); j++)
      {
        Object resp = mResponses.get(j);
        if (resp instanceof SvcMethodResponse)
          ((SvcMethodResponse)resp).unMarshal(marshaller);
      }
    }
  }

  /**
   * Reads back serialized requests with the given marshaller.
   * @param marshaller the receiver's marshaller, may be null
   */
  public void unmarshalRequests(ObjectMarshaller marshaller)
  {
    if (mRequests == null)
    {
      mRequests = new ArrayList();
      if (mSerRequests != null)
      {
        Object[] entries = new PiggybackInput(marshaller, mSerRequests).getPiggybackEntries();
        // Request bytes have no count entry: every entry is a request.
        mRequests.addAll(Arrays.asList(entries));
        mSerRequests = null;
      }
    }
  }

  /**
   * Returns the requests serialized (without a marshaller if they are not
   * marshalled yet).
   */
  public byte[] getSerRequests()
  {
    // The bytes written here are not kept; the message stays unmarshalled and each call serializes
    // again.
    if (mSerRequests == null)
      return writeEntries(null, null, getRequests());
    return mSerRequests;
  }

  /**
   * Writes the entries of the first list, if any, preceded by their number,
   * then those of the second list. Requests are written without a first
   * list, so their bytes are a plain piggyback stream.
   */
  private static byte[] writeEntries(ObjectMarshaller marshaller, List first, List second)
  {
    PiggybackOutput out = new PiggybackOutput(marshaller, null);
    if (first != null)
    {
      out.addEntry(Integer.valueOf(first.size()));
      for (int j = 0; j < first.size(); j++)
        out.addEntry(first.get(j));
    }
    for (int j = 0; j < second.size(); j++)
      out.addEntry(second.get(j));
    return out.getPiggybackStream();
  }

  private void writeObject(ObjectOutputStream out) throws IOException
  {
    out.defaultWriteObject();
    // Lists not yet marshalled are written without a marshaller; bytes already marshalled are sent
    // as they are and need the matching marshaller to be read.
    out.writeObject(mSerRequests != null ? mSerRequests : writeEntries(null, null, getRequests()));
    // Responses are always written with the count of refs in front, even when there are none, as
    // unmarshal expects.
    out.writeObject(mSerResponses != null ? mSerResponses
                                          : writeEntries(null, getRefs(), getResponses()));
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    in.defaultReadObject();
    // Read in the order writeObject wrote them. The lists stay null until they are read or
    // unmarshal is called with the receiver's marshaller.
    mSerRequests = (byte[])in.readObject();
    mSerResponses = (byte[])in.readObject();
  }

  public String toString()
  {
    // Does not decode: a list held as bytes prints as "marshalled".
    return getClass().getName() + "[name=" + mName +
           ", requests=" + (mRequests != null ? String.valueOf(mRequests.size()) : "marshalled") +
           ", responses=" + (mResponses != null ? String.valueOf(mResponses.size()) : "marshalled") + "]";
  }
}
