// Stand-in for GeoTools' org.geotools.swing.tool.FeatureLayerHelper: the attributes of the features
// of a feature layer within a few pixels of a position.
package org.geotools.swing.tool;

import org.geotools.data.simple.SimpleFeatureIterator;
import org.geotools.geometry.DirectPosition2D;
import org.geotools.map.FeatureLayer;
import org.geotools.map.Layer;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.Coordinate;
import org.opengis.feature.simple.SimpleFeature;
import org.opengis.feature.type.AttributeDescriptor;

public class FeatureLayerHelper extends InfoToolHelper {

	private static final double PIXELS = 3;

	@Override
	public boolean isSupportedLayer(Layer layer) {
		return layer instanceof FeatureLayer;
	}

	@Override
	public InfoToolResult getInfo(DirectPosition2D location) throws Exception {
		InfoToolResult result = new InfoToolResult();
		if (!isValid()) {
			return result;
		}
		double tolerance = PIXELS * Math.abs(getMapContent().getViewport().getScreenToWorld().getScaleX());
		Geometry point = new GeometryFactory().createPoint(new Coordinate(location.x, location.y));
		FeatureLayer layer = (FeatureLayer) getLayer();
		String geometryName = layer.getSimpleFeatureSource().getSchema().getGeometryDescriptor() == null ? null
				: layer.getSimpleFeatureSource().getSchema().getGeometryDescriptor().getLocalName();
		try (SimpleFeatureIterator it = layer.getSimpleFeatureSource().getFeatures().features()) {
			while (it.hasNext()) {
				SimpleFeature f = it.next();
				Object g = f.getDefaultGeometry();
				if (g instanceof Geometry && ((Geometry) g).isWithinDistance(point, tolerance)) {
					result.newFeature(f.getID());
					for (AttributeDescriptor d : f.getFeatureType().getAttributeDescriptors()) {
						if (!d.getLocalName().equals(geometryName)) {
							result.setKeyValue(d.getLocalName(), f.getAttribute(d.getLocalName()));
						}
					}
				}
			}
		}
		return result;
	}
}
