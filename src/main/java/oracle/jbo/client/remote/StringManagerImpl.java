/*
 * Keeps an optional list of custom message bundle entries on top of StringManager; setting
 * replaces the list, appending copies or extends it, removing drops one entry by class name, and
 * the iterator getter returns null while no list exists.
 */
package oracle.jbo.client.remote;

import java.util.ArrayList;
import java.util.Iterator;

import oracle.jbo.common.StringManager;

/**
 * Client-side message bundle manager. <p>
 *
 * <p><p><b>NOTE:</b> For Internal Use only. Not to be used by customers.
 * 
 */
public class StringManagerImpl extends StringManager {

  private ArrayList mCustomMsgBundles;

  public StringManagerImpl() {
    initFields();
  }
  
  private void initFields() {
    mCustomMsgBundles = null;
  }

  public synchronized void setCustomMessageBundles (ArrayList list) {
    // Stores the caller's list itself, so later changes the caller makes to it show through here.
    mCustomMsgBundles = list;
  }
    
  public synchronized void appendCustomMessageBundles(ArrayList list) {
    if (mCustomMsgBundles == null) {
      // Cloning the first appended list keeps later appends from changing the caller's list.
      mCustomMsgBundles = (ArrayList)list.clone();
    } else {
      mCustomMsgBundles.addAll(list);
    }
  }
    
  public synchronized void removeCustomMessageBundle(String clzName) {
    if (mCustomMsgBundles != null) {
      // Removes only the first matching entry, so a name appended twice stays once.
      mCustomMsgBundles.remove(clzName);
    }
  }
    
  public Iterator getCustomMessageBundlesIter() {
    // Callers must handle null here rather than an empty iterator.
    return (mCustomMsgBundles != null) ? mCustomMsgBundles.iterator() : null;
  }
}
