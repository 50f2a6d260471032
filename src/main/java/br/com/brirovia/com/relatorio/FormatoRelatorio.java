/*
 * Report output formats, each holding the int code that ServidoraRelatorio sends as the dest
 * argument of GetRelEx.
 */
package br.com.brirovia.com.relatorio;

public enum FormatoRelatorio {
    WMF(1),
    ASCII(2),
    CSV(3),
    HTML(4),
    RTF(5),
    XLS(6),
    PDF(7),
    GHTML(8);

    private final int value;

    private FormatoRelatorio(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
