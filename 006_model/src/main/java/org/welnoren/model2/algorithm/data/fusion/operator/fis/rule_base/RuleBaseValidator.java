/*
 * Checks a rule base against the variable list given at construction and collects its errors into
 * one result. A premisse mismatch, by count or by name at any position, is reported alone.
 * Otherwise a missing conclusion and a missing rule are each reported, then at most one rule
 * outside its partitions, numbered from 1.
 */
package org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import java.util.List;

import org.fispro.fis.rule.Rule;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.fuzzy.FuzzyConclusion;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;

/**
 * A rule base must have one premisse per variable (same names, same order), a conclusion, rules,
 * and rule values within the partitions: premisses 0 (any) to their granularity, fuzzy conclusions
 * 1 to their granularity.
 */
public class RuleBaseValidator implements Validator<RuleBase> {

	private final List<Variable> variables;

	public RuleBaseValidator(List<Variable> variables) {
		this.variables = variables;
	}

	@Override
	public ValidationResult validate(RuleBase ruleBase) {
		ValidationResult result = new ValidationResult();
		boolean premissesMatch = ruleBase.getPremisseSize() == variables.size();
		// Stops at the first position whose names differ: variables a and b against premisses a
		// and c fail at index 1.
		for (int i = 0; premissesMatch && i < variables.size(); i++) {
			premissesMatch = variables.get(i).getName().equals(ruleBase.getPremisse(i).getName());
		}
		if (!premissesMatch) {
			result.addError(WelnorenLocale.getWelnorenString("RuleBasePremissesMismatch.text"));
			return result;
		}
		if (ruleBase.getConclusionSize() == 0) {
			result.addError(WelnorenLocale.getWelnorenString("RuleBaseWithoutConclusion.text"));
		}
		if (ruleBase.getRules().isEmpty()) {
			result.addError(WelnorenLocale.getWelnorenString("RuleBaseWithoutRule.text"));
		}
		List<Rule> rules = ruleBase.getRules();
		for (int r = 0; r < rules.size(); r++) {
			if (!isWithinPartitions(ruleBase, rules.get(r))) {
				// The first rule out of its partitions is enough to point at.
				result.addError(String.format(WelnorenLocale.getWelnorenString("RuleOutOfPartition.pattern"), r + 1));
				break;
			}
		}
		return result;
	}

	private static boolean isWithinPartitions(RuleBase ruleBase, Rule rule) {
		// A rule whose value counts differ from the premisse or conclusion counts is treated as
		// out of its partitions.
		if (rule.getPremisseSize() != ruleBase.getPremisseSize()
				|| rule.getConclusionSize() != ruleBase.getConclusionSize()) {
			return false;
		}
		for (int i = 0; i < ruleBase.getPremisseSize(); i++) {
			// Premisse values range from 0 to the granularity inclusive: with granularity 3,
			// values 0 to 3 pass and 4 fails.
			if (rule.getPremisse(i) < 0 || rule.getPremisse(i) > ruleBase.getPremisse(i).getGranularity()) {
				return false;
			}
		}
		for (int c = 0; c < ruleBase.getConclusionSize(); c++) {
			// Crisp conclusion values are not bounded here.
			if (ruleBase.getConclusion(c) instanceof FuzzyConclusion) {
				double value = rule.getConclusion(c);
				if (value < 1 || value > ((FuzzyConclusion) ruleBase.getConclusion(c)).getGranularity()) {
					return false;
				}
			}
		}
		return true;
	}
}
