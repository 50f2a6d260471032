/*
 * Wraps the IUsuario COM object, created from a fixed CLSID, and forwards its one call.
 */
package br.com.brirovia.com.gca;

import br.com.brirovia.com.servidora.cdesp.ServidoraCpBusiness;
import br.ufsm.fatec.com.ComFactory;

public class ServidoraUsuario extends ServidoraCpBusiness<IUsuario> {

    public ServidoraUsuario(ComFactory comFactory) {
        super(comFactory, IUsuario.class,
                "{72FBE652-4E7B-11D3-8155-0004AC959EE6}");
    }

    public void alteraSenhaGenerico(Long idUsuario, String oldPwd, String newPwd,
            Boolean updPrivileges) {
        // The Long is narrowed by an int cast, so values past the int range wrap, e.g. 2147483648L
        // becomes -2147483648; a null idUsuario throws NullPointerException.
        getComObject().AlteraSenhaUsrGenerico((int) idUsuario.longValue(),
                oldPwd, newPwd, updPrivileges);
    }
}
