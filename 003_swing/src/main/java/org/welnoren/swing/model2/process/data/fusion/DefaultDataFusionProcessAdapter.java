package org.welnoren.swing.model2.process.data.fusion;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueModel;

import java.io.File;

import javax.swing.Action;

import net.sf.jga.fn.Generator;

import org.fispro.fis.caching.FisCache;
import org.fispro.fis.caching.FisCacheBuilder;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.DataFusion;
import org.welnoren.model2.algorithm.data.fusion.FusionValidator;
import org.welnoren.model2.export.source.PrefixSourceFileGenerator;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.attribute.AttributeRangeCache;
import org.welnoren.model2.feature.source.attribute.AttributeRangeCacheBuilder;
import org.welnoren.model2.layer.feature.FeatureLayer;
import org.welnoren.model2.layer.feature.FeatureLayerModel;
import org.welnoren.model2.layer.feature.mutable.MutableFeatureLayer;
import org.welnoren.model2.layer.feature.mutable.MutableFeatureLayerModel;
import org.welnoren.model2.process.data.fusion.DataFusionProcess;
import org.welnoren.swing.model2.layer.display.DefaultDisplayableAdapter;
import org.welnoren.swing.model2.layer.display.DisplayableAdapter;
import org.welnoren.swing.model2.map_pane.MapPaneAdapter;
import org.welnoren.swing.model2.process.data.fusion.aggregate.RootAggregatesConverter;
import org.welnoren.swing.model2.process.data.fusion.aggregates.AggregatesAdapter;
import org.welnoren.swing.model2.process.data.fusion.aggregates.DefaultAggregatesAdapter;
import org.welnoren.swing.model2.process.data.fusion.inputs.DefaultInputsAdapter;
import org.welnoren.swing.model2.process.data.fusion.inputs.InputsAdapter;
import org.welnoren.swing.model2.process.data.fusion.perform.PerformAction;
import org.welnoren.swing.model2.process.data.fusion.style.FeatureSimpleStyleConverter;
import org.welnoren.swing.model2.source.export.feature.ExportFeatureSourceAction;
import org.welnoren.swing.model2.style.brewer.action.feature.FeatureBrewerStyleAction;
import org.util.cloning.ClonerUtils;
import org.util.jgoodies.binding.beans.BeanBufferingSupport2;
import org.util.jgoodies.binding.beans.DefaultBeanBufferingSupport2;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.spring.BeanProvider;
import org.util.swing.action.ok_cancel.OkCancelActionSupport;
import org.util.swing.jgoodies.action.DefaultOkCancelTriggerableActionSupport;
import org.util.swing.jgoodies.validation.DefaultBeanValidationSupport2;
import org.util.swing.jgoodies.validation.ValidatableAction;
import org.util.swing.jgoodies.validation.ValidationSupport;
import org.util.swing.object.io.save.SaveableActionDecorator;
import org.util.swing.option.DefaultOptionSupport;
import org.util.swing.option.OptionSupport;

/**
 * Bind a data fusion process to a general purpose adapter coordinating the
 * components involved in the data fusion process, such as:
 * <ol>
 * <li>Adapters for the inputs, aggregates and map pane views.</li>
 * <li>A {@link PerformAction} validated against the buffered data fusion.</li>
 * <li>A {@link MutableFeatureLayer} representing the fusion map.</li>
 * </ol>
 */
