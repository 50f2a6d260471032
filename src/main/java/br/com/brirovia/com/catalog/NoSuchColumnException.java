/*
 * Unchecked exception thrown when a column name is not found, with the requested name as its
 * message.
 */
package br.com.brirovia.com.catalog;

/**
 * @see TableDescriptor#getDescriptor(String)
 * @see TableDescriptor#getColumnIndex(String)
 * @see Row#getValue(String)
 */
public class NoSuchColumnException extends RuntimeException {

    private static final long serialVersionUID = 4143275486299565792L;

    public NoSuchColumnException(String name) {
        super(name);
    }

}
