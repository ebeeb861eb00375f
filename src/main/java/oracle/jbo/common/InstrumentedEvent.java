package oracle.jbo.common;

import java.util.HashMap;

/**
 * <code>InstrumentedEvent</code>
 * Times events (a remote call, a definition load) when instrumentation is
 * on. It is on when the system property jbo.instrument is "true"; callers
 * test isActive before they start an event. With diagnostics on, the end
 * of each event is printed with its duration.
 */
public class InstrumentedEvent
{
  /**
   * Public and not final, so code can switch instrumentation at run time. Events already started
   * still end normally.
   */
  public static boolean isActive = "true".equalsIgnoreCase(System.getProperty("jbo.instrument"));

  private static int sNextId = 0;
  private static final HashMap sEvents = new HashMap();

  private final int mGroup;
  private final String mName;
  private final long mStart;

  private InstrumentedEvent(int group, String name)
  {
    mGroup = group;
    mName = name;
    mStart = System.currentTimeMillis();
  }

  /**
   * Starts an event.
   * @param group one of the EventGroup constants
   * @param name description of the event
   * @return the id of the event, to pass to endEvent
   */
  public static synchronized int startEvent(int group, String name)
  {
    // Ids start at 1. After Integer.MAX_VALUE they wrap to negative values.
    int id = ++sNextId;
    sEvents.put(Integer.valueOf(id), new InstrumentedEvent(group, name));
    return id;
  }

  /**
   * Ends an event and returns its duration in milliseconds, or -1 for an
   * unknown id.
   */
  public static long endEvent(int id)
  {
    InstrumentedEvent evt;
    // Only the map access is locked. Timing and printing run outside the lock.
    synchronized (InstrumentedEvent.class)
    {
      evt = (InstrumentedEvent)sEvents.remove(Integer.valueOf(id));
    }
    // An unknown id returns -1, and so does a second end of the same id, since the first end
    // removed the event.
    if (evt == null)
      return -1;
    // Wall-clock milliseconds: an event started at 1000 and ended at 2500 gives 1500.
    long elapsed = System.currentTimeMillis() - evt.mStart;
    if (Diagnostic.isOn())
      Diagnostic.println("[event group " + evt.mGroup + "] " + evt.mName + ": " + elapsed + " ms");
    return elapsed;
  }
}
