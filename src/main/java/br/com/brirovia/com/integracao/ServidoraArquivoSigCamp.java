/*
 * Wraps the IArquivoSigCamp COM object, created once from a fixed CLSID, and forwards proccessXML
 * to it.
 */
package br.com.brirovia.com.integracao;

import br.com.brirovia.com.servidora.cdesp.ServidoraCpBusiness;
import br.ufsm.fatec.com.ComFactory;

public class ServidoraArquivoSigCamp extends ServidoraCpBusiness<IArquivoSigCamp> {

    public ServidoraArquivoSigCamp(ComFactory comFactory) {
        super(comFactory, IArquivoSigCamp.class,
                "{B0991376-878C-4643-8037-FA02713D9EF6}");
    }

    /**
     * Keeps the COM call's spelling; the Boolean is returned as received.
     */
    public Boolean proccessXML(String xml) {
        return getComObject().ProccessXML(xml);
    }
}
