/*
 * Holds the editing state for one Fis dialog session: a presentation model and buffering support
 * around the Fis bean, adapters for a file source and a rule base source, the import and rule base
 * actions, validation, and the OK/Cancel options. The constructor wires these in a fixed order
 * because later steps read fields set by earlier ones. The buffered 'source' property is the
 * shared hub: the import action, rule base action and saveable model each get its value model, and
 * both source adapters start from the source the buffered bean already holds.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.value.ValueModel;

import java.util.List;

import javax.swing.Action;

import org.fispro.fis.caching.FisCache;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.Fis;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.FisValidator;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.FisSource;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.file.FileSource;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.file.FileSourceModel;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.rule_base.RuleBaseSource;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.rule_base.RuleBaseSourceModel;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.RuleBaseAction;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.io.ExportRuleBaseAction;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.source.file.DefaultFileSourceAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.source.file.FileSourceAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.source.file.ImportFisAction;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.source.rule_base.DefaultRuleBaseSourceAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.source.rule_base.RuleBaseSourceAdapter;
import org.util.cloning.ClonerUtils;
import org.util.jgoodies.binding.beans.BeanBufferingSupport2;
import org.util.jgoodies.binding.beans.DefaultBeanBufferingSupport2;
import org.util.object.io.save.Saveable;
import org.util.swing.action.ExportableAction;
import org.util.swing.action.PerformableAction;
import org.util.swing.jgoodies.action.DefaultOkCancelTriggerableActionSupport;
import org.util.swing.jgoodies.validation.DefaultBeanValidationSupport2;
import org.util.swing.jgoodies.validation.DefaultOkCancelValidatableActionSupport;
import org.util.swing.jgoodies.validation.OkCancelValidatableActionSupport;
import org.util.swing.jgoodies.validation.ValidationSupport;
import org.util.swing.object.io.save.SaveableAction;
import org.util.swing.option.DefaultOptionSupport;
import org.util.swing.option.OptionSupport;

public class DefaultFisAdapter implements FisAdapter {

    /**
     * Presentation model over the Fis passed in; its trigger channel drives the OK/Cancel options,
     * and it is released last in release().
     */
    private final PresentationModel<Fis> fisAdapter;
    /**
     * Built from the presentation model and a deep clone of the incoming Fis; the 'source' value
     * models and getBufferedBean() used below both come from here.
     */
    private BeanBufferingSupport2<Fis> beanBufferingSupport;
    // Importar SIF Action
    private Action importAction;

    // SIF
    private FileSource fileSource;
    private FileSourceAdapter fileSourceAdapter;
    // Action para armar la BRD
    private Action ruleBaseAction;

    // BaseRegla-Descripción
    private RuleBaseSource ruleBaseSource;
    private Saveable ruleBaseSaveable;
    private RuleBaseSourceAdapter ruleBaseSourceAdapter;

    // Validadores
    private ValidationSupport validationSupport;

    // Soporte de opciones
    private OptionSupport optionSupport;

    /**
     * Order matters: buffering must exist before the two source adapters read the buffered bean,
     * ruleBaseSource must be set before the import and rule base actions use it, and
     * validationSupport must exist before initializeOptionSupport wraps it; reordering these calls
     * passes null fields on.
     */
    public DefaultFisAdapter(FeatureSource featureSource,
	    List<Variable> variables, Fis fis, FisCache fisCache) {
	// Presentation-Model inicializado en el bean
	fisAdapter = new PresentationModel<Fis>(fis);

	// Inicializar el beanbuffering
	initializeBuffering(fis);

	// SIF
	initializeFileSourceAdapter(fisCache);

	// Fuente de la base de reglas
	initializeRuleBaseSourceAdapter();

	// Acción para importar el SIF
	initializeImportFisAction(featureSource, variables, fisCache);

	// RuleBase
	initializeRuleBaseAction(featureSource, variables);

	// Inicializar validadores
	initializeValidationSupport(variables, fisCache);

	// Inicializar soporte de opciones
	initializeOptionSupport();
    }

    @Override
    public Object getInitialOption() {
	return optionSupport.getInitialOption();
    }

    @Override
    public Object[] getOptions() {
	return optionSupport.getOptions();
    }

    @Override
    public ValueModel getSourceModel() {
	// Asks the buffering support for the 'source' property model; the import action, rule base
	// action and saveable model were built from models obtained the same way.
	return beanBufferingSupport.getModel("source");
    }

    private void initializeBuffering(Fis fis) {
	beanBufferingSupport = new DefaultBeanBufferingSupport2<Fis>(
		fisAdapter, ClonerUtils.deepClone(fis));
    }

    private void initializeFileSourceAdapter(FisCache fisCache) {
	// Crear el adaptador para tratar las fuentes de ficheros
	// si previamente se cargo una
	FisSource fisSource = beanBufferingSupport.getBufferedBean()
		.getSource();
	// If the buffered Fis already uses a file source, that object is edited in place; otherwise,
	// for example when its source is a RuleBaseSource or null, a fresh FileSourceModel is used so
	// the file panel still has something to bind.
	fileSource = fisSource instanceof FileSource ? (FileSource) fisSource
		: new FileSourceModel();
	fileSourceAdapter = new DefaultFileSourceAdapter(fileSource, fisCache);
    }

    private void initializeImportFisAction(FeatureSource featureSource,
	    List<Variable> variables, FisCache fisCache) {
	// Reads ruleBaseSource, so this must run after initializeRuleBaseSourceAdapter; the export
	// action is built with the RuleBase fetched at this moment.
	RuleBase ruleBase = ruleBaseSource.getRuleBase();
	String saveableMessage = WelnorenLocale
		.getWelnorenString("SaveCurrentRuleBase.text");
	String saveableTitle = WelnorenLocale.getWelnorenString("Save.text");
	// Exportar base de reglas
	ExportableAction exportAction = new ExportRuleBaseAction(featureSource,
		ruleBase);
	// Base de reglas a guardar
	ruleBaseSaveable = new RuleBaseSaveableModel(
		beanBufferingSupport.getModel("source"));
	// Acción guardar
	PerformableAction saveableAction = new SaveableAction(ruleBaseSaveable,
		saveableMessage, saveableTitle, (PerformableAction) exportAction);
	// The import action gets the same fileSource that fileSourceAdapter wraps, the buffered
	// 'source' model, and the save action assembled above from the saveable model, the localized
	// message and title, and the export action.
	importAction = new ImportFisAction(fileSource,
		beanBufferingSupport.getModel("source"), variables, fisCache,
		saveableAction);
    }

    private void initializeOptionSupport() {
	// Chain: the presentation model's trigger channel feeds an OK/Cancel triggerable support,
	// which is wrapped with validationSupport, which in turn backs the options returned by
	// getOptions() and getInitialOption().
	DefaultOkCancelTriggerableActionSupport okCancelTriggerableActionSupport = new DefaultOkCancelTriggerableActionSupport(
		fisAdapter.getTriggerChannel());
	OkCancelValidatableActionSupport validatingActionSupport = new DefaultOkCancelValidatableActionSupport(
		validationSupport, okCancelTriggerableActionSupport);
	optionSupport = new DefaultOptionSupport(validatingActionSupport);
    }

    private void initializeRuleBaseAction(FeatureSource featureSource,
	    List<Variable> variables) {
	// Shares ruleBaseSource with ruleBaseSourceAdapter, so both act on the same rule base source
	// object.
	ruleBaseAction = new RuleBaseAction(featureSource, ruleBaseSource,
		beanBufferingSupport.getModel("source"), variables);
    }

    private void initializeRuleBaseSourceAdapter() {
	// Crear el adaptador para tratar las fuentes base reglas
	// si previamente se cargo una
	FisSource fisSource = beanBufferingSupport.getBufferedBean()
		.getSource();
	// Mirror of the file case: an existing RuleBaseSource is reused, while any other or null
	// source yields a new RuleBaseSourceModel.
	ruleBaseSource = fisSource instanceof RuleBaseSource ? (RuleBaseSource) fisSource
		: new RuleBaseSourceModel();
	ruleBaseSourceAdapter = new DefaultRuleBaseSourceAdapter(ruleBaseSource);
    }

    /**
     * The FisValidator checks the bean returned by getBufferedBean(), using the same variables and
     * cache as the rest of the dialog.
     */
    private void initializeValidationSupport(List<Variable> variables,
	    FisCache fisCache) {
	// Construye el soporte de validación de Fis
	validationSupport = new DefaultBeanValidationSupport2(
		beanBufferingSupport.getBufferedBean(), new FisValidator(
			variables, fisCache));
    }

    @Override
    public void release() {
	// Releases the validation support, then the buffering support, then the presentation model;
	// FisParametersAction calls it once, in a finally block, after the dialog closes.
	validationSupport.release();
	beanBufferingSupport.release();
	fisAdapter.release();
    }

    @Override
    public Action getImportAction() {
	return importAction;
    }

    /**
     * @return the fileSourceAdapter
     */
    @Override
    public FileSourceAdapter getFileSourceAdapter() {
	return fileSourceAdapter;
    }

    @Override
    public Action getRuleBaseAction() {
	return ruleBaseAction;
    }

    /**
     * @return the ruleBaseSourceAdapter
     */
    @Override
    public RuleBaseSourceAdapter getRuleBaseSourceAdapter() {
	return ruleBaseSourceAdapter;
    }

}
