/*
 * Typed interface for ServidoraRelatorio's report COM object; it does not extend ICpBusiness.
 */
package br.com.brirovia.com.relatorio;

import br.ufsm.fatec.com.IID;
import br.ufsm.fatec.com.si.SI;
import br.ufsm.fatec.com.si.TableName;

@SI
@TableName("prjRelatorioSrv")
@IID("{5DF0992A-9EB0-11D3-8762-0048543EBDFF}")
public interface IRelatorioSrv {
    Object[] GetParamsRelEx(int idRelatorio, int idUsuario,
            Object[] mytoolitem);

    /**
     * dest receives FormatoRelatorio.value(); ServidoraRelatorio keeps only element 1 of the
     * returned array.
     */
    Object[] GetRelEx(int dest, int idRelatorio, int idUsuario,
            Object[] params, Object[] mytoolitem);
}
