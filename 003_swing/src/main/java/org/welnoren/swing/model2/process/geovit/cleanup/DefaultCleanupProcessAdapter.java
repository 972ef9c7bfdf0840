/*
 * Builds the Swing side of a cleanup process: a validated cleanup action, a summary action,
 * trimmed and removed feature layers with display adapters, and an export action for the trimmed
 * data. Everything reads the process through one observing BeanAdapter. Its value models for
 * trimmedFeatureSource and removedFeatureSource feed the layers, the display adapters and the
 * export action's enabled state. The constructor fixes the build order, because later steps read
 * fields that earlier ones set. release stops the adapter from observing the process.
 */
package org.welnoren.swing.model2.process.geovit.cleanup;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.util.DefaultValidationResultModel;

import java.io.File;

import javax.swing.Action;

import net.sf.jga.fn.Generator;

import org.welnoren.model2.export.source.PrefixSourceFileGenerator;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.converter.EmptyFeatureSourceConverter;
import org.welnoren.model2.layer.feature.mutable.MutableFeatureLayer;
import org.welnoren.model2.layer.feature.mutable.MutableFeatureLayerModel;
import org.welnoren.model2.process.geovit.cleanup.CleanupProcess;
import org.welnoren.model2.style.sld.DefaultSldStyle;
import org.welnoren.swing.model2.layer.display.deprecated.DefaultDisplayableAdapter;
import org.welnoren.swing.model2.layer.display.deprecated.DisplayableAdapter;
import org.welnoren.swing.model2.source.export.feature.ExportFeatureSourceAction;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.jgoodies.binding.converter.filename.FileNameConverterFactory;
import org.util.jgoodies.binding.value.ValueModelUtils;
import org.util.swing.jgoodies.validation.ValidatableAction;

public class DefaultCleanupProcessAdapter implements CleanupProcessAdapter {

	/**
	 * Created with observeChanges set to true, so the BeanAdapter listens to the process's
	 * property changes and its value models follow them.
	 */
	private final BeanAdapter<CleanupProcess> cleanupProcessAdapter;

	private Action cleanupAction;

	private Action cleanupSummaryAction;

	private MutableFeatureLayer trimmedLayer;
	private MutableFeatureLayer removedLayer;

	private DisplayableAdapter trimmedDisplayableAdapter;
	private DisplayableAdapter removedDisplayableAdapter;

	private Action exportTrimmedAction;

	public DefaultCleanupProcessAdapter(CleanupProcess cleanupProcess,
			ValueModel fileModel) {
		// Nothing else holds this fresh DefaultValidationResultModel, so no outside code can post
		// validation results for the cleanup action.
		this(cleanupProcess, fileModel, new DefaultValidationResultModel());
	}

	public DefaultCleanupProcessAdapter(CleanupProcess cleanupProcess,
			ValueModel sourceFileModel,
			ValidationResultModel validationResultModel) {
		super();
		// BeanAdapter
		cleanupProcessAdapter = new BeanAdapter<CleanupProcess>(cleanupProcess,
				true);
		// The summary action must exist before initializeCleanupAction runs, because that method
		// passes the cleanupSummaryAction field to CleanupAction. Likewise, each layer is built
		// before its displayable adapter, which reads the layer field. Reordering these steps
		// would hand null to those constructors.
		initializeCleanupSummaryAction(cleanupProcess);
		// CleanupAction
		initializeCleanupAction(cleanupProcess, validationResultModel);
		// MutableFeatureLayer trimmed
		initializeTrimmedLayer();
		// DisplayableAdapter trimmed
		initializeTrimmedDisplayableAdapter();
		// MutableFeatureLayer removed
		initializeRemovedLayer();
		// DisplayableAdapter removed
		initializeRemovedDisplayableAdapter();
		// ExportTrimmedAction
		initializeExportTrimmedAction(sourceFileModel);
	}

	@Override
	public DisplayableAdapter getRemovedDisplayableAdapter() {
		return removedDisplayableAdapter;
	}

	@Override
	public DisplayableAdapter getTrimmedDisplayableAdapter() {
		return trimmedDisplayableAdapter;
	}

	private void initializeCleanupAction(CleanupProcess cleanupProcess,
			ValidationResultModel validationResultModel) {
		Action action = new CleanupAction(cleanupProcess, cleanupSummaryAction);
		// The button gets the ValidatableAction wrapper, while CleanupAction keeps the raw summary
		// action that it enables after a successful run.
		cleanupAction = new ValidatableAction(validationResultModel, action);
	}

