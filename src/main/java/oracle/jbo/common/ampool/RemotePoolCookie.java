package oracle.jbo.common.ampool;

import oracle.jbo.ApplicationModule;

/**
 * A session cookie of a pool that lives in another tier: it makes the session's worker
 * application module itself instead of checking one out of a local pool.
 */
public interface RemotePoolCookie extends SessionCookie
{
  ApplicationModule createWorkerApplicationModule();
}