public class DefaultDataFusionProcessAdapter implements
		DataFusionProcessAdapter {

	/**
	 * The true argument makes the bean adapter observe the process' property changes, so value
	 * models such as "fusion" follow the bean.
	 */
	private final BeanAdapter<DataFusionProcess> dataFusionProcessAdapter;
	private final PresentationModel<DataFusion> dataFusionAdapter;
	private final BeanBufferingSupport2<DataFusion> beanBufferingSupport;
	/**
	 * Set during construction and read by initializePerformAction, so it must be initialized
	 * first.
	 */
	private ValidationSupport validationSupport;
	private final FisCache fisCache;
	private final AttributeRangeCache<Double> attributeRangeCache;
	private final InputsAdapter inputsAdapter;
	private final AggregatesAdapter aggregatesAdapter;
	private Action performAction;
	private final FusionActionAdapter fusionActionAdapter;
	private Action exportAction;
	private final FeatureLayer sourceLayer;
	private MutableFeatureLayer fusionLayer;
	private final DisplayableAdapter displayableAdapter;
	private final MapPaneAdapter mapPaneAdapter;
	private OkCancelActionSupport okCancelActionSupport;
	private OptionSupport optionSupport;

	/**
	 * Construction order matters. Validation support must exist before the perform action. The
	 * fusion layer must exist before the map pane adapter and the displayable adapter, which both
	 * take it. The bean's aggregates are converted from the buffered aggregates and set at once.
	 * The two caches are shared by the validator, the inputs, the aggregates and the file actions.
	 */
	public DefaultDataFusionProcessAdapter(DataFusionProcess bean,
			DataFusion buffered, FeatureSource featureSource) {

		// Create an adapter for the model passed in by constructor.
		dataFusionProcessAdapter = new BeanAdapter<DataFusionProcess>(bean,
				true);

		// Create an adapter for the data fusion definition.
		dataFusionAdapter = new PresentationModel<DataFusion>(buffered);

		// Buffer the changes done to the data fusion object over a deep clone
		// of it.
		beanBufferingSupport = new DefaultBeanBufferingSupport2<DataFusion>(
				dataFusionAdapter, ClonerUtils.deepClone(buffered));

		// Get an instance to the fuzzy cache for calculations.
		fisCache = FisCacheBuilder.getFisCacheInstance();
		// Get an instance to the cache for calculations upon attribute ranges.
		attributeRangeCache = AttributeRangeCacheBuilder
				.getAttributeRangeCacheInstance(featureSource, Double.class);

		// Initialize validation support.
		initializeValidationSupport(featureSource);

		// Send the buffered aggregates, through a converter, to the aggregates
		// of the process.
		PropertySender.connectAndUpdate(
				new RootAggregatesConverter(beanBufferingSupport
						.getModel("aggregates")), bean, "aggregates"); //$NON-NLS-1$ //$NON-NLS-2$

		// Coordinate inputs view through an InputsAdapter.
		inputsAdapter = new DefaultInputsAdapter(getBufferedDataFusion(),
				attributeRangeCache, featureSource);

		// Coordinate the file actions over the data fusion.
		fusionActionAdapter = new DefaultFusionActionAdapter(
				getBufferedDataFusion(), fisCache, featureSource);

		// Coordinate aggregates view through an AggregatesAdapter.
		aggregatesAdapter = new DefaultAggregatesAdapter(
				getBufferedDataFusion(), fisCache, attributeRangeCache,
				featureSource);

		// Initialize the pertinent action to be activated on the "perform"
		// button in the dialog box.
		initializePerformAction(bean);

		// Initialize the pertinent action for exporting the fusion map.
		initializeExportAction(featureSource);

		// Initialize the ok cancel options of the process dialog.
		initializeOptionSupport();

		// Set the source layer for the data fusion process.
		sourceLayer = new FeatureLayerModel(featureSource);
		// Build the mutable layer representing the fusion map.
		initializeFusionLayer(bean);

		// Build the generic map pane adapter.
		mapPaneAdapter = BeanProvider.getBean(
				"dataFusionMapPaneAdapter", MapPaneAdapter.class, //$NON-NLS-1$
				sourceLayer, fusionLayer);

		// Build the adapter for brewing color styles for the fusion layer.
		displayableAdapter = new DefaultDisplayableAdapter(fusionLayer,
				new FeatureBrewerStyleAction(fusionLayer));
	}

	@Override
	public DataFusion getBufferedDataFusion() {
		// The validator, the inputs, the aggregates and the file actions all work on this same
		// instance. Edits made through any view are therefore validated together.
		return beanBufferingSupport.getBufferedBean();
	}

	/**
	 * The dialog gets a null initial option from this adapter.
	 */
	@Override
	public Object getInitialOption() {
		return null;
	}

	/**
	 * The dialog gets an empty options array from this adapter.
	 */
	@Override
	public Object[] getOptions() {
		return new Object[] {};
	}

	/**
	 * Create the action to export the fusion map through a library specific
	 * export action for a feature source.
	 * 
	 * @param featureSource
	 *            The feature source
	 */
	private void initializeExportAction(FeatureSource featureSource) {
		// The export action performable over the fusion map requires a save
		// file generator, built from the name of the fusionable source.
		ValueModel fusionModel = dataFusionProcessAdapter
				.getValueModel("fusion"); //$NON-NLS-1$
		// Export file names are generated from the source's name and the process' "fusion" value
		// model.
		final Generator<File> sourceFileGenerator = new PrefixSourceFileGenerator(
				featureSource.getName(), fusionModel);
		// Exports the fusion held by the "fusion" model when the action runs.
		exportAction = new ExportFeatureSourceAction(
				WelnorenLocale.getWelnorenString("ExportFusionMap.text"), //$NON-NLS-1$
				fusionModel, sourceFileGenerator);
	}

	/**
	 * Initialize the fusion mutable layer for sending notifications of fusion
	 * changes.
	 * 
	 * @param bean
	 *            The process bean
	 */
	private void initializeFusionLayer(DataFusionProcess bean) {
		// The layer starts from the current fusion. The two connections below then keep its style
		// and feature source in step with the process' "fusion" property.
		fusionLayer = new MutableFeatureLayerModel(bean.getFusion());
		// The converter translates the fusion feature source into the layer's
		// style.
		PropertySender.connectAndUpdate(
				new FeatureSimpleStyleConverter(dataFusionProcessAdapter
						.getValueModel("fusion")), fusionLayer, //$NON-NLS-1$
				"style"); //$NON-NLS-1$
		// Bind fusion layer's feature source property.
		PropertySender.connectAndUpdate(dataFusionProcessAdapter
				.getValueModel("fusion"), fusionLayer, "featureSource"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Initialize the suite of actions to manage the ok cancel selected options
	 * on the process dialog.
	 */
	private void initializeOptionSupport() {
		// Create the ok cancel action set. It will react to the trigger
		// channel of dataFusionAdapter.
		okCancelActionSupport = new DefaultOkCancelTriggerableActionSupport(
				dataFusionAdapter.getTriggerChannel());
		// Cancel is the plain cancel action decorated with the fusion's saveable action.
		Action cancelAction = new SaveableActionDecorator(
				fusionActionAdapter.getSaveableAction(),
				okCancelActionSupport.getCancelAction());
		// The options are ordered OK first, then cancel.
		optionSupport = new DefaultOptionSupport(new Action[] {
				okCancelActionSupport.getOkAction(), cancelAction });
	}

	/**
	 * Initialize the specific action to perform upon button "perform" on the
	 * data fusion process dialog box.
	 * 
	 * @param dataFusionProcess
	 *            The data fusion process object to be used by the action
	 */
	private void initializePerformAction(final DataFusionProcess dataFusionProcess) {
		// Perform is wrapped with the validation result model of the buffered data fusion, so its
		// state follows that validation.
		performAction = new ValidatableAction(
				validationSupport.getValidationResultModel(),
				new PerformAction(dataFusionProcess));
	}

	/**
	 * Initialize the validation support of the buffered data fusion.
	 */
	private void initializeValidationSupport(FeatureSource featureSource) {
		// Validate the buffered data fusion through a fusion validator.
		validationSupport = new DefaultBeanValidationSupport2<DataFusion>(
				beanBufferingSupport.getBufferedBean(), new FusionValidator(
						featureSource, fisCache));
	}

	/**
	 * The sub-adapters, the display and the map pane are released first. Then both caches are
	 * emptied, after everything that reads them is gone. Last come the validation, buffering and
	 * bean adapters that fed the views.
	 */
	@Override
	public void release() {
		inputsAdapter.release();
		aggregatesAdapter.release();
		displayableAdapter.release();
		mapPaneAdapter.release();
		attributeRangeCache.invalidateAll();
		fisCache.invalidateAll();
		fusionActionAdapter.release();
		validationSupport.release();
		beanBufferingSupport.release();
		dataFusionAdapter.release();
		dataFusionProcessAdapter.release();
	}

	@Override
	public InputsAdapter getInputsAdapter() {
		return inputsAdapter;
	}

	@Override
	public AggregatesAdapter getAggregatesAdapter() {
		return aggregatesAdapter;
	}

	@Override
	public Action getPerformAction() {
		return performAction;
	}

	@Override
	public FusionActionAdapter getFusionActionAdapter() {
		return fusionActionAdapter;
	}

	@Override
	public Action getExportAction() {
		return exportAction;
	}

	@Override
	public FeatureLayer getSourceLayer() {
		return sourceLayer;
	}

	@Override
	public MutableFeatureLayer getFusionLayer() {
		return fusionLayer;
	}

	@Override
	public DisplayableAdapter getDisplayableAdapter() {
		return displayableAdapter;
	}

	@Override
	public MapPaneAdapter getMapPaneAdapter() {
		return mapPaneAdapter;
	}

	@Override
	public OkCancelActionSupport getOkCancelActionSupport() {
		return okCancelActionSupport;
	}
}
