package oracle.jbo.common.ws;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;

import oracle.jbo.Variable;
import oracle.jbo.VariableManager;
import oracle.jbo.VariableManagerOwnerBase;
import oracle.jbo.VariableValueManager;
import oracle.jbo.common.ResourceBundleDef;
import oracle.jbo.common.VariableValueManagerImpl;

/**
 * Base of the working-set objects that live inside an application module
 * (view objects, row sets, iterators, view links, component objects).
 * It keeps the change flags of the settings recorded on the client, and the
 * variable operations that travel to the service with the working set.
 */
public abstract class WSAMComponent extends WSObject implements Serializable
{
  /**
   * Variable operations, as WSVariableValueManagerMarshaller.getVariableOpers
   * describes them, taken from the impl before the working set is sent.
   */
  private ArrayList mVariableOpers;
  private BitSet mChangeFlags;

  private transient VariableValueManager mVariableManager;

  /**
   * Number of change flags of this object.
   */
  int getNumChangeFlags()
  {
    // Only a size hint for the BitSet: a BitSet grows, so flags beyond this number still work.
    return 0;
  }

  abstract void doInit();

  /**
   * On the service (not a client) the object is bound to its impl at once.
   * A client records it and the service binds it when it is sent.
   */
  void afterCreate()
  {
    if (!isClient())
      doInit();
  }

  /**
   * The working-set application module this object belongs to, or null once
   * the object is unlinked.
   */
  WSApplicationModuleImpl getWSApplicationModule()
  {
    WSObject obj = getParent();
    // Walks up past nested components to the nearest working-set application module.
    while (obj != null && !(obj instanceof WSApplicationModuleImpl))
      obj = obj.getParent();
    return (WSApplicationModuleImpl)obj;
  }

  boolean isClient()
  {
    WSApplicationModuleImpl wsAM = getWSApplicationModule();
    // An unlinked object counts as client side.
    return (wsAM == null || wsAM.isClient());
  }

  /**
   * Reports ex for this object in the response, so one failing object does
   * not abort the rest of the batch.
   */
  void processWSException(Exception ex)
  {
    WSApplicationModuleImpl wsAM = getWSApplicationModule();
    if (wsAM == null)
    {
      // With no application module to collect it, the exception is thrown at once, and a checked
      // one is wrapped in a JboException.
      if (ex instanceof RuntimeException)
        throw (RuntimeException)ex;
      throw new oracle.jbo.JboException(ex);
    }
    wsAM.processWSException(ex, this);
  }

  //======================================================================
  //               change flags
  //======================================================================

  boolean getChangeFlag(int flag)
  {
    // A flag that was never set, or was set before clearChangeFlags, reads false.
    return (mChangeFlags != null && mChangeFlags.get(flag));
  }

  /**
   * A raised flag also marks the working set as needing a sync.
   */
  void setChangeFlag(int flag, boolean value)
  {
    if (mChangeFlags == null)
    {
      // Clearing a flag on an object with none set allocates nothing.
      if (!value)
        return;
      mChangeFlags = new BitSet(getNumChangeFlags());
    }
    mChangeFlags.set(flag, value);
    if (value)
    {
      WSApplicationModuleImpl wsAM = getWSApplicationModule();
      if (wsAM != null)
        wsAM.setIsSyncNeeded(true);
    }
  }

  void clearChangeFlags()
  {
    // Drops the set instead of clearing its bits, so an object with no changes holds no BitSet.
    mChangeFlags = null;
  }

  //======================================================================
  //               variables
  //======================================================================

  /**
   * The variable manager of the impl once the object is bound (so that the
   * impl records the operations), else a local one.
   */
  public VariableValueManager getVariableManager()
  {
    // Null on an unbound object until ensureVariableManager makes a local manager.
    Object impl = getImplObject();
    if (impl instanceof VariableManagerOwnerBase)
      return ((VariableManagerOwnerBase)impl).getVariableManager();
    return mVariableManager;
  }

  public VariableValueManager ensureVariableManager()
  {
    Object impl = getImplObject();
    if (impl instanceof VariableManagerOwnerBase)
      return ((VariableManagerOwnerBase)impl).ensureVariableManager();
    if (mVariableManager == null)
    {
      VariableManager[] parents = null;
      WSObject parent = getParent();
      // A nested component's local manager chains to its parent's, so variables resolve up the
      // tree; the application module is not made a parent here.
      if (parent instanceof WSAMComponent && !(parent instanceof WSApplicationModuleImpl))
      {
        VariableValueManager parentMgr = ((WSAMComponent)parent).ensureVariableManager();
        parents = new VariableManager[] { parentMgr };
      }
      // A subclass reaching this must implement VariableManagerOwnerBase, or the cast throws.
      mVariableManager = new VariableValueManagerImpl((VariableManagerOwnerBase)this, parents);
    }
    return mVariableManager;
  }

