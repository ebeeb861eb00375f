package oracle.jbo.mom;

import java.util.ArrayList;
import java.util.Iterator;

import oracle.jbo.common.Diagnostic;

/**
 * A daemon thread that watches statements given a time limit: when a registered statement is
 * still registered at its deadline, its timeout action (typically cancelling the statement) is
 * run on this thread. A statement that finishes in time unregisters itself.
 */
class LongRunningStatementMonitor
  extends Thread
{
  private static class Entry
  {
    final long mDeadline;
    final Runnable mOnTimeout;

    Entry(long deadline, Runnable onTimeout)
    {
      mDeadline = deadline;
      mOnTimeout = onTimeout;
    }
  }

  private final ArrayList mEntries = new ArrayList();

  LongRunningStatementMonitor()
  {
    super("LongRunningStatementMonitor"); //$NON-NLS-1$
    // A daemon never keeps the JVM alive; run ends only when the thread is interrupted.
    setDaemon(true);
  }

  /**
   * Watches a statement for timeoutMillis; returns the handle to unregister it with.
   */
  synchronized Object register(long timeoutMillis, Runnable onTimeout)
  {
    // Wall-clock deadline: a 5000 ms timeout registered at time 1000 gives deadline 6000.
    Entry entry = new Entry(System.currentTimeMillis() + timeoutMillis, onTimeout);
    mEntries.add(entry);
    // Wakes run so that a deadline earlier than the one it waits for is noticed.
    notifyAll();
    return entry;
  }

  synchronized void unregister(Object handle)
  {
    // A handle that run has already expired and removed is ignored; its timeout action may already
    // have run.
    mEntries.remove(handle);
  }

  public void run()
  {
    while (true)
    {
      // Timeout actions run outside the lock, so an action that calls register or unregister does
      // not deadlock, and a slow action does not hold up other threads registering.
      ArrayList expired = new ArrayList();
      synchronized (this)
      {
        try
        {
          long now = System.currentTimeMillis();
          long next = Long.MAX_VALUE;
          for (Iterator it = mEntries.iterator(); it.hasNext();)
          {
            Entry entry = (Entry)it.next();
            if (entry.mDeadline <= now)
            {
              expired.add(entry);
              it.remove();
            }
            else if (entry.mDeadline < next)
              next = entry.mDeadline;
          }
          // Waits only when nothing expired; after running actions the loop scans again at once. A
          // wait can end early on notifyAll, so the scan is repeated rather than trusting the
          // timeout.
          if (expired.isEmpty())
          {
            // Example: next deadline 1500, now 1000, so it waits 500 ms. next is always later than
            // now here, so the wait is positive.
            if (next == Long.MAX_VALUE)
              wait();
            else
              wait(next - now);
          }
        }
        catch (InterruptedException e)
        {
          return;
        }
      }
      for (int i = 0; i < expired.size(); i++)
      {
        try
        {
          ((Entry)expired.get(i)).mOnTimeout.run();
        }
        catch (RuntimeException e)
        {
          // A failing action is logged and stops neither the others nor the thread.
          if (Diagnostic.isOn())
            Diagnostic.printStackTrace(e);
        }
      }
    }
  }
}
