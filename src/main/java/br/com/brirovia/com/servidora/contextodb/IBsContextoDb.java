/*
 * Remote contract for checking a login and password, which returns the user code and category
 * through Holders, and for changing the password with a confirmation copy.
 */
package br.com.brirovia.com.servidora.contextodb;

import br.ufsm.fatec.com.Holder;
import br.ufsm.fatec.com.IID;
import br.ufsm.fatec.com.si.SI;

@IID("{04386F65-ACE9-11D3-B858-10005AF5C07F}")
@SI(ctxDB = false)
public interface IBsContextoDb {
	boolean ValidateGcaUsrPwd(String pUsrLogin, String pUsrDomain, String pPwd, Holder<Integer> pUsrCode, Holder<String> pUsrCategory);
	boolean ModifyUsrPwd(String pUsrLogin, String pUsrDomain, String pOldPwd, String pNewPwd, String pConfirmedNewPwd);

}
