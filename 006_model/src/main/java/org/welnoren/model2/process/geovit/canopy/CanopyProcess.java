/*
 * Holds the canopy readings and the settings that the canopy cleanup uses, and owns the cleanup
 * and interpolation steps for that data. Loading a file fills the data array, drops any earlier
 * cleanup and interpolation results and rebuilds the feature source for the raw records. The
 * cleanup step later pulls a Cleaning from clean(), which combines the data with the plot border,
 * the row orientation and the current offset, speed and NDVI settings. Interpolation reads the
 * swath width through a supplier, so changed settings apply on the next run.
 */
package org.welnoren.model2.process.geovit.canopy;

import com.google.common.collect.Range;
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
 * Canopy data of the plot: setting "canopyFile" reads the file (see GeoVITFiles), then cleanup and
 * interpolation work on it with the current settings.
 */
public class CanopyProcess extends Bean {

	private final PlotProcess plotProcess;
	private final CleanupProcess cleanupProcess;
	private final InterpolationProcess interpolationProcess;
	private File canopyFile;
	private double[][] data;
	private FeatureSource canopyFeatureSource;
	private Double sensorOffset;
	private Double speedRange;
	private Integer swathWidth;
	private Range<Double> NDVIRange;

	public CanopyProcess(PlotProcess plotProcess) {
		this.plotProcess = plotProcess;
		// The value name given to cleanup is the third canopy column, the one Cleaning keeps as
		// each record's value.
		this.cleanupProcess = new CleanupProcess("canopy", GeoVITFiles.CANOPY_COLUMNS[2], this::clean,
				plotProcess::getCoordinateSystem);
		// The lambda reads the swathWidth field at call time, so later setSwathWidth calls reach
		// the interpolation without rewiring.
		this.interpolationProcess = new InterpolationProcess("canopy", cleanupProcess, plotProcess,
				() -> swathWidth);
		this.canopyFeatureSource = GeoVITFiles.toFeatureSource("canopy", null, GeoVITFiles.CANOPY_COLUMNS,
				plotProcess.getCoordinateSystem());
	}

	/**
	 * Fails until a file has been loaded, and getBorderGeometry fails in turn when the plot has no
	 * border.
	 */
	private Cleaning clean() {
		if (data == null) {
			throw new IllegalStateException("Import the canopy data first");
		}
		return Cleaning.cleanCanopy(data, plotProcess.getBorderGeometry(), NDVIRange, speedRange,
				plotProcess.getRowOrientation(), sensorOffset);
	}

	public File getCanopyFile() {
		return canopyFile;
	}

	public void setCanopyFile(File canopyFile) {
		try {
			// A null file clears the data instead of reading.
			data = canopyFile == null ? null : GeoVITFiles.read(canopyFile, GeoVITFiles.CANOPY_COLUMNS);
		} catch (IOException e) {
			data = null;
			canopyFile = null;
			File oldValue = this.canopyFile;
			this.canopyFile = null;
			firePropertyChange("canopyFile", oldValue, null);
			throw new UncheckedIOException(e);
		} finally {
			cleanupProcess.release();
			interpolationProcess.release();
			setCanopyFeatureSource(GeoVITFiles.toFeatureSource(canopyFile == null ? "canopy"
					: canopyFile.getName(), data, GeoVITFiles.CANOPY_COLUMNS, plotProcess.getCoordinateSystem()));
		}
		File oldValue = this.canopyFile;
		this.canopyFile = canopyFile;
		firePropertyChange("canopyFile", oldValue, canopyFile);
	}

	public FeatureSource getCanopyFeatureSource() {
		return canopyFeatureSource;
	}

	public void setCanopyFeatureSource(FeatureSource canopyFeatureSource) {
		FeatureSource oldValue = this.canopyFeatureSource;
		this.canopyFeatureSource = canopyFeatureSource;
		firePropertyChange("canopyFeatureSource", oldValue, canopyFeatureSource);
	}

	public Double getSensorOffset() {
		return sensorOffset;
	}

	public void setSensorOffset(Double sensorOffset) {
		Double oldValue = this.sensorOffset;
		this.sensorOffset = sensorOffset;
		firePropertyChange("sensorOffset", oldValue, sensorOffset);
	}

	public Double getSpeedRange() {
		return speedRange;
	}

	public void setSpeedRange(Double speedRange) {
		Double oldValue = this.speedRange;
		this.speedRange = speedRange;
		firePropertyChange("speedRange", oldValue, speedRange);
	}

	public Integer getSwathWidth() {
		return swathWidth;
	}

	public void setSwathWidth(Integer swathWidth) {
		Integer oldValue = this.swathWidth;
		this.swathWidth = swathWidth;
		firePropertyChange("swathWidth", oldValue, swathWidth);
	}

	public Range<Double> getNDVIRange() {
		return NDVIRange;
	}

	public void setNDVIRange(Range<Double> NDVIRange) {
		Range<Double> oldValue = this.NDVIRange;
		this.NDVIRange = NDVIRange;
		firePropertyChange("NDVIRange", oldValue, NDVIRange);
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
