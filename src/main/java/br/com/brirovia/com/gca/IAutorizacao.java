/*
 * Declares the calls made on the COM object that ServidoraAutorizacao creates with ComFactory,
 * typed as this interface and annotated for ICpBusiness-based access.
 */
package br.com.brirovia.com.gca;

import br.com.brirovia.com.servidora.cdesp.ICpBusiness;
import br.ufsm.fatec.com.Holder;
import br.ufsm.fatec.com.IID;
import br.ufsm.fatec.com.si.SI;
import br.ufsm.fatec.com.si.TableName;

import java.sql.ResultSet;

@SI
@TableName("AUTORIZACOES")
@IID("{72FBE681-4E7B-11D3-8155-0004AC959EE6}")
public interface IAutorizacao extends ICpBusiness {
    ResultSet GetRootsArvore();

    ResultSet GetAplicacoesFilhasByPai(Integer idAplicacao);

    /**
     * The count holder is an out-parameter: ServidoraAutorizacao seeds it with -1 and reads it
     * after the call to build its Records.
     */
    ResultSet GetRecordsFromTable(Holder<Integer> count,
            String tableName, Object[] fieldsOrder, Integer startIndex, Integer qtd,
            Object[] fieldsSearch, Object[] fieldsValues, Object[] criteria);

    String GetParamsXML(int idRelatorio);

    Object[] GetRel2(String xml);
}
