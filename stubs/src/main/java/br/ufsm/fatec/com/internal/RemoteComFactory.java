// Stand-in for the COM bridge library: reaches the SI server at host:port by Java RMI.
package br.ufsm.fatec.com.internal;

import br.ufsm.fatec.com.ComFactory;
import br.ufsm.fatec.com.Holder;

import java.lang.reflect.Proxy;
import java.rmi.Naming;

public class RemoteComFactory implements ComFactory {

    private final String url;

    public RemoteComFactory(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object createComObject(Class<?> comInterface, String clsid) {
        return Proxy.newProxyInstance(comInterface.getClassLoader(), new Class<?>[] {comInterface}, (proxy, method, args) -> {
            ComServer server = (ComServer) Naming.lookup("//" + url + "/SI");
            Object[] reply = server.call(clsid, method.getName(), method.getParameterTypes(), args);
            Object[] returned = (Object[]) reply[1];
            for (int i = 0; args != null && i < args.length; i++) {
                if (args[i] instanceof Holder) {
                    ((Holder<Object>) args[i]).set(((Holder<?>) returned[i]).get());
                }
            }
            return reply[0];
        });
    }
}
