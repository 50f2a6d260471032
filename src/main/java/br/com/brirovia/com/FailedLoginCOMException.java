/*
 * A login failure exception that can carry an ErrorType telling which of three failure kinds
 * occurred; only the two-argument constructor sets it, so getErrorType returns null otherwise.
 */
package br.com.brirovia.com;

import javax.security.auth.login.LoginException;

public class FailedLoginCOMException extends LoginException {

    private static final long serialVersionUID = 6321185102888717756L;

    public enum ErrorType {
        EInvalidPwd,
        EExpiredPwd,
        EUsuarioInexistente
    }

    private ErrorType errorType;

    public ErrorType getErrorType() {
        return errorType;
    }

    public FailedLoginCOMException() {
        super();
    }

    public FailedLoginCOMException(String msg) {
        super(msg);
    }

    public FailedLoginCOMException(String msg, ErrorType errorType) {
        super(msg);
        this.errorType = errorType;
    }

}
