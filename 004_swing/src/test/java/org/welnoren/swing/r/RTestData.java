/*
 * Test data built by evaluating R code that loads the meuse data set from sp and returns x, y and
 * the log of zinc. Each row becomes a JTS point and a number, kept in two immutable lists in the
 * same order. The class acts both as data and as a featurable process. Its source layer is a
 * minimal layer over an empty feature source with no coordinate system, its attribute is null, and
 * its process adapter reports an attribute named zinc.
 */
package org.welnoren.swing.r;

import com.google.common.collect.ImmutableList;
import com.jgoodies.binding.beans.Model;

import java.util.List;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.Point;
import org.rosuda.REngine.REngine;
import org.rosuda.REngine.RList;
import org.welnoren.model.Attribute;
import org.welnoren.model.Data;
import org.welnoren.model.FeaturableLayer;
import org.welnoren.model.Style;
import org.welnoren.model2.coordinate_system.none.NoneCoordinateSystem;
import org.welnoren.model2.feature.source.DefaultFeatureSource;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model.process.FeaturableProcess;
import org.welnoren.swing.model.AttributeAdapter;
import org.welnoren.swing.model.process.FeaturableProcessAdapter;
import org.util.swing.jgoodies.binding.DefaultPresentationAdapter;

/**
 * The log of the zinc of the soil samples of the Meuse data set shipped with sp.
 */
@SuppressWarnings("serial")
public class RTestData extends Model implements Data<Number>, FeaturableProcess {

	private final List<Point> locations;
	private final List<Number> data;

	public RTestData(REngine rEngine) throws Exception {
		// Loading into a local environment keeps meuse out of R's global workspace. The named list
		// lets at() read each vector back by name.
		RList meuse = rEngine.parseAndEval("local({ data(meuse, package = 'sp', envir = environment()); "
				+ "list(x = meuse$x, y = meuse$y, z = log(meuse$zinc)) })").asList();
		double[] x = meuse.at("x").asDoubles(), y = meuse.at("y").asDoubles(), z = meuse.at("z").asDoubles();
		GeometryFactory geometryFactory = new GeometryFactory();
		ImmutableList.Builder<Point> points = ImmutableList.builder();
		ImmutableList.Builder<Number> values = ImmutableList.builder();
		// The three vectors hold one entry per sample, so index i pairs a location with its value.
		// The length of x drives the loop.
		for (int i = 0; i < x.length; i++) {
			points.add(geometryFactory.createPoint(new Coordinate(x[i], y[i])));
			values.add(z[i]);
		}
		locations = points.build();
		data = values.build();
	}

	@Override
	public List<Number> getData() {
		return data;
	}

	@Override
	public Iterable<Point> getLocations() {
		return locations;
	}

	/**
	 * A layer of the samples, without coordinate system.
	 */
	@Override
	public FeaturableLayer getSourceLayer() {
		FeatureSource featureSource = new DefaultFeatureSource("meuse", new org.welnoren.model2.attribute.Attribute(
				org.welnoren.model2.attribute.Attribute.GEOMETRY_NAME, org.welnoren.model2.geometry.point.Point.class),
				List.of(), List.of(), new NoneCoordinateSystem());
		// Every has- query answers false and both style setters do nothing, so the layer offers
		// little beyond its feature source.
		return new FeaturableLayer("meuse", (Style) null) {

			@Override
			public FeatureSource getFeatureSource() {
				return featureSource;
			}

			@Override
			public boolean hasAttribute(Class<?> binding) {
				return false;
			}

			@Override
			public boolean hasDataAttribute() {
				return false;
			}

			@Override
			public boolean hasFeature() {
				return false;
			}

			@Override
			public boolean hasGeometry(Class<? extends org.locationtech.jts.geom.Geometry> binding) {
				return false;
			}

			@Override
			public void setPreviewStyle(Style previewStyle) {
			}

			@Override
			public org.welnoren.model2.style.Style getStyle2() {
				return null;
			}

			@Override
			public void setStyle2(org.welnoren.model2.style.Style style) {
			}
		};
	}

	@Override
	public Attribute getAttribute() {
		// This returns null. The only attribute the class supplies is the ZincAttribute given by
		// the process adapter below.
		return null;
	}

	public static class ZincAttribute extends Model implements Attribute {

		@Override
		public String getName() {
			return "zinc";
		}
	}

	public FeaturableProcessAdapter<FeaturableProcess> getFeaturableProcessAdapter() {
		// A new adapter is built on each call, with this object serving as both process and data,
		// over the same locations list.
		return new FeaturableProcessAdapter<FeaturableProcess>(this, locations, this) {

			@Override
			public AttributeAdapter<? extends Attribute> getAttributeAdapter() {
				return new AttributeAdapter<Attribute>(new DefaultPresentationAdapter<Attribute>(new ZincAttribute())) {
				};
			}
		};
	}
}
