// Stand-in for the COM bridge library: an out parameter, its value copied back after a remote call.
package br.ufsm.fatec.com;

import java.io.Serializable;

public class Holder<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private T value;

    public Holder(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