	private void initializeCleanupSummaryAction(CleanupProcess cleanupProcess) {
		cleanupSummaryAction = new CleanupSummaryAction(cleanupProcess);
	}

	private void initializeExportTrimmedAction(ValueModel sourceFileModel) {
		// Exported file names are derived from the source file's base name.
		ValueModel fileNameModel = FileNameConverterFactory
				.getBaseNameConverter(sourceFileModel);
		// One trimmedFeatureSource value model drives the exported data, the file name generator
		// and the enabled flag, so all three follow the process's current trimmed result.
		ValueModel trimmedFeatureSourceModel = cleanupProcessAdapter
				.getValueModel("trimmedFeatureSource");
		// Source file
		Generator<File> sourceFileGenerator = new PrefixSourceFileGenerator(
				fileNameModel, trimmedFeatureSourceModel);
		// Action
		exportTrimmedAction = new ExportFeatureSourceAction(
				"Export trimmed data", trimmedFeatureSourceModel,
				sourceFileGenerator);
		// Ties the action's enabled property to whether the trimmed feature source is non-empty,
		// as EmptyFeatureSourceConverter judges it.
		PropertySender.connectAndUpdate(EmptyFeatureSourceConverter
				.isNotEmptyFeatureSourceConverter(trimmedFeatureSourceModel),
				exportTrimmedAction, "enabled");
	}

	private void initializeRemovedDisplayableAdapter() {
		ValueModel removedFeatureSourceModel = cleanupProcessAdapter
				.getValueModel("removedFeatureSource");
		// The second argument is a model that tells whether removedFeatureSource is non-empty,
		// derived through EmptyFeatureSourceConverter.
		removedDisplayableAdapter = new DefaultDisplayableAdapter(removedLayer,
				EmptyFeatureSourceConverter
						.isNotEmptyFeatureSourceConverter(removedFeatureSourceModel));
	}

	private void initializeRemovedLayer() {
		ValueModel removedFeatureSourceModel = cleanupProcessAdapter
				.getValueModel("removedFeatureSource");
		// The layer starts with the feature source current at build time, read as a FeatureSource.
		// The connectAndUpdate call below ties its featureSource property to the same model, and
		// the style comes from removed-data.sld on the class path.
		removedLayer = new MutableFeatureLayerModel(
				ValueModelUtils.getModelValue(
						removedFeatureSourceModel, FeatureSource.class));
		// getResource returns null if the file is not on the class path.
		removedLayer
				.setStyle(new DefaultSldStyle(
						DefaultCleanupProcessAdapter.class
								.getResource("/org/welnoren/model2/process/geovit/cleanup/removed-data.sld")));
		PropertySender.connectAndUpdate(removedFeatureSourceModel,
				removedLayer, "featureSource");
	}

	private void initializeTrimmedDisplayableAdapter() {
		ValueModel trimmedFeatureSourceModel = cleanupProcessAdapter
				.getValueModel("trimmedFeatureSource");
		trimmedDisplayableAdapter = new DefaultDisplayableAdapter(trimmedLayer,
				EmptyFeatureSourceConverter
						.isNotEmptyFeatureSourceConverter(trimmedFeatureSourceModel));
	}

	private void initializeTrimmedLayer() {
		ValueModel trimmedFeatureSourceModel = cleanupProcessAdapter
				.getValueModel("trimmedFeatureSource");
		// Mirrors initializeRemovedLayer for trimmedFeatureSource, styled with trimmed-data.sld.
		trimmedLayer = new MutableFeatureLayerModel(
				ValueModelUtils.getModelValue(
						trimmedFeatureSourceModel, FeatureSource.class));
		trimmedLayer
				.setStyle(new DefaultSldStyle(
						DefaultCleanupProcessAdapter.class
								.getResource("/org/welnoren/model2/process/geovit/cleanup/trimmed-data.sld")));
		PropertySender.connectAndUpdate(trimmedFeatureSourceModel,
				trimmedLayer, "featureSource");
	}

	@Override
	public void release() {
		// Only the BeanAdapter is released, so its value models stop following the process. The
		// actions, layers and connections built in the constructor stay in place.
		cleanupProcessAdapter.release();
	}

	@Override
	public Action getCleanupAction() {
		return cleanupAction;
	}

	@Override
	public Action getCleanupSummaryAction() {
		return cleanupSummaryAction;
	}

	@Override
	public MutableFeatureLayer getTrimmedLayer() {
		return trimmedLayer;
	}

	@Override
	public MutableFeatureLayer getRemovedLayer() {
		return removedLayer;
	}

	@Override
	public Action getExportTrimmedAction() {
		return exportTrimmedAction;
	}

}
