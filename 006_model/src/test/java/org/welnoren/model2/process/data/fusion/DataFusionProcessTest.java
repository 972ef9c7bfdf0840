/*
 * Builds a fusion chain by hand and runs it through DefaultDataFusionProcess: inputs A and B turn
 * attributes a and b into degrees, a weighted mean W and an OWA O combine them, a FIS F combines W
 * and O, and a second mean G combines the inputs. The process is given only the root aggregates
 * and appends one field per root after the source attributes. The fis helper is also used by
 * FusionFileTest.
 */
package org.welnoren.model2.process.data.fusion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.welnoren.model2.process.data.fusion.FusionFixtures.aggregate;
import static org.welnoren.model2.process.data.fusion.FusionFixtures.attribute;
import static org.welnoren.model2.process.data.fusion.FusionFixtures.inf;
import static org.welnoren.model2.process.data.fusion.FusionFixtures.input;
import static org.welnoren.model2.process.data.fusion.FusionFixtures.source;
import static org.welnoren.model2.process.data.fusion.FusionFixtures.sup;

import com.google.common.collect.ImmutableList;

import java.util.List;

import org.fispro.fis.rule.Rule;
import org.fispro.fis.rule.RuleModel;
import org.junit.jupiter.api.Test;
import org.welnoren.model2.algorithm.data.fusion.DataFusion;
import org.welnoren.model2.algorithm.data.fusion.DataFusionModel;
import org.welnoren.model2.algorithm.data.fusion.aggregate.Aggregate;
import org.welnoren.model2.algorithm.data.fusion.aggregate.AggregateUtils;
import org.welnoren.model2.algorithm.data.fusion.input.Input;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.Fis;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.FisModel;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.Conclusion;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.crisp.CrispConclusionModel;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.fuzzy.FuzzyConclusionModel;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.premisse.Premisse;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.premisse.PremisseModel;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.rule_base.RuleBaseSource;
import org.welnoren.model2.algorithm.data.fusion.operator.owa.OWAModel;
import org.welnoren.model2.algorithm.data.fusion.operator.wam.WAMModel;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.FeatureSource;

class DataFusionProcessTest {

	/** A FIS over W and O: crisp c = (W + O) / 2 with a grid of two sets each; fuzzy f = W. */
	static Fis fis(Variable w, Variable o) {
		Fis fis = new FisModel();
		// A new FisModel's source is a rule base source, which is cast so its premises,
		// conclusions and rules can be filled in.
		RuleBaseSource source = (RuleBaseSource) fis.getSource();
		RuleBase ruleBase = source.getRuleBase();
		// Each premise is named after the variable it reads and split into two fuzzy sets, giving
		// the 2 × 2 grid of rules below.
		ruleBase.setPremisses(ImmutableList.<Premisse>of(new PremisseModel(w.getName(), 2),
				new PremisseModel(o.getName(), 2)));
		CrispConclusionModel crisp = new CrispConclusionModel();
		crisp.setName("c");
		FuzzyConclusionModel fuzzy = new FuzzyConclusionModel();
		fuzzy.setName("f");
		ruleBase.setConclusions(ImmutableList.<Conclusion>of(crisp, fuzzy));
		// Each rule lists one set index per premise and one value per conclusion: c is 0, 0.5 or 1
		// by how many premises sit in set 2, while f is 1 or 2 following the W set alone.
		ruleBase.setRules(ImmutableList.<Rule>of(new RuleModel(new int[] { 1, 1 }, new double[] { 0, 1 }),
				new RuleModel(new int[] { 1, 2 }, new double[] { 0.5, 1 }),
				new RuleModel(new int[] { 2, 1 }, new double[] { 0.5, 2 }),
				new RuleModel(new int[] { 2, 2 }, new double[] { 1, 2 })));
		// The crisp conclusion is the one computed until a test switches it.
		source.setConclusion(crisp);
		return fis;
	}

	@Test
	void fusionGivesOneFieldPerRootAggregate() throws Exception {
		// Columns a and b over four points; the last has no b.
		FeatureSource source = source(ImmutableList.of("a", "b"), new Object[] { 0.0, 10.0 },
				new Object[] { 5.0, 0.0 }, new Object[] { 10.0, 5.0 }, new Object[] { 2.0, null });
		// The expected values fit A rising from 0 at a = 0 to 1 at a = 10 and B falling from 1 at
		// b = 0 to 0 at b = 10, so the second point gives A = 0.5 and B = 1.
		Input a = input("A", attribute(source, "a"), sup(0, 10));
		Input b = input("B", attribute(source, "b"), inf(0, 10));
		// W = 0.25 A + 0.75 B; at the second point 0.125 + 0.75 = 0.875.
		Aggregate w = aggregate("W", new WAMModel(ImmutableList.of(0.25, 0.75)), a, b);
		// OWA weights go from the minimum to the maximum.
		Aggregate o = aggregate("O", new OWAModel(ImmutableList.of(0.8, 0.2)), a, b);
		// F reads W and O, so only F and G remain roots.
		Aggregate f = aggregate("F", fis(w, o), w, o);
		Aggregate g = aggregate("G", new WAMModel(ImmutableList.of(0.5, 0.5)), a, b);
		DataFusion dataFusion = new DataFusionModel(source);
		dataFusion.setInputs(ImmutableList.of(a, b));
		dataFusion.setAggregates(ImmutableList.of(w, o, f, g));

		DataFusionProcess process = new DefaultDataFusionProcess(source);
		// Only roots are handed to the process; W and O are computed inside F and get no field of
		// their own.
		process.setAggregates(AggregateUtils.getRootAggregates(dataFusion.getAggregates()));
		process.performFusion();

		FeatureSource fusion = process.getFusion();
		// The output keeps the source attributes and adds one field per root, in list order.
		assertEquals(ImmutableList.of("a", "b", "F", "G"),
				fusion.getDataAttributes().stream().map(x -> x.getName()).collect(java.util.stream.Collectors.toList()));
		List<Feature> features = fusion.getFeatures();
		// W = 0, 0.875, 0.625 and O = 0, 0.6, 0.6 on the first three points.
		double[] expected = { 0, (0.875 + 0.6) / 2, (0.625 + 0.6) / 2 };
		for (int i = 0; i < 3; i++) {
			// Index 2 is F, right after a and b.
			assertEquals(expected[i], (Double) features.get(i).getValue(2), 1e-9);
		}
		// G at the second point: (0.5 + 1) / 2 = 0.75.
		assertEquals(0.75, (Double) features.get(1).getValue(3), 1e-9);
		// A missing value gives no degree.
		assertNull(features.get(3).getValue(2));

		// The fuzzy conclusion: W = O = 0 fires only "low", whose centre of area is 1/3.
		((RuleBaseSource) ((Fis) f.getOperator()).getSource())
				.setConclusion(((RuleBaseSource) ((Fis) f.getOperator()).getSource()).getRuleBase().getConclusion(1));
		// Running again after the switch recomputes every field from the same source.
		process.performFusion();
		assertEquals(1 / 3.0, (Double) process.getFusion().getFeatures().get(0).getValue(2), 1e-3);
		// W = 0.875 leans to the second set, so the fuzzy result passes 0.5.
		assertTrue((Double) process.getFusion().getFeatures().get(1).getValue(2) > 0.5);
	}
}
