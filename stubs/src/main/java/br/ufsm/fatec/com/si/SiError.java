// Stand-in for the COM bridge library: an error the SI server reported.
package br.ufsm.fatec.com.si;

import java.io.Serializable;

public class SiError implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String exceptionClass;

    private final String message;

    public SiError(String exceptionClass, String message) {
        this.exceptionClass = exceptionClass;
        this.message = message;
    }

    public String getExceptionClass() {
        return exceptionClass;
    }

    @Override
    public String toString() {
        return exceptionClass + ": " + message;
    }
}
