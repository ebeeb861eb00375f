/*
 * Stand-in for oracle.jbo.server.ApplicationModuleImpl, the middle tier's root application module
 * that the client proxies of oracle.jbo.client.remote talk to. It holds the module's view objects
 * and view links (from its XML definition), its JDBC connection and transaction, and answers the
 * service messages of the client/middle-tier protocol (see /work/shared/notes/protocol.md and
 * NOTES.md next to this file) through doMessage. It implements oracle.jbo.ApplicationModule for the
 * project's code that drives it directly on the middle tier: the working set of common/ws, which
 * request 143 carries and this module resolves (it is the working set's marshaller here), and
 * ExprHelper.
 */
package oracle.jbo.server;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import oracle.jbo.ApplicationModule;
import oracle.jbo.ApplicationPoolSvcMsgContext;
import oracle.jbo.AttributeDef;
import oracle.jbo.CSMessageBundle;
import oracle.jbo.ComponentObject;
import oracle.jbo.DMLException;
import oracle.jbo.JboException;
import oracle.jbo.JboExceptionHandler;
import oracle.jbo.JboWarning;
import oracle.jbo.Key;
import oracle.jbo.LocaleContext;
import oracle.jbo.NameClashException;
import oracle.jbo.RowIterator;
import oracle.jbo.RowSetIterator;
import oracle.jbo.Session;
import oracle.jbo.SessionData;
import oracle.jbo.Transaction;
import oracle.jbo.Variable;
import oracle.jbo.VariableManager;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewLink;
import oracle.jbo.ViewObject;
import oracle.jbo.common.AppModuleRequestHandler;
import oracle.jbo.common.AttributeDefHelper;
import oracle.jbo.common.AttributeDefValue;
import oracle.jbo.common.ClientDocument;
import oracle.jbo.common.JboServiceMessage;
import oracle.jbo.common.ObjectMarshaller;
import oracle.jbo.common.SvcMsgDataRow;
import oracle.jbo.common.SvcMsgRequest;
import oracle.jbo.common.SvcMsgRequestPost;
import oracle.jbo.common.SvcMsgResponseEvent;
import oracle.jbo.common.SvcMsgResponseException;
import oracle.jbo.common.SvcMsgResponseFullRef;
import oracle.jbo.common.SvcMsgResponseNavig;
import oracle.jbo.common.SvcMsgResponseRef;
import oracle.jbo.common.SvcMsgResponseRowEvent;
import oracle.jbo.common.SvcMsgResponseValues;
import oracle.jbo.common.ViewCriteriaMarshaller;
import oracle.jbo.common.ws.WSApplicationModuleImpl;
import oracle.jbo.common.ws.WSApplicationModuleMarshaller;
import oracle.svcmsg.DataRow;
import oracle.svcmsg.Request;
import oracle.svcmsg.RequestParams;
import oracle.svcmsg.Response;
import oracle.svcmsg.ResponseValues;
import oracle.svcmsg.ServiceMessage;

public class ApplicationModuleImpl implements AppModuleRequestHandler, ApplicationModule, WSApplicationModuleMarshaller
{
  /** The root module's id, as the client proxies know it. */
  static final int ROOT_ID = Integer.MAX_VALUE;
  /** Operation of a short reference to an object the client already has. */
  static final int OP_REF = 4321;

  private static final Set<String> sInitializedUrls = new HashSet<>();

  private final Defs.AppModuleDef mDef;
  private final Map<String, ViewObjectImpl> mViewObjects = new LinkedHashMap<>();
  private final Map<String, ViewLinkImpl> mViewLinks = new LinkedHashMap<>();
  /** Every object the client may address, by id. */
  private final Map<Integer, Object> mObjects = new HashMap<>();
  /** Ids of the objects whose full reference went to the client. */
  private final Set<Integer> mSent = new HashSet<>();
  private int mNextId = 1;
  private int mNextRowHandle = 1;

  private Connection mConnection;
  private boolean mDirty;

  private final SessionImpl mSession = new SessionImpl();
  private final DBTransactionImpl mTransaction = new DBTransactionImpl(this);
  private int mSyncMode;
  private int mReleaseLevel;
  /** The reply of the working-set request being resolved, else null. */
  private JboServiceMessage mWorkingSetOut;
  /** View objects the working set moved, with whether they queried again; their ranges follow its answers. */
  private final Map<ViewObjectImpl, Boolean> mTouched = new LinkedHashMap<>();
  /** The reply being made: full references go to its refs, ahead of its responses. */
  private JboServiceMessage mOut;
  private boolean mBundledExceptionMode;

  public ApplicationModuleImpl(String amDefName)
  {
    mDef = DefLoader.loadAppModule(amDefName);
    for (Defs.ViewUsage vu : mDef.viewUsages)
      addViewObject(vu.name, DefLoader.loadView(vu.viewDefName));
    for (Defs.ViewLinkUsage vlu : mDef.viewLinkUsages)
    {
      ViewObjectImpl src = mViewObjects.get(vlu.src);
      ViewObjectImpl dst = mViewObjects.get(vlu.dst);
      if (src == null || dst == null)
        throw new JboException("View link " + vlu.name + " of " + mDef.fullName + " names an unknown view usage");
      ViewLinkImpl vl = new ViewLinkImpl(mNextId++, vlu.name, DefLoader.loadViewLink(vlu.viewLinkDefName), src, dst);
      dst.mMasterLink = vl;
      src.mDetailLinks.add(vl);
      mViewLinks.put(vlu.name, vl);
      mObjects.put(vl.mId, vl);
    }
  }

  private ViewObjectImpl addViewObject(String name, Defs.ViewDef def)
  {
    if (mViewObjects.containsKey(name))
      throw new NameClashException(111, name);
    int id = reserveIds(3);
    ViewObjectImpl vo = new ViewObjectImpl(this, name, def, id, id + 1, id + 2);
    mViewObjects.put(name, vo);
    mObjects.put(vo.mId, vo);
    return register(vo);
  }

  /** The first of n new object ids. */
  int reserveIds(int n)
  {
    mNextId += n;
    return mNextId - n;
  }

  /** Makes a row set's iterator (and a new row set) known to the client by its ids. */
  ViewObjectImpl register(ViewObjectImpl it)
  {
    mObjects.putIfAbsent(it.mRowSetId, it);
    mObjects.put(it.mIteratorId, it);
    return it;
  }

  // ---- AppModuleRequestHandler

  public ResponseValues riGetApplicationModuleInfo()
  {
    // obj[1] name, [2] unique full name, [3] def name, [4] def full name, [5] proxy class, [6] interface
    return new SvcMsgResponseValues(4328, mDef.name, new int[] { ROOT_ID }, null, null,
                                    new Object[] { null, mDef.name, mDef.name, mDef.name, mDef.fullName, "", null });
  }

  public void riRemove()
  {
    disconnect();
  }

