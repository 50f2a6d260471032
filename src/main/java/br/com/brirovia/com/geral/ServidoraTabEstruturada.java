/*
 * Wraps the ITabEstruturada COM object, created once from a fixed CLSID, and forwards
 * getItensTabela to it, returning its ResultSet unchanged.
 */
package br.com.brirovia.com.geral;

import br.com.brirovia.com.catalog.Row;
import br.com.brirovia.com.servidora.cdesp.ServidoraCpBusiness;
import br.ufsm.fatec.com.ComFactory;

import java.sql.ResultSet;

public class ServidoraTabEstruturada extends ServidoraCpBusiness<ITabEstruturada> {

    public ServidoraTabEstruturada(ComFactory comFactory) {
        super(comFactory, ITabEstruturada.class,
                "{60791497-49C2-11D3-A448-10005A7231DE}");
    }

    /**
     * Only delegates to ServidoraCpBusiness.newRow.
     */
    @Override
    public Row newRow() {
        return super.newRow();
    }
    
    public ResultSet getItensTabela(int codTabela) {
        return getComObject().GetItensTabela(codTabela);
    }
}
