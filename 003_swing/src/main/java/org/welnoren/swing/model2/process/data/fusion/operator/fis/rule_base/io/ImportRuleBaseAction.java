/*
 * Open action that loads a rule base from a chosen XML file and copies it into the rule base being
 * edited. AbstractImportAction drives the steps; this class supplies the chooser setup, a check of
 * the file, the import, a check of the imported rule base against the known variables, and the
 * final copy. The file validator bean and the importer bean both receive the same importCache, and
 * the importer also receives the variables.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.io;

import com.google.common.cache.LoadingCache;
import com.jgoodies.validation.ValidationResult;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBaseValidator;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.welnoren.swing.DataDirectoryUtils;
import org.util.io.FileImporter;
import org.util.jgoodies.validation.file.FileValidator;
import org.util.spring.BeanProvider;
import org.util.swing.action.AbstractImportAction;

public class ImportRuleBaseAction extends AbstractImportAction<RuleBase> {
	
	private final RuleBase ruleBase;
	private final LoadingCache<File, Object> importCache;
	private final List<Variable> variables;

	@Override
	protected boolean applyImport(final RuleBase importedRuleBase,
			final ActionEvent e) {
		// The target object is kept and only its premisses, conclusions and rules are replaced, so
		// anything that holds this ruleBase sees the imported content; returning true reports
		// every import as applied.
		this.ruleBase.setPremisses(importedRuleBase.getPremisses());
		this.ruleBase.setConclusions(importedRuleBase.getConclusions());
		this.ruleBase.setRules(importedRuleBase.getRules());
		return true;
	}

	@Override
	protected RuleBase importFile(final FileFilter fileFilter, final File pathname) {
		// A new importer bean is requested on every import, built with the current cache and
		// variable list.
		FileImporter<RuleBase> ruleBaseFileImporter = BeanProvider.getBean(
				"ruleBaseFileImporter", FileImporter.class, this.importCache,
				this.variables);
		return ruleBaseFileImporter.importFrom(pathname);
	}

	@Override
	protected void installFileChooser(final JFileChooser fileChooser) {
		DataDirectoryUtils.installDataDirectoryInFileChooser(fileChooser);
		fileChooser.setFileFilter(new RuleBaseFileFilter());
	}

	@Override
	protected ValidationResult validateFile(final FileFilter fileFilter,
			final File pathname) {
		return BeanProvider.getBean("ruleBaseFileValidator",
				FileValidator.class, this.importCache).validate(pathname);
	}

	@Override
	protected ValidationResult validateImport(final RuleBase importedRuleBase) {
		// Validation uses the variables given to the constructor, which is the same list the
		// importer receives.
		RuleBaseValidator ruleBaseValidator = new RuleBaseValidator(variables);
		return ruleBaseValidator.validate(importedRuleBase);
	}

	public ImportRuleBaseAction(final RuleBase ruleBase,
			final LoadingCache<File, Object> importCache,
			final List<Variable> variables) {
		this.ruleBase = ruleBase;
		this.importCache = importCache;
		this.variables = variables;
	}
}
