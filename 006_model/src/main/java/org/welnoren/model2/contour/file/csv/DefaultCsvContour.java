package org.welnoren.model2.contour.file.csv;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.locationtech.jts.geom.Coordinate;
import org.welnoren.data.point.csv.DataPointCSVModel;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.contour.file.AbstractFileContour;
import org.welnoren.model2.coordinate_system.none.NoneCoordinateSystem;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.DefaultFeatureSource;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.geometry.GeometryUtils;
import org.welnoren.model2.geometry.polygon.Polygon;

/**
 * A border read from a CSV file of points (X and Y columns as for CSV points): the polygon through
 * the points in their order. A CSV file tells no coordinate system.
 */
public class DefaultCsvContour extends AbstractFileContour {

	public DefaultCsvContour(File file) {
		super(file);
	}

	@Override
	protected FeatureSource read(File file) {
		List<Coordinate> ring = new ArrayList<Coordinate>(new DataPointCSVModel(file).getCoordinates());
		List<Feature> features = new ArrayList<Feature>();
		if (ring.size() >= 3) {
			if (!ring.get(0).equals2D(ring.get(ring.size() - 1))) {
				ring.add(ring.get(0));
			}
			features.add(new Feature(GeometryUtils.GEOMETRY_FACTORY.createPolygon(ring.toArray(new Coordinate[0])),
					Collections.emptyList()));
		}
		return new DefaultFeatureSource(file.getName(), new Attribute(Attribute.GEOMETRY_NAME, Polygon.class),
				Collections.<Attribute> emptyList(), features, new NoneCoordinateSystem());
	}
}
