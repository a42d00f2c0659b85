/*
 * Declares no methods; RemoteService extends it and SharedRemoteServiceImpl implements it.
 */
package hu.belmevo.remote;

public interface SharedRemoteService {

}
