/*
 * Carries a COM class id string that ServidoraSI's two-argument constructor reads at runtime,
 * hence RUNTIME retention.
 */
package br.com.brirovia.com.servidora;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface CLSID {
    String value();
}
