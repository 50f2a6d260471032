/*
 * Exercises the three BPMN server objects against the shared test data. It covers a similarity
 * search with paging and optional columns, the values of one version, and running a group's
 * instances both in the calling thread and in the background. executadas counts a group's
 * EXECUTADA instances through the generic table search, so it checks the stored outcome rather
 * than any return value.
 */
package br.com.brirovia.com.calculo;

import br.com.brirovia.com.ServidorTeste;
import br.com.brirovia.com.servidora.cdesp.Records;
import org.junit.jupiter.api.Test;

import java.sql.Timestamp;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class BpmnTest {

    @Test
    void searchesBySimilarity() throws Exception {
        ServidoraBPMNQgran qgran = new ServidoraBPMNQgran(ServidorTeste.factory());
        Records records = qgran.getBySimilaridade("aprovar pedido de compra", 75, 0, 10);
        assertEquals(2, records.getCount());
        assertEquals(List.of("1", "2"), ServidorTeste.valores(records.getResultSet(), "ID"));
        // With these six flags the count rises from 2 to 3. From offset 2 only the third match
        // comes back, and with the column flags off the result has just two columns.
        records = qgran.getBySimilaridade("aprovar pedido de compra", 75, 2, 10,
                false, false, false, false, false, true);
        assertEquals(3, records.getCount());
        assertEquals(2, records.getResultSet().getMetaData().getColumnCount());
        assertEquals(List.of("Cancelar pedido de compra"), ServidorTeste.valores(records.getResultSet(), "DESCRICAO"));
    }

    @Test
    void reportsAVersion() throws Exception {
        ServidoraBPMNVersoes versoes = new ServidoraBPMNVersoes(ServidorTeste.factory());
        assertArrayEquals(new Object[] {1, 1, 1, "Primeira versão", Timestamp.valueOf("2026-03-01 09:00:00")},
                versoes.getRel(1));
        // An unknown version gives an empty array, not null or an exception.
        assertEquals(0, versoes.getRel(99).length);
    }

    @Test
    void executesTheInstancesOfAGroup() throws Exception {
        ServidoraBPMNInstancia instancias = new ServidoraBPMNInstancia(ServidorTeste.factory());
        instancias.executeNoThread(20);
        assertEquals(1, executadas(instancias, 20));
        // execute returns before the work is done, so the loop polls up to 50 times at 100 ms,
        // about five seconds, before the final assertion.
        instancias.execute(10);
        for (int i = 0; i < 50 && executadas(instancias, 10) < 2; i++) {
            Thread.sleep(100);
        }
        assertEquals(2, executadas(instancias, 10));
    }

    private static int executadas(ServidoraBPMNInstancia instancias, int grupo) {
        return instancias.getRecordsFromTable("BPMN_INSTANCIAS", null, 0, 10,
                new Object[] {"ID_GRUPO", "SITUACAO"}, new Object[] {grupo, "EXECUTADA"}, null).getCount();
    }
}
