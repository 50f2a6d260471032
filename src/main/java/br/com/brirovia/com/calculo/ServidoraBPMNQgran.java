/*
 * Runs the similarity search through IBPMNQgran and packages the ResultSet with the reported row
 * count in a Records object. The short overload turns every include flag on except
 * includeExcluidos.
 */
package br.com.brirovia.com.calculo;

import br.com.brirovia.com.servidora.cdesp.Records;
import br.com.brirovia.com.servidora.cdesp.ServidoraCpBusiness;
import br.ufsm.fatec.com.ComFactory;
import br.ufsm.fatec.com.Holder;

import java.sql.ResultSet;

public class ServidoraBPMNQgran extends ServidoraCpBusiness<IBPMNQgran> {

    public ServidoraBPMNQgran(ComFactory comFactory) {
        super(comFactory, IBPMNQgran.class, "{C4A8C16D-9565-4547-8832-1E4F0D3F53AE}");
    }

    public Records getBySimilaridade(String descricao, Integer grau, Integer firstRow, Integer count) {
        return getBySimilaridade(descricao, grau, firstRow, count,
                true, true, true, true, true, false);
    }

    public Records getBySimilaridade(String descricao, Integer grau,
            Integer firstRow, Integer count,
            Boolean includeTipoProcesso,
            Boolean includeGrupo,
            Boolean includeCriador,
            Boolean includeDataCriacao,
            Boolean includeVariaveis,
            Boolean includeExcluidos) {
        // If the call leaves the holder untouched, Records receives -1 as the count.
        Holder<Integer> numRegs = new Holder<>(-1);
        
        // firstRow and count go in as startIndex and count for paging, and the six include flags
        // map in order onto BuscaTp through BuscaExcluidos.
        ResultSet rs = getComObject().BuscaSimilares(numRegs,
                descricao, grau, firstRow, count,
                includeTipoProcesso, includeGrupo, includeCriador, includeDataCriacao, includeVariaveis, includeExcluidos);
        // numRegs is read only after the call returns, once the out parameter has been written.
        return new Records(rs, numRegs.get());
    }
}
