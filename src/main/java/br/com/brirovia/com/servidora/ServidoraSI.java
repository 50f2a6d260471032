/*
 * Base for wrappers that each hold one COM object, created once in the constructor by
 * ComFactory.createComObject and typed as interface I. The CLSID comes either from a @CLSID
 * annotation on the concrete subclass or from an explicit argument; subclasses then reach the
 * object through getComObject.
 */
package br.com.brirovia.com.servidora;

import br.ufsm.fatec.com.ComFactory;

public class ServidoraSI<I> {
    private final ComFactory comFactory;
    private final Class<I> comInterface;
    private final I comObject;

    protected ServidoraSI(ComFactory comFactory, Class<I> comInterface) {
        // getClass() is the runtime subclass and CLSID is not @Inherited, so the annotation must
        // sit on the concrete class itself; a missing or empty value aborts construction.
        CLSID clsidAnnot =
                this.getClass().getAnnotation(CLSID.class);
        if (clsidAnnot == null || clsidAnnot.value().length() == 0) {
            throw new RuntimeException(
                    "@CLSID not specified for class " + this.getClass()
                            .getName());
        }
        this.comFactory = comFactory;
        this.comInterface = comInterface;
        this.comObject = (I) comFactory.createComObject(comInterface, clsidAnnot
                .value());
    }
    /**
     * This form skips the annotation lookup and does not check clsid before passing it to the
     * factory.
     */
    protected ServidoraSI(ComFactory comFactory, Class<I> comInterface,
            String clsid) {
        this.comFactory = comFactory;
        this.comInterface = comInterface;
        this.comObject = (I) comFactory.createComObject(comInterface, clsid);
    }
    protected ComFactory getComFactory() {
        return comFactory;
    }
    protected Class<I> getComInterface() {
        return comInterface;
    }
    protected I getComObject() {
        return comObject;
    }
}
