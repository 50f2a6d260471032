/*
 * Typed interface for the COM object behind ServidoraArquivoSigCamp: one call taking an XML string
 * and returning a Boolean.
 */
package br.com.brirovia.com.integracao;

import br.com.brirovia.com.servidora.cdesp.ICpBusiness;
import br.ufsm.fatec.com.IID;
import br.ufsm.fatec.com.si.SI;
import br.ufsm.fatec.com.si.TableName;

@SI
@TableName("ARQUIVOS_SIG_CAMP")
@IID("{C86DD89F-05A5-489A-89D4-7F1749490E64}")
public interface IArquivoSigCamp extends ICpBusiness {
    Boolean ProccessXML(String xml);
}
