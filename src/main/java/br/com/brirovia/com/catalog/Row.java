/*
 * Holds one record's values in an array ordered like its TableDescriptor's columns, converting
 * each value with the column's ColumnType on set. createRows reads a whole ResultSet into rows and
 * closes it even when reading fails. Before insert or update, getValues checks required columns
 * and returns a copy.
 */
package br.com.brirovia.com.catalog;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

public class Row {

    public static Row createRow(TableDescriptor descriptor, ResultSet rs) throws SQLException {
        Row row = new Row(descriptor);
        int n = descriptor.getNumColumns();
        for (int i = 0; i < n; i++) {
            String name = descriptor.getColumnDescriptor(i).getName();
            // Reads by column name, so the ResultSet may order its columns differently, but it
            // must contain every descriptor column.
            row.setValue(name, rs.getObject(name));
        }
        return row;
    }

    public static List<Row> createRows(TableDescriptor descriptor, ResultSet rs) throws SQLException {
        try {
            List<Row> rows = new LinkedList<Row>();
            while (rs.next()) {
                rows.add(Row.createRow(descriptor, rs));
            }
            return rows;
        } finally {
            rs.close();
        }
    }

    private final TableDescriptor descriptor;

    private final Object[] values;

    public Row(TableDescriptor descriptor) {
        this.descriptor = descriptor;
        // Every slot starts null until setValue fills it.
        this.values = new Object[descriptor.getNumColumns()];
    }

    public TableDescriptor getTableDescriptor() {
        return descriptor;
    }

    public Object getValue(String column) throws NoSuchColumnException {
        // Throws NoSuchColumnException for an unknown name and returns null for a known column
        // never set.
        return values[descriptor.getColumnIndex(column)];
    }

    public void setValue(String column, Object value) throws NoSuchColumnException, IllegalArgumentException {
        int index = descriptor.getColumnIndex(column);
        ColumnDescriptor desc = descriptor.getColumnDescriptor(index);
        try {
            values[index] = desc.getType().cast(value);
        } catch (ClassCastException e) {
            throw new IllegalArgumentException("Wrong type for column " + desc.getName()
                    + ", expecting " + desc.getType().getJavaType().getName()
                    + ", received " + value.getClass().getName()
                    + ": " + value);
        }
    }

    public Object[] getValuesForInsert() throws IllegalStateException {
        return getValues(true);
    }

    public Object[] getValuesForUpdate() throws IllegalStateException {
        return getValues(false);
    }

    @Override
    public String toString () {
        StringBuilder buf = new StringBuilder();
        buf.append("[");
        int n = descriptor.getNumColumns();
        for (int i = 0; i < n; i++) {
            if (i > 0) buf.append(", ");
            ColumnDescriptor desc = descriptor.getColumnDescriptor(i);
            buf.append(desc.getName()).append("=").append(values[i]);
        }
        buf.append("]");
        return buf.toString();
    }

    private Object[] getValues(boolean forInsert)
            throws IllegalStateException {
        int n = descriptor.getNumColumns();
        for (int i = 0; i < n; i++) {
            ColumnDescriptor desc = descriptor.getColumnDescriptor(i);
            // A required column left null is rejected, except a primary key during insert, so an
            // insert may omit the key while an update never may.
            if (desc.isNotNull() && values[i] == null) {
                if (!forInsert || !desc.isPrimaryKey()) {
                    throw new IllegalStateException("Column '" + desc.getName() + "' is required");
                }
            }
        }
        // Returns a copy so callers cannot change the row's own array.
        return values.clone();
    }
}
