/*
 * Builds and owns the Swing-side adapters for the GeoVIT process: one for each of its plot,
 * canopy, yield and sampling sub-processes, paired with the matching parts of the GeoVIT model,
 * plus a map pane adapter. The constructor creates them in a fixed order because later adapters
 * read models from earlier ones: canopy uses the plot adapter's unit model, and sampling uses the
 * canopy adapter's file model. The map pane adapter is built last, from a bean that receives this
 * adapter. Getters return the stored instances, and release frees them in the reverse of creation
 * order.
 */
package org.welnoren.swing.model2.process.geovit;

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
import org.welnoren.swing.model2.map_pane.MapPaneAdapter;
import org.welnoren.swing.model2.process.geovit.canopy.CanopyProcessAdapter;
import org.welnoren.swing.model2.process.geovit.canopy.DefaultCanopyProcessAdapter;
import org.welnoren.swing.model2.process.geovit.plot.DefaultPlotProcessAdapter;
import org.welnoren.swing.model2.process.geovit.plot.PlotProcessAdapter;
import org.welnoren.swing.model2.process.geovit.sampling.DefaultSamplingProcessAdapter;
import org.welnoren.swing.model2.process.geovit.sampling.SamplingProcessAdapter;
import org.welnoren.swing.model2.process.geovit.yield.DefaultYieldProcessAdapter;
import org.welnoren.swing.model2.process.geovit.yield.YieldProcessAdapter;
import org.util.spring.BeanProvider;

public class DefaultGeoVITProcessAdapter implements GeoVITProcessAdapter {

	private CanopyProcessAdapter canopyProcessAdapter;
	private YieldProcessAdapter yieldProcessAdapter;
	private SamplingProcessAdapter samplingProcessAdapter;
	private MapPaneAdapter mapPaneAdapter;
	private PlotProcessAdapter plotProcessAdapter;
	
	/**
	 * Order matters: swapping the plot and canopy lines, or moving sampling before canopy, would
	 * dereference a still-null field and throw NullPointerException. Sampling also receives the
	 * canopy and yield sub-processes directly, not their adapters.
	 */
	public DefaultGeoVITProcessAdapter(GeoVITProcess geoVITProcess, GeoVIT geoVIT) {
		initializePlotProcess(geoVITProcess.getPlotProcess(), geoVIT.getPlot());
		initializeCanopyProcess(geoVITProcess.getCanopyProcess(), geoVIT.getCanopy());
		initializeYieldProcess(geoVITProcess.getYieldProcess(), geoVIT.getYield());
		initializeSamplingProcess(geoVITProcess.getSamplingProcess(), geoVIT.getSampling(), geoVITProcess.getCanopyProcess(), geoVITProcess.getYieldProcess());
		initializeMapPaneAdapter();
	}

	private void initializeCanopyProcess(CanopyProcess canopyProcess, Canopy canopy) {
		// Takes the plot adapter's unit model, so both adapters refer to the same unit model
		// instance.
		canopyProcessAdapter = new DefaultCanopyProcessAdapter(canopyProcess, canopy, plotProcessAdapter.getPlotAdapter().getUnitModel());
	}

	private void initializeMapPaneAdapter() {
		// The bean named geoVITMapPaneAdapter is created with this adapter as its only argument.
		// By this point all four sub-adapters are set, so the bean can reach any of them through
		// the getters.
		mapPaneAdapter = BeanProvider.getBean("geoVITMapPaneAdapter", MapPaneAdapter.class, new Object[] { this });
	}

	private void initializePlotProcess(PlotProcess plotProcess, Plot plot) {
		plotProcessAdapter = new DefaultPlotProcessAdapter(plotProcess, plot);
	}

	private void initializeSamplingProcess(SamplingProcess samplingProcess,	Sampling sampling, CanopyProcess canopyProcess,	YieldProcess yieldProcess) {
		// Passes the canopy adapter's file model, so sampling and canopy share one file model
		// instance.
		samplingProcessAdapter = new DefaultSamplingProcessAdapter(samplingProcess, sampling, canopyProcess, yieldProcess, canopyProcessAdapter.getCanopyAdapter().getFileModel());
	}

	private void initializeYieldProcess(YieldProcess yieldProcess, Yield yield) {
		yieldProcessAdapter = new DefaultYieldProcessAdapter(yieldProcess, yield);
	}

	@Override
	public void release() {
		// Releases in the reverse of creation order. The map pane adapter, built last and given
		// this adapter, is released first. The plot adapter, whose unit model the canopy adapter
		// shares, is released last.
		mapPaneAdapter.release();
		samplingProcessAdapter.release();
		yieldProcessAdapter.release();
		canopyProcessAdapter.release();
		plotProcessAdapter.release();
	}

	@Override
	public CanopyProcessAdapter getCanopyProcessAdapter() {
		return canopyProcessAdapter;
	}

	@Override
	public YieldProcessAdapter getYieldProcessAdapter() {
		return yieldProcessAdapter;
	}

	@Override
	public SamplingProcessAdapter getSamplingProcessAdapter() {
		return samplingProcessAdapter;
	}

	@Override
	public MapPaneAdapter getMapPaneAdapter() {
		return mapPaneAdapter;
	}

	@Override
	public PlotProcessAdapter getPlotProcessAdapter() {
		return plotProcessAdapter;
	}
}