  public ServiceMessage doMessage(ServiceMessage svcMsg)
  {
    JboServiceMessage out = new JboServiceMessage();
    synchronized (this)
    {
      mOut = out;
      for (Object o : svcMsg.getRequests())
      {
        Request req = (Request) o;
        if (TRACE)
          System.err.println("MT <- " + describe(req));
        try
        {
          handle(req, out);
        }
        catch (Exception e)
        {
          if (TRACE)
            e.printStackTrace();
          JboException ex = (e instanceof JboException) ? (JboException) e : wrap(e);
          out.addResponse(new SvcMsgResponseException(req.getName(), ex, -1, false, false, false));
        }
      }
    }
    if (TRACE)
      for (Object r : out.getResponses())
        System.err.println("MT -> " + r);
    return out;
  }

  /** -Djbo.server.trace=true prints every request and reply entry on System.err. */
  private static final boolean TRACE = Boolean.getBoolean("jbo.server.trace");

  private static String describe(Request req)
  {
    StringBuilder sb = new StringBuilder(req.getClass().getSimpleName()).append(" op ").append(req.getOperation());
    if (req instanceof SvcMsgRequest)
      sb.append(" target ").append(((SvcMsgRequest) req).getTargetId());
    if (req instanceof RequestParams)
    {
      RequestParams p = (RequestParams) req;
      sb.append(" ints ").append(java.util.Arrays.toString(p.getIntParams()));
      sb.append(" bools ").append(java.util.Arrays.toString(p.getBooleanParams()));
      sb.append(" objs ").append(java.util.Arrays.deepToString(p.getObjectParams()));
    }
    if (req instanceof SvcMsgRequestPost)
      for (DataRow d : ((SvcMsgRequestPost) req).getRows())
        sb.append(" row op ").append(d.getOperation()).append(" hdl ").append(d.getHandle())
          .append(" vals ").append(java.util.Arrays.toString(d.getAttributes()))
          .append(" idx ").append(java.util.Arrays.toString(((SvcMsgDataRow) d).getAttributeIndices()));
    return sb.toString();
  }

  private static JboException wrap(Exception e)
  {
    JboException ex = new JboException(e.getMessage() != null ? e.getMessage() : e.toString());
    try
    {
      ex.initCause(e);
    }
    catch (IllegalStateException ignore)
    {
    }
    return ex;
  }

  static JboException sqlException(String what, SQLException e)
  {
    JboException ex = new JboException(what + ": " + e.getMessage());
    try
    {
      ex.initCause(e);
    }
    catch (IllegalStateException ignore)
    {
    }
    return ex;
  }

  // ---- dispatch

