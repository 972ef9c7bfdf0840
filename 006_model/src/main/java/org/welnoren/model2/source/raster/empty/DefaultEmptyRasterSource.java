/*
 * Reports a raster with no bands, zero width and height and an empty envelope, keeping only the
 * name and coordinate system it was built with. Loops over height and width run zero times on it,
 * so they never reach getSample.
 */
package org.welnoren.model2.source.raster.empty;

import java.util.Collections;
import java.util.List;

import org.locationtech.jts.geom.Envelope;
import org.welnoren.model2.coordinate_system.CoordinateSystem;
import org.welnoren.model2.source.empty.EmptySource;
import org.welnoren.model2.source.raster.RasterSource;
import org.welnoren.model2.source.raster.band.Band;

/**
 * A raster source without bands nor cells, standing for a raster not computed yet.
 */
public class DefaultEmptyRasterSource implements RasterSource, EmptySource {

	private final String name;
	private final CoordinateSystem coordinateSystem;

	public DefaultEmptyRasterSource(String name, CoordinateSystem coordinateSystem) {
		this.name = name;
		this.coordinateSystem = coordinateSystem;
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
		return Collections.emptyList();
	}

	@Override
	public int getWidth() {
		return 0;
	}

	@Override
	public int getHeight() {
		return 0;
	}

	@Override
	public Envelope getEnvelope() {
		// A new JTS null envelope on each call, with no extent, so a caller that expands it
		// changes nothing shared.
		return new Envelope();
	}

	@Override
	public double getSample(int x, int y, int band) {
		// There are no cells, so every index is out of range; the name tells which empty source
		// was read.
		throw new IndexOutOfBoundsException("Empty raster source " + name);
	}

	@Override
	public String toString() {
		return name;
	}
}
