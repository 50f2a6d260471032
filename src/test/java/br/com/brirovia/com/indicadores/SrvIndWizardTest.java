/*
 * Checks both outcomes of geraMetricasBPMN. Reference 1 in the process group gives true, a url
 * with the id and a total of 2, and an empty message. The missing reference 99 in the instance
 * group gives false, an empty url and a message naming group and id.
 */
package br.com.brirovia.com.indicadores;

import br.com.brirovia.com.ServidorTeste;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class SrvIndWizardTest {

    @Test
    void measuresAProcessAndFailsForAMissingReference() throws Exception {
        SrvIndWizard wizard = new SrvIndWizard(ServidorTeste.factory());
        Indicador indicador = wizard.geraMetricasBPMN(1, SrvIndWizard.GrupoIndicador.BriroviaBPMNProc);
        assertTrue(indicador.getResult());
        assertEquals("indicadores/BriroviaBPMNProc?id=1&total=2", indicador.getUrl());
        assertEquals("", indicador.getMsgErro());
        indicador = wizard.geraMetricasBPMN(99, SrvIndWizard.GrupoIndicador.BriroviaBPMNInst);
        assertFalse(indicador.getResult());
        assertEquals("", indicador.getUrl());
        assertEquals("Nada a medir em BriroviaBPMNInst para 99", indicador.getMsgErro());
    }
}
