/*
 * Fetches report parameters and report output from a COM object whose CLSID comes from this
 * class's @CLSID annotation. The short getRelatorio fills in the current user id and an empty
 * ordering array, then calls the full form; the short getParamsRelatorio calls the COM object
 * directly with the same defaults.
 */
package br.com.brirovia.com.relatorio;

import br.com.brirovia.com.servidora.CLSID;
import br.com.brirovia.com.servidora.ServidoraSI;
import br.ufsm.fatec.com.ComFactory;
import br.ufsm.fatec.com.si.SiContext;

@CLSID("{5DF0992C-9EB0-11D3-8762-0048543EBDFF}")
public class ServidoraRelatorio extends ServidoraSI<IRelatorioSrv> {
    public ServidoraRelatorio(ComFactory comFactory) {
        super(comFactory, IRelatorioSrv.class);
    }

    /**
     * Needs a current SiContext for the user id; the ordering array sent is empty.
     */
    public Object[] getParamsRelatorio(int idRelatorio) {
        return getComObject().GetParamsRelEx(idRelatorio, getIdUsuario(),
                new Object[0]);
    }

    public Object[] getParamsRelatorio(int idRelatorio, int idUsuario,
            Object[] orderBy) {
        return getComObject().GetParamsRelEx(idRelatorio, idUsuario, orderBy);
    }

    public Object[] getRelatorio(int idRelatorio, FormatoRelatorio formato,
            Object[] params) {
        return getRelatorio(idRelatorio, formato, getIdUsuario(), params,
                new Object[0]);
    }

    public Object[] getRelatorio(int idRelatorio, FormatoRelatorio formato,
            int idUsuario, Object[] params, Object[] orderBy) {
        // The enum's int code, e.g. 7 for PDF, is what the COM side receives.
        Object[] retorno = getComObject().GetRelEx(formato.value(),
                idRelatorio, idUsuario, params, orderBy);
        // Returns only element 1, cast to Object[]; a null result gives null, and a result shorter
        // than two elements throws ArrayIndexOutOfBoundsException.
        return (retorno != null) ? (Object[]) retorno[1] : null;
    }

    /**
     * Without a current SiContext this throws IllegalStateException, so the short overloads fail
     * before any COM call.
     */
    private int getIdUsuario() {
        SiContext ctx = SiContext.getCurrentContext();
        if (ctx == null) {
            throw new IllegalStateException("No current SiContext");
        }
        return ctx.getUserId();
    }
}
