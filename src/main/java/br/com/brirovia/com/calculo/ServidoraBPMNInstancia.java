/*
 * Wraps IBPMNInstancia behind lowercase Java methods, each passing the group id unchanged to the
 * object from getComObject.
 */
package br.com.brirovia.com.calculo;

import br.com.brirovia.com.servidora.cdesp.ServidoraCpBusiness;
import br.ufsm.fatec.com.ComFactory;

public class ServidoraBPMNInstancia extends ServidoraCpBusiness<IBPMNInstancia>{

    public ServidoraBPMNInstancia(ComFactory comFactory) {
        super(comFactory, IBPMNInstancia.class, "{48E0AD04-E62D-438E-80A7-D8A73CFC8DDB}");
    }

    public void execute(Integer idGrupo) {
        getComObject().Execute(idGrupo);
    }

    /**
     * Differs from execute only in calling ExecutaNoThread instead of Execute.
     */
    public void executeNoThread(Integer idGrupo) {
        getComObject().ExecutaNoThread(idGrupo);
    }
}
