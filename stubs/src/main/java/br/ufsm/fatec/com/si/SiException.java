// Stand-in for the COM bridge library: an SI server error, as the caller receives it.
package br.ufsm.fatec.com.si;

public class SiException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final SiError error;

    public SiException(SiError error) {
        super(error.toString());
        this.error = error;
    }

    public SiError getError() {
        return error;
    }
}
