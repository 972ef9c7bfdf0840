/*
 * Turns the kept records of a cleanup into a raster over the plot border by inverse-distance
 * interpolation, and writes a temporary text summary of the raster values. interpolate() needs a
 * cleanup result and a positive interrow distance. It derives the cell size from the plot and the
 * swath-width supplier, then publishes the raster and summary. release() swaps in an empty raster
 * named after the data. Settings are read at call time, so a changed interrow distance or swath
 * width only affects the next run.
 */
package org.welnoren.model2.process.geovit.interpolation;

import com.jgoodies.common.bean.Bean;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Supplier;

import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.FeatureSourceUtils;
import org.welnoren.model2.process.geovit.cleanup.CleanupProcess;
import org.welnoren.model2.process.geovit.plot.PlotProcess;
import org.welnoren.model2.process.interpolation.Interpolation;
import org.welnoren.model2.process.interpolation.method.inverse_distance.InverseDistance;
import org.welnoren.model2.process.interpolation.result.DefaultInterpolationResult;
import org.welnoren.model2.source.raster.RasterSource;
import org.welnoren.model2.source.raster.empty.DefaultEmptyRasterSource;

/**
 * Interpolation of the cleaned data inside the plot border, by inverse distance on square cells of
 * the pass width (interrow distance x swath width) from the records within two cells, with a text
 * summary file.
 */
public class InterpolationProcess extends Bean {

	private final String name;
	private final CleanupProcess cleanupProcess;
	private final PlotProcess plotProcess;
	private final Supplier<Integer> swathWidth;
	private RasterSource rasterSource;
	private File summaryFile;

	public InterpolationProcess(String name, CleanupProcess cleanupProcess, PlotProcess plotProcess,
			Supplier<Integer> swathWidth) {
		this.name = name;
		this.cleanupProcess = cleanupProcess;
		this.plotProcess = plotProcess;
		this.swathWidth = swathWidth;
		release();
	}

	public void interpolate() throws IOException {
		FeatureSource trimmed = cleanupProcess.getTrimmedFeatureSource();
		// An empty trimmed source means cleanup has not run or was released, as happens when new
		// canopy data is loaded.
		if (FeatureSourceUtils.isEmptyFeatureSource(trimmed)) {
			throw new IllegalStateException("Perform the cleanup first");
		}
		Double interrowDistance = plotProcess.getInterrowDistance();
		// The negated comparison also rejects NaN.
		if (interrowDistance == null || !(interrowDistance > 0)) {
			throw new IllegalStateException("The interrow distance must be positive");
		}
		// A null swath width counts as one pass. For example, interrow 2.5 and swath width 3 give
		// 7.5-unit cells, and records up to 15 units away feed each cell.
		double cellSize = interrowDistance * (swathWidth.get() == null ? 1 : swathWidth.get());
		InverseDistance inverseDistance = new InverseDistance();
		inverseDistance.setMaxDistance(2 * cellSize);
		DefaultInterpolationResult result = new Interpolation(cellSize, inverseDistance).compute(trimmed,
				new Attribute(cleanupProcess.getValueName(), Double.class), plotProcess.getBorder());
		// The summary is written before the raster is set, so a failing write leaves the earlier
		// raster in place.
		File file = File.createTempFile(name + "-interpolation-", ".txt");
		file.deleteOnExit();
		Files.write(file.toPath(), summary(result, cellSize).getBytes(StandardCharsets.UTF_8));
		setRasterSource(result);
		setSummaryFile(file);
	}

	private String summary(DefaultInterpolationResult result, double cellSize) {
		int count = 0;
		double sum = 0;
		double sumSquares = 0;
		double min = Double.POSITIVE_INFINITY;
		double max = Double.NEGATIVE_INFINITY;
		for (int row = 0; row < result.getRows(); row++) {
			for (int column = 0; column < result.getColumns(); column++) {
				double value = result.getValue(row, column);
				// Cells holding NaN have no interpolated value and are left out of every
				// statistic.
				if (!Double.isNaN(value)) {
					count++;
					sum += value;
					sumSquares += value * value;
					min = Math.min(min, value);
					max = Math.max(max, value);
				}
			}
		}
		// With no valued cell the count is zero, so mean and deviation come out NaN while minimum
		// and maximum stay at their infinite start values. The deviation is the population form,
		// with rounding below zero clamped to zero.
		double mean = sum / count;
		return String.format("%s interpolation (%s)%n%nCell size: %s%nRows: %d%nColumns: %d%nCells with a value: %d%n"
				+ "Minimum: %s%nMaximum: %s%nMean: %s%nStandard deviation: %s%n", name, cleanupProcess.getValueName(),
				cellSize, result.getRows(), result.getColumns(), count, min, max, mean,
				Math.sqrt(Math.max(0, sumSquares / count - mean * mean)));
	}

	/** Drops the results. */
	public void release() {
		// Uses the plot's coordinate system at release time, which is null without a border.
		setRasterSource(new DefaultEmptyRasterSource(name + "-interpolation", plotProcess.getCoordinateSystem()));
		setSummaryFile(null);
	}

	public RasterSource getRasterSource() {
		return rasterSource;
	}

	public void setRasterSource(RasterSource rasterSource) {
		RasterSource oldValue = this.rasterSource;
		this.rasterSource = rasterSource;
		firePropertyChange("rasterSource", oldValue, rasterSource);
	}

	public File getSummaryFile() {
		return summaryFile;
	}

	public void setSummaryFile(File summaryFile) {
		File oldValue = this.summaryFile;
		this.summaryFile = summaryFile;
		firePropertyChange("summaryFile", oldValue, summaryFile);
	}
}
