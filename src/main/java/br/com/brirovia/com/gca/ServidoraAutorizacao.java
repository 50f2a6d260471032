package br.com.brirovia.com.gca;

import br.com.brirovia.com.catalog.Row;
import br.com.brirovia.com.servidora.cdesp.Records;
import br.com.brirovia.com.servidora.cdesp.ServidoraCpBusiness;
import br.ufsm.fatec.com.ComFactory;
import br.ufsm.fatec.com.Holder;

import java.sql.ResultSet;

public class ServidoraAutorizacao extends ServidoraCpBusiness<IAutorizacao> {
    public ServidoraAutorizacao(ComFactory comFactory) {
        super(comFactory, IAutorizacao.class,
                "{72FBE683-4E7B-11D3-8155-0004AC959EE6}");
    }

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
    public Records getRecordsFromTable(String optionalValues,
            Object[] fieldsOrderObj, Integer lcode, Integer qtd,
            Object[] fieldsSearch, Object[] fieldsValObj, Object[] myCriteria) {
        // Starts at -1, so Records receives -1 if the call never writes a count back.
        Holder<Integer> count = new Holder<>(-1);
        // Null search-field and value arrays become empty arrays; optionalValues, fieldsOrderObj
        // and myCriteria go through as given.
        ResultSet rs = getComObject().GetRecordsFromTable(count,
                optionalValues, fieldsOrderObj, lcode, qtd,
                (fieldsSearch != null ? fieldsSearch : new Object[0]),
                (fieldsValObj != null ? fieldsValObj : new Object[0]),
                myCriteria);
        return new Records(rs, count.get());
    }

    public String getParamsXML(int idRelatorio) {
        return getComObject().GetParamsXML(idRelatorio);
    }

    public Object[] getRel2(String xml) {
        return getComObject().GetRel2(xml);
    }
}
