/*
 * Maps numeric column type codes to Java classes, default values and casting rules; getType picks
 * a constant by ordinal, so declaration order defines the codes. Row.setValue uses cast to check
 * and convert each value.
 */
package br.com.brirovia.com.catalog;

import java.math.BigDecimal;
import java.util.Date;

public enum ColumnType {

    /**
     * Any Number is narrowed to int first, so a Long 7 or a Double 7.9 is stored as Integer 7.
     */
    Integer(Integer.class, 0) {
        @Override
        public Object cast(Object obj) throws ClassCastException {
            if (obj instanceof Number) {
                obj = ((Number) obj).intValue();
            }
            return super.cast(obj);
        }
    },
    Double(Double.class, 0.0) {
        @Override
        public Object cast(Object obj) throws ClassCastException {
            if (obj instanceof Number) {
                obj = ((Number) obj).doubleValue();
            }
            return super.cast(obj);
        }
    },
    String(String.class, ""),
    DateTime(Date.class, new Date(0)),
    /**
     * Void.class accepts only null in cast, so any non-null value fails for Variant, CGC and CPF.
     */
    Variant(Void.class, null),
    AutoIncr(Number.class, 0),
    CGC(Void.class, null),
    CPF(Void.class, null),
    Memo(String.class, ""),
    /**
     * Converts through toString, so a Double 0.1 becomes BigDecimal 0.1 rather than its binary
     * expansion.
     */
    Currency(BigDecimal.class, new BigDecimal(0)) {
        @Override
        public Object cast(Object obj) throws ClassCastException {
            if (obj instanceof Number) {
                obj = new BigDecimal(obj.toString());
            }
            return super.cast(obj);
        }
    },
    Time(Date.class, new Date(0));

    private final Class<?> javaType;
    private final Object defaultValue;

    private <T> ColumnType(Class<T> javaType, T defaultValue) {
        this.javaType = javaType;
        this.defaultValue = defaultValue;
    }

    public Class<?> getJavaType() {
        return javaType;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    /**
     * @see Class#cast(Object)
     */
    public Object cast(Object obj) throws ClassCastException {
        return getJavaType().cast(obj);
    }

    /**
     * Code 0 gives Integer and 10 gives Time; negative codes or codes from 11 up throw.
     */
    public static ColumnType getType(int siType) throws IllegalArgumentException {
        ColumnType[] types = values();
        if (siType >= 0 && siType < types.length) {
            return types[siType];
        } else {
            throw new IllegalArgumentException("Unknown type: " + siType);
        }
    }
}
