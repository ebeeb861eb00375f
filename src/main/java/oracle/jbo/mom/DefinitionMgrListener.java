package oracle.jbo.mom;

import java.io.PrintWriter;

/**
 * Told by a DefinitionContext when a definition is used, and asked to print its entries when the
 * context is dumped.
 */
public interface DefinitionMgrListener
{
  /**
   * Called after an ageable entry was inserted or found ("insert" or "find") and moved to the
   * head of the use chain.
   */
  void objectUseUpdated(DefinitionManager manager, DefinitionContext defCtx, String oper,
                        DefinitionObjectInfo defObjInfo);

  /**
   * Prints one entry of the context: the index-th of its map (key is the definition name) or, if
   * forUseChain, of its use chain.
   */
  void dumpDefObjInfo(DefinitionManager manager, int index, Object key,
                      DefinitionObjectInfo defObjInfo, boolean forUseChain, PrintWriter out);
}
