/*
 * Checks the two ways ServidoraRelatorio gets its user. The shorter methods read the thread's
 * current SiContext and throw IllegalStateException when it is null; the longer overloads take the
 * user code, 1 here, as an argument.
 */
package br.com.brirovia.com.relatorio;

import br.com.brirovia.com.ServidorTeste;
import br.ufsm.fatec.com.si.SiContext;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ServidoraRelatorioTest {

    @Test
    void needsACurrentContextForItsUser() throws Exception {
        ServidoraRelatorio relatorio = new ServidoraRelatorio(ServidorTeste.factory());
        // Clears the context so the next two calls run with no user.
        SiContext.setCurrentContext(null);
        assertThrows(IllegalStateException.class, () -> relatorio.getParamsRelatorio(2));
        assertThrows(IllegalStateException.class, () -> relatorio.getRelatorio(1, FormatoRelatorio.CSV, new Object[0]));
        SiContext.setCurrentContext(new SiContext(1));
        assertArrayEquals(new Object[] {"GRUPO", "SITUACAO"}, relatorio.getParamsRelatorio(2));
        assertEquals("1;admin;Administrador", relatorio.getRelatorio(1, FormatoRelatorio.CSV, new Object[0])[0]);
    }

    @Test
    void reportsForAGivenUserInAnotherFormat() throws Exception {
        ServidoraRelatorio relatorio = new ServidoraRelatorio(ServidorTeste.factory());
        assertArrayEquals(new Object[] {"GRUPO", "SITUACAO"}, relatorio.getParamsRelatorio(2, 1, new Object[0]));
        // Report 2 with the parameters 30 and PENDENTE, in HTML, gives one table row with the two
        // values as cells.
        assertArrayEquals(new Object[] {"<tr><td>4</td><td>PENDENTE</td></tr>"}, relatorio.getRelatorio(2,
                FormatoRelatorio.HTML, 1, new Object[] {30, "PENDENTE"}, new Object[0]));
    }
}
