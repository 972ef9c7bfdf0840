/*
 * Builds the open, save, save-as and FIS-export Swing actions for one rule base and hands them out
 * through the FileActionAdapter interface. The constructor creates an import action and an
 * exporter-backed save adapter, joins them in a DefaultIOAdapter, and wraps a FIS export in a
 * ValidatableAction tied to the same validation model. The open and save getters delegate to that
 * IO adapter, so initializeIoAdapter must run in the constructor before any getter is used.
 * release frees the IO adapter and empties the import cache.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.io;

import com.google.common.cache.LoadingCache;
import com.jgoodies.validation.ValidationResultModel;

import java.io.File;
import java.util.List;

import javax.swing.Action;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.welnoren.model2.feature.source.FeatureSource;
import org.util.io.FileExportable;
import org.util.io.FileExporter;
import org.util.spring.BeanProvider;
import org.util.swing.action.ExportableAction;
import org.util.swing.action.ImportableAction;
import org.util.swing.action.PerformableAction;
import org.util.swing.jgoodies.validation.ValidatableAction;
import org.util.swing.jgoodies.validation.ValidatableExportableAction;
import org.util.swing.jgoodies.validation.ValidatableFileExportable;
import org.util.swing.object.io.DefaultIOAdapter;
import org.util.swing.object.io.IOAdapter;
import org.util.swing.object.io.open.DefaultOpenableAdapter;
import org.util.swing.object.io.open.OpenableAdapter;
import org.util.swing.object.io.save.DefaultSaveableAdapter;
import org.util.swing.object.io.save.SaveableAdapter;

public class DefaultFileActionAdapter implements FileActionAdapter {

	/**
	 * The cache is fetched by name from BeanProvider during field initialisation, which runs
	 * before the constructor body, so initializeIoAdapter can pass it to the import action.
	 */
	private final LoadingCache<File, Object> importCache = BeanProvider
			.getBean("importCache", LoadingCache.class);
	/**
	 * Assigned once in initializeIoAdapter; it cannot be final because the assignment happens in a
	 * helper rather than in the constructor itself.
	 */
	private IOAdapter ioAdapter;
	private final Action exportFisAction;

	public DefaultFileActionAdapter(final FeatureSource featureSource,
			final RuleBase ruleBase, final List<Variable> variables,
			final ValidationResultModel validationResultModel) {
		initializeIoAdapter(featureSource, ruleBase, variables,
				validationResultModel);
		// The FIS export is wrapped with the same validationResultModel as the save path.
		this.exportFisAction = new ValidatableAction(validationResultModel,
				new ExportFisAction(featureSource, ruleBase));
	}
	
	@Override
	public Action getOpenAction() {
		return this.ioAdapter.getOpenableAdapter().getOpenAction();
	}

	@Override
	public PerformableAction getSaveableAction() {
		// Unlike the other getters, this returns the PerformableAction from the save adapter,
		// which JMenuFile does not bind to any menu item.
		return this.ioAdapter.getSaveableAdapter().getSaveableAction();
	}

	@Override
	public Action getSaveAction() {
		return this.ioAdapter.getSaveableAdapter().getSaveAction();
	}

	@Override
	public Action getSaveAsAction() {
		return this.ioAdapter.getSaveableAdapter().getSaveAsAction();
	}

	private void initializeIoAdapter(final FeatureSource featureSource,
			final RuleBase ruleBase, final List<Variable> variables, 
			final ValidationResultModel validationResultModel) {
		OpenableAdapter openableAdapter = initializeOpenableAdapter(
				ruleBase, this.importCache, variables);
		SaveableAdapter saveableAdapter = initializeSaveableAdapter(featureSource,
				ruleBase, validationResultModel);
		this.ioAdapter = new DefaultIOAdapter(openableAdapter, saveableAdapter);
	}

	private OpenableAdapter initializeOpenableAdapter(final RuleBase ruleBase,
			final LoadingCache<File, Object> importCache,
			final List<Variable> variables) {
		// The import action writes loaded rules into ruleBase itself and passes importCache and
		// variables on to the importer and its validators.
		ImportableAction<?> importAction = new ImportRuleBaseAction(ruleBase, importCache, variables);
		return new DefaultOpenableAdapter(
				WelnorenLocale.getWelnorenString("OpenRuleBase.text"), importAction);
	}

	private SaveableAdapter initializeSaveableAdapter(
			final FeatureSource featureSource, final RuleBase ruleBase,
			final ValidationResultModel validationResultModel) {
		String saveableMessage = WelnorenLocale
				.getWelnorenString("SaveRuleBase.text");
		String saveableTitle = WelnorenLocale.getWelnorenString("Save.text");
		// The exporter bean is built for this ruleBase, and wrapping it in
		// ValidatableFileExportable links plain Save to validationResultModel; the Save As export
		// action below gets the same kind of wrapping.
		FileExporter fileExporter = BeanProvider.getBean("ruleBaseFileExporter",
				FileExporter.class, ruleBase);
		FileExportable fileExportable = new ValidatableFileExportable(
				validationResultModel, fileExporter);
		ExportableAction exportAction = new ValidatableExportableAction(
				validationResultModel, new ExportRuleBaseAction(featureSource,
						ruleBase));
		// The arguments are the saved object, the message and title, then the Save label with its
		// exporter, then the Save As label with its action; SaveRuleBase.text serves as both the
		// message and the Save label.
		return new DefaultSaveableAdapter(ruleBase, saveableMessage,
				saveableTitle, WelnorenLocale.getWelnorenString("SaveRuleBase.text"), fileExportable,
				WelnorenLocale.getWelnorenString("SaveRuleBaseAs.text"), exportAction);
	}

	@Override
	public void release() {
		this.ioAdapter.release();
		// Invalidating after the IO adapter is released drops every cached import entry, so later
		// lookups go back to the cache loader.
		this.importCache.invalidateAll();
	}

	@Override
	public Action getExportFisAction() {
		return this.exportFisAction;
	}
}
