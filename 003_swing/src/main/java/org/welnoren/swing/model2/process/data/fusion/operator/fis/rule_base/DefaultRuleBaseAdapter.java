/*
 * Builds and owns every model behind the rule-base editor. A deep clone of the given rule base is
 * held in a buffering support, and each table model, cell editor and renderer, selection list,
 * validator and action is bound to that clone rather than to the object passed in. Per-premisse
 * and per-conclusion bean adapters and change listeners live in Guava loading caches, so the same
 * listener instance can be looked up again and removed. The constructor's initialize steps must
 * run in their fixed order, and release() removes the registrations before emptying the caches.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.LoadingCache;
import com.google.common.collect.ImmutableList;
import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.Action;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import lombok.SneakyThrows;

import org.fispro.fis.rule.Rule;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBaseValidator;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.Conclusion;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.granular.Granular;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.premisse.Premisse;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.action.DefaultRuleBaseActionAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.action.RuleBaseActionAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.conclusion.ConclusionChangeLoader;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.granular.GranularElement;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.granular.GranularTableCellEditor;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.granular.GranularTableCellEditorLoader;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.granular.GranularTableCellRenderer;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.granular.GranularTableModel;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.premisse.PremisseChangeLoader;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.RuleTableModel;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.conclusion.ConclusionTableCellEditor;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.conclusion.ConclusionTableCellRenderer;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.premisse.PremisseTableCellEditor;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.premisse.PremisseTableCellRenderer;
import org.util.cloning.ClonerUtils;
import org.util.jgoodies.binding.beans.BeanBufferingSupport2;
import org.util.jgoodies.binding.beans.DefaultBeanBufferingSupport2;
import org.util.jgoodies.binding.converter.collection.IsEmptyConverter;
import org.util.jgoodies.caching.BeanAdapterCachingUtils;
import org.util.swing.jgoodies.action.DefaultOkCancelTriggerableActionSupport;
import org.util.swing.jgoodies.validation.DefaultBeanValidationSupport2;
import org.util.swing.jgoodies.validation.DefaultOkCancelValidatableActionSupport;
import org.util.swing.jgoodies.validation.OkCancelValidatableActionSupport;
import org.util.swing.jgoodies.validation.ValidationSupport;
import org.util.swing.object.io.save.SaveableActionDecorator;
import org.util.swing.option.DefaultOptionSupport;
import org.util.swing.option.OptionSupport;

public class DefaultRuleBaseAdapter implements RuleBaseAdapter {
	/**
	 * Wraps the original rule base; its trigger channel drives the OK and Cancel actions built in
	 * initializeOptionSupport.
	 */
	private final PresentationModel<RuleBase> ruleBaseAdapter;
	/**
	 * Holds the deep clone that all later steps read through getBufferedBean(), so it must be set
	 * before any of them.
	 */
	private BeanBufferingSupport2<RuleBase> beanBufferingSupport;

	private RuleBaseActionAdapter ruleBaseActionAdapter;

	// Model for the granular table
	private AbstractTableModel granularTableModel;
	// Selection in list for the granular table
	private SelectionInList<GranularElement> granularSelectionInList;
	// Cell editor for the granular table
	private TableCellEditor granularTableCellEditor;

	// Adapters for premisses
	private final LoadingCache<Premisse, BeanAdapter<Premisse>> premisseAdapterCache = BeanAdapterCachingUtils
			.getBeanAdapterCache();
	// Change handlers for premisses
	private LoadingCache<Premisse, PropertyChangeListener> premisseChangeCache;

	// Adapters for conclusions
	private final LoadingCache<Conclusion, BeanAdapter<Conclusion>> conclusionAdapterCache = BeanAdapterCachingUtils
			.getBeanAdapterCache();
	// Change handlers for conclusions
	private LoadingCache<Conclusion, PropertyChangeListener> conclusionChangeCache;

	/**
	 * One editor per Granular key, built by the loader from the premisse and conclusion adapter
	 * caches. Those two caches are field initializers, so they already exist when
	 * initializeGranularTable runs. Entries are reused until releaseGranular empties the cache.
	 */
	private LoadingCache<Granular, TableCellEditor> granularTableCellEditorCache;

	// Model for the rule table
	private AbstractTableModel ruleTableModel;
	// Selection in list for the rule table
	private SelectionInList<Rule> ruleSelectionInList;
	// Cell renderer for the premisses column in the rule table
	private TableCellRenderer rulePremisseTableCellRenderer;
	// Cell editor for the premisses column in the rule table
	private TableCellEditor rulePremisseTableCellEditor;

	// Change handler to register on buffered rule base
	private PropertyChangeListener ruleBaseChangeHandler;

	/**
	 * Validates the buffered clone against the variables; its result model is also handed to the
	 * action adapter.
	 */
	private ValidationSupport validationSupport;
	/**
	 * Supplies the dialog's option buttons, OK first and then the decorated Cancel.
	 */
	private OptionSupport optionSupport;

	/**
	 * The call order is required. Buffering comes first because every later step reads the clone.
	 * The granular and rule tables precede conclusions, whose loader takes both table models.
	 * Premisses and conclusions precede the change handler, which takes their caches. Validation
	 * precedes the action adapter and the options, which use it. The action adapter precedes the
	 * options, which wrap its saveable action.
	 */
	public DefaultRuleBaseAdapter(FeatureSource featureSource,
			RuleBase ruleBase, List<Variable> variables) {
		ruleBaseAdapter = new PresentationModel<RuleBase>(ruleBase);
		initializeBuffering(ruleBase);
		initializeGranularTable();
		initializeRuleTable();
		initializePremisses();
		initializeConclusions();
		initializeRuleBaseChangeHandler();
		initializeValidationSupport(variables);
		initializeRuleBaseActionAdapter(featureSource, variables);
		initializeOptionSupport();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.welnoren.swing.model2.process.data.fusion.operator.fis.
	 * rule_base.RuleBaseAdapter
	 * #getGranularTableCellRenderer(javax.swing.table.TableCellRenderer)
	 */
	@Override
	public TableCellRenderer getGranularTableCellRenderer(
			TableCellRenderer decoratedTableCellRenderer) {
		// Each call creates a new wrapper around the given renderer.
		return new GranularTableCellRenderer(decoratedTableCellRenderer);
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
	public TableCellEditor getRuleConclusionTableCellEditor(
			TableCellEditor decoratedTableCellEditor) {
		// Each call returns a new editor bound to the buffered clone and wrapping the given
		// editor; the renderer below follows the same pattern.
		return new ConclusionTableCellEditor(
				beanBufferingSupport.getBufferedBean(),
				decoratedTableCellEditor);
	}

	@Override
	public TableCellRenderer getRuleConclusionTableCellRenderer(
			TableCellRenderer decoratedTableCellRenderer) {
		return new ConclusionTableCellRenderer(
				beanBufferingSupport.getBufferedBean(),
				decoratedTableCellRenderer);
	}

	private void initializeBuffering(RuleBase ruleBase) {
		// Editing works on the deep clone, so the caller's rule base is separate from the one the
		// tables change, while the presentation model still wraps the original.
		beanBufferingSupport = new DefaultBeanBufferingSupport2<RuleBase>(
				ruleBaseAdapter, ClonerUtils.deepClone(ruleBase));
	}

	@SneakyThrows
	private void initializeConclusions() {
		RuleBase bufferedRuleBase = beanBufferingSupport.getBufferedBean();
		// Create the conclusion change handler cache
		conclusionChangeCache = CacheBuilder.newBuilder().build(
				new ConclusionChangeLoader(bufferedRuleBase, granularTableModel,
						ruleTableModel));
		// Registration of conclusion adapters and their change handlers
		for (Conclusion conclusion : bufferedRuleBase.getConclusions()) {
			// The change cache has no eviction, so a later get returns the same listener, which
			// releaseConclusions relies on to remove exactly this one. @SneakyThrows lets the
			// checked ExecutionException from get escape without being declared.
			conclusionAdapterCache.get(conclusion)
					.addBeanPropertyChangeListener(conclusionChangeCache
							.get(conclusion));
		}
	}

	private void initializeGranularTable() {
		RuleBase bufferedRuleBase = beanBufferingSupport.getBufferedBean();
		granularTableModel = new GranularTableModel(bufferedRuleBase);
		// The list always holds exactly one GranularElement, and that element wraps the buffered
		// rule base.
		granularSelectionInList = new SelectionInList<GranularElement>(
				ImmutableList.of(new GranularElement(bufferedRuleBase)));
		granularTableCellEditorCache = CacheBuilder.newBuilder().build(
				new GranularTableCellEditorLoader(premisseAdapterCache,
						conclusionAdapterCache));
		granularTableCellEditor = new GranularTableCellEditor(bufferedRuleBase,
				granularTableCellEditorCache);
	}

	private void initializeOptionSupport() {
		// The OK/Cancel chain is built in layers: trigger support on the presentation model's
		// trigger channel, validation on top of it, then Cancel wrapped together with the saveable
		// action.
		DefaultOkCancelTriggerableActionSupport okCancelTriggerableSupport = new DefaultOkCancelTriggerableActionSupport(
				ruleBaseAdapter.getTriggerChannel());
		OkCancelValidatableActionSupport okCancelValidatableActionSupport = new DefaultOkCancelValidatableActionSupport(
				validationSupport, okCancelTriggerableSupport);
		Action cancelAction = new SaveableActionDecorator(
				ruleBaseActionAdapter.getSaveableAction(),
				okCancelValidatableActionSupport.getCancelAction());
		optionSupport = new DefaultOptionSupport(new Action[] {
				okCancelValidatableActionSupport.getOkAction(), cancelAction });
	}

	@SneakyThrows
	private void initializePremisses() {
		RuleBase bufferedRuleBase = beanBufferingSupport.getBufferedBean();
		// Create the premisse change handler cache
		premisseChangeCache = CacheBuilder.newBuilder().build(
				new PremisseChangeLoader(bufferedRuleBase));
		// Registration of premisse adapters and their change handlers
		for (Premisse premisse : bufferedRuleBase.getPremisses()) {
			// Same pattern as for conclusions: one cached adapter per premisse carries that
			// premisse's cached change listener until releasePremisses removes it.
			premisseAdapterCache.get(premisse)
					.addBeanPropertyChangeListener(premisseChangeCache
							.get(premisse));
		}
	}

	private void initializeRuleBaseActionAdapter(FeatureSource featureSource,
			List<Variable> variables) {
		// Shares the rule selection index and the validation result model with the action adapter,
		// so both must already exist.
		ruleBaseActionAdapter = new DefaultRuleBaseActionAdapter(featureSource,
				beanBufferingSupport.getBufferedBean(),
				ruleSelectionInList.getSelectionIndexHolder(), variables,
				validationSupport.getValidationResultModel());

	}

	private void initializeRuleBaseChangeHandler() {
		// Takes the table models, the rule selection and all four caches, so it can only be built
		// once premisses and conclusions are initialized.
		ruleBaseChangeHandler = new RuleBaseChangeHandler(granularTableModel,
				ruleTableModel, ruleSelectionInList, premisseAdapterCache,
				premisseChangeCache, conclusionAdapterCache,
				conclusionChangeCache, granularTableCellEditorCache);
		// Registered on the buffering support, so it hears property changes of the buffered rule
		// base.
		beanBufferingSupport.addBeanPropertyChangeListener(ruleBaseChangeHandler);
	}

	private void initializeRuleTable() {
		RuleBase bufferedRuleBase = beanBufferingSupport.getBufferedBean();
		ruleTableModel = new RuleTableModel(bufferedRuleBase);
		ruleSelectionInList = new SelectionInList<Rule>(
				bufferedRuleBase.getRules());
		rulePremisseTableCellRenderer = new PremisseTableCellRenderer(
				bufferedRuleBase);
		rulePremisseTableCellEditor = new PremisseTableCellEditor(
				bufferedRuleBase);
	}

	private void initializeValidationSupport(List<Variable> variables) {
		validationSupport = new DefaultBeanValidationSupport2<RuleBase>(
				beanBufferingSupport.getBufferedBean(),
				new RuleBaseValidator(variables));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.
	 * RuleBaseAdapter#isNotEmptyConclusionModel()
	 */
	@Override
	public ValueModel isNotEmptyConclusionModel() {
		// Each call builds a new converter over the buffering support's "conclusions" model; it
		// reports whether that collection is not empty.
		return IsEmptyConverter.isNotEmptyConverter(beanBufferingSupport
				.getModel("conclusions"));
	}

	@Override
	public void release() {
		// The change handler is detached first so it no longer reacts while its caches are
		// emptied. The buffering support and the presentation model are released last because the
		// premisse and conclusion steps still read the buffered bean.
		releaseRule();
		releaseGranular();
		releasePremisses();
		releaseConclusions();
		ruleBaseActionAdapter.release();
		validationSupport.release();
		beanBufferingSupport.release();
		ruleBaseAdapter.release();
	}

	@SneakyThrows
	private void releaseConclusions() {
		RuleBase bufferedRuleBase = beanBufferingSupport.getBufferedBean();

		// Only conclusions still present in the buffered rule base are visited. For each one, the
		// cached listener is removed from its cached adapter.
		for (Conclusion conclusion : bufferedRuleBase.getConclusions()) {
			conclusionAdapterCache.get(conclusion)
					.removeBeanPropertyChangeListener(conclusionChangeCache
							.get(conclusion));
		}
		// The caches are emptied only after the removals: if they were emptied first, get would
		// build a new listener that was never registered, and the old one would stay attached.
		conclusionChangeCache.invalidateAll();
		conclusionAdapterCache.invalidateAll();
	}

	private void releaseGranular() {
		granularSelectionInList.release();
		granularTableCellEditorCache.invalidateAll();
	}

	@SneakyThrows
	private void releasePremisses() {
		RuleBase bufferedRuleBase = beanBufferingSupport.getBufferedBean();

		// Same removal pass as for conclusions, over the premisses currently in the buffered rule
		// base.
		for (Premisse premisse : bufferedRuleBase.getPremisses()) {
			premisseAdapterCache.get(premisse)
					.removeBeanPropertyChangeListener(premisseChangeCache
							.get(premisse));
		}
		premisseChangeCache.invalidateAll();
		premisseAdapterCache.invalidateAll();
	}

	private void releaseRule() {
		// Removes the same handler instance that initializeRuleBaseChangeHandler added.
		beanBufferingSupport
				.removeBeanPropertyChangeListener(ruleBaseChangeHandler);
		ruleSelectionInList.release();
	}

	@Override
	public RuleBaseActionAdapter getRuleBaseActionAdapter() {
		return ruleBaseActionAdapter;
	}

	@Override
	public AbstractTableModel getGranularTableModel() {
		return granularTableModel;
	}

	@Override
	public SelectionInList<GranularElement> getGranularSelectionInList() {
		return granularSelectionInList;
	}

	@Override
	public TableCellEditor getGranularTableCellEditor() {
		return granularTableCellEditor;
	}

	@Override
	public AbstractTableModel getRuleTableModel() {
		return ruleTableModel;
	}

	@Override
	public SelectionInList<Rule> getRuleSelectionInList() {
		return ruleSelectionInList;
	}

	@Override
	public TableCellRenderer getRulePremisseTableCellRenderer() {
		return rulePremisseTableCellRenderer;
	}

	@Override
	public TableCellEditor getRulePremisseTableCellEditor() {
		return rulePremisseTableCellEditor;
	}
}
