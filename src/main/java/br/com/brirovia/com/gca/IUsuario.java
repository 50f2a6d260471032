/*
 * Typed interface for the COM object behind ServidoraUsuario, with a single call.
 */
package br.com.brirovia.com.gca;

import br.com.brirovia.com.servidora.cdesp.ICpBusiness;
import br.ufsm.fatec.com.IID;
import br.ufsm.fatec.com.si.SI;
import br.ufsm.fatec.com.si.TableName;

@SI
@TableName("USUARIOS")
@IID("{72FBE650-4E7B-11D3-8155-0004AC959EE6}")
public interface IUsuario extends ICpBusiness {
    /**
     * idUsuario is an Integer here, while ServidoraUsuario accepts a Long and narrows it.
     */
    void AlteraSenhaUsrGenerico(Integer idUsuario, String pwdOld,
            String pwdNew, Boolean updPrivileges);
}
