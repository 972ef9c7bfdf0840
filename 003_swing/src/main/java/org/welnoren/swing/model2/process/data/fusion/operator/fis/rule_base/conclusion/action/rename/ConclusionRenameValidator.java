/*
 * Checks a proposed new name for the conclusion currently held by a value model against the names
 * of the other conclusions in the rule base. The list of other names is rebuilt on every call, so
 * it follows both changes to the rule base and a change of the selected conclusion.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.conclusion.action.rename;

import com.google.common.collect.Lists;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import java.util.List;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.Conclusion;
import org.util.jgoodies.binding.value.ValueModelUtils;
import org.util.object.NamedUtils;
import org.util.object.UniqueNotEmptyNameValidator;

public class ConclusionRenameValidator implements Validator<String> {
	private final RuleBase ruleBase;
	private final ValueModel conclusionModel;

	@Override
	public ValidationResult validate(String name) {
		return validateUniqueNotEmptyName(name);
	}

	private ValidationResult validateUniqueNotEmptyName(String name) {
		Conclusion conclusion = ValueModelUtils.getModelValue(conclusionModel, Conclusion.class);
		List<String> conclusionNames = Lists.newArrayList(NamedUtils.toNames(ruleBase.getConclusions()));
		// List.remove(Object) drops one occurrence of the current name, so keeping the name
		// unchanged is not counted as a clash. For example, with names A, B and C and B selected,
		// the name validator receives A and C.
		conclusionNames.remove(conclusion.getName());
		UniqueNotEmptyNameValidator uniqueNotEmptyNameValidator = new UniqueNotEmptyNameValidator(conclusionNames);
		return uniqueNotEmptyNameValidator.validate(name);
	}

	public ConclusionRenameValidator(RuleBase ruleBase, ValueModel conclusionModel) {
		this.ruleBase = ruleBase;
		this.conclusionModel = conclusionModel;
	}
}
