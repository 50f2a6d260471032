/*
 * Exposes IBPMNVersoes.GeraRelatDaVersao as getRel, passing the version id through to the object
 * from getComObject and returning its array unchanged.
 */
package br.com.brirovia.com.calculo;

import br.com.brirovia.com.servidora.cdesp.ServidoraCpBusiness;
import br.ufsm.fatec.com.ComFactory;

public class ServidoraBPMNVersoes extends ServidoraCpBusiness<IBPMNVersoes> {

    public ServidoraBPMNVersoes(ComFactory comFactory) {
        super(comFactory, IBPMNVersoes.class, "{306F06F4-C047-4BB7-9019-1DBF541C496E}");
    }

    public Object[] getRel(Integer idVersao) {
        return getComObject().GeraRelatDaVersao(idVersao);
    }
}
