package oracle.jbo.client.remote;

import java.util.Hashtable;

import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeDef;
import oracle.jbo.StructureDef;
import oracle.jbo.ViewLink;
import oracle.jbo.ViewObject;
import oracle.jbo.common.PropertiesHelper;
import oracle.jbo.common.StructureDefHelper;

/**
 * Client impl of a view link that specifies a master-detail
 * relationship between two ViewUsages within a ViewObject.
 * Otherwise has almost no impact on related ViewUsages,
 * specifying just the appropriate reference accessor in
 * the parent ViewUsage of the relationship. <p>
 * 
 * <p><p><b>NOTE:</b> For Internal Use only. Not to be used by customers.
 */
public class ViewLinkImpl   
extends PropertiesHelper 
implements ViewLink {

   protected ApplicationModuleImpl mAM;
   protected int mId;
   protected String mName;
   protected String mFullName;
   protected String mDefName;
   protected String mDefFullName;
   protected ViewObject mSrc;
   protected ViewObject mDest; 
 
   ViewLinkImpl(ApplicationModuleImpl appModule, int id, String name, String fullName, String defName, String defFullName, ViewObject src, ViewObject dest) {
     mAM = appModule;
     mId = id;
     mName = name;
     mFullName = fullName;
     mDefName = defName;
     mDefFullName = defFullName;
     mSrc = src;
     mDest = dest;
     ((ViewUsageImpl)mSrc).addViewLink(this);
     ((ViewUsageImpl)mDest).addViewLink(this);
     // Registration comes last, after both view usages already reference this link.
     mAM.registerObject(mId,this);
   }

   /**
  * Return viewLink instance name.
  */
   public String getName() {
     return mName;
   }
   
   /**
  * Return viewLink instance name (fully-qualified).
  */
   public String getFullName() {
     return mFullName;
   }
     
   /**
  * Return viewLink instance imageFile. 
  */
   public String getImageLoc(boolean bOpen) {
     return "viewLinkInstance.png";
   }

   /**
  * Return viewLink definition name.
  */
   public String getDefName() {
     return mDefName;
   }
   
   /**
  * Return viewLink defintion name (fully-qualified).
  */
   public String getDefFullName() {
     return mDefFullName;
   }
   
   /**
  * Does nothing.
  */
   void detach() {
   }
     
   /**
    * Removes this object from the Application Module, including
    * removing the accessor from the source View Usage StructureDef
    */
   public void remove() {
     // The accessor must be looked up before clearing, because clearClientSide sets mSrc to null.
     AttributeDef accr = (mSrc != null) ? 
         mSrc.findViewLinkAccessor(this) : null;

     if (mAM != null) {
       // first remove it from the hashtables and de-register it
       mAM.removeAndUnregisterObject(mId);
       // Nulled here so clearClientSide does not unregister a second time.
       mAM = null;
     }
     // then clear the client side
     clearClientSide(accr);
   }
     
   /**
    * Gets to the source of this viewLink.
    */
   public ViewObject getSource() {
     return mSrc;
   }
   
   /**
   * Gets to the destination of this viewLink.
   */
   public ViewObject getDestination() {
     return mDest;
   }

   /**
   * Gets the properties of this viewLink.
   * Not implemented; always returns null.
   */
   public Hashtable getProperties() {
     return null;
   }
   
   ApplicationModule getApplicationModule() {
     return mAM;
   }
  
  protected int getRemoteId() {
    return mId;
  }
     
   protected void clearClientSide() {
     AttributeDef accr = (mSrc != null) ? 
         mSrc.findViewLinkAccessor(this) : null;
     
      clearClientSide(accr);
   }
   
   void clearClientSide(AttributeDef accr) {
    if (mAM != null) {
      mAM.unregisterObject(mId,this);
      mAM = null;
    }
    if (mSrc != null) {
      // The accessor is taken off the source structure before the link is detached from the
      // source.
      if (accr != null)
      {
       StructureDef sDef = ((ViewUsageImpl)mSrc).getStructDef();
       ((StructureDefHelper)sDef).removeViewLinkAccessor(accr);
      }
      ((ViewUsageImpl)mSrc).removeViewLink(this);
      mSrc = null;
    }
    if (mDest != null) {
      ((ViewUsageImpl)mDest).removeViewLink(this);
      mDest = null;
    }
    // After clearing, the id is -1 and all names are null; the object must not be reused.
    mId = -1;
    mName = null;
    mFullName = null;
    mDefName = null;
    mDefFullName = null; 
   }
}
