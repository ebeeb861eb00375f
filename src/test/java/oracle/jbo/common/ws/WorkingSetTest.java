/*
 * Exercises WSApplicationModuleImpl, a working set that wraps a client application module or a
 * pool session cookie. View objects obtained through it queue their work (range size, query), and
 * sync sends that work and binds each proxy to its remote object. Rows are read only after sync,
 * and commits go through the working set's transaction. Tests that check a module out release it
 * in a finally block with removal, and the cookie test closes its working set itself.
 */
package oracle.jbo.common.ws;

import static org.junit.jupiter.api.Assertions.*;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.jbo.client.Configuration;
import oracle.jbo.client.remote.RowSetIteratorImpl;
import oracle.jbo.client.remote.ViewUsageImpl;
import oracle.jbo.common.ampool.ApplicationPool;
import oracle.jbo.common.ampool.PoolMgr;

import org.junit.jupiter.api.Test;

/** A working set over a pooled client module; each sync sends its work in one request. */
class WorkingSetTest
{
  /**
   * Each caller must hand the module back through releaseRootApplicationModule, which every test
   * does.
   */
  static ApplicationModule checkout()
  {
    return Configuration.createRootApplicationModule("com.acme.hr.HrModule", "HrLocal");
  }

  static ViewObject queried(WSApplicationModuleImpl ws, String name)
  {
    ViewObject vo = ws.findViewObject(name);
    // A range size of -1 puts every row in range, so getAllRowsInRange returns the whole result
    // (five departments here).
    vo.setRangeSize(-1);
    vo.executeQuery();
    return vo;
  }

  @Test
  void findQueryReadSetAndCommit()
  {
    ApplicationModule am = checkout();
    try
    {
      WSApplicationModuleImpl ws = new WSApplicationModuleImpl(am);
      ViewObject depts = queried(ws, "Departments");
      // Rows are read only after this sync, which carries the queued find, range size and query.
      ws.sync();
      assertEquals(5, depts.getAllRowsInRange().length);
      Row purchasing = depts.getRowAtRangeIndex(2);
      assertEquals("Purchasing", purchasing.getAttribute("DepartmentName"));
      purchasing.setAttribute("Location", "Denver");
      ws.getTransaction().commit();
      assertFalse(ws.getTransaction().isDirty());

      // Re-querying and syncing fetches the row afresh, so Denver proves the commit reached the
      // data, not just the cached row.
      depts.executeQuery();
      ws.sync();
      Row again = depts.getRowAtRangeIndex(2);
      assertEquals("Denver", again.getAttribute("Location"));
      // Writes Seattle and commits so the row does not keep Denver after the test.
      again.setAttribute("Location", "Seattle");
      ws.getTransaction().commit();
    }
    finally
    {
      Configuration.releaseRootApplicationModule(am, true);
    }
  }

  /** Work on several view objects goes in one request; the reply binds each node to its proxy; a failing node comes back as an exception and leaves the set. */
  @Test
  void severalPiecesInOneRequestBindingAndErrors()
  {
    ApplicationModule am = checkout();
    try
    {
      WSApplicationModuleImpl ws = new WSApplicationModuleImpl(am);
      ViewObject depts = queried(ws, "Departments");
      ViewObject emps = queried(ws, "Employees");
      // The unknown view is queued with the valid ones, so one sync reports its failure as a
      // JboException naming it.
      ViewObject missing = queried(ws, "NoSuchView");
      JboException ex = assertThrows(JboException.class, ws::sync);
      assertTrue(ex.getMessage().contains("NoSuchView"), ex.getMessage());

      WSViewObjectImpl wsDepts = (WSViewObjectImpl) depts;
      assertTrue(wsDepts.getImplObject() instanceof ViewUsageImpl);
      assertEquals("Departments", ((ViewUsageImpl) wsDepts.getImplObject()).getName());
      // The default row set iterator is proxied too, and its bound remote iterator carries the -1
      // range size set on the view.
      Object rsi = ((WSRowSetImpl) wsDepts.getDefaultRowSet()).getDefaultRowSetIterator();
      assertTrue(((WSObject) rsi).getImplObject() instanceof RowSetIteratorImpl);
      assertEquals(-1, ((RowSetIteratorImpl) ((WSObject) rsi).getImplObject()).getRangeSize());
      assertEquals(5, depts.getAllRowsInRange().length);
      assertTrue(((WSObject) emps).getImplObject() instanceof ViewUsageImpl);
      // After the failure, the node is gone from the set with no parent, so the next sync has
      // nothing failing to send.
      assertNull(ws.findWSViewObject("NoSuchView"));
      assertNull(((WSObject) missing).getParent());
      assertDoesNotThrow(ws::sync);
    }
    finally
    {
      Configuration.releaseRootApplicationModule(am, true);
    }
  }

  /** Over a session cookie the work goes through a worker module of the pool; once removed, it sends nothing more. */
  @Test
  void overASessionCookieUntilTheWorkerIsRemoved()
  {
    // Checking out and releasing without removal leaves the module in the pool that PoolMgr then
    // finds by its qualified name.
    Configuration.releaseRootApplicationModule(checkout(), false);
    ApplicationPool pool = (ApplicationPool) PoolMgr.getInstance().getResourcePool("com.acme.hr.HrLocal");
    WSApplicationModuleImpl ws = new WSApplicationModuleImpl(pool.createSessionCookie("ws", "ws", null));
    ViewObject depts = queried(ws, "Departments");
    ws.sync();
    assertEquals(5, depts.getAllRowsInRange().length);
    // The implementation object is the worker module that the pool supplied for this cookie.
    ApplicationModule worker = (ApplicationModule) ws.getImplObject();
    worker.remove();
    // Once removed, the worker refuses calls with IllegalStateException.
    assertThrows(IllegalStateException.class, () -> worker.getViewObjectNames(true, true));
    ws.closeWSApplicationModule();
  }
}
