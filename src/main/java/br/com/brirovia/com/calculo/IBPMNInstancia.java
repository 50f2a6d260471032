/*
 * Declares the two group-id calls that ServidoraBPMNInstancia forwards to, on top of the
 * ICpBusiness contract, tagged with a table name.
 */
package br.com.brirovia.com.calculo;

import br.com.brirovia.com.servidora.cdesp.ICpBusiness;
import br.ufsm.fatec.com.IID;
import br.ufsm.fatec.com.si.SI;
import br.ufsm.fatec.com.si.TableName;

@SI
@TableName("BPMN_INSTANCIAS")
@IID("{FA5A986F-98B5-41B3-96CF-E0F95CA091BC}")
public interface IBPMNInstancia extends ICpBusiness {

    void Execute(Integer idGrupo);

    void ExecutaNoThread(Integer idGrupo);
}
