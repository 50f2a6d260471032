// Stand-in for the SI server: binds "SI" in an RMI registry on 127.0.0.1 and answers the bridge's calls
// with one ObjetoSi for each CLSID the library names, over an H2 database in memory (si.sql).
package stubs.si;

import br.ufsm.fatec.com.internal.ComServer;
import br.ufsm.fatec.com.si.SiException;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

public class ServidorSi implements ComServer {

    private static final String[][] TABELAS = {
            {"{04386F67-ACE9-11D3-B858-10005AF5C07F}", "USUARIOS"}, // ServidoraBsContextoDb
            {"{72FBE652-4E7B-11D3-8155-0004AC959EE6}", "USUARIOS"}, // ServidoraUsuario
            {"{72FBE683-4E7B-11D3-8155-0004AC959EE6}", "AUTORIZACOES"}, // ServidoraAutorizacao
            {"{60791497-49C2-11D3-A448-10005A7231DE}", "TAB_ESTRUTURADA"}, // ServidoraTabEstruturada
            {"{5DF0992C-9EB0-11D3-8762-0048543EBDFF}", "RELATORIOS"}, // ServidoraRelatorio
            {"{C4A8C16D-9565-4547-8832-1E4F0D3F53AE}", "BPMN_QGRAN"}, // ServidoraBPMNQgran
            {"{306F06F4-C047-4BB7-9019-1DBF541C496E}", "BPMN_VERSOES"}, // ServidoraBPMNVersoes
            {"{48E0AD04-E62D-438E-80A7-D8A73CFC8DDB}", "BPMN_INSTANCIAS"}, // ServidoraBPMNInstancia
            {"{7CA71B21-F979-4DC3-88E0-8C0139C7D575}", "BPMN_INSTANCIAS"}, // SrvIndWizard
            {"{B0991376-878C-4643-8037-FA02713D9EF6}", "ARQUIVOS_SIG_CAMP"}}; // ServidoraArquivoSigCamp

    /** Kept here so that neither is collected while the server runs. */
    private static Registry registry;

    private static ServidorSi servidor;

    private final Map<String, ObjetoSi> objetos = new HashMap<>();

    private ServidorSi(Connection con) {
        for (String[] tabela : TABELAS) {
            objetos.put(tabela[0], new ObjetoSi(con, tabela[1]));
        }
    }

    public static void main(String[] args) throws Exception {
        System.out.println("SI server stand-in at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 1099));
        Thread.currentThread().join();
    }

    /**
     * Starts the server on 127.0.0.1:port and returns that address.
     */
    public static String start(int port) throws Exception {
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        Connection con = DriverManager.getConnection("jdbc:h2:mem:si;DB_CLOSE_DELAY=-1");
        con.createStatement().execute("RUNSCRIPT FROM 'classpath:/si.sql'");
        servidor = new ServidorSi(con);
        RMIServerSocketFactory loopback = p -> new ServerSocket(p, 0, InetAddress.getLoopbackAddress());
        registry = LocateRegistry.createRegistry(port, null, loopback);
        registry.bind("SI", UnicastRemoteObject.exportObject(servidor, 0, null, loopback));
        return "127.0.0.1:" + port;
    }

    @Override
    public Object[] call(String clsid, String method, Class<?>[] parameterTypes, Object[] args) {
        try {
            ObjetoSi objeto = objetos.get(clsid);
            if (objeto == null) {
                throw ObjetoSi.erro("EClasseInexistente", clsid);
            }
            Object retorno = ObjetoSi.class.getMethod(method, parameterTypes).invoke(objeto, args);
            if (retorno instanceof ResultSet) {
                CachedRowSet linhas = RowSetProvider.newFactory().createCachedRowSet();
                linhas.populate((ResultSet) retorno);
                ((ResultSet) retorno).close();
                retorno = linhas;
            }
            return new Object[] {retorno, args};
        } catch (InvocationTargetException e) {
            throw siException(e.getCause());
        } catch (Exception e) {
            throw siException(e);
        }
    }

    private static SiException siException(Throwable e) {
        return e instanceof SiException ? (SiException) e : ObjetoSi.erro(e.getClass().getName(), e.getMessage());
    }
}
