/*
 * Reads a gridded sp object from R once, in the constructor: one R helper call returns the grid
 * size, origin, cell size and a named list of bands. Each band becomes a Band and a flat sample
 * array with missing cells turned into NaN, and getSample indexes these arrays row by row.
 */
package org.welnoren.r2.model2.source;

import com.google.common.collect.Lists;

import java.util.List;

import lombok.SneakyThrows;

import org.locationtech.jts.geom.Envelope;
import org.rosuda.REngine.REngine;
import org.rosuda.REngine.RList;
import org.util.r.variable.RVariable;
import org.util.r2.rengine.REngineUtils;
import org.welnoren.model2.coordinate_system.CoordinateSystem;
import org.welnoren.model2.source.raster.RasterSource;
import org.welnoren.model2.source.raster.band.Band;

/**
 * The bands of an sp grid or pixels object in R, read when made; cells without data are NaN.
 */
public abstract class RRasterSource implements RasterSource {

	private final String name;
	private final CoordinateSystem coordinateSystem;
	private final int width;
	private final int height;
	private final Envelope envelope;
	private final List<Band> bands = Lists.newArrayList();
	private final List<double[]> samples = Lists.newArrayList();

	@SneakyThrows
	protected RRasterSource(REngine rEngine, RVariable rVariable, String name) {
		this.name = name;
		this.coordinateSystem = RSourceUtils.getCoordinateSystem(rEngine);
		RList grid = REngineUtils.safeEval(rEngine, String.format("welnoren_grid_values(%s)", rVariable.getName()))
				.asList();
		// Columns give the width and rows the height used for indexing below.
		width = grid.at("columns").asInteger();
		height = grid.at("rows").asInteger();
		double xMin = grid.at("xmin").asDouble(), yMin = grid.at("ymin").asDouble();
		// The extent runs from the minimum corner by cell count times cell size: 100 columns of
		// 2.5 from xmin 0 reach 250.
		envelope = new Envelope(xMin, xMin + width * grid.at("dx").asDouble(), yMin,
				yMin + height * grid.at("dy").asDouble());
		RList data = grid.at("data").asList();
		for (int b = 0; b < data.size(); b++) {
			// Band index b matches the position of its samples in the samples list.
			bands.add(new Band(b, data.names.get(b).toString()));
			double[] band = data.at(b).asDoubles();
			// NA cells become plain NaN, so callers can test every missing cell with Double.isNaN.
			boolean[] na = data.at(b).isNA();
			for (int i = 0; i < band.length; i++) {
				if (na[i]) {
					band[i] = Double.NaN;
				}
			}
			samples.add(band);
		}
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
		// Row-major: cell (x, y) is at y * width + x, so in a 100-wide grid (3, 2) is index 203.
		return samples.get(band)[y * width + x];
	}

	@Override
	public String toString() {
		return name;
	}
}
