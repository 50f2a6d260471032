/*
 * Unchecked exception for a missing row; a null id gives a null message.
 */
package br.com.brirovia.com.catalog;

public class NoSuchRowException extends RuntimeException {

    private static final long serialVersionUID = -677801635963408423L;

    public NoSuchRowException(Object id) {
        super((id == null) ? null : id.toString());
    }
}
