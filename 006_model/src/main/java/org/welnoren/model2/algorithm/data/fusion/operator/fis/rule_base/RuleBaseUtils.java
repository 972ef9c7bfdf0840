/*
 * Maps a flat column index onto a rule base, premisses before conclusions, and builds a FisPro
 * inference system from it. The element getters subtract the premisse count to reach conclusions
 * and cast to the requested type. toFis copies each premisse, conclusion and rule into new FisPro
 * inputs, outputs and rule models, and leaves the rule base itself unchanged.
 */
package org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import net.sf.jga.fn.Visitable;

import org.fispro.fis.Fis;
import org.fispro.fis.FisInput;
import org.fispro.fis.FisOutput;
import org.fispro.fis.mf.Mf;
import org.fispro.fis.mf.MfUtils;
import org.fispro.fis.rule.Rule;
import org.fispro.fis.rule.RuleModel;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.Conclusion;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.fuzzy.FuzzyConclusion;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.granular.Granular;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.premisse.Premisse;

/**
 * Column access of a rule base (premisses first, then conclusions) and its conversion to a FIS.
 */
public final class RuleBaseUtils {

	private RuleBaseUtils() {
	}

	public static <T> T getRuleBaseElement(RuleBase ruleBase, int columnIndex, Class<T> type) {
		// With three premisses, column 1 is premisse 1 and column 4 is conclusion 1; with
		// RuleBaseModel, a column past the conclusions throws IndexOutOfBoundsException.
		Visitable element = columnIndex < ruleBase.getPremisseSize() ? ruleBase.getPremisse(columnIndex)
				: getConclusion(ruleBase, columnIndex);
		// Throws ClassCastException when the element is not of that type, as getGranular does on a
		// crisp conclusion's column.
		return type.cast(element);
	}

	public static Conclusion getConclusion(RuleBase ruleBase, int columnIndex) {
		return ruleBase.getConclusion(columnIndex - ruleBase.getPremisseSize());
	}

	public static Granular getGranular(RuleBase ruleBase, int columnIndex) {
		return getRuleBaseElement(ruleBase, columnIndex, Granular.class);
	}

	/**
	 * The FIS of the rule base: each premisse partitions the membership degrees [0, 1] of its
	 * variable in a standard fuzzy partition of its granularity; a crisp conclusion is a Sugeno
	 * output, a fuzzy one a Mamdani output partitioned in the same way over [0, 1].
	 */
	public static Fis toFis(String name, RuleBase ruleBase) {
		List<FisInput> inputs = new ArrayList<>();
		for (Premisse premisse : ruleBase.getPremisses()) {
			inputs.add(new FisInput(premisse.getName(), 0, 1,
					MfUtils.createPartition(premisse.getGranularity(), 0, 1)));
		}
		List<FisOutput> outputs = new ArrayList<>();
		for (int c = 0; c < ruleBase.getConclusionSize(); c++) {
			Conclusion conclusion = ruleBase.getConclusion(c);
			if (conclusion instanceof FuzzyConclusion) {
				outputs.add(new FisOutput(conclusion.getName(), FisOutput.FUZZY, 0, 1,
						MfUtils.createPartition(((FuzzyConclusion) conclusion).getGranularity(), 0, 1), "max",
						Double.NaN));
			} else {
				// A crisp output's range starts at [0, 1] and widens to cover every rule's value
				// for it: values 0.4, 1.7 and -0.2 give [-0.2, 1.7]; with no rules it stays [0,
				// 1].
				double minimum = 0, maximum = 1;
				for (Rule rule : ruleBase.getRules()) {
					minimum = Math.min(minimum, rule.getConclusion(c));
					maximum = Math.max(maximum, rule.getConclusion(c));
				}
				outputs.add(new FisOutput(conclusion.getName(), FisOutput.CRISP, minimum, maximum,
						ImmutableList.<Mf>of(), "max", Double.NaN));
			}
		}
		List<Rule> rules = new ArrayList<>();
		for (Rule rule : ruleBase.getRules()) {
			// Plain arrays are copied out so each FIS rule is a new RuleModel, not a rule shared
			// with the rule base.
			int[] premisses = new int[rule.getPremisseSize()];
			for (int i = 0; i < premisses.length; i++) {
				premisses[i] = rule.getPremisse(i);
			}
			double[] conclusions = new double[rule.getConclusionSize()];
			for (int c = 0; c < conclusions.length; c++) {
				conclusions[c] = rule.getConclusion(c);
			}
			rules.add(new RuleModel(premisses, conclusions));
		}
		return new Fis(name, "prod", inputs, outputs, rules);
	}
}
