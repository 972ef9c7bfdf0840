/*
 * Builds the small in-memory pieces the fusion tests share: a point feature source whose
 * attributes are all declared Double, lookup of one of its data attributes by name,
 * semi-trapezoidal membership functions, and fusion inputs and aggregates filled in through their
 * setters. Callers usually chain them: source first, then attribute to take an Attribute from that
 * source, then input to pair it with a membership function, then aggregate over the inputs with an
 * operator. No static state is kept between calls.
 */
package org.welnoren.model2.process.data.fusion;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.fispro.fis.mf.Mf;
import org.fispro.fis.mf.trapezoidal.inf.MfSemiTrapezoidalInf;
import org.fispro.fis.mf.trapezoidal.sup.MfSemiTrapezoidalSup;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;
import org.welnoren.model2.algorithm.data.fusion.aggregate.Aggregate;
import org.welnoren.model2.algorithm.data.fusion.aggregate.AggregateModel;
import org.welnoren.model2.algorithm.data.fusion.input.Input;
import org.welnoren.model2.algorithm.data.fusion.input.InputModel;
import org.welnoren.model2.algorithm.data.fusion.operator.Operator;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.DefaultFeatureSource;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.geometry.point.Point;

/** Small point sources and fusion parts shared by the fusion tests. */
final class FusionFixtures {

	private FusionFixtures() {
	}

	/** Points with the given attributes, one row of values per point. */
	static FeatureSource source(List<String> names, Object[]... rows) {
		// Row i becomes a point at (i, i), so each row has its own location; rows {1.0, 2.0} and
		// {3.0, null} give points at (0, 0) and (1, 1).
		GeometryFactory factory = new GeometryFactory();
		List<Attribute> attributes = new ArrayList<>();
		for (String name : names) {
			// Every attribute is declared Double whatever the rows hold, and a row may carry null
			// for a missing value.
			attributes.add(new Attribute(name, Double.class));
		}
		List<Feature> features = new ArrayList<>();
		for (int i = 0; i < rows.length; i++) {
			// Arrays.asList wraps the row array as is, so its values must follow the order of
			// names.
			features.add(new Feature(factory.createPoint(new Coordinate(i, i)), Arrays.asList(rows[i])));
		}
		return new DefaultFeatureSource("field", new Attribute(Attribute.GEOMETRY_NAME, Point.class), attributes,
				features, null);
	}

	/**
	 * Scans the source's data attributes for an exact name match and returns the first one. An
	 * unknown name throws IllegalArgumentException carrying that name, so a misspelt attribute
	 * fails at setup.
	 */
	static Attribute attribute(FeatureSource source, String name) {
		for (Attribute attribute : source.getDataAttributes()) {
			if (attribute.getName().equals(name)) {
				return attribute;
			}
		}
		throw new IllegalArgumentException(name);
	}

	/** mu rising from 0 at minimum to 1 at maximum. */
	static Mf sup(double minimum, double maximum) {
		Mf mf = new MfSemiTrapezoidalSup();
		// The second and third parameters are both maximum.
		mf.setParameters(minimum, maximum, maximum);
		return mf;
	}

	/** mu falling from 1 at minimum to 0 at maximum. */
	static Mf inf(double minimum, double maximum) {
		Mf mf = new MfSemiTrapezoidalInf();
		// The first and second parameters are both minimum.
		mf.setParameters(minimum, minimum, maximum);
		return mf;
	}

	/**
	 * The input's name is set apart from its attribute's name: input "A" can read attribute "a".
	 */
	static Input input(String name, Attribute attribute, Mf mf) {
		Input input = new InputModel();
		input.setName(name);
		input.setAttribute(attribute);
		input.setMf(mf);
		return input;
	}

	static Aggregate aggregate(String name, Operator operator, Variable... variables) {
		Aggregate aggregate = new AggregateModel();
		aggregate.setName(name);
		// ImmutableList.copyOf keeps the variables' order and takes a snapshot of the varargs
		// array.
		aggregate.setVariables(ImmutableList.copyOf(variables));
		aggregate.setOperator(operator);
		return aggregate;
	}
}
