/*
 * Base for borders read from a file: subclasses supply read, and getFeatureSource calls it once
 * and keeps the result. Geometry and coordinate system both come from that one read. The data
 * source passed to the contour methods is ignored, and equality needs the same concrete class and
 * the same file.
 */
package org.welnoren.model2.contour.file;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.locationtech.jts.geom.Geometry;
import org.welnoren.model2.coordinate_system.CoordinateSystem;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.geometry.GeometryUtils;

/**
 * A file border whose features are read once, on first use. Two contours of the same file are
 * equal.
 */
public abstract class AbstractFileContour implements FileContour {

	private final File file;
	/**
	 * The field is transient, so a deserialized contour reads its file again on first use.
	 */
	private transient FeatureSource featureSource;

	protected AbstractFileContour(File file) {
		this.file = file;
	}

	@Override
	public File getFile() {
		return file;
	}

	@Override
	public FeatureSource getFeatureSource() {
		if (featureSource == null) {
			featureSource = read(file);
		}
		return featureSource;
	}

	protected abstract FeatureSource read(File file);

	/** The union of the file's polygons, whatever the data. */
	@Override
	public Geometry getGeometry(FeatureSource dataFeatureSource) {
		List<Geometry> geometries = new ArrayList<Geometry>();
		for (Feature feature : getFeatureSource().getFeatures()) {
			geometries.add(feature.getGeometry());
		}
		// A file with no features gives null rather than an empty geometry; union dissolves the
		// borders shared between the file's polygons.
		return geometries.isEmpty() ? null : GeometryUtils.GEOMETRY_FACTORY.buildGeometry(geometries).union();
	}

	@Override
	public CoordinateSystem getCoordinateSystem(FeatureSource dataFeatureSource) {
		return getFeatureSource().getCoordinateSystem();
	}

	@Override
	public boolean equals(Object obj) {
		// Comparing classes rather than using instanceof keeps contours of different subclasses on
		// the same file unequal.
		return obj != null && obj.getClass().equals(getClass()) && ((AbstractFileContour) obj).file.equals(file);
	}

	@Override
	public int hashCode() {
		return file.hashCode();
	}

	@Override
	public String toString() {
		return file.getName();
	}
}
