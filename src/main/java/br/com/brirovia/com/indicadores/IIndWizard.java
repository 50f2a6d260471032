/*
 * Typed interface for SrvIndWizard's COM object; it does not extend ICpBusiness and sets the
 * ctxDB, ctxSGCA and errors flags of @SI to false.
 */
package br.com.brirovia.com.indicadores;

import br.ufsm.fatec.com.Holder;
import br.ufsm.fatec.com.IID;
import br.ufsm.fatec.com.si.SI;
import br.ufsm.fatec.com.si.TableName;

@SI(ctxDB = false, ctxSGCA = false, errors = false)
@TableName("SrvIndWizard")
@IID("{F87F8BB1-8C82-4F21-A222-0A981E8C7AA8}")
public interface IIndWizard {
    /**
     * Url and MsgErro are out-parameters filled alongside the Boolean result.
     */
    Boolean GeraMetricasBPMN(Integer IdReferencia, String Grupo,
            Holder<String> Url, Holder<String> MsgErro);

}
