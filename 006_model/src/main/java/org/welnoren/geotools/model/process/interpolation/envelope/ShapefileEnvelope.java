/*
 * Builds the polygon of an interpolation envelope from a shapefile, lazily. The first getPolygon
 * call reads every feature, unions the geometries and caches the polygon in a transient field;
 * later calls reuse it, and a deserialized copy rebuilds it from the file.
 */
package org.welnoren.geotools.model.process.interpolation.envelope;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.Polygon;
import org.locationtech.jts.operation.union.UnaryUnionOp;
import org.welnoren.geotools.model2.feature.source.shapefile.GTShapefileSource;
import org.welnoren.model.process.interpolation.envelope.FileEnvelope;
import org.welnoren.model2.feature.Feature;

/**
 * The envelope drawn by the features of a shapefile: their union when it is one polygon, else its
 * convex hull.
 */
@SuppressWarnings("serial")
public class ShapefileEnvelope extends FileEnvelope {

	private transient Polygon polygon;

	public ShapefileEnvelope(File file) {
		super(file);
	}

	@Override
	public Polygon getPolygon() {
		if (polygon == null) {
			try {
				List<Geometry> geometries = new ArrayList<Geometry>();
				for (Feature feature : new GTShapefileSource(getFile()).getFeatures()) {
					geometries.add(feature.getGeometry());
				}
				// UnaryUnionOp returns null for an empty list, which is how a shapefile without
				// features is detected.
				Geometry union = UnaryUnionOp.union(geometries);
				if (union == null) {
					throw new IllegalArgumentException("No feature in " + getFile());
				}
				// Two disjoint polygons give a MultiPolygon whose convex hull is one Polygon; a
				// single point or collinear points give a Point or LineString hull, rejected next.
				Geometry hull = union instanceof Polygon ? union : union.convexHull();
				if (!(hull instanceof Polygon)) {
					throw new IllegalArgumentException("Features in " + getFile() + " do not enclose an area");
				}
				polygon = (Polygon) hull;
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return polygon;
	}
}
