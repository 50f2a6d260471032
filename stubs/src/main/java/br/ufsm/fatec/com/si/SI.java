// Stand-in for the COM bridge library: marks an SI interface or method and the contexts its calls need.
package br.ufsm.fatec.com.si;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface SI {
    boolean ctxSGCA() default true;

    boolean ctxDB() default true;

    boolean errors() default true;
}
