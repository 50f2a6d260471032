/*
 * Declares one call that takes a version id and returns an Object array, used by
 * ServidoraBPMNVersoes.getRel.
 */
package br.com.brirovia.com.calculo;

import br.com.brirovia.com.servidora.cdesp.ICpBusiness;
import br.ufsm.fatec.com.IID;
import br.ufsm.fatec.com.si.SI;
import br.ufsm.fatec.com.si.TableName;

@SI
@TableName("BPMN_VERSOES")
@IID("{1B75FFA9-B367-46EB-9D1D-E2CA9DA67526}")
public interface IBPMNVersoes extends ICpBusiness {

    Object[] GeraRelatDaVersao(Integer idVersao);

}
