/*
 * Groups the four parts of one session as a prototype-scoped Spring bean, so each lookup gets a
 * fresh set. The plot part is created first, and that same instance is handed to the canopy and
 * yield parts, which read its border, coordinate system and settings. Sampling stands alone.
 * release() clears them in reverse order, ending with the plot.
 */
package org.welnoren.model2.process.geovit;

import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.welnoren.model2.process.geovit.canopy.CanopyProcess;
import org.welnoren.model2.process.geovit.plot.PlotProcess;
import org.welnoren.model2.process.geovit.sampling.SamplingProcess;
import org.welnoren.model2.process.geovit.yield.YieldProcess;

/**
 * A GeoVIT session: the plot, its canopy and yield data and the sampling.
 */
@Component("geoVITProcess")
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class GeoVITProcess {

	private final PlotProcess plotProcess = new PlotProcess();
	private final CanopyProcess canopyProcess = new CanopyProcess(plotProcess);
	private final YieldProcess yieldProcess = new YieldProcess(plotProcess);
	private final SamplingProcess samplingProcess = new SamplingProcess();

	public PlotProcess getPlotProcess() {
		return plotProcess;
	}

	public CanopyProcess getCanopyProcess() {
		return canopyProcess;
	}

	public YieldProcess getYieldProcess() {
		return yieldProcess;
	}

	public SamplingProcess getSamplingProcess() {
		return samplingProcess;
	}

	/**
	 * Dependents are released before the plot whose border they use.
	 */
	public void release() {
		samplingProcess.release();
		yieldProcess.release();
		canopyProcess.release();
		plotProcess.release();
	}
}
