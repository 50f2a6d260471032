/*
 * Checks logins through ServidoraBsContextoDb and ServidoraUsuario on the shared test server. It
 * covers the user code a login returns, the ErrorType carried by each kind of
 * FailedLoginCOMException, and two ways of changing a password, each followed by a login with the
 * new one. The server is started once per JVM, so password changes made here persist for later
 * tests.
 */
package br.com.brirovia.com;

import br.com.brirovia.com.gca.ServidoraUsuario;
import br.com.brirovia.com.servidora.contextodb.ServidoraBsContextoDb;
import br.ufsm.fatec.si.legacy.crypto.SiPassword;
import org.junit.jupiter.api.Test;

import javax.security.auth.login.FailedLoginException;

import static org.junit.jupiter.api.Assertions.*;

class LoginTest {

    @Test
    void loginReturnsUserCode() throws Exception {
        assertEquals(1, new ServidoraBsContextoDb(ServidorTeste.factory()).login("admin", "admin"));
    }

    @Test
    void loginErrorsHaveTheirType() throws Exception {
        ServidoraBsContextoDb contexto = new ServidoraBsContextoDb(ServidorTeste.factory());
        // A wrong password gives EInvalidPwd, a user whose password has expired gives EExpiredPwd,
        // and an unknown login gives EUsuarioInexistente.
        assertEquals(FailedLoginCOMException.ErrorType.EInvalidPwd,
                assertThrows(FailedLoginCOMException.class, () -> contexto.login("admin", "x")).getErrorType());
        assertEquals(FailedLoginCOMException.ErrorType.EExpiredPwd,
                assertThrows(FailedLoginCOMException.class, () -> contexto.login("jose", "jose")).getErrorType());
        assertEquals(FailedLoginCOMException.ErrorType.EUsuarioInexistente,
                assertThrows(FailedLoginCOMException.class, () -> contexto.login("ninguem", "x")).getErrorType());
    }

    @Test
    void changePassword() throws Exception {
        ServidoraBsContextoDb contexto = new ServidoraBsContextoDb(ServidorTeste.factory());
        // assertThrows accepts any subclass of FailedLoginException, so this line checks that a
        // wrong current password fails but not which error type it carries.
        assertThrows(FailedLoginException.class,
                () -> contexto.changePassword("maria", new SiPassword("x"), new SiPassword("nova")));
        contexto.changePassword("maria", new SiPassword("maria"), new SiPassword("nova"));
        // login also accepts a SiPassword; user code 2 is expected for this login.
        assertEquals(2, contexto.login("maria", new SiPassword("nova")));
    }

    @Test
    void changePasswordById() throws Exception {
        // Changes the password of user code 3 without a login. The third argument is the new
        // password, as the login that follows with it shows.
        new ServidoraUsuario(ServidorTeste.factory()).alteraSenhaGenerico(3L, "joao", "nova", false);
        assertEquals(3, new ServidoraBsContextoDb(ServidorTeste.factory()).login("joao", "nova"));
    }
}
