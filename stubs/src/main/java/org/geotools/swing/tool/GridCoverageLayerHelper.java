// Stand-in for GeoTools' org.geotools.swing.tool.GridCoverageLayerHelper: the band values of a
// coverage layer's cell at a position (an empty result outside the coverage).
package org.geotools.swing.tool;

import org.geotools.coverage.grid.GridCoverage2D;
import org.geotools.geometry.DirectPosition2D;
import org.geotools.map.GridCoverageLayer;
import org.geotools.map.Layer;

public class GridCoverageLayerHelper extends InfoToolHelper {

	@Override
	public boolean isSupportedLayer(Layer layer) {
		return layer instanceof GridCoverageLayer;
	}

	@Override
	public InfoToolResult getInfo(DirectPosition2D location) throws Exception {
		InfoToolResult result = new InfoToolResult();
		GridCoverage2D coverage = isValid() ? ((GridCoverageLayer) getLayer()).getCoverage() : null;
		if (coverage != null && coverage.getEnvelope2D().contains(location.x, location.y)
				&& coverage.getGridGeometry().getGridRange2D()
						.contains(coverage.getGridGeometry().worldToGrid(location))) {
			double[] values = coverage.evaluate(location, (double[]) null);
			result.newFeature("Raw values");
			for (int i = 0; i < values.length; i++) {
				String name = coverage.getSampleDimension(i).getDescription();
				result.setKeyValue(name != null ? name : "Band " + i, values[i]);
			}
		}
		return result;
	}
}
