// Stand-in for the COM bridge library: creates the COM object of a CLSID behind an interface.
package br.ufsm.fatec.com;

public interface ComFactory {
    Object createComObject(Class<?> comInterface, String clsid);
}
