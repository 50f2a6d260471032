/*
 * Declares a paged similarity search that returns a ResultSet; ServidoraBPMNQgran calls it and
 * wraps the result.
 */
package br.com.brirovia.com.calculo;

import br.com.brirovia.com.servidora.cdesp.ICpBusiness;
import br.ufsm.fatec.com.Holder;
import br.ufsm.fatec.com.IID;
import br.ufsm.fatec.com.si.SI;
import br.ufsm.fatec.com.si.TableName;

import java.sql.ResultSet;

@SI
@TableName("BPMN_QGRAN")
@IID("{68AFBBB9-E022-406D-8BF7-FD7EBD796B74}")
public interface IBPMNQgran extends ICpBusiness {

    /**
     * RetNumRegs is an out parameter: the caller passes a Holder and reads the written count once
     * the call returns.
     */
    ResultSet BuscaSimilares(Holder<Integer> RetNumRegs,
            String Descricao,
            Integer Grau,
            Integer startIndex,
            Integer count,
            Boolean BuscaTp,
            Boolean BuscaGru,
            Boolean BuscaUsuCri,
            Boolean BuscaDtaCri,
            Boolean BuscaVars,
            Boolean BuscaExcluidos);

}
