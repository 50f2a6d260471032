/*
 * Tests the catalog types without a server. FIELDS is a three-column config in the form
 * ColumnDescriptor reads: an ID that is required and the primary key (code 5), a required NOME
 * (code 2, String) and an optional VALOR (code 9, Currency).
 */
package br.com.brirovia.com.catalog;

import org.junit.jupiter.api.Test;

import java.math.BigDecimal;

import static org.junit.jupiter.api.Assertions.*;

class CatalogTest {

    private static final Object[] FIELDS = {
            new Object[] {"ID", 5, true, true},
            new Object[] {"NOME", 2, true, false},
            new Object[] {"VALOR", 9, false, false}};

    @Test
    void columnTypesCastAndMapCodes() {
        // Integer.cast truncates, so 3.9 becomes 3. Currency turns the double 0.1 into a
        // BigDecimal equal to new BigDecimal("0.1"), the short decimal form rather than the exact
        // binary value.
        assertEquals(3, ColumnType.Integer.cast(3.9));
        assertEquals(new BigDecimal("0.1"), ColumnType.Currency.cast(0.1));
        assertNull(ColumnType.Variant.cast(null));
        assertThrows(ClassCastException.class, () -> ColumnType.Variant.cast("x"));
        assertThrows(ClassCastException.class, () -> ColumnType.String.cast(1));
        assertEquals(ColumnType.Currency, ColumnType.getType(9));
        assertEquals(ColumnType.Time, ColumnType.getType(10));
        // Type codes run from 0 to 10, and the codes just outside that range on both sides throw.
        assertThrows(IllegalArgumentException.class, () -> ColumnType.getType(-1));
        assertThrows(IllegalArgumentException.class, () -> ColumnType.getType(11));
    }

    @Test
    void rowChecksRequiredValuesAndTypes() {
        Row row = new Row(new TableDescriptor("T", FIELDS));
        row.setValue("NOME", "a");
        row.setValue("VALOR", 2);
        // Insert values follow column order, and the Integer 2 for VALOR comes back as BigDecimal
        // 2. getValuesForInsert accepts the unset ID, which is required but the primary key, while
        // getValuesForUpdate rejects it.
        assertArrayEquals(new Object[] {null, "a", new BigDecimal("2")}, row.getValuesForInsert());
        IllegalStateException missing = assertThrows(IllegalStateException.class, row::getValuesForUpdate);
        assertEquals("Column 'ID' is required", missing.getMessage());
        // setValue checks the Java type at once; the message names the column, the expected and
        // received classes and the value.
        IllegalArgumentException wrong = assertThrows(IllegalArgumentException.class, () -> row.setValue("NOME", 7));
        assertEquals("Wrong type for column NOME, expecting java.lang.String, received java.lang.Integer: 7",
                wrong.getMessage());
    }

    @Test
    void tableDescriptorFromFieldsConfig() {
        TableDescriptor descriptor = new TableDescriptor("T", FIELDS);
        assertEquals(descriptor, new TableDescriptor("T", FIELDS));
        assertEquals(descriptor.hashCode(), new TableDescriptor("T", FIELDS).hashCode());
        // Dropping VALOR makes the descriptors unequal, so equality covers the column list and not
        // just the table name.
        assertNotEquals(descriptor, new TableDescriptor("T", new Object[] {FIELDS[0], FIELDS[1]}));
        assertEquals(ColumnType.Currency, descriptor.getDescriptor("VALOR").getType());
        assertThrows(NoSuchColumnException.class, () -> descriptor.getColumnIndex("X"));
    }
}
