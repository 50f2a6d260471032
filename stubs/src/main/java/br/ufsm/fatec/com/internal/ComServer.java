// Stand-in for the COM bridge library: the one remote call between RemoteComFactory and the SI server.
package br.ufsm.fatec.com.internal;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ComServer extends Remote {
    /**
     * Calls the method of the object of that CLSID; returns {result, arguments}, the arguments as
     * the call left them.
     */
    Object[] call(String clsid, String method, Class<?>[] parameterTypes, Object[] args) throws RemoteException;
}
