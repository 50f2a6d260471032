/*
 * Gives every test a RemoteComFactory for one server, started lazily on the first call and kept
 * for the whole JVM, so state changed by one test is seen by later ones. valores drains a
 * ResultSet into the strings of one column, in row order.
 */
package br.com.brirovia.com;

import br.ufsm.fatec.com.internal.RemoteComFactory;
import stubs.si.ServidorSi;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the SI server stand-in once for all tests, on a free loopback port, and reads what it returns.
 */
public final class ServidorTeste {

    private static String url;

    public static synchronized RemoteComFactory factory() throws Exception {
        if (url == null) {
            int porta;
            // Binding port 0 only picks a free loopback port number, which the server then binds
            // once this socket is closed.
            try (ServerSocket livre = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
                porta = livre.getLocalPort();
            }
            url = ServidorSi.start(porta);
        }
        return new RemoteComFactory(url);
    }

    public static List<String> valores(ResultSet rs, String coluna) throws Exception {
        List<String> valores = new ArrayList<>();
        while (rs.next()) {
            valores.add(rs.getString(coluna));
        }
        return valores;
    }
}
