/*
 * Exercises ServidoraTabEstruturada on the shared test server. It runs a full insert, read, update
 * and delete cycle across the column types, checks that a Row made by another instance is
 * rejected, lists the items of one table, and searches generically by column value.
 */
package br.com.brirovia.com.servidora.cdesp;

import br.com.brirovia.com.ServidorTeste;
import br.com.brirovia.com.catalog.NoSuchRowException;
import br.com.brirovia.com.catalog.Row;
import br.com.brirovia.com.geral.ServidoraTabEstruturada;
import org.junit.jupiter.api.Test;

import java.math.BigDecimal;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ServidoraCpBusinessTest {

    @Test
    void readsCreatesChangesAndDeletesARow() throws Exception {
        ServidoraTabEstruturada tabela = new ServidoraTabEstruturada(ServidorTeste.factory());
        Row row = tabela.newRow();
        row.setValue("COD_TABELA", 9);
        row.setValue("DESCRICAO", "Aço");
        row.setValue("VALOR", 10.25);
        row.setValue("PESO", 7);
        row.setValue("HORA", Time.valueOf("07:15:00"));
        row.setValue("ATUALIZADO", Timestamp.valueOf("2026-12-01 10:00:00"));
        // insert returns the generated ID; ID was never set on the row, so the server assigns it.
        int id = tabela.insert(row);

        Row lida = tabela.getRow(id);
        assertEquals(id, lida.getValue("ID"));
        // Values come back converted to their column types: 10.25 as BigDecimal and the Integer 7
        // as the Double 7.0, while the time and timestamp are unchanged.
        assertEquals(new BigDecimal("10.25"), lida.getValue("VALOR"));
        assertEquals(7.0, lida.getValue("PESO"));
        assertEquals(Time.valueOf("07:15:00"), lida.getValue("HORA"));
        assertEquals(Timestamp.valueOf("2026-12-01 10:00:00"), lida.getValue("ATUALIZADO"));
        lida.setValue("DESCRICAO", "Aço CA-50");
        // update and delete return the number of rows changed, 1 for an existing ID.
        assertEquals(1, tabela.update(lida));
        assertEquals("Aço CA-50", tabela.getRow(id).getValue("DESCRICAO"));
        assertEquals(1, tabela.delete(lida));
        // After the delete, getRow throws NoSuchRowException rather than returning null.
        assertThrows(NoSuchRowException.class, () -> tabela.getRow(id));
    }

    @Test
    void refusesARowFromAnotherObject() throws Exception {
        Row row = new ServidoraTabEstruturada(ServidorTeste.factory()).newRow();
        row.setValue("COD_TABELA", 9);
        row.setValue("DESCRICAO", "Aço");
        ServidoraTabEstruturada outra = new ServidoraTabEstruturada(ServidorTeste.factory());
        // Each instance accepts only Rows made by its own newRow, even when both instances serve
        // the same table.
        assertThrows(IllegalArgumentException.class, () -> outra.insert(row));
    }

    @Test
    void listsTheItemsOfATable() throws Exception {
        assertEquals(List.of("Asfalto", "Brita"), ServidorTeste.valores(
                new ServidoraTabEstruturada(ServidorTeste.factory()).getItensTabela(1), "DESCRICAO"));
    }

    @Test
    void searchesThroughAnyBusinessObject() throws Exception {
        // No ordering, offset 0, page size 10, filtered on COD_TABELA = 2.
        Records records = new ServidoraTabEstruturada(ServidorTeste.factory()).getRecordsFromTable("TAB_ESTRUTURADA",
                null, 0, 10, new Object[] {"COD_TABELA"}, new Object[] {2}, null);
        assertEquals(1, records.getCount());
        assertEquals(List.of("Concreto"), ServidorTeste.valores(records.getResultSet(), "DESCRICAO"));
    }
}
