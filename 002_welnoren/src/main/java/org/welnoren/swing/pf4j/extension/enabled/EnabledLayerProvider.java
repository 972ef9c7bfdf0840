/*
 * Visitor that decides whether one layer suits a plugin's "plugin.input" value; the caller passes
 * it to layer.accept and then reads isEnabled. A feature layer needs at least one data attribute
 * plus a point or multipoint geometry for "point" or "vector" input, or a polygon or multipolygon
 * geometry for "polygon" or "vector" input. A raster layer needs "raster" input.
 */
package org.welnoren.swing.pf4j.extension.enabled;

import org.welnoren.model.FeaturableLayer;
import org.welnoren.model.LayerVisitorAdapter;
import org.welnoren.model.RasterableLayer;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.geometry.multi.point.MultiPoint;
import org.welnoren.model2.geometry.multi.polygon.MultiPolygon;
import org.welnoren.model2.geometry.point.Point;
import org.welnoren.model2.geometry.polygon.Polygon;
import org.welnoren.pf4j.plugin.descriptor.input.PluginInputEnum;

public class EnabledLayerProvider extends LayerVisitorAdapter {
	private final String pluginInput;

	/**
	 * Starts false and is changed only by the visit methods, so a layer handled by neither stays
	 * disabled.
	 */
	private boolean enabled;

	@Override
	public void visit(FeaturableLayer featurableLayer) {
		FeatureSource featureSource = featurableLayer.getFeatureSource();
		// A feature layer without data attributes is disabled whatever its geometry.
		if (featureSource.getDataAttributes().isEmpty()) {
			this.enabled = false;
		} else {
			Class<?> binding = featureSource.getGeometryAttribute().getBinding();
			// Points and multipoints are treated alike, as are polygons and multipolygons on the
			// branch below.
			if(binding.equals(Point.class) || binding.equals(MultiPoint.class)) {
				this.enabled = PluginInputEnum.POINT.equalInput(this.pluginInput) || PluginInputEnum.VECTOR.equalInput(this.pluginInput);
			} else if (binding.equals(Polygon.class) || binding.equals(MultiPolygon.class)) {
				this.enabled = PluginInputEnum.POLYGON.equalInput(this.pluginInput) || PluginInputEnum.VECTOR.equalInput(this.pluginInput);
			} else {
				// Any other geometry binding disables the plugin even for "vector" input.
				this.enabled = false;
			}
		}
	}

	@Override
	public void visit(RasterableLayer rasterableLayer) {
		this.enabled = PluginInputEnum.RASTER.equalInput(this.pluginInput);
	}

	public EnabledLayerProvider(String pluginInput) {
		this.pluginInput = pluginInput;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
