package oracle.jbo.common;

/**
 * Operations on an entity row of a pending transaction post, addressed by
 * the row's handle.
 */
public interface TransPostControl
{
  /**
   * Pushes the posted row back, so it is posted again later.
   */
  public void transPostPushback(int hdl);

  /**
   * Removes the posted row from the transaction post.
   */
  public void transPostRemove(int hdl);

  /**
   * Reverts the changes of the posted row.
   */
  public void transPostRevert(int hdl);

  /**
   * Refreshes the posted row with the given refresh mode.
   */
  public void transPostRefresh(int refreshMode, int hdl);
}