  private void handle(Request req, JboServiceMessage out)
  {
    if (req instanceof SvcMsgResponseRef)
    {
      // remarshalObject: the client met a reference it does not know
      int id = ((SvcMsgResponseRef) req).getRefId();
      mSent.remove(id);
      out.addRef(fullRef(id));
      return;
    }
    if (req instanceof SvcMsgRequestPost)
    {
      postRows((SvcMsgRequestPost) req, out);
      return;
    }
    if (!(req instanceof SvcMsgRequest))
      throw new JboException("Request not understood by the middle tier: " + req);
    SvcMsgRequest r = (SvcMsgRequest) req;
    RequestParams p = (req instanceof RequestParams) ? (RequestParams) req : null;
    int op = r.getOperation();
    int target = r.getTargetId();
    String name = r.getName();
    switch (op)
    {
    // -- the working set
    case 143:
      doWorkingSet((WSApplicationModuleImpl) p.getObjectParams()[0], out);
      return;
    case 146: // the session's locale
      if (p.getObjectParams() != null && p.getObjectParams()[0] != null)
        mSession.setLocale((Locale) p.getObjectParams()[0]);
      return;
    // -- connection and transaction
    case 186:
      connect((String) p.getObjectParams()[0], null, null, null);
      return;
    case 187:
      connect((String) p.getObjectParams()[0], null, null, (Properties) p.getObjectParams()[1]);
      return;
    case 188:
      connect((String) p.getObjectParams()[0], (String) p.getObjectParams()[1], (String) p.getObjectParams()[2], null);
      return;
    case 193:
    case 194:
      disconnect();
      return;
    case 195:
      out.addResponse(values(op, null, new boolean[] { mConnection != null }, null, null));
      return;
    case 177:
      commit(out);
      return;
    case 176:
      rollback(out);
      return;
    case 167:
    case 175: // resetState: the client dropped its proxies; they are sent in full again
      rollbackChanges();
      mSent.clear();
      return;
    case 179: // postChanges
      post();
      return;
    case 181:
      out.addResponse(values(op, null, new boolean[] { mDirty }, null, null));
      return;
    case 239: // the client finalized a proxy
      return;
    case 140: // removeComponent: the client let its proxy go; the object stays here and goes out in full again
      mSent.remove((Integer) p.getObjectParams()[0]);
      return;
    case 100: // findViewLinkAccessor: the stand-in's rows have no view-link accessor attributes
      out.addResponse(values(op, new int[] { -1 }, null, null, null));
      return;
    // -- finding objects
    case 135: {
      ViewObjectImpl vo = mViewObjects.get(stripAM((String) p.getObjectParams()[0]));
      out.addResponse(vo == null ? new SvcMsgResponseRef(SvcMsgResponseRef.NULL_REF, -1, name) : refFor(vo.mId));
      return;
    }
    case 136: {
      ViewLinkImpl vl = mViewLinks.get(stripAM((String) p.getObjectParams()[0]));
      out.addResponse(vl == null ? new SvcMsgResponseRef(SvcMsgResponseRef.NULL_REF, -1, name) : refFor(vl.mId));
      return;
    }
    case 80:
      out.addResponse(refFor(vo(target).mRowSetId));
      return;
    case 48:
      out.addResponse(refFor(vo(target).mIteratorId));
      return;
    case 40: { // getDetailRowSets: the default row sets of the detail view objects
      List<ViewLinkImpl> links = vo(target).mDetailLinks;
      Object[] refs = new Object[links.size()];
      for (int j = 0; j < refs.length; j++)
        refs[j] = refFor(links.get(j).mDestination.mRowSetId);
      out.addResponse(values(op, null, null, null, refs));
      return;
    }
    case 91:
      out.addResponse(values(op, null, null, null, attrDefInfo(vo(target).getDef())));
      return;
    // -- query and rows
    case 53: {
      ViewObjectImpl vo = vo(target);
      vo.executeQuery();
      for (ViewObjectImpl it : vo.getIterators())
        if (it == vo || mSent.contains(it.mIteratorId))
          sendRange(it, SvcMsgDataRow.DATAROW_FROM_RANGE_REFRESHED, -1, out);
      syncDetails(vo, out);
      return;
    }
    case 0: case 1: case 2: case 3: case 6: case 7: case 8: case 9: case 16:
      out.addResponse(values(op, new int[] { syncIterator(vo(target), op, p, out) }, null, null, null));
      return;
    case 22: {
      ViewObjectImpl vo = vo(target);
      out.addResponse(values(op, new int[] { Math.max(0, vo.rangeEnd() - vo.mRangeStart) }, null, null, null));
      return;
    }
    case 27:
    case 28:
      out.addResponse(values(op, new int[] { vo(target).getRowCount() }, null, null, null));
      return;
    case 55:
      out.addResponse(new SvcMsgResponseValues(op, name, null, null, new long[] { vo(target).getRowCount() }, null));
      return;
    case 23: {
      ViewObjectImpl vo = vo(target);
      boolean ran = vo.ensureExecuted();
      vo.mRangeSize = p.getIntParams()[0];
      if (vo.mRangeSize == 0)
        vo.mRangeSize = 1;
      vo.mRangeStart = vo.clampRangeStart(vo.mRangeStart);
      if (vo.mSlot == ViewObjectImpl.SLOT_VALID)
        vo.setCurrent(vo.mCurrent);
      sendRange(vo, ran ? SvcMsgDataRow.DATAROW_FROM_RANGE_REFRESHED : SvcMsgDataRow.DATAROW_FROM_RANGE_SCROLLED,
                ran ? -1 : vo.mRangeStart, out);
      out.addResponse(values(op, new int[] { vo.mRangeSize }, null, null, null));
      return;
    }
    case 24: {
      ViewObjectImpl vo = vo(target);
      boolean next = p.getBooleanParams()[0];
      int count = vo.getRowCount();
      boolean more = next ? (vo.mSlot == ViewObjectImpl.SLOT_BEFORE_FIRST ? count > 0 : vo.mCurrent + 1 < count)
                          : (vo.mSlot == ViewObjectImpl.SLOT_BEYOND_LAST ? count > 0 : vo.mCurrent > 0);
      out.addResponse(values(op, null, new boolean[] { more }, null, null));
      return;
    }
    case 25: {
      ViewObjectImpl vo = vo(target);
      boolean bottom = p.getBooleanParams()[0];
      boolean at = bottom ? vo.rangeEnd() >= vo.getRowCount() : vo.mRangeStart == 0;
      out.addResponse(values(op, null, new boolean[] { at }, null, null));
      return;
    }
    case 26:
      out.addResponse(values(op, new int[] { scroll(vo(target), p.getIntParams()[0], p.getIntParams()[1], out) }, null,
                             null, null));
      return;
    // -- changes
    case 37:
    case 38: {
      ViewObjectImpl vo = vo(target);
      ViewRowImpl row = vo.createRow();
      if (op == 38 && p.getObjectParams() != null)
      {
        Object[] nv = p.getObjectParams();
        String[] names = (String[]) nv[0];
        Object[] vals = (Object[]) nv[1];
        for (int j = 0; j < names.length; j++)
          row.setAttribute(names[j], vals[j]);
      }
      SvcMsgDataRow dr = new SvcMsgDataRow(null, SvcMsgDataRow.DATAROW_INSERT, vo.mIteratorId, vo.mCurrent - vo.mRangeStart,
                                           row, row.getHandle(), (byte) 0, null);
      dr.setRowCurrent(true);
      addEntry(out, dr);
      sendRange(vo, SvcMsgDataRow.DATAROW_FROM_RANGE_REFRESHED, vo.mRangeStart, out);
      return;
    }
    case 320: {
      ViewObjectImpl vo = vo(target);
      SvcMsgDataRow in = (SvcMsgDataRow) p.getObjectParams()[0];
      ViewRowImpl row = row(vo, ((Number) in.getHandle()).intValue());
      int rowOp = in.getOperation();
      if (rowOp == SvcMsgDataRow.DATAROW_VALIDATE)
        row.validate();
      else if (rowOp == SvcMsgDataRow.DATAROW_DELETE || rowOp == SvcMsgDataRow.DATAROW_REMOVE_FROM_COLLECTION ||
               rowOp == SvcMsgDataRow.DATAROW_REMOVE_AND_RETAIN)
      {
        vo.removeRow(row);
        addEntry(out, new SvcMsgDataRow(null, rowOp, vo.mIteratorId, -1, -1, (Object[]) null, null, row.getHandle(),
                                          (byte) 127, null, null, vo.mIteratorId));
        sendRange(vo, SvcMsgDataRow.DATAROW_FROM_RANGE_REFRESHED, vo.mRangeStart, out);
      }
      return;
    }
    case 322: {
      ViewObjectImpl vo = vo(target);
      ViewRowImpl row = row(vo, p.getIntParams()[0]);
      String[] names = (String[]) p.getObjectParams()[0];
      Object[] vals = (Object[]) p.getObjectParams()[1];
      for (int j = 0; j < names.length; j++)
        row.setAttribute(names[j], vals[j]);
      addEntry(out, fullDataRow(vo, row, SvcMsgDataRow.DATAROW_UPDATE, -1));
      return;
    }
    case 4: { // refresh {handle, mode}
      ViewObjectImpl vo = vo(target);
      ViewRowImpl row = row(vo, p.getIntParams()[0]);
      row.refresh(p.getIntParams()[1]);
      addEntry(out, fullDataRow(vo, row, SvcMsgDataRow.DATAROW_UPDATE, -1));
      return;
    }
    case 180: // validate the new and changed rows
      for (ViewObjectImpl vo : mViewObjects.values())
        for (ViewRowImpl row : vo.getPendingRows())
          row.validate();
      return;
    case 199:
      out.addResponse(values(op, null, new boolean[] { mBundledExceptionMode }, null, null));
      return;
    case 200:
      mBundledExceptionMode = p.getBooleanParams()[0];
      return;
    // -- creating view objects, row sets and iterators; finding rows
    case 128:
      out.addResponse(refFor(((ViewObjectImpl) createViewObject((String) p.getObjectParams()[0],
                                                                (String) p.getObjectParams()[1])).mId));
      return;
    case 130:
    case 520: // with a view object class, which the stand-in does not use
      out.addResponse(refFor(((ViewObjectImpl) createViewObjectFromQueryStmt((String) p.getObjectParams()[0],
                                                                             (String) p.getObjectParams()[1])).mId));
      return;
    case 113:
      out.addResponse(values(op, null, null, null, getViewObjectNames(p.getBooleanParams()[0], p.getBooleanParams()[1])));
      return;
    case 114:
      out.addResponse(values(op, null, null, null, getViewLinkNames(p.getBooleanParams()[0], p.getBooleanParams()[1])));
      return;
    case 81:
      out.addResponse(refFor(((ViewObjectImpl) vo(target).createRowSet((String) p.getObjectParams()[0])).mRowSetId));
      return;
    case 49:
      out.addResponse(refFor(((ViewObjectImpl) vo(target).createRowSetIterator((String) p.getObjectParams()[0])).mIteratorId));
      return;
    case 448: { // findByViewCriteria {criteria} {max rows, query mode}: a new row set
      ViewCriteria vc = ViewCriteriaMarshaller.fromSvcMsg(null, (RequestParams) p.getObjectParams()[0]);
      RowIterator rs = vo(target).findByViewCriteria(vc, p.getIntParams()[0], p.getIntParams()[1]);
      out.addResponse(refFor(((ViewObjectImpl) rs).mRowSetId));
      return;
    }
    case 33: { // getRow: the row goes to the iterator as the row asked for
      ViewObjectImpl vo = vo(target);
      ViewRowImpl row = (ViewRowImpl) vo.getRow((Key) p.getObjectParams()[0]);
      if (row != null)
        addEntry(out, fullDataRow(vo, row, SvcMsgDataRow.DATAROW_ROW, -1));
      return;
    }
    case 34: { // findByKey: the rows found go to a new iterator, which the client reads them from
      ViewObjectImpl vo = vo(target);
      ViewObjectImpl found = vo.createRowSetOf(vo.findByKey((Key) p.getObjectParams()[0], p.getIntParams()[0]));
      out.addResponse(refFor(found.mIteratorId));
      return;
    }
    case 89:
      out.addResponse(values(op, null, null, null, new Object[] { vo(target).getOrderByClause() }));
      return;
    case 90:
      vo(target).setOrderByClause((String) p.getObjectParams()[0]);
      return;
    // -- where clause, where-clause parameters, bind variables and view criteria
    case 528:
    case 59: case 60: case 61: case 69: case 70: case 71: case 86: case 87: case 88: case 101: case 384: case 389:
      QueryFilter.handle(vo(target), op, p, out);
      return;
    default:
      throw new JboException("Operation " + op + (name != null ? " (" + name + ")" : "") +
                             " is not supported by the middle tier's stand-in");
    }
  }

