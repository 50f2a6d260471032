/*
 * Calls GeraMetricasBPMN on a COM object whose CLSID comes from this class's @CLSID annotation,
 * then gathers the Boolean result and both out-strings into an Indicador.
 */
package br.com.brirovia.com.indicadores;

import br.com.brirovia.com.servidora.CLSID;
import br.com.brirovia.com.servidora.ServidoraSI;
import br.ufsm.fatec.com.ComFactory;
import br.ufsm.fatec.com.Holder;

@CLSID("{7CA71B21-F979-4DC3-88E0-8C0139C7D575}")
public class SrvIndWizard extends ServidoraSI<IIndWizard> {

    public SrvIndWizard(ComFactory comFactory) {
        super(comFactory, IIndWizard.class);
    }

    public Indicador geraMetricasBPMN(Integer idReferencia,
            GrupoIndicador grupo) {
        Holder<String> url = new Holder<>("");
        Holder<String> msgErro = new Holder<>("");

        // The group travels as its enum constant name, e.g. BriroviaBPMNInst; a null grupo throws
        // NullPointerException before the COM call.
        Boolean result =
                getComObject().GeraMetricasBPMN(idReferencia, grupo.toString(),
                        url, msgErro);

        return new Indicador(url.get(), msgErro.get(), result);
    }

    /**
     * Constant names are the exact strings sent to the COM call, so renaming one changes what the
     * server receives.
     */
    public static enum GrupoIndicador {
        BriroviaBPMNProc,
        BriroviaBPMNInst;
    }
}