  public boolean hasVariables()
  {
    // Creates no manager; it is true only once one exists.
    return getVariableManager() != null;
  }

  public Class getMessageBundleClass()
  {
    Object impl = getImplObject();
    if (impl instanceof VariableManagerOwnerBase)
      return ((VariableManagerOwnerBase)impl).getMessageBundleClass();
    return null;
  }

  public ResourceBundleDef getResourceBundleDef()
  {
    Object impl = getImplObject();
    if (impl instanceof VariableManagerOwnerBase)
      return ((VariableManagerOwnerBase)impl).getResourceBundleDef();
    return null;
  }

  /**
   * Client side, before sending: takes the variable operations recorded by
   * the impl, or, for an object not yet bound, the operations that rebuild
   * its local variables on the service.
   */
  ArrayList getVariableOpers()
  {
    Object impl = getImplObject();
    ArrayList opers = null;
    if (impl instanceof WSVariableValueManagerMarshaller)
    {
      opers = ((WSVariableValueManagerMarshaller)impl).getVariableOpers();
    }
    else if (mVariableManager != null)
    {
      // Each variable becomes an add, then a set when it has a raw value. For example, two
      // variables with one valued give three operations.
      Variable[] vars = mVariableManager.getDeclaredVariables();
      if (vars != null && vars.length > 0)
      {
        opers = new ArrayList(vars.length * 2);
        for (int j = 0; j < vars.length; j++)
        {
          opers.add(new Object[] { new Integer(WSVariableValueManagerMarshaller.VAR_OPER_ADD),
                                   vars[j].getName(), vars[j] });
          Object value = mVariableManager.getVariableValueRaw(vars[j], false);
          if (value != null)
            opers.add(new Object[] { new Integer(WSVariableValueManagerMarshaller.VAR_OPER_SET),
                                     vars[j].getName(), value });
        }
      }
    }
    // A copy, so later changes to the impl's list do not change what is sent; an empty list is
    // kept as null.
    mVariableOpers = (opers != null && opers.size() > 0) ? new ArrayList(opers) : null;
    return mVariableOpers;
  }

  /**
   * Client side, after sending: the operations were carried to the service.
   */
  void resetVariableOpers()
  {
    // The impl's record is cleared as well, so the same operations are not sent twice.
    mVariableOpers = null;
    Object impl = getImplObject();
    if (impl instanceof WSVariableValueManagerMarshaller)
      ((WSVariableValueManagerMarshaller)impl).resetVariableOpers();
  }

  /**
   * Service side: replays the variable operations on the impl's variable
   * manager. Returns true if any was applied.
   */
  boolean applyVariableOpers()
  {
    if (mVariableOpers == null || mVariableOpers.size() == 0)
      return false;
    Object impl = getImplObject();
    // Before binding there is nothing to apply them to; the operations are kept for a later call.
    if (!(impl instanceof VariableManagerOwnerBase))
      return false;
    VariableValueManager varMgr = ((VariableManagerOwnerBase)impl).ensureVariableManager();
    boolean applied = false;
    for (int j = 0; j < mVariableOpers.size(); j++)
    {
      Object ent = mVariableOpers.get(j);
      // Malformed entries are skipped rather than failing the batch.
      if (!(ent instanceof Object[]) || ((Object[])ent).length < 2)
        continue;
      Object[] oper = (Object[])ent;
      int kind = ((Integer)oper[0]).intValue();
      String name = (String)oper[1];
      Object arg = (oper.length > 2) ? oper[2] : null;
      // Unknown operation kinds are ignored.
      switch (kind)
      {
        case WSVariableValueManagerMarshaller.VAR_OPER_ADD:
        {
          Variable var = (Variable)arg;
          // An add replaces a variable of the same name, and a clone is added so the sent variable
          // is not shared.
          if (varMgr.findVariable(name) != null)
            varMgr.removeVariable(name);
          Variable newVar = (Variable)var.clone();
          varMgr.addVariable(newVar);
          applied = true;
          break;
        }
        case WSVariableValueManagerMarshaller.VAR_OPER_REMOVE:
          // Removing a variable that is absent does not count as applied.
          if (varMgr.findVariable(name) != null)
          {
            varMgr.removeVariable(name);
            applied = true;
          }
          break;
        case WSVariableValueManagerMarshaller.VAR_OPER_SET:
          varMgr.setVariableValue(name, arg);
          applied = true;
          break;
        case WSVariableValueManagerMarshaller.VAR_OPER_CLEAR:
          varMgr.clearValue(name);
          applied = true;
          break;
      }
    }
    // Cleared once replayed, so a second call applies nothing.
    mVariableOpers = null;
    return applied;
  }
}
