/*
 * Immutable result of one geraMetricasBPMN call. SrvIndWizardTest shows that success carries a url
 * with an empty message, and failure an empty url with the message.
 */
package br.com.brirovia.com.indicadores;

/**
 * What IIndWizard.GeraMetricasBPMN gave back: the indicator's url, the error message and the result.
 */
public class Indicador {

    private final String url;

    private final String msgErro;

    private final Boolean result;

    public Indicador(String url, String msgErro, Boolean result) {
        this.url = url;
        this.msgErro = msgErro;
        this.result = result;
    }

    public String getUrl() {
        return url;
    }

    public String getMsgErro() {
        return msgErro;
    }

    public Boolean getResult() {
        return result;
    }
}