  /**
   * Request 143: the client's working set (a copy, unmarshalled with the message) is bound to this
   * module's objects and does its work on them; its answers (4336 and the others) go to the reply
   * through addResponse, then the new ranges of the view objects it moved.
   */
  private void doWorkingSet(WSApplicationModuleImpl ws, JboServiceMessage out)
  {
    mWorkingSetOut = out;
    mTouched.clear();
    try
    {
      ws.resolve(this);
      ws.doInit();
      ws.doWork();
      ws.doFinish(true);
    }
    finally
    {
      mWorkingSetOut = null;
    }
    for (Map.Entry<ViewObjectImpl, Boolean> e : mTouched.entrySet())
    {
      ViewObjectImpl vo = e.getKey();
      if (!mSent.contains(vo.mIteratorId))
        continue;
      sendRange(vo, SvcMsgDataRow.DATAROW_FROM_RANGE_REFRESHED, e.getValue() ? -1 : vo.mRangeStart, out);
      syncDetails(vo, out);
    }
    mTouched.clear();
  }

  /** While a working set runs: vo's range moved (requeried: it ran its query). */
  void touched(ViewObjectImpl vo, boolean requeried)
  {
    if (mWorkingSetOut != null)
      mTouched.merge(vo, requeried, Boolean::logicalOr);
  }

  private static String stripAM(String name)
  {
    if (name == null)
      return null;
    int dot = name.lastIndexOf('.');
    return dot < 0 ? name : name.substring(dot + 1);
  }

  private ViewObjectImpl vo(int id)
  {
    Object o = mObjects.get(id);
    if (o instanceof ViewObjectImpl)
      return (ViewObjectImpl) o;
    throw new JboException("No view object, row set or iterator of id " + id + " in " + mDef.name);
  }

  private static ViewRowImpl row(ViewObjectImpl vo, int handle)
  {
    ViewRowImpl row = vo.findRowByHandle(handle);
    if (row == null)
      throw new JboException("Row of handle " + handle + " not found in " + vo.getName());
    return row;
  }

  /** The definition of a view object on a query statement: read only, its attributes the query's columns. */
  private Defs.ViewDef queryDef(String name, String sql)
  {
    Defs.ViewDef d = new Defs.ViewDef();
    d.name = name;
    d.fullName = name;
    d.sqlQuery = sql;
    try (PreparedStatement st = getConnection().prepareStatement(sql))
    {
      ResultSetMetaData md = st.getMetaData();
      for (int j = 1; j <= md.getColumnCount(); j++)
      {
        Defs.AttrDef a = new Defs.AttrDef();
        a.name = md.getColumnLabel(j);
        a.column = a.name;
        a.javaType = md.getColumnClassName(j);
        a.sqlType = md.getColumnType(j);
        a.precision = md.getPrecision(j);
        a.scale = md.getScale(j);
        d.attrs.add(a);
      }
    }
    catch (SQLException e)
    {
      throw sqlException("Query of view object " + name + " failed", e);
    }
    return d;
  }

  /** A reply entry that is not a Response (a SvcMsgDataRow). */
  @SuppressWarnings("unchecked")
  private static void addEntry(JboServiceMessage out, Object entry)
  {
    out.getResponses().add(entry);
  }

  private static SvcMsgResponseValues values(int op, int[] ints, boolean[] bools, long[] longs, Object[] objs)
  {
    return new SvcMsgResponseValues(op, null, ints, bools, longs, objs);
  }

  // ---- references

  /**
   * A short reference; the object's full reference goes to the reply's refs first when the client
   * does not have it, as the client reads the refs before the responses.
   */
  Response refFor(int id)
  {
    if (!mSent.contains(id))
      mOut.addRef(fullRef(id));
    return new SvcMsgResponseRef(OP_REF, id, null);
  }

  private SvcMsgResponseFullRef fullRef(int id)
  {
    Object o = mObjects.get(id);
    SvcMsgResponseFullRef ref;
    if (o instanceof ViewObjectImpl)
    {
      ViewObjectImpl vo = (ViewObjectImpl) o;
      if (id == vo.mId)
      {
        // the variables and their values; the stand-in's row sets have none of their own (they share
        // the view object's, which the client's row sets see through their parent manager)
        Variable[] vars = vo.ensureVariableManager().getVariables();
        Defs.ViewDef d = vo.getDef();
        mSent.add(id);
        ref = new SvcMsgResponseFullRef(4325, id, vo.getName(), new int[] { id }, new boolean[] { false, false, false },
                                        new long[] { 0L },
                                        new Object[] { null, vo.getName(), mDef.name + "." + vo.getName(), d.name,
                                                       d.fullName, null, null, null, null, null, attrDefInfo(d), null,
                                                       vars, vo.ensureVariableManager().getVariableValues(vars), null });
      }
      else if (id == vo.mRowSetId)
      {
        Response voRef = refFor(vo.mId);
        mSent.add(id);
        ref = new SvcMsgResponseFullRef(4324, id, null, new int[] { id, 0 },
                                        new boolean[] { vo.isDefaultRowSet(), vo.isExecuted(), false, false, true }, null,
                                        new Object[] { voRef, vo.mRowSetName, null, null });
      }
      else
      {
        Response rsRef = refFor(vo.mRowSetId);
        mSent.add(id);
        int cur = vo.mSlot == ViewObjectImpl.SLOT_VALID ? vo.mCurrent - vo.mRangeStart : -1;
        boolean executed = vo.isExecuted();
        ref = new SvcMsgResponseFullRef(4323, id, null, new int[] { id, vo.mRangeStart, vo.mRangeSize, cur, vo.mSlot },
                                        new boolean[] { false, vo.isDefaultIterator(), false,
                                                        executed && vo.rangeEnd() >= vo.getRowCount(), vo.mRangeStart == 0 },
                                        null, new Object[] { rsRef, vo.mIteratorName, null,
                                                             executed ? rangeRows(vo, SvcMsgDataRow.DATAROW_FROM_RANGE_REFRESHED) : null,
                                                             null, null });
      }
    }
    else if (o instanceof ViewLinkImpl)
    {
      ViewLinkImpl vl = (ViewLinkImpl) o;
      Response src = refFor(vl.mSource.mId);
      Response dst = refFor(vl.mDestination.mId);
      mSent.add(id);
      ref = new SvcMsgResponseFullRef(4326, id, vl.getName(), new int[] { id }, null, null,
                                      new Object[] { src, dst, vl.getName(), mDef.name + "." + vl.getName(),
                                                     vl.getDef().name, vl.getDef().fullName });
    }
    else
      throw new JboException("No object of id " + id + " in " + mDef.name);
    return ref;
  }

