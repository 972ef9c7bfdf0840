/*
 * Checks that FusionValidator rejects badly set-up fusions and that FusionableSourceValidator
 * judges whether a feature source can be fused. A shared two-point source with attributes a and b,
 * where the second point has no b value, feeds inputs A and B, both using sup(0, 10). The validate
 * helper wraps the given aggregates in a new DataFusionModel with both inputs on each call and
 * returns the validator's result. The first test goes through weighted-mean weights, an input
 * whose attribute does not belong to the source, rule-base operators built by
 * DataFusionProcessTest.fis, and an operator read from a .fis file. The second test covers
 * geometry and attribute types.
 */
package org.welnoren.model2.process.data.fusion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.welnoren.model2.process.data.fusion.FusionFixtures.aggregate;
import static org.welnoren.model2.process.data.fusion.FusionFixtures.attribute;
import static org.welnoren.model2.process.data.fusion.FusionFixtures.input;
import static org.welnoren.model2.process.data.fusion.FusionFixtures.source;
import static org.welnoren.model2.process.data.fusion.FusionFixtures.sup;

import com.google.common.collect.ImmutableList;
import com.jgoodies.validation.ValidationResult;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.fispro.fis.caching.FisCacheBuilder;
import org.fispro.fis.rule.Rule;
import org.fispro.fis.rule.RuleModel;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.welnoren.model2.algorithm.data.fusion.DataFusion;
import org.welnoren.model2.algorithm.data.fusion.DataFusionModel;
import org.welnoren.model2.algorithm.data.fusion.FusionValidator;
import org.welnoren.model2.algorithm.data.fusion.aggregate.Aggregate;
import org.welnoren.model2.algorithm.data.fusion.input.Input;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.Fis;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.FisModel;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.file.FileSourceModel;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.rule_base.RuleBaseSource;
import org.welnoren.model2.algorithm.data.fusion.operator.wam.WAMModel;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.geometry.polygon.Polygon;

class FusionValidatorsTest {

	/**
	 * JUnit injects a new temporary directory for each test, and the .fis file is written into it.
	 */
	@TempDir
	Path folder;

	/**
	 * The null b on the second point is the missing value that the second test expects to raise
	 * only a warning.
	 */
	private final FeatureSource source = source(ImmutableList.of("a", "b"), new Object[] { 1.0, 2.0 },
			new Object[] { 3.0, null });
	private final Input a = input("A", attribute(source, "a"), sup(0, 10));
	private final Input b = input("B", attribute(source, "b"), sup(0, 10));

	/**
	 * A fresh DataFusionModel on each call keeps aggregates from earlier assertions out of later
	 * ones.
	 */
	private ValidationResult validate(Aggregate... aggregates) {
		DataFusion dataFusion = new DataFusionModel(source);
		dataFusion.setInputs(ImmutableList.of(a, b));
		dataFusion.setAggregates(ImmutableList.copyOf(aggregates));
		return new FusionValidator(source, FisCacheBuilder.getFisCacheInstance()).validate(dataFusion);
	}

