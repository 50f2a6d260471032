/*
 * Client for a remote credential service. login encodes the password in the ContextoDb format,
 * validates it and returns the user id taken from the out-parameter. changePassword sends the old
 * and new passwords in the same encoding. Remote SiExceptions are sorted by the exception-class
 * string of their error, so that known login failures surface as typed exceptions and every other
 * SiException propagates unchanged.
 */
package br.com.brirovia.com.servidora.contextodb;

import br.com.brirovia.com.FailedLoginCOMException;
import br.com.brirovia.com.servidora.ServidoraSI;
import br.ufsm.fatec.com.ComFactory;
import br.ufsm.fatec.com.Holder;
import br.ufsm.fatec.com.si.SiException;
import br.ufsm.fatec.si.legacy.crypto.SiPassword;

import javax.security.auth.login.FailedLoginException;

public class ServidoraBsContextoDb extends ServidoraSI<IBsContextoDb> {

	public ServidoraBsContextoDb(ComFactory comFactory) {
		super(comFactory, IBsContextoDb.class, "{04386F67-ACE9-11D3-B858-10005AF5C07F}");
	}

	public int login(String login, String password) throws FailedLoginCOMException, SiException {
		return login(login, new SiPassword(password));
	}

	public int login(String login, SiPassword password) throws FailedLoginCOMException, SiException {
		// Starts at 0, and the id returned is whatever the remote call writes here. The boolean
		// result is not read, so only a thrown SiException marks a failure.
		Holder<Integer> idUsuario = new Holder<Integer>(0);

		try {
			// The domain and the category holder are both passed as null.
			this.getComObject().ValidateGcaUsrPwd(login, null, password.getPassword(SiPassword.Format.ContextoDb), idUsuario, null);
			return idUsuario.get();
			
		} catch (SiException e) {
			if (isInvalidLoginException(e)) {
				throw new FailedLoginCOMException(login, FailedLoginCOMException.ErrorType.EInvalidPwd);
			} else if (isExpiredLoginException(e)) {
				throw new FailedLoginCOMException(login, FailedLoginCOMException.ErrorType.EExpiredPwd);
			} else if (isUsuarioInexistenteLoginException(e)) {
				throw new FailedLoginCOMException(login, FailedLoginCOMException.ErrorType.EUsuarioInexistente);
			}
			throw e;
		}
	}

	public void changePassword(String login, SiPassword oldPassword, SiPassword newPassword) throws FailedLoginException, SiException {
		String oldPwd = oldPassword.getPassword(SiPassword.Format.ContextoDb);
		String newPwd = newPassword.getPassword(SiPassword.Format.ContextoDb);
		try {
			// The new password fills both the new and confirmation arguments.
			this.getComObject().ModifyUsrPwd(login, null, oldPwd, newPwd, newPwd);
		} catch (SiException e) {
			if (isInvalidLoginException(e)) {
				// Only an invalid password is mapped here; expired-password and unknown-user
				// errors are rethrown as SiException.
				throw new FailedLoginException(login);
			}

			throw e;
		}
	}


	
	private static boolean isInvalidLoginException(SiException e) {
		// Exact string match on the remote error's class name; for example, EInvalidPwd in login
		// becomes ErrorType.EInvalidPwd.
		return "EInvalidPwd".equals(e.getError().getExceptionClass());
	}

	private static boolean isExpiredLoginException(SiException e) {
		return "EExpiredPwd".equals(e.getError().getExceptionClass());
	}

	private static boolean isUsuarioInexistenteLoginException(SiException e) {
		return "EUsuarioInexistente".equals(e.getError().getExceptionClass());
	}

}
