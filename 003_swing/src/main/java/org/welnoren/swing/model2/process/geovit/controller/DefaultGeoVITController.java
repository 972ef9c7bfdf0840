/*
 * Builds one controller per GeoVIT sub-process (canopy, yield, sampling, plot) from matching parts
 * of the adapter, the process and the GeoVIT model. All four are created once in the constructor
 * and kept in fields. Both control overloads forward only to the sampling controller, and release
 * passes the call on to all four. The plot controller is built from the canopy and yield
 * controllers, so the construction order matters.
 */
package org.welnoren.swing.model2.process.geovit.controller;

import org.welnoren.model2.algorithm.geovit.GeoVIT;
import org.welnoren.model2.algorithm.geovit.canopy.Canopy;
import org.welnoren.model2.algorithm.geovit.plot.Plot;
import org.welnoren.model2.algorithm.geovit.sampling.Sampling;
import org.welnoren.model2.algorithm.geovit.yield.Yield;
import org.welnoren.model2.process.geovit.GeoVITProcess;
import org.welnoren.model2.process.geovit.canopy.CanopyProcess;
import org.welnoren.model2.process.geovit.plot.PlotProcess;
import org.welnoren.model2.process.geovit.sampling.SamplingProcess;
import org.welnoren.model2.process.geovit.yield.YieldProcess;
import org.welnoren.swing.model2.process.geovit.GeoVITProcessAdapter;
import org.welnoren.swing.model2.process.geovit.JPanelGeoVITProcess;
import org.welnoren.swing.model2.process.geovit.canopy.CanopyProcessAdapter;
import org.welnoren.swing.model2.process.geovit.canopy.controller.CanopyController;
import org.welnoren.swing.model2.process.geovit.canopy.controller.DefaultCanopyController;
import org.welnoren.swing.model2.process.geovit.plot.controller.DefaultPlotController;
import org.welnoren.swing.model2.process.geovit.plot.controller.PlotController;
import org.welnoren.swing.model2.process.geovit.sampling.controler.DefaultSamplingController;
import org.welnoren.swing.model2.process.geovit.sampling.controler.SamplingController;
import org.welnoren.swing.model2.process.geovit.yield.YieldProcessAdapter;
import org.welnoren.swing.model2.process.geovit.yield.controller.DefaultYieldController;
import org.welnoren.swing.model2.process.geovit.yield.controller.YieldController;

public class DefaultGeoVITController implements GeoVITController {

	/**
	 * Set in the constructor and the only controller that either control overload forwards to.
	 */
	private SamplingController samplingController;

	private CanopyController canopyController;

	private YieldController yieldController;

	private PlotController plotController;

	/**
	 * The order is needed: initializePlotController reads the canopyController and yieldController
	 * fields, so it must run after both. If it ran first, DefaultPlotController would receive null
	 * for both.
	 */
	public DefaultGeoVITController(GeoVITProcessAdapter geoVITProcessAdapter,
			GeoVITProcess geoVITProcess, GeoVIT geoVIT) {
		super();
		initializeCanopyController(geoVITProcessAdapter
				.getCanopyProcessAdapter(), geoVITProcess.getCanopyProcess(),
				geoVIT.getCanopy());
		initializeYieldController(geoVITProcessAdapter.getYieldProcessAdapter(),
				geoVITProcess.getYieldProcess(), geoVIT.getYield());
		// Sampling gets the plot process rather than a plot adapter, so it is wired from the
		// process side while canopy and yield are wired from their adapters.
		initializeSamplingController(geoVIT.getSampling(), geoVITProcess
				.getSamplingProcess(), geoVITProcess.getPlotProcess());
		initializePlotController(geoVIT.getPlot());
	}

	@Override
	public void control(GeoVITProcessAdapter geoVITProcessAdapter) {
		// Only the sampling part of the adapter is bound here; canopy and yield adapters were
		// already given to their controllers at construction.
		samplingController.control(geoVITProcessAdapter
				.getSamplingProcessAdapter());
	}

	@Override
	public void control(JPanelGeoVITProcess panelGeoVITProcess) {
		// Navigates from the whole GeoVIT panel to its sampling task pane and then to that pane's
		// panel.
		samplingController.control(panelGeoVITProcess
				.getTaskPaneSamplingProcess().getPanelSamplingProcess());
	}

	private void initializeCanopyController(
			CanopyProcessAdapter canopyProcessAdapter, CanopyProcess canopyProcess,
			Canopy canopy) {
		canopyController = new DefaultCanopyController(canopyProcessAdapter,
				canopyProcess, canopy);
	}

	private void initializePlotController(Plot plot) {
		// Depends on both fields already being assigned; see the constructor order.
		plotController = new DefaultPlotController(canopyController,
				yieldController, plot);
	}

	private void initializeSamplingController(Sampling sampling,
			SamplingProcess samplingProcess, PlotProcess plotProcess) {
		samplingController = new DefaultSamplingController(sampling,
				samplingProcess, plotProcess);
	}

	private void initializeYieldController(
			YieldProcessAdapter yieldProcessAdapter, YieldProcess yieldProcess,
			Yield yield) {
		yieldController = new DefaultYieldController(yieldProcessAdapter,
				yieldProcess, yield);
	}

	@Override
	public void release() {
		// The calls run in sequence with no try/finally, so an exception from one release stops
		// the controllers after it from being released.
		samplingController.release();
		canopyController.release();
		yieldController.release();
		plotController.release();
	}

}
