/*
 * Holds one column's name, ColumnType, not-null flag and primary-key flag, read by position from a
 * four-element config and fixed after construction. equals and hashCode both cover all four
 * fields, so descriptors built from equal configs are interchangeable.
 */
package br.com.brirovia.com.catalog;

import java.util.Objects;

/**
 * One column of a TableDescriptor, built from one element of GetFieldsConfig():
 * {String name, Integer typeCode, Boolean notNull, Boolean primaryKey}.
 */
public class ColumnDescriptor {

    private final String name;

    private final ColumnType type;

    private final boolean notNull;

    private final boolean primaryKey;

    /**
     * Each element is cast as it stands. A wrong element type throws ClassCastException, and a
     * null flag throws NullPointerException on unboxing. A type code outside 0 to 10 throws
     * IllegalArgumentException from ColumnType.getType, as CatalogTest shows for -1 and 11.
     */
    public ColumnDescriptor(Object[] fieldConfig) throws IllegalArgumentException {
        this.name = (String) fieldConfig[0];
        this.type = ColumnType.getType((Integer) fieldConfig[1]);
        this.notNull = (Boolean) fieldConfig[2];
        this.primaryKey = (Boolean) fieldConfig[3];
    }

    public String getName() {
        return name;
    }

    public ColumnType getType() {
        return type;
    }

    public boolean isNotNull() {
        return notNull;
    }

    public boolean isPrimaryKey() {
        return primaryKey;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ColumnDescriptor)) {
            return false;
        }
        ColumnDescriptor other = (ColumnDescriptor) obj;
        return name.equals(other.name) && type == other.type
                && notNull == other.notNull && primaryKey == other.primaryKey;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, type, notNull, primaryKey);
    }
}