	@Test
	void fusionValidatorChecksEveryAggregate() throws Exception {
		// Weights 0.5 + 0.5 = 1, one per variable: the result is expected to be empty, with no
		// errors and no warnings.
		assertTrue(validate(aggregate("W", new WAMModel(ImmutableList.of(0.5, 0.5)), a, b)).isEmpty());
		// Weights summing to 0.9, negative weights, one weight per variable.
		assertTrue(validate(aggregate("W", new WAMModel(ImmutableList.of(0.5, 0.4)), a, b)).hasErrors());
		// These weights sum to 1 but one is negative, and errors are still expected.
		assertTrue(validate(aggregate("W", new WAMModel(ImmutableList.of(1.5, -0.5)), a, b)).hasErrors());
		// One weight for two variables.
		assertTrue(validate(aggregate("W", new WAMModel(ImmutableList.of(1.0)), a, b)).hasErrors());
		// One variable with the single weight 1.0 matches the count and sums to 1, yet errors are
		// still expected.
		assertTrue(validate(aggregate("W", new WAMModel(ImmutableList.of(1.0)), a)).hasErrors());
		// An input whose attribute is not in the source, as in a fusion file of another layer.
		Input c = input("C", new Attribute("c", Double.class), sup(0, 1));
		// No aggregates are set here, so the expected error has to come from input C.
		DataFusion dataFusion = new DataFusionModel(source);
		dataFusion.setInputs(ImmutableList.of(a, c));
		assertTrue(new FusionValidator(source, null).validate(dataFusion).hasErrors());

		// A rule base must have the aggregate's variables as premisses, and rules within them.
		Aggregate w = aggregate("W", new WAMModel(ImmutableList.of(0.5, 0.5)), a, b);
		// Aggregate w is passed twice in place of inputs a and b, so the rule base does not match
		// the aggregate's variables a and b.
		Fis fis = DataFusionProcessTest.fis(w, w);
		assertFalse(validate(aggregate("F", fis, a, b)).isEmpty());
		Fis valid = DataFusionProcessTest.fis(a, b);
		assertTrue(validate(aggregate("F", valid, a, b)).isEmpty());
		((RuleBaseSource) valid.getSource()).getRuleBase().addRule(new RuleModel(new int[] { 3, 1 }, new double[] { 0, 1 }));
		assertTrue(validate(aggregate("F", valid, a, b)).hasErrors());
		((RuleBaseSource) valid.getSource()).getRuleBase().setRules(ImmutableList.<Rule>of());
		assertTrue(validate(aggregate("F", valid, a, b)).hasErrors());

		// A .fis file needs one input per variable.
		File file = folder.resolve("one.fis").toFile();
		// The file declares Ninputs=1 while the aggregate has the two variables a and b, which is
		// the mismatch expected to fail.
		Files.writeString(file.toPath(), "[System]\nName='one'\nNinputs=1\nNoutputs=1\n\n[Input1]\nName='x'\n"
				+ "Range=[0, 1]\nNMFs=0\n\n[Output1]\nNature='crisp'\nName='y'\nRange=[0, 1]\n\n[Rules]\n");
		Fis fromFile = new FisModel();
		FileSourceModel fileSource = new FileSourceModel();
		fileSource.setFile(file);
		fromFile.setSource(fileSource);
		assertTrue(validate(aggregate("F", fromFile, a, b)).hasErrors());
	}

	@Test
	void fusionNeedsPointsWithNumbers() {
		FusionableSourceValidator validator = new FusionableSourceValidator();
		// The shared source has point geometry and numeric attributes, and its null b is expected
		// to yield a warning without any error.
		ValidationResult withMissingValue = validator.validate(source);
		assertFalse(withMissingValue.hasErrors());
		assertTrue(withMissingValue.hasWarnings());
		// Same attributes and features, but the geometry attribute is declared Polygon, which is
		// expected to be refused.
		FeatureSource polygons = new org.welnoren.model2.feature.source.DefaultFeatureSource("p",
				new Attribute(Attribute.GEOMETRY_NAME, Polygon.class), source.getDataAttributes(),
				source.getFeatures(), null);
		assertTrue(validator.validate(polygons).hasErrors());
		// The only attribute is a String and the single feature has null geometry, which is
		// expected to be an error.
		FeatureSource names = new org.welnoren.model2.feature.source.DefaultFeatureSource("n",
				source.getGeometryAttribute(), ImmutableList.of(new Attribute("name", String.class)),
				ImmutableList.of(new org.welnoren.model2.feature.Feature(null, ImmutableList.of("x"))), null);
		assertTrue(validator.validate(names).hasErrors());
		// The fusion sees the numeric attributes only.
		assertEquals(0, new FusionableSource(names).getDataAttributes().size());
	}
}