  /** {AttributeDefValue[], int[] key indices}, as ViewUsageImpl.setAttributeDefInfo reads it. */
  static Object[] attrDefInfo(Defs.ViewDef d)
  {
    AttributeDefValue[] vals = new AttributeDefValue[d.attrs.size()];
    for (int j = 0; j < vals.length; j++)
    {
      Defs.AttrDef a = d.attrs.get(j);
      byte upd = (d.entityTable != null && a.updateable) ? AttributeDefHelper.UPDATEABLE : AttributeDefHelper.READONLY;
      vals[j] = new AttributeDefValue(a.name, a.column, a.column, a.javaType, a.sqlType, 0, (byte) 0, true, true, false, upd,
                                      a.key, a.mandatory, a.precision, a.scale, null, null);
    }
    return new Object[] { vals, d.keyIndices() };
  }

  // ---- rows and iterators

  private SvcMsgDataRow fullDataRow(ViewObjectImpl vo, ViewRowImpl row, int op, int rangeIndex)
  {
    byte newState = row.getPostState() == ViewRowImpl.STATE_NEW ? (byte) 0 : (byte) 127;
    return new SvcMsgDataRow(null, op, vo.mIteratorId, rangeIndex, row, row.getHandle(), newState, null);
  }

  private SvcMsgDataRow[] rangeRows(ViewObjectImpl vo, int op)
  {
    List<ViewRowImpl> rows = vo.getRows();
    int end = vo.rangeEnd();
    int n = Math.max(0, end - vo.mRangeStart);
    SvcMsgDataRow[] drs = new SvcMsgDataRow[n];
    for (int j = 0; j < n; j++)
    {
      int abs = vo.mRangeStart + j;
      drs[j] = fullDataRow(vo, rows.get(abs), op, j);
      drs[j].setRowCurrent(vo.mSlot == ViewObjectImpl.SLOT_VALID && abs == vo.mCurrent);
      drs[j].setRangeAtTop(vo.mRangeStart == 0);
      drs[j].setRangeAtBottom(end >= rows.size());
    }
    return drs;
  }

  /** The rows of the iterator's range, then its currency. */
  private void sendRange(ViewObjectImpl vo, int op, int rangeStartBefore, JboServiceMessage out)
  {
    vo.ensureExecuted();
    out.addResponse(new SvcMsgResponseRowEvent(op, vo.mIteratorId, rangeStartBefore, vo.mRangeStart, rangeRows(vo, op), null));
    sendNavig(vo, out);
  }

  private void sendNavig(ViewObjectImpl vo, JboServiceMessage out)
  {
    int rangeIdx = vo.mSlot == ViewObjectImpl.SLOT_VALID ? vo.mCurrent - vo.mRangeStart : -1;
    int abs = vo.mSlot == ViewObjectImpl.SLOT_VALID ? vo.mCurrent : -1;
    out.addResponse(new SvcMsgResponseNavig(0, vo.mIteratorId, abs, rangeIdx, vo.mSlot, null));
  }

  /** The detail view objects (of view links whose master is vo) follow its current row. */
  private void syncDetails(ViewObjectImpl vo, JboServiceMessage out)
  {
    for (ViewLinkImpl vl : mViewLinks.values())
    {
      if (vl.mSource != vo)
        continue;
      ViewObjectImpl detail = vl.mDestination;
      if (detail.ensureExecuted() && mSent.contains(detail.mIteratorId))
        sendRange(detail, SvcMsgDataRow.DATAROW_FROM_RANGE_REFRESHED, -1, out);
      syncDetails(detail, out);
    }
  }

  private int syncIterator(ViewObjectImpl vo, int op, RequestParams p, JboServiceMessage out)
  {
    int index = (p != null && p.getIntParams() != null) ? p.getIntParams()[0] : -1;
    boolean ran = vo.ensureExecuted();
    int count = vo.getRowCount();
    int startBefore = vo.mRangeStart;
    int result = 1;
    switch (op)
    {
    case 0: // next
      vo.setCurrent(vo.mSlot == ViewObjectImpl.SLOT_BEFORE_FIRST ? 0 : vo.mSlot == ViewObjectImpl.SLOT_VALID ? vo.mCurrent + 1 : count);
      break;
    case 1: // previous
      if (vo.mSlot == ViewObjectImpl.SLOT_BEYOND_LAST)
        vo.setCurrent(count - 1);
      else if (vo.mSlot == ViewObjectImpl.SLOT_VALID)
        vo.setCurrent(vo.mCurrent - 1);
      break;
    case 2: // first
      vo.setCurrent(count > 0 ? 0 : -1);
      break;
    case 3: // last
      if (count > 0)
      {
        vo.setCurrent(count - 1);
        if (vo.mRangeSize > 0)
          vo.mRangeStart = vo.clampRangeStart(count - vo.mRangeSize);
      }
      break;
    case 6: // reset
      vo.setCurrent(-1);
      break;
    case 7: // current row at range index
      if (index >= 0 && vo.mRangeStart + index < count && (vo.mRangeSize < 0 || index < vo.mRangeSize))
        vo.setCurrent(vo.mRangeStart + index);
      else
        result = 0;
      break;
    case 8: { // current row by handle
      ViewRowImpl row = vo.findRowByHandle(index);
      if (row != null)
        vo.setCurrent(vo.getRows().indexOf(row));
      else
        result = 0;
      break;
    }
    case 9: // refresh the range starting at index
      if (index >= 0)
        vo.mRangeStart = vo.clampRangeStart(index);
      sendRange(vo, SvcMsgDataRow.DATAROW_FROM_RANGE_REFRESHED, ran ? -1 : startBefore, out);
      return result;
    case 16: { // the full row of handle index
      ViewRowImpl row = vo.findRowByHandle(index);
      if (row == null)
        return 0;
      addEntry(out, fullDataRow(vo, row, SvcMsgDataRow.DATAROW_ROW, -1));
      return result;
    }
    default:
      break;
    }
    if (vo.mSlot != ViewObjectImpl.SLOT_VALID)
      result = (op == 6) ? 1 : 0;
    if (ran || startBefore != vo.mRangeStart)
      sendRange(vo, ran ? SvcMsgDataRow.DATAROW_FROM_RANGE_REFRESHED : SvcMsgDataRow.DATAROW_FROM_RANGE_SCROLLED,
                ran ? -1 : startBefore, out);
    else
      sendRange(vo, SvcMsgDataRow.DATAROW_FROM_RANGE_REFRESHED, startBefore, out);
    syncDetails(vo, out);
    return result;
  }

