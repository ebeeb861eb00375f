package oracle.jbo.common.ws;

import java.io.Serializable;

import oracle.jbo.ApplicationModule;
import oracle.jbo.common.AppModuleRequestHandler;
import oracle.jbo.common.ObjectMarshaller;
import oracle.svcmsg.ServiceMessage;

/**
 * Implemented by the application modules a working set is bound to: on the
 * client the proxy that sends the working set, on the service the module that
 * resolves it and answers.
 */
public interface WSApplicationModuleMarshaller
{
  /**
   * True while this module is part of a working set that has not been sent yet;
   * setBoundToWorkingSet sets the flag without binding an object.
   */
  boolean isBoundToWorkingSet();

  void setBoundToWorkingSet(boolean bound);

  void bindToWorkingSet(WSApplicationModuleImpl wsAM);

  WSApplicationModuleImpl getCurrentWorkingSet();

  /**
   * Sends the working set's message (with the pending data posts) and binds
   * the working-set objects to the proxies the reply names.
   */
  ServiceMessage sendWorkingSetRequests(String name,
                                        WSApplicationModuleImpl rootWSAM,
                                        ServiceMessage svcMsg);

  void syncWorkingSet(WSApplicationModuleImpl wsAM);

  /**
   * isEndOfSvcMsg marks the last pass of a service message; working-set objects such as iterators
   * drop their per-message state only then.
   */
  void finishSyncWorkingSet(WSApplicationModuleImpl wsAM, boolean isEndOfSvcMsg);

  /**
   * Adds the running-object sync request to svcMsg, after an activation.
   */
  void syncMarshaller(ServiceMessage svcMsg);

  boolean hasPendingDataPosts();

  /**
   * Name of the response the working set adds its answers to.
   */
  String getResponseName();

  /**
   * Id of obj as the other side knows it.
   */
  int getRemoteObjectId(Object obj);

  /**
   * Turns an implementation object into the form sent back in a response; iterators pass their
   * service iterator here for the 4336 reply.
   */
  Object marshal(Object obj);

  ObjectMarshaller getObjectMarshaller();

  void addResponse(Serializable resp);

  void setDataModelRefresh(boolean refresh);

  void detach();

  void afterActivation(int activationMode);

  ApplicationModule createWorkerApplicationModule(Object appCookie);

  AppModuleRequestHandler getAppModuleRequestHandler();

  String getClientProxyInterfaceName();

  Object invokeMethod(Object target, String methodName, String[] argTypeNames, Object[] args);
}
