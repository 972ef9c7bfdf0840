/*
 * Tests grid interpolation by inverse distance and ordinary kriging over small point sets, with
 * the border cutting cells off, and the validators of both methods. The Interpolation cell size of
 * 5 over a 10 by 10 extent gives a 2 × 2 grid with cell centres at 2.5 and 7.5.
 */
package org.welnoren.model2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;


import com.google.common.base.Optional;

import org.junit.jupiter.api.Test;
import org.welnoren.model2.contour.convex_hull.DefaultConvexHullContour;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.process.interpolation.Interpolation;
import org.welnoren.model2.process.interpolation.method.inverse_distance.InverseDistance;
import org.welnoren.model2.process.interpolation.method.inverse_distance.InverseDistanceValidator;
import org.welnoren.model2.process.interpolation.method.kriging.Kriging;
import org.welnoren.model2.process.interpolation.method.kriging.KrigingValidator;
import org.welnoren.model2.process.interpolation.result.DefaultInterpolationResult;
import org.welnoren.model2.process.variogram.fitting.Fitting;
import org.welnoren.model2.process.variogram.fitting.method.FittingMethod;

class InterpolationTest {

	/**
	 * Corners of a 10 by 10 square whose values follow z = x + y.
	 */
	private static final FeatureSource SQUARE = TestSources.points(new double[] { 0, 0, 0 },
			new double[] { 10, 0, 10 }, new double[] { 0, 10, 10 }, new double[] { 10, 10, 20 });

	@Test
	void inverseDistanceOnTheGridOfTheBorder() {
		DefaultInterpolationResult result = new Interpolation(5d, new InverseDistance()).compute(SQUARE,
				TestSources.VALUE, new DefaultConvexHullContour());
		assertEquals(2, result.getRows());
		assertEquals(2, result.getColumns());
		// z = x + y at the corners: the estimates are symmetric about the centre
		assertEquals(20, result.getValue(0, 0) + result.getValue(1, 1), 1e-9);
		// An off-diagonal cell, centre (2.5, 7.5) or (7.5, 2.5), sees 0 and 20 at equal distance
		// and two 10s, so the weighted mean is exactly 10.
		assertEquals(10, result.getValue(0, 1), 1e-9);
		// Cell (0,0) lies nearest the corner worth 0, so it falls below 10.
		assertTrue(result.getValue(0, 0) < 10);
		// raster row 0 is the northern row
		assertEquals(result.getValue(1, 1), result.getSample(1, 0, 0));
	}

	@Test
	void cellsOutsideTheBorderOrFarFromTheDataHaveNoValue() {
		// A right triangle of constant value 1.
		FeatureSource triangle = TestSources.points(new double[] { 0, 0, 1 }, new double[] { 10, 0, 1 },
				new double[] { 0, 10, 1 });
		DefaultInterpolationResult result = new Interpolation(5d, new InverseDistance()).compute(triangle,
				TestSources.VALUE, new DefaultConvexHullContour());
		// The cell centred at (7.5, 7.5) has x + y = 15 > 10, outside the hull, so it gets NaN.
		assertTrue(Double.isNaN(result.getValue(1, 1)));
		// With all data equal to 1, any weighting gives 1.
		assertEquals(1, result.getValue(0, 0), 1e-9);

		InverseDistance near = new InverseDistance();
		near.setMaxDistance(1d);
		// The only point lies √50 ≈ 7.07 away, beyond the maximum distance of 1, so no neighbour
		// is left.
		assertTrue(Double.isNaN(near.estimate(5, 5, new double[] { 0 }, new double[] { 0 }, new double[] { 1 })));
	}

	@Test
	void ordinaryKrigingWithTheFittedVariogram() {
		Kriging kriging = new Kriging();
		kriging.setFitting(Optional.of(new Fitting(FittingMethod.SPH, 0.1, 1, 30)));
		double[] xs = { 0, 10, 0, 10 };
		double[] ys = { 0, 0, 10, 10 };
		// Constant data is reproduced exactly, the ordinary kriging weights summing to one.
		assertEquals(7, kriging.estimate(3, 4, xs, ys, new double[] { 7, 7, 7, 7 }), 1e-9);
		// Midway between 0 and 10 both points get equal weight, giving 5.
		assertEquals(5, kriging.estimate(5, 0, new double[] { 0, 10 }, new double[] { 0, 0 }, new double[] { 0, 10 }),
				1e-9);
		kriging.setnMin(5);
		// Four data points fall short of the minimum of five, so no estimate is made.
		assertTrue(Double.isNaN(kriging.estimate(3, 4, xs, ys, new double[] { 7, 7, 7, 7 })));

		kriging.setnMin(1);
		// With a null border the full grid is estimated and keeps the symmetry of z = x + y.
		DefaultInterpolationResult result = new Interpolation(5d, kriging).compute(SQUARE, TestSources.VALUE, null);
		assertEquals(20, result.getValue(0, 0) + result.getValue(1, 1), 1e-9);
	}

	@Test
	void parametersOutsideTheirRulesAreRefused() {
		InverseDistance inverseDistance = new InverseDistance();
		assertTrue(new InverseDistanceValidator().validate(inverseDistance).isEmpty());
		inverseDistance.setWeightingPower(0d);
		inverseDistance.setMaxDistance(-1d);
		// Power 0 and a negative maximum distance each add one error.
		assertEquals(2, new InverseDistanceValidator().validate(inverseDistance).getErrors().size());

		Kriging kriging = new Kriging();
		KrigingValidator validator = new KrigingValidator(25);
		// A kriging without a fitted variogram is refused.
		assertTrue(validator.validate(kriging).hasErrors(), "no variogram");
		kriging.setFitting(Optional.of(new Fitting(FittingMethod.GAU, 0, 1, 10)));
		assertTrue(validator.validate(kriging).isEmpty());
		kriging.setnMax(26);
		// 26 neighbours exceed the 25 given to the validator.
		assertTrue(validator.validate(kriging).hasErrors());
		kriging.setnMax(5);
		kriging.setnMin(6);
		// A minimum above the maximum is refused.
		assertTrue(validator.validate(kriging).hasErrors());
	}
}
