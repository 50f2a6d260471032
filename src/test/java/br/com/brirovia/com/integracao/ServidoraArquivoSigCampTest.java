/*
 * proccessXML returns true for well-formed XML and false for an unclosed element, and only the
 * well-formed file is stored, found in ARQUIVOS_SIG_CAMP under its root element name.
 */
package br.com.brirovia.com.integracao;

import br.com.brirovia.com.ServidorTeste;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ServidoraArquivoSigCampTest {

    @Test
    void importsAWellFormedFileOnly() throws Exception {
        ServidoraArquivoSigCamp arquivos = new ServidoraArquivoSigCamp(ServidorTeste.factory());
        assertTrue(arquivos.proccessXML("<campanha><item codigo=\"1\"/></campanha>"));
        assertFalse(arquivos.proccessXML("<campanha>"));
        assertEquals(1, arquivos.getRecordsFromTable("ARQUIVOS_SIG_CAMP", null, 0, 10,
                new Object[] {"NOME"}, new Object[] {"campanha"}, null).getCount());
    }
}
