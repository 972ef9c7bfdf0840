/*
 * Holds a plot's yield data and feeds it to a cleanup step and an interpolation step that are
 * built around this object. Setting the yield file reads it into a raw array, replaces the feature
 * source shown for it and releases both steps so they start over from the new data. The cleanup
 * step pulls the data, border, trim and delay through clean() only when it runs. The interpolation
 * pulls the swath width through a supplier. Later setter calls therefore take effect on the next
 * run without rebuilding either step.
 */
package org.welnoren.model2.process.geovit.yield;

import com.jgoodies.common.bean.Bean;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.process.geovit.GeoVITFiles;
import org.welnoren.model2.process.geovit.cleanup.Cleaning;
import org.welnoren.model2.process.geovit.cleanup.CleanupProcess;
import org.welnoren.model2.process.geovit.interpolation.InterpolationProcess;
import org.welnoren.model2.process.geovit.plot.PlotProcess;

/**
 * Yield data of the plot: setting "yieldFile" reads the file (see GeoVITFiles), then cleanup and
 * interpolation work on it with the current settings.
 */
public class YieldProcess extends Bean {

	private final PlotProcess plotProcess;
	private final CleanupProcess cleanupProcess;
	private final InterpolationProcess interpolationProcess;
	private File yieldFile;
	private double[][] data;
	private FeatureSource yieldFeatureSource;
	private Double trim;
	private Double delay;
	private Integer swathWidth;

	public YieldProcess(PlotProcess plotProcess) {
		this.plotProcess = plotProcess;
		// Method references are passed rather than values, so the border, coordinate system and
		// settings are read at cleanup time.
		this.cleanupProcess = new CleanupProcess("yield", GeoVITFiles.YIELD_COLUMNS[2], this::clean,
				plotProcess::getCoordinateSystem);
		this.interpolationProcess = new InterpolationProcess("yield", cleanupProcess, plotProcess,
				() -> swathWidth);
		// Starts with a feature source built without data and named "yield".
		this.yieldFeatureSource = GeoVITFiles.toFeatureSource("yield", null, GeoVITFiles.YIELD_COLUMNS,
				plotProcess.getCoordinateSystem());
	}

	private Cleaning clean() {
		if (data == null) {
			throw new IllegalStateException("Import the yield data first");
		}
		// A missing delay counts as 0, while trim is passed on as it is, possibly null.
		return Cleaning.cleanYield(data, plotProcess.getBorderGeometry(), trim, delay == null ? 0D : delay);
	}

	public File getYieldFile() {
		return yieldFile;
	}

	public void setYieldFile(File yieldFile) {
		try {
			// A null file clears the data instead of reading anything.
			data = yieldFile == null ? null : GeoVITFiles.read(yieldFile, GeoVITFiles.YIELD_COLUMNS);
		} catch (IOException e) {
			// On a read failure the property goes back to null and is announced before the
			// exception leaves. Because the parameter is nulled too, the finally block rebuilds an
			// empty feature source named "yield".
			data = null;
			yieldFile = null;
			File oldValue = this.yieldFile;
			this.yieldFile = null;
			firePropertyChange("yieldFile", oldValue, null);
			throw new UncheckedIOException(e);
		} finally {
			// Runs on success and on failure, and before the yieldFile event below. Listeners of
			// yieldFile therefore see both steps already released and the new feature source in
			// place.
			cleanupProcess.release();
			interpolationProcess.release();
			setYieldFeatureSource(GeoVITFiles.toFeatureSource(yieldFile == null ? "yield" : yieldFile.getName(),
					data, GeoVITFiles.YIELD_COLUMNS, plotProcess.getCoordinateSystem()));
		}
		File oldValue = this.yieldFile;
		this.yieldFile = yieldFile;
		firePropertyChange("yieldFile", oldValue, yieldFile);
	}

	public FeatureSource getYieldFeatureSource() {
		return yieldFeatureSource;
	}

	public void setYieldFeatureSource(FeatureSource yieldFeatureSource) {
		FeatureSource oldValue = this.yieldFeatureSource;
		this.yieldFeatureSource = yieldFeatureSource;
		firePropertyChange("yieldFeatureSource", oldValue, yieldFeatureSource);
	}

	public Double getTrim() {
		return trim;
	}

	public void setTrim(Double trim) {
		Double oldValue = this.trim;
		this.trim = trim;
		firePropertyChange("trim", oldValue, trim);
	}

	public Double getDelay() {
		return delay;
	}

	public void setDelay(Double delay) {
		Double oldValue = this.delay;
		this.delay = delay;
		firePropertyChange("delay", oldValue, delay);
	}

	public Integer getSwathWidth() {
		return swathWidth;
	}

	public void setSwathWidth(Integer swathWidth) {
		Integer oldValue = this.swathWidth;
		this.swathWidth = swathWidth;
		firePropertyChange("swathWidth", oldValue, swathWidth);
	}

	public CleanupProcess getCleanupProcess() {
		return cleanupProcess;
	}

	public InterpolationProcess getInterpolationProcess() {
		return interpolationProcess;
	}

	public void release() {
		interpolationProcess.release();
		cleanupProcess.release();
	}
}
