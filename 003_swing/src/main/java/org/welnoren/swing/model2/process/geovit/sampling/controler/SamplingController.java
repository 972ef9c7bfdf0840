package org.welnoren.swing.model2.process.geovit.sampling.controler;

import org.welnoren.swing.model2.process.geovit.sampling.JPanelSamplingProcess;
import org.welnoren.swing.model2.process.geovit.sampling.SamplingProcessAdapter;

/**
 * Keeps the sampling actions and displays in step with the sampled raster and the samples.
 */
public interface SamplingController {

	void control(SamplingProcessAdapter samplingProcessAdapter);

	void control(JPanelSamplingProcess panelSamplingProcess);

	void release();
}
