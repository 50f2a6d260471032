/*
 * The login runs first because the rest depend on it. Its user code becomes the thread's current
 * SiContext, which the three-argument getRelatorio needs (ServidoraRelatorioTest shows it throwing
 * IllegalStateException without one). Every server object shares the one RemoteComFactory built
 * from the first argument.
 */
import br.com.brirovia.com.calculo.ServidoraBPMNQgran;
import br.com.brirovia.com.gca.ServidoraAutorizacao;
import br.com.brirovia.com.indicadores.SrvIndWizard;
import br.com.brirovia.com.relatorio.FormatoRelatorio;
import br.com.brirovia.com.relatorio.ServidoraRelatorio;
import br.com.brirovia.com.servidora.contextodb.ServidoraBsContextoDb;
import br.ufsm.fatec.com.internal.RemoteComFactory;
import br.ufsm.fatec.com.si.SiContext;

import java.sql.ResultSet;

/**
 * Logs in to the SI server at host:port (the first argument) and runs a few jobs, printing what comes back.
 */
public class Exemplo {

    public static void main(String[] args) throws Exception {
        RemoteComFactory factory = new RemoteComFactory(args[0]);
        int usuario = new ServidoraBsContextoDb(factory).login("admin", "admin");
        SiContext.setCurrentContext(new SiContext(usuario));
        System.out.println("Logged in as user " + usuario);

        ResultSet raizes = new ServidoraAutorizacao(factory).getRootsArvore();
        while (raizes.next()) {
            System.out.println("Authorization root: " + raizes.getString("NOME"));
        }
        for (Object linha : new ServidoraRelatorio(factory).getRelatorio(1, FormatoRelatorio.CSV, new Object[0])) {
            System.out.println("Report line: " + linha);
        }
        // getBySimilaridade takes the text, the grade, the first row and the page size. getCount
        // is the total of all matches, which BpmnTest shows can exceed the rows returned.
        System.out.println("Processes like 'aprovar pedido': "
                + new ServidoraBPMNQgran(factory).getBySimilaridade("aprovar pedido", 50, 0, 10).getCount());
        System.out.println("Indicator: " + new SrvIndWizard(factory)
                .geraMetricasBPMN(1, SrvIndWizard.GrupoIndicador.BriroviaBPMNProc).getUrl());
    }
}
