/*
 * Answers map info queries for mutable raster layers by handing the work to the GeoTools grid
 * coverage helper. getInfo wraps the layer's current coverage in a temporary GridCoverageLayer
 * that has no style. It gives a new helper this helper's map content and returns that helper's
 * result. If this helper is not valid or the layer has no coverage, it returns an empty result.
 */
package org.welnoren.swing.geotools.tool;

import org.welnoren.geotools.map.raster.mutable.GTMutableRasterLayer2;
import org.geotools.coverage.grid.GridCoverage2D;
import org.geotools.geometry.DirectPosition2D;
import org.geotools.map.GridCoverageLayer;
import org.geotools.map.Layer;
import org.geotools.swing.tool.GridCoverageLayerHelper;
import org.geotools.swing.tool.InfoToolHelper;
import org.geotools.swing.tool.InfoToolResult;

public class MutableRasterLayerHelper extends InfoToolHelper {

    public MutableRasterLayerHelper() {
    }

    @Override
    public InfoToolResult getInfo(DirectPosition2D location) throws Exception {
        InfoToolResult result = new InfoToolResult();
        if (isValid()) {
            // The cast matches the one layer type that isSupportedLayer accepts.
            GTMutableRasterLayer2 mutableRasterLayer = (GTMutableRasterLayer2) getLayer();
            GridCoverage2D gc = mutableRasterLayer.getGridCoverage2D();
            if (gc != null) {
                GridCoverageLayer innerlayer = new GridCoverageLayer(gc, null);
                GridCoverageLayerHelper helper = new GridCoverageLayerHelper();
                helper.setLayer(innerlayer);
                helper.setMapContent(this.getMapContent());
                return helper.getInfo(location);
            }
        }
        return result;
    }

    @Override
    public boolean isSupportedLayer(Layer layer) {
        return (layer instanceof GTMutableRasterLayer2);
    }
}
