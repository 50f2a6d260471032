/*
 * Wraps the IAutorizacao COM object, created once in the constructor from a fixed CLSID, and
 * forwards each call to it. Most methods pass arguments and results straight through;
 * getRecordsFromTable also reads back the row count that the COM call writes into a holder and
 * packs it with the result set into Records.
 */
package br.com.brirovia.com.gca;

import br.com.brirovia.com.catalog.Row;
import br.com.brirovia.com.servidora.cdesp.Records;
import br.com.brirovia.com.servidora.cdesp.ServidoraCpBusiness;
import br.ufsm.fatec.com.ComFactory;
import br.ufsm.fatec.com.Holder;

import java.sql.ResultSet;

public class ServidoraAutorizacao extends ServidoraCpBusiness<IAutorizacao> {
    /**
     * The CLSID is supplied explicitly to the ServidoraCpBusiness constructor.
     */
    public ServidoraAutorizacao(ComFactory comFactory) {
        super(comFactory, IAutorizacao.class,
                "{72FBE683-4E7B-11D3-8155-0004AC959EE6}");
    }

    /**
     * Only delegates to the superclass; behaviour is the inherited one.
     */
    @Override
    public Row newRow() {
        return super.newRow();
    }

    public ResultSet getRootsArvore() {
        return getComObject().GetRootsArvore();
    }

    public ResultSet getAplicacoesFilhasByPai(Integer idAplicacao) {
        return getComObject().GetAplicacoesFilhasByPai(idAplicacao);
    }

    @Override
    public Records getRecordsFromTable(String tableName,
            Object[] fieldsOrder, Integer startIndex, Integer qtd,
            Object[] fieldsSearch, Object[] fieldsValues, Object[] criteria) {
        // Seeded with -1, so if the COM call leaves the holder untouched, Records receives -1
        // rather than a row count.
        Holder<Integer> count = new Holder<>(-1);
        // Null search-field and value arrays become empty arrays; tableName, fieldsOrder
        // and criteria go through as given.
        ResultSet rs = getComObject().GetRecordsFromTable(count,
                tableName, fieldsOrder, startIndex, qtd,
                (fieldsSearch != null ? fieldsSearch : new Object[0]),
                (fieldsValues != null ? fieldsValues : new Object[0]),
                criteria);
        // The count is taken after the call returns, since the COM side writes it during the call.
        return new Records(rs, count.get());
    }

    public String getParamsXML(int idRelatorio) {
        return getComObject().GetParamsXML(idRelatorio);
    }

    public Object[] getRel2(String xml) {
        return getComObject().GetRel2(xml);
    }
}
