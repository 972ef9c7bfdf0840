/*
 * Validates a FIS operator against the aggregate's variable list, according to the kind of its
 * source. A rule base source is checked by a RuleBaseValidator built on the variables, plus a
 * check that a conclusion is chosen. A file source is read through the shared FIS cache, and its
 * input count and output index are compared with the variables. A missing or other source gets a
 * message to build or import a system.
 */
package org.welnoren.model2.algorithm.data.fusion.operator.fis;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import java.io.IOException;
import java.util.List;

import org.fispro.fis.caching.FisCache;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBaseValidator;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.FisSource;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.file.FileSource;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.rule_base.RuleBaseSource;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;

/**
 * A FIS operator needs a system with one input per variable and a chosen output: a readable .fis
 * file, or a valid rule base with a chosen conclusion.
 */
public class FisValidator implements Validator<Fis> {

	private final List<Variable> variables;

	private final FisCache fisCache;

	public FisValidator(List<Variable> variables, FisCache fisCache) {
		this.variables = variables;
		this.fisCache = fisCache;
	}

	@Override
	public ValidationResult validate(Fis fis) {
		ValidationResult result = new ValidationResult();
		FisSource source = fis.getSource();
		if (source instanceof FileSource) {
			validateFileSource((FileSource) source, result);
		} else if (source instanceof RuleBaseSource) {
			RuleBaseSource ruleBaseSource = (RuleBaseSource) source;
			result.addAllFrom(new RuleBaseValidator(variables).validate(ruleBaseSource.getRuleBase()));
			// Both parts are needed: a chosen conclusion whose output index is negative counts as
			// not chosen.
			if (ruleBaseSource.getConclusion() == null || ruleBaseSource.getOutputIndex() < 0) {
				result.addError(WelnorenLocale.getWelnorenString("SelectAConclusion.text"));
			}
		} else {
			// Also reached for a null source, since instanceof is false for null.
			result.addError(WelnorenLocale.getWelnorenString("BuildOrImportAFis.text"));
		}
		return result;
	}

	private void validateFileSource(FileSource fileSource, ValidationResult result) {
		// A file source without a file gets the same message as a missing source, and nothing is
		// read.
		if (fileSource.getFile() == null) {
			result.addError(WelnorenLocale.getWelnorenString("BuildOrImportAFis.text"));
			return;
		}
		try {
			org.fispro.fis.Fis system = fileSource.getFis(null, fisCache);
			// Example: a system with three inputs for an aggregate of two variables reports 3 and
			// 2, and the output check still runs.
			if (system.getInputs().size() != variables.size()) {
				result.addError(String.format(WelnorenLocale.getWelnorenString("FisInputs.pattern"),
						system.getInputs().size(), variables.size()));
			}
			// Valid output indexes run from 0 to the number of outputs minus one; with two
			// outputs, only 0 and 1 pass.
			if (fileSource.getOutput() < 0 || fileSource.getOutput() >= system.getOutputs().size()) {
				result.addError(WelnorenLocale.getWelnorenString("SelectAnOutput.text"));
			}
		} catch (IOException e) {
			// Only an IOException becomes a message, showing the file name and the reader's
			// message.
			result.addError(String.format(WelnorenLocale.getWelnorenString("FisUnreadable.pattern"),
					fileSource.getFile().getName(), e.getMessage()));
		}
	}
}
