/*
 * Typed interface for the COM object behind ServidoraTabEstruturada, with one ResultSet query
 * keyed by an int code.
 */
package br.com.brirovia.com.geral;

import br.com.brirovia.com.servidora.cdesp.ICpBusiness;
import br.ufsm.fatec.com.IID;
import br.ufsm.fatec.com.si.SI;
import br.ufsm.fatec.com.si.TableName;

import java.sql.ResultSet;

@SI
@TableName("TAB_ESTRUTURADA")
@IID("{60791495-49C2-11D3-A448-10005A7231DE}")
public interface ITabEstruturada extends ICpBusiness {
      ResultSet GetItensTabela(int codTabela);
}
