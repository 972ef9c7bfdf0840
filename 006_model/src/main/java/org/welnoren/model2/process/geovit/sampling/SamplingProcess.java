/*
 * Picks sample points from the first band of a raster. sample() copies the band into a row-major
 * array with row 0 at the top. It hands that array, with the size, row limit and buffer settings,
 * to SamplingDesign. Each chosen cell becomes a point at the cell centre carrying its order, value
 * and one-based row and vine. The result replaces the sampling feature source, which release()
 * resets to an empty one.
 */
package org.welnoren.model2.process.geovit.sampling;

import com.jgoodies.common.bean.Bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Envelope;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.DefaultFeatureSource;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.empty.EmptyFeatureSource;
import org.welnoren.model2.geometry.GeometryUtils;
import org.welnoren.model2.geometry.point.Point;
import org.welnoren.model2.source.empty.EmptySource;
import org.welnoren.model2.source.raster.RasterSource;

/**
 * Sampling of a raster (first band) with SamplingDesign: one point a sample at its cell centre.
 */
public class SamplingProcess extends Bean {

	private RasterSource sourceRasterSource;
	private Integer sampleSize;
	private Integer maxRowSampled;
	private Integer bufferRows;
	private Integer bufferVines;
	/**
	 * Starts empty and with no coordinate system, as after release.
	 */
	private FeatureSource samplingFeatureSource = new EmptyFeatureSource("sampling", Point.class, null);

	public void sample() {
		// A null raster and an empty placeholder raster are refused alike.
		if (sourceRasterSource == null || EmptySource.isEmpty(sourceRasterSource)) {
			throw new IllegalStateException("There is no raster to sample");
		}
		int width = sourceRasterSource.getWidth();
		int height = sourceRasterSource.getHeight();
		// Indexed [row][column] because SamplingDesign treats rows as vine rows and columns as
		// vines.
		double[][] values = new double[height][width];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				values[y][x] = sourceRasterSource.getSample(x, y, 0);
			}
		}
		// Unset settings become 0: a null size gives no samples, a null maximum gives no row
		// limit, and null buffers give no buffer. SamplingDesign throws IllegalArgumentException
		// when too few cells qualify or the samples do not fit in the rows.
		SamplingDesign design = new SamplingDesign(values, value(sampleSize), value(maxRowSampled),
				value(bufferRows), value(bufferVines));
		Envelope envelope = sourceRasterSource.getEnvelope();
		// Cells divide the envelope evenly; for example, width 10 over 5 columns gives 2 per cell.
		double cellWidth = envelope.getWidth() / width;
		double cellHeight = envelope.getHeight() / height;
		List<Feature> features = new ArrayList<>();
		for (int[] cell : design.getSamples()) {
			// Row 0 lies at the top edge, so y counts down from maxY. For example, cell {1, 2}
			// with 2 by 2 cells, minX 100 and maxY 500 lands at (105, 497).
			Coordinate centre = new Coordinate(envelope.getMinX() + (cell[1] + 0.5) * cellWidth,
					envelope.getMaxY() - (cell[0] + 0.5) * cellHeight);
			// The id is computed before the add, so ids run 1, 2, 3 in the order SamplingDesign
			// chose the cells; the values match the attribute list below.
			features.add(new Feature(GeometryUtils.GEOMETRY_FACTORY.createPoint(centre), Arrays.asList(
					features.size() + 1, values[cell[0]][cell[1]], cell[0] + 1, cell[1] + 1)));
		}
		setSamplingFeatureSource(new DefaultFeatureSource(sourceRasterSource.getName() + "-sampling",
				new Attribute(Attribute.GEOMETRY_NAME, Point.class), Arrays.asList(
						new Attribute("id", Integer.class), new Attribute("value", Double.class),
						new Attribute("row", Integer.class), new Attribute("vine", Integer.class)),
				features, sourceRasterSource.getCoordinateSystem()));
	}

	private static int value(Integer value) {
		return value == null ? 0 : value;
	}

	public RasterSource getSourceRasterSource() {
		return sourceRasterSource;
	}

	public void setSourceRasterSource(RasterSource sourceRasterSource) {
		RasterSource oldValue = this.sourceRasterSource;
		this.sourceRasterSource = sourceRasterSource;
		firePropertyChange("sourceRasterSource", oldValue, sourceRasterSource);
	}

	public Integer getSampleSize() {
		return sampleSize;
	}

	public void setSampleSize(Integer sampleSize) {
		Integer oldValue = this.sampleSize;
		this.sampleSize = sampleSize;
		firePropertyChange("sampleSize", oldValue, sampleSize);
	}

	public Integer getMaxRowSampled() {
		return maxRowSampled;
	}

	public void setMaxRowSampled(Integer maxRowSampled) {
		Integer oldValue = this.maxRowSampled;
		this.maxRowSampled = maxRowSampled;
		firePropertyChange("maxRowSampled", oldValue, maxRowSampled);
	}

	public Integer getBufferRows() {
		return bufferRows;
	}

	public void setBufferRows(Integer bufferRows) {
		Integer oldValue = this.bufferRows;
		this.bufferRows = bufferRows;
		firePropertyChange("bufferRows", oldValue, bufferRows);
	}

	public Integer getBufferVines() {
		return bufferVines;
	}

	public void setBufferVines(Integer bufferVines) {
		Integer oldValue = this.bufferVines;
		this.bufferVines = bufferVines;
		firePropertyChange("bufferVines", oldValue, bufferVines);
	}

	public FeatureSource getSamplingFeatureSource() {
		return samplingFeatureSource;
	}

	public void setSamplingFeatureSource(FeatureSource samplingFeatureSource) {
		FeatureSource oldValue = this.samplingFeatureSource;
		this.samplingFeatureSource = samplingFeatureSource;
		firePropertyChange("samplingFeatureSource", oldValue, samplingFeatureSource);
	}

	public void release() {
		setSamplingFeatureSource(new EmptyFeatureSource("sampling", Point.class, null));
	}
}