  private int scroll(ViewObjectImpl vo, int mode, int target, JboServiceMessage out)
  {
    boolean ran = vo.ensureExecuted();
    int before = vo.mRangeStart;
    int ret;
    switch (mode)
    {
    case 0:
      vo.mRangeStart = vo.clampRangeStart(before + target);
      ret = vo.mRangeStart - before;
      break;
    case 1:
      vo.mRangeStart = Math.max(0, Math.min(target, Math.max(0, vo.getRowCount() - 1)));
      ret = vo.mRangeStart;
      break;
    case 2:
      vo.mRangeStart = vo.clampRangeStart(vo.mRangeSize > 0 ? (target - 1) * vo.mRangeSize : 0);
      ret = vo.mRangeStart;
      break;
    case 3:
      vo.mRangeStart = vo.clampRangeStart(vo.mSlot == ViewObjectImpl.SLOT_VALID ? vo.mCurrent - target : before);
      ret = vo.mRangeStart;
      break;
    default:
      throw new JboException("Unknown scroll mode " + mode);
    }
    // the current row stays in the range
    if (vo.mSlot == ViewObjectImpl.SLOT_VALID && (vo.mCurrent < vo.mRangeStart || vo.mCurrent >= vo.rangeEnd()))
      vo.setCurrent(vo.mRangeStart < vo.rangeEnd() ? vo.mRangeStart : -1);
    sendRange(vo, ran ? SvcMsgDataRow.DATAROW_FROM_RANGE_REFRESHED : SvcMsgDataRow.DATAROW_FROM_RANGE_SCROLLED,
              ran ? -1 : before, out);
    syncDetails(vo, out);
    return ret;
  }

  /** Changed rows the client posts ahead of its request. */
  private void postRows(SvcMsgRequestPost post, JboServiceMessage out)
  {
    ViewObjectImpl vo = vo(post.getRSIId());
    for (DataRow d : post.getRows())
    {
      SvcMsgDataRow dr = (SvcMsgDataRow) d;
      ViewRowImpl row = row(vo, ((Number) dr.getHandle()).intValue());
      int op = dr.getOperation();
      if (op == SvcMsgDataRow.DATAROW_DELETE || op == SvcMsgDataRow.DATAROW_REMOVE_FROM_COLLECTION ||
          op == SvcMsgDataRow.DATAROW_REMOVE_AND_RETAIN)
      {
        vo.removeRow(row);
        continue;
      }
      Object[] vals = dr.getAttributes();
      int[] idx = dr.getAttributeIndices();
      if (vals != null)
        for (int j = 0; j < vals.length; j++)
        {
          int ai = idx != null ? idx[j] : j;
          Object v = SvcMsgDataRow.unMarshalValue(vals[j], null);
          if (idx == null && !row.isAttributeUpdateable(ai))
            continue;
          row.setAttribute(ai, v);
        }
    }
  }

  // ---- connection and transaction

  public Connection getConnection()
  {
    if (mConnection == null)
      throw new JboException(CSMessageBundle.class, "25200", null);
    return mConnection;
  }

  int newRowHandle()
  {
    return mNextRowHandle++;
  }

  void setDirty(boolean dirty)
  {
    mDirty = dirty;
  }

  private void connect(String url, String user, String password, Properties info)
  {
    disconnect();
    try
    {
      Properties props = info != null ? (Properties) info.clone() : new Properties();
      if (user != null)
        props.setProperty("user", user);
      if (password != null)
        props.setProperty("password", password);
      mConnection = DriverManager.getConnection(url, props);
      mConnection.setAutoCommit(false);
      synchronized (sInitializedUrls)
      {
        if (mDef.initScript != null && sInitializedUrls.add(url + "|" + mDef.initScript))
        {
          try (Statement st = mConnection.createStatement())
          {
            st.execute("RUNSCRIPT FROM 'classpath:/" + mDef.initScript + "'");
          }
          mConnection.commit();
        }
      }
    }
    catch (SQLException e)
    {
      mConnection = null;
      throw sqlException("Cannot connect to " + url, e);
    }
  }

  private void disconnect()
  {
    if (mConnection != null)
    {
      try
      {
        mConnection.rollback();
        mConnection.close();
      }
      catch (SQLException ignore)
      {
      }
      mConnection = null;
    }
  }

  /** Posts every view object's changes: deletes, then inserts and updates; values as parameters. */
  private List<ViewRowImpl> post()
  {
    Connection conn = getConnection();
    List<ViewRowImpl> posted = new ArrayList<>();
    try
    {
      for (ViewObjectImpl vo : mViewObjects.values())
      {
        Defs.ViewDef d = vo.getDef();
        if (d.entityTable == null)
          continue;
        int[] keys = d.keyIndices();
        for (ViewRowImpl row : vo.getRemovedRows())
        {
          StringBuilder sql = new StringBuilder("DELETE FROM ").append(d.entityTable);
          appendKeyWhere(sql, d, keys);
          try (PreparedStatement st = conn.prepareStatement(sql.toString()))
          {
            for (int j = 0; j < keys.length; j++)
              st.setObject(j + 1, row.getOrigValues()[keys[j]]);
            execute(st, sql.toString(), "delete", row);
          }
        }
        for (ViewRowImpl row : vo.getPendingRows())
        {
          if (row.getPostState() == ViewRowImpl.STATE_NEW)
          {
            row.validate();
            StringBuilder cols = new StringBuilder();
            StringBuilder qs = new StringBuilder();
            List<Object> vals = new ArrayList<>();
            for (int j = 0; j < d.attrs.size(); j++)
            {
              if (!d.attrs.get(j).updateable)
                continue;
              cols.append(cols.length() == 0 ? "" : ", ").append(d.attrs.get(j).column);
              qs.append(qs.length() == 0 ? "?" : ", ?");
              vals.add(row.getAttribute(j));
            }
            String sql = "INSERT INTO " + d.entityTable + " (" + cols + ") VALUES (" + qs + ")";
            try (PreparedStatement st = conn.prepareStatement(sql))
            {
              for (int j = 0; j < vals.size(); j++)
                st.setObject(j + 1, vals.get(j));
              execute(st, sql, "insert", row);
            }
            posted.add(row);
          }
          else if (row.getPostState() == ViewRowImpl.STATE_MODIFIED)
          {
            row.validate();
            StringBuilder sql = new StringBuilder("UPDATE ").append(d.entityTable).append(" SET ");
            List<Object> vals = new ArrayList<>();
            boolean first = true;
            for (int j = 0; j < d.attrs.size(); j++)
            {
              if (!d.attrs.get(j).updateable || d.attrs.get(j).key)
                continue;
              sql.append(first ? "" : ", ").append(d.attrs.get(j).column).append(" = ?");
              first = false;
              vals.add(row.getAttribute(j));
            }
            appendKeyWhere(sql, d, keys);
            for (int j = 0; j < keys.length; j++)
              vals.add(row.getOrigValues()[keys[j]]);
            try (PreparedStatement st = conn.prepareStatement(sql.toString()))
            {
              for (int j = 0; j < vals.size(); j++)
                st.setObject(j + 1, vals.get(j));
              execute(st, sql.toString(), "update", row);
            }
            posted.add(row);
          }
        }
      }
    }
    catch (SQLException e)
    {
      throw sqlException("Posting changes failed", e);
    }
    return posted;
  }

