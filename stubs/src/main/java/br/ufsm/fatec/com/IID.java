// Stand-in for the COM bridge library: the interface id of a COM interface.
package br.ufsm.fatec.com;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface IID {
    String value();
}
