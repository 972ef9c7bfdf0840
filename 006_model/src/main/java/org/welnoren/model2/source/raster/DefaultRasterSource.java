/*
 * Holds a raster in memory as row-major sample arrays, one per band, and answers band, size,
 * extent and sample queries from fields set once in the constructor.
 */
package org.welnoren.model2.source.raster;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.locationtech.jts.geom.Envelope;
import org.welnoren.model2.coordinate_system.CoordinateSystem;
import org.welnoren.model2.source.raster.band.Band;

/**
 * An in-memory raster source: samples[band][y * width + x].
 */
public class DefaultRasterSource implements RasterSource {

	private final String name;
	private final CoordinateSystem coordinateSystem;
	private final Envelope envelope;
	private final int width;
	private final int height;
	private final List<Band> bands;
	/**
	 * Kept as given, not copied: samples[band] must hold at least width * height values, stored
	 * row after row.
	 */
	private final double[][] samples;

	public DefaultRasterSource(String name, CoordinateSystem coordinateSystem, Envelope envelope,
			int width, int height, List<String> bandNames, double[][] samples) {
		this.name = name;
		this.coordinateSystem = coordinateSystem;
		this.envelope = envelope;
		this.width = width;
		this.height = height;
		List<Band> bandList = new ArrayList<Band>();
		for (int i = 0; i < bandNames.size(); i++) {
			// Each band's index is its position in bandNames, and getSample uses that same index
			// to pick the row in samples.
			bandList.add(new Band(i, bandNames.get(i)));
		}
		this.bands = Collections.unmodifiableList(bandList);
		this.samples = samples;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public CoordinateSystem getCoordinateSystem() {
		return coordinateSystem;
	}

	@Override
	public List<Band> getBands() {
		return bands;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public Envelope getEnvelope() {
		return envelope;
	}

	@Override
	public double getSample(int x, int y, int band) {
		// Row-major index: with width 4, x = 1 and y = 2 read position 2 * 4 + 1 = 9; x and y are
		// expected in [0, width) and [0, height).
		return samples[band][y * width + x];
	}

	@Override
	public String toString() {
		return name;
	}
}
