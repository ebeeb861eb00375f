/*
 * Stand-in for the identity store's factory builder (oracle.security.idm.IdentityStoreFactoryBuilder).
 * No directory server is reached: whatever factory class and provider URL (ADF_IM_PROVIDER_URL)
 * are named, the factory serves the in-memory directory of IdentityStoreFactory.
 */
package oracle.security.idm;

import java.util.Hashtable;

public class IdentityStoreFactoryBuilder
{
  public IdentityStoreFactory getIdentityStoreFactory(String factoryClassName, Hashtable factEnv) throws IMException
  {
    return new IdentityStoreFactory();
  }
}