  /**
   * Runs a post statement. A duplicate key fails with CSMessageBundle 25013 (too many objects match
   * the primary key), any other SQL error with 26041 (failed to post data), the SQLException as
   * detail.
   */
  private static void execute(PreparedStatement st, String sql, String operation, ViewRowImpl row)
  {
    try
    {
      st.executeUpdate();
    }
    catch (SQLException e)
    {
      JboException ex;
      if ("23505".equals(e.getSQLState()))
        ex = new DMLException(CSMessageBundle.class, "25013", new Object[] { row.getKey() }, row.getHandle());
      else
        ex = new DMLException(CSMessageBundle.class, "26041", new Object[] { operation, sql }, row.getHandle());
      ex.addToDetails(e);
      throw ex;
    }
  }

  private static void appendKeyWhere(StringBuilder sql, Defs.ViewDef d, int[] keys)
  {
    for (int j = 0; j < keys.length; j++)
      sql.append(j == 0 ? " WHERE " : " AND ").append(d.attrs.get(keys[j]).column).append(" = ?");
  }

  private void commit(JboServiceMessage out)
  {
    List<ViewRowImpl> posted;
    try
    {
      posted = post();
      getConnection().commit();
    }
    catch (SQLException | RuntimeException e)
    {
      try
      {
        getConnection().rollback();
      }
      catch (SQLException ignore)
      {
      }
      if (e instanceof SQLException)
        throw sqlException("Commit failed", (SQLException) e);
      throw (RuntimeException) e;
    }
    for (ViewRowImpl row : posted)
      row.posted();
    for (ViewObjectImpl vo : mViewObjects.values())
    {
      vo.getRemovedRows().clear();
      vo.getPendingRows().clear();
    }
    mDirty = false;
    SvcMsgResponseEvent ev = new SvcMsgResponseEvent(4312, ROOT_ID, null);
    ev.setBooleanValues(new boolean[] { false });
    out.addResponse(ev);
    out.addResponse(values(4270, null, new boolean[] { false }, null, null));
  }

  private void rollback(JboServiceMessage out)
  {
    try
    {
      getConnection().rollback();
    }
    catch (SQLException e)
    {
      throw sqlException("Rollback failed", e);
    }
    List<Integer> ids = new ArrayList<>();
    for (ViewObjectImpl vo : mViewObjects.values())
    {
      vo.clearCache();
      if (mSent.contains(vo.mId))
        ids.add(vo.mId);
    }
    mDirty = false;
    SvcMsgResponseEvent ev = new SvcMsgResponseEvent(4313, ROOT_ID, null);
    ev.setBooleanValues(new boolean[] { true });
    out.addResponse(ev);
    int[] idArr = new int[ids.size()];
    for (int j = 0; j < idArr.length; j++)
      idArr[j] = ids.get(j);
    SvcMsgResponseEvent clear = new SvcMsgResponseEvent(4314, ROOT_ID, null);
    clear.setObjectValues(new Object[] { idArr });
    out.addResponse(clear);
    out.addResponse(values(4270, null, new boolean[] { false }, null, null));
  }

  // ---- oracle.jbo.ApplicationModule, for the project's code on the middle tier

  public String getName()
  {
    return mDef.name;
  }

  public String getFullName()
  {
    return mDef.name;
  }

  public String getDefName()
  {
    return mDef.name;
  }

  public String getDefFullName()
  {
    return mDef.fullName;
  }

  /**
   * Always true here, while ADF's ApplicationModule answers false for a module nested inside
   * another.
   */
  public boolean isRoot()
  {
    return true;
  }

  public Session getSession()
  {
    return mSession;
  }

  public Transaction getTransaction()
  {
    return mTransaction;
  }

  public Object getSyncLock()
  {
    return this;
  }

  public int getSyncMode()
  {
    return mSyncMode;
  }

  public void setSyncMode(int mode)
  {
    mSyncMode = mode;
  }

  public int getReleaseLevel()
  {
    return mReleaseLevel;
  }

  public void setReleaseLevel(int releaseLevel)
  {
    mReleaseLevel = releaseLevel;
  }

  public void remove()
  {
    riRemove();
  }

  public ViewObject findViewObject(String voName)
  {
    return mViewObjects.get(stripAM(voName));
  }

  public ViewLink findViewLink(String viewLinkName)
  {
    return mViewLinks.get(stripAM(viewLinkName));
  }

  /** Every view object and view link of the stand-in is loaded. */
  public String[] getViewObjectNames(boolean inclLoadedOnes, boolean inclNotLoadedOnes)
  {
    // The second flag is ignored here; in ADF it adds the names of usages not yet created, but
    // this stub creates every usage in its constructor.
    return inclLoadedOnes ? mViewObjects.keySet().toArray(new String[0]) : new String[0];
  }

  /**
   * The second flag is ignored, as for view objects.
   */
  public String[] getViewLinkNames(boolean inclLoadedOnes, boolean inclNotLoadedOnes)
  {
    return inclLoadedOnes ? mViewLinks.keySet().toArray(new String[0]) : new String[0];
  }

  public ViewObject createViewObject(String voName, String viewDefName)
  {
    return addViewObject(voName, DefLoader.loadView(viewDefName));
  }

  public ViewObject createViewObjectFromQueryStmt(String voName, String sqlStatement)
  {
    return addViewObject(voName, queryDef(voName, sqlStatement));
  }

  /** The stand-in's modules have no nested modules. */
  public ApplicationModule findApplicationModule(String amName)
  {
    // ADF's version returns the nested module of that name; this stub gives null for any name.
    return null;
  }

  public String[] getApplicationModuleNames(boolean inclLoadedOnes, boolean inclNotLoadedOnes)
  {
    // Always empty, while ADF lists the names of the nested modules.
    return new String[0];
  }

  /** The transaction's commit: the reply's events go to the working set's reply, if one is being made. */
  void commitChanges()
  {
    commit(mWorkingSetOut != null ? mWorkingSetOut : new JboServiceMessage());
  }

  void rollbackChanges()
  {
    rollback(mWorkingSetOut != null ? mWorkingSetOut : new JboServiceMessage());
  }

  List<ViewRowImpl> postChanges()
  {
    return post();
  }

  boolean isDirty()
  {
    return mDirty;
  }

  boolean isConnected()
  {
    return mConnection != null;
  }

  void connectTo(String url, String user, String password, Properties info)
  {
    connect(url, user, password, info);
  }

  void disconnectNow()
  {
    disconnect();
  }

  // ---- the working set's marshaller on the middle tier

  public String getResponseName()
  {
    return null;
  }

  /** The id the client knows the row set (or view link) by. */
  public int getRemoteObjectId(Object obj)
  {
    if (obj instanceof ViewObjectImpl)
      return ((ViewObjectImpl) obj).mRowSetId;
    if (obj instanceof ViewLinkImpl)
      return ((ViewLinkImpl) obj).mId;
    return obj == this ? ROOT_ID : -1;
  }

  /** A view object (row set, iterator) goes out as a reference to its iterator, a view link as its own. */
  public Object marshal(Object obj)
  {
    if (obj instanceof ViewObjectImpl)
      return refFor(((ViewObjectImpl) obj).mIteratorId);
    if (obj instanceof ViewLinkImpl)
      return refFor(((ViewLinkImpl) obj).mId);
    throw unsupported("marshal of " + obj);
  }

