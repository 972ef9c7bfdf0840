// Stand-in for GeoTools' org.geotools.map.GridCoverageLayer: a coverage, styled.
package org.geotools.map;

import org.geotools.coverage.grid.GridCoverage2D;
import org.geotools.geometry.jts.ReferencedEnvelope;
import org.geotools.styling.Style;

public class GridCoverageLayer extends StyleLayer {

	private GridCoverage2D coverage;

	public GridCoverageLayer(GridCoverage2D coverage, Style style) {
		super(style);
		this.coverage = coverage;
	}

	public GridCoverageLayer(GridCoverage2D coverage, Style style, String title) {
		this(coverage, style);
		setTitle(title);
	}

	public GridCoverage2D getCoverage() {
		return coverage;
	}

	@Override
	public ReferencedEnvelope getBounds() {
		return coverage == null ? null : coverage.getEnvelope2D();
	}

	@Override
	public void dispose() {
		super.dispose();
		coverage = null;
	}
}
