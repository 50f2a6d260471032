/*
 * Runs ServidoraAutorizacao on the shared test data. It reads the root nodes and the children of
 * node 1 in ID order, does a filtered, ordered and paged generic search, and runs a report whose
 * parameters travel as XML.
 */
package br.com.brirovia.com.gca;

import br.com.brirovia.com.ServidorTeste;
import br.com.brirovia.com.servidora.cdesp.Records;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ServidoraAutorizacaoTest {

    @Test
    void browsesTheTree() throws Exception {
        ServidoraAutorizacao autorizacao = new ServidoraAutorizacao(ServidorTeste.factory());
        assertEquals(List.of("GCA", "BPMN"), ServidorTeste.valores(autorizacao.getRootsArvore(), "NOME"));
        assertEquals(List.of("Usuarios", "Autorizacoes"), ServidorTeste.valores(autorizacao.getAplicacoesFilhasByPai(1), "NOME"));
    }

    @Test
    void searchesWithFilterOrderAndPaging() throws Exception {
        // Filtered on ID_PAI = 1, ordered by NOME, from offset 1 with at most one row. The count
        // is 2 for the whole filter, and ordering the two children by name puts Usuarios second,
        // so it is the only row returned.
        Records records = new ServidoraAutorizacao(ServidorTeste.factory()).getRecordsFromTable("AUTORIZACOES",
                new Object[] {"NOME"}, 1, 1, new Object[] {"ID_PAI"}, new Object[] {1}, null);
        assertEquals(2, records.getCount());
        assertEquals(List.of("Usuarios"), ServidorTeste.valores(records.getResultSet(), "NOME"));
    }

    @Test
    void reportsByXmlParameters() throws Exception {
        ServidoraAutorizacao autorizacao = new ServidoraAutorizacao(ServidorTeste.factory());
        String xml = autorizacao.getParamsXML(2);
        assertEquals("<relatorio id=\"2\"><param nome=\"GRUPO\"/><param nome=\"SITUACAO\"/></relatorio>", xml);
        // Adds a valor attribute to each param by string replacement. getRel2 reads the values in
        // document order, GRUPO 30 then SITUACAO PENDENTE, and returns CSV lines.
        xml = xml.replace("\"GRUPO\"", "\"GRUPO\" valor=\"30\"").replace("\"SITUACAO\"", "\"SITUACAO\" valor=\"PENDENTE\"");
        assertArrayEquals(new Object[] {"4;PENDENTE"}, autorizacao.getRel2(xml));
    }
}