  public void addResponse(java.io.Serializable resp)
  {
    if (mWorkingSetOut == null)
      throw new IllegalStateException("No working set is being resolved");
    addEntry(mWorkingSetOut, resp);
  }

  /** The stand-in sends its ranges whole either way. */
  public void setDataModelRefresh(boolean refresh)
  {
  }

  /** The exception of every interface method the stand-in cannot do (its other classes use it too). */
  static UnsupportedOperationException unsupported(String name)
  {
    return new UnsupportedOperationException(name + " is not supported by the middle tier's stand-in");
  }

  // ---- not supported by the stand-in

  public byte[] activateState(int p0, boolean p1) { throw unsupported("activateState"); }
  /**
   * Like the activateState just above, each method from here to the end only throws
   * UnsupportedOperationException. In ADF's module these methods do the work, among it saving and
   * restoring state by passivation and activation, creating nested modules and creating view links
   * at run time.
   */
  public byte[] activateState(int p0, boolean p1, SessionData p2) { throw unsupported("activateState"); }
  public byte[] activateState(int p0, SessionData p1, int p2) { throw unsupported("activateState"); }
  public byte[] activateStateForUndo(String p0, int p1) { throw unsupported("activateStateForUndo"); }
  public void addWarning(JboWarning p0) { throw unsupported("addWarning"); }
  public void afterActivation(int p0) { throw unsupported("afterActivation"); }
  public void bindToWorkingSet(WSApplicationModuleImpl p0) { throw unsupported("bindToWorkingSet"); }
  public void clearVOCaches(String p0, boolean p1) { throw unsupported("clearVOCaches"); }
  public ApplicationModule createApplicationModule(String p0, String p1) { throw unsupported("createApplicationModule"); }
  public ComponentObject createComponentObject(String p0, String p1) { throw unsupported("createComponentObject"); }
  public ViewLink createViewLink(String p0, String p1, ViewObject p2, ViewObject p3) { throw unsupported("createViewLink"); }
  public ViewLink createViewLinkBetweenViewObjects(String p0, String p1, ViewObject p2, AttributeDef[] p3, ViewObject p4, AttributeDef[] p5, String p6) { throw unsupported("createViewLinkBetweenViewObjects"); }
  public ViewLink createViewLinkFromEntityAssocName(String p0, String p1, ViewObject p2, ViewObject p3) { throw unsupported("createViewLinkFromEntityAssocName"); }
  public ViewObject createViewObjectFromQueryClauses(String p0, String p1, String p2, String p3, String p4, String p5) { throw unsupported("createViewObjectFromQueryClauses"); }
  public ViewObject createViewObjectFromQueryStmt(String p0, String p1, String p2) { throw unsupported("createViewObjectFromQueryStmt"); }
  public ApplicationModule createWorkerApplicationModule(Object p0) { throw unsupported("createWorkerApplicationModule"); }
  public void detach() { throw unsupported("detach"); }
  public ApplicationPoolSvcMsgContext doPoolMessage(ApplicationPoolSvcMsgContext p0) { throw unsupported("doPoolMessage"); }
  public ComponentObject findComponentObject(String p0) { throw unsupported("findComponentObject"); }
  public RowSetIterator findRSIForEntity(RowSetIterator[] p0, int p1) { throw unsupported("findRSIForEntity"); }
  public ViewObject findViewObjectUsingEntity(ViewObject[] p0, String p1, String[] p2) { throw unsupported("findViewObjectUsingEntity"); }
  public ViewObject findViewObjectWithParameters(String p0, VariableManager p1, boolean p2) { throw unsupported("findViewObjectWithParameters"); }
  public void finishSyncWorkingSet(WSApplicationModuleImpl p0, boolean p1) { throw unsupported("finishSyncWorkingSet"); }
  public AppModuleRequestHandler getAppModuleRequestHandler() { throw unsupported("getAppModuleRequestHandler"); }
  public String getClientProxyInterfaceName() { throw unsupported("getClientProxyInterfaceName"); }
  public WSApplicationModuleImpl getCurrentWorkingSet() { throw unsupported("getCurrentWorkingSet"); }
  public JboExceptionHandler getExceptionHandler() { throw unsupported("getExceptionHandler"); }
  public String getImageLoc(boolean p0) { throw unsupported("getImageLoc"); }
  public RowSetIterator getListBindingRSI(RowSetIterator p0, String p1, String p2) { throw unsupported("getListBindingRSI"); }
  public int getMostRecentStackId() { throw unsupported("getMostRecentStackId"); }
  public ObjectMarshaller getObjectMarshaller() { throw unsupported("getObjectMarshaller"); }
  public Hashtable getProperties() { throw unsupported("getProperties"); }
  public Object getProperty(String p0, LocaleContext p1) { throw unsupported("getProperty"); }
  public ClientDocument getStyles(String p0) { throw unsupported("getStyles"); }
  public boolean hasPendingDataPosts() { throw unsupported("hasPendingDataPosts"); }
  public Object invokeMethod(Object p0, String p1, String[] p2, Object[] p3) { throw unsupported("invokeMethod"); }
  public boolean isBoundToWorkingSet() { throw unsupported("isBoundToWorkingSet"); }
  public boolean isValidIdForUndo(String p0) { throw unsupported("isValidIdForUndo"); }
  public int passivateState(byte[] p0) { throw unsupported("passivateState"); }
  public int passivateState(byte[] p0, int p1) { throw unsupported("passivateState"); }
  public int passivateState(int p0, byte[] p1) { throw unsupported("passivateState"); }
  public int passivateState(int p0, byte[] p1, int p2) { throw unsupported("passivateState"); }
  public String passivateStateForUndo(String p0, byte[] p1, int p2) { throw unsupported("passivateStateForUndo"); }
  public void prepareSession(SessionData p0) { throw unsupported("prepareSession"); }
  public Object refreshProperty(String p0) { throw unsupported("refreshProperty"); }
  public int reservePassivationId() { throw unsupported("reservePassivationId"); }
  public int reserveSnapshotId(int p0) { throw unsupported("reserveSnapshotId"); }
  public void resetState(int p0) { throw unsupported("resetState"); }
  public ServiceMessage sendWorkingSetRequests(String p0, WSApplicationModuleImpl p1, ServiceMessage p2) { throw unsupported("sendWorkingSetRequests"); }
  public void setBoundToWorkingSet(boolean p0) { throw unsupported("setBoundToWorkingSet"); }
  public void setExceptionHandler(JboExceptionHandler p0) { throw unsupported("setExceptionHandler"); }
  public void setStoreForPassiveState(byte p0) { throw unsupported("setStoreForPassiveState"); }
  public void setStyles(String p0, ClientDocument p1) { throw unsupported("setStyles"); }
  public void sync() { throw unsupported("sync"); }
  public void syncMarshaller(ServiceMessage p0) { throw unsupported("syncMarshaller"); }
  public void syncWorkingSet(WSApplicationModuleImpl p0) { throw unsupported("syncWorkingSet"); }
  public Object[] transformExceptionParams(ViewObject[] p0, String p1, String p2, Object[] p3) { throw unsupported("transformExceptionParams"); }
}
