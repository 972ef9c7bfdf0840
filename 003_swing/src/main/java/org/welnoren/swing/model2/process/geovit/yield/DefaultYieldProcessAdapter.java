/*
 * Builds and wires the Swing-side models for one yield process. It wraps the process in a
 * change-observing bean adapter and pushes the yield settings (file, trim, delay, swath width)
 * into it. From the process's yieldFeatureSource property it derives a displayable layer and an
 * export action whose enabled state follows whether that source is non-empty. An import action
 * writes the chosen file into the yield file model. The cleanup and interpolation sub-process
 * adapters are created last because they need the cleanup validation model and the cleanup action;
 * everything is built in the constructor in a fixed order, exposed through getters and torn down
 * by release.
 */
package org.welnoren.swing.model2.process.geovit.yield;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.ValidationResultModel;

import java.io.File;

import javax.swing.Action;

import net.sf.jga.fn.Generator;

import org.welnoren.model2.algorithm.geovit.yield.Yield;
import org.welnoren.model2.export.source.PrefixSourceFileGenerator;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.converter.EmptyFeatureSourceConverter;
import org.welnoren.model2.layer.feature.mutable.MutableFeatureLayer;
import org.welnoren.model2.layer.feature.mutable.MutableFeatureLayerModel;
import org.welnoren.model2.process.geovit.cleanup.CleanupProcess;
import org.welnoren.model2.process.geovit.interpolation.InterpolationProcess;
import org.welnoren.model2.process.geovit.yield.YieldProcess;
import org.welnoren.swing.model2.algorithm.geovit.yield.DefaultYieldAdapter;
import org.welnoren.swing.model2.algorithm.geovit.yield.YieldAdapter;
import org.welnoren.swing.model2.layer.display.deprecated.DefaultDisplayableAdapter;
import org.welnoren.swing.model2.layer.display.deprecated.DisplayableAdapter;
import org.welnoren.swing.model2.process.geovit.cleanup.CleanupProcessAdapter;
import org.welnoren.swing.model2.process.geovit.cleanup.DefaultCleanupProcessAdapter;
import org.welnoren.swing.model2.process.geovit.interpolation.DefaultInterpolationProcessAdapter;
import org.welnoren.swing.model2.process.geovit.interpolation.InterpolationProcessAdapter;
import org.welnoren.swing.model2.source.export.feature.ExportFeatureSourceAction;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.jgoodies.binding.converter.filename.FileNameConverterFactory;
import org.util.jgoodies.binding.value.ValueModelUtils;
import org.util.swing.jgoodies.validation.BeanValidationSupport2;
import org.util.swing.jgoodies.validation.DefaultBeanValidationSupport2;

public class DefaultYieldProcessAdapter implements YieldProcessAdapter {
	/**
	 * Created with observeChanges set to true, so value models taken from it, such as
	 * yieldFeatureSource, follow property changes fired by the process bean.
	 */
	private final BeanAdapter<YieldProcess> yieldProcessAdapter;
	private final YieldAdapter yieldAdapter;
	private Action importYieldAction;
	private MutableFeatureLayer yieldLayer;
	private DisplayableAdapter yieldDisplayableAdapter;
	private Action exportYieldAction;
	private CleanupProcessAdapter cleanupProcessAdapter;
	private BeanValidationSupport2 cleanupBeanValidationSupport;
	private ValidationResultModel cleanupValidationResultModel;
	private InterpolationProcessAdapter interpolationProcessAdapter;

	/**
	 * Construct an yield process adapter.
	 */
	public DefaultYieldProcessAdapter(YieldProcess yieldProcess, Yield yield) {
		yieldProcessAdapter = new BeanAdapter<>(yieldProcess, true);
		yieldAdapter = new DefaultYieldAdapter(yield);
		// The steps below depend on one another: the layer must exist before the displayable
		// adapter wraps it, the cleanup validation model before the cleanup adapter receives it,
		// and the cleanup adapter before the interpolation adapter asks for its cleanup action;
		// reordering them would pass null.
		initializeImportYieldAction();
		initializeYieldProcess(yieldProcess);
		initializeYieldLayer(yieldProcess);
		initializeYieldDisplayableAdapter();
		initializeExportYieldAction();
		initializeCleanupValidationResultModel(yield);
		initializeCleanupProcessAdapter(yieldProcess.getCleanupProcess());
		initializeInterpolationProcessAdapter(yieldProcess
				.getInterpolationProcess());
	}

	@Override
	public DisplayableAdapter getYieldDisplayableAdapter() {
		return yieldDisplayableAdapter;
	}

	private void initializeCleanupProcessAdapter(CleanupProcess cleanupProcess) {
		cleanupProcessAdapter = new DefaultCleanupProcessAdapter(cleanupProcess,
				yieldAdapter.getFileModel(), cleanupValidationResultModel);
	}

	/**
	 * Validates the Yield bean with YieldCleanupValidator; the resulting model reports whether
	 * trim is positive and is handed to the cleanup adapter, so it must be built before
	 * initializeCleanupProcessAdapter runs.
	 */
	private void initializeCleanupValidationResultModel(Yield yield) {
		cleanupBeanValidationSupport = new DefaultBeanValidationSupport2(yield,
				new YieldCleanupValidator());
		cleanupValidationResultModel = cleanupBeanValidationSupport
				.getValidationResultModel();
	}

	/**
	 * Output file names come from PrefixSourceFileGenerator, fed with the base name derived from
	 * the yield file model and with the current feature source. The action's enabled property is
	 * bound to a non-empty converter over the same feature source model, so export is only
	 * available while there is data to write.
	 */
	private void initializeExportYieldAction() {
		ValueModel fileNameModel = FileNameConverterFactory
				.getBaseNameConverter(yieldAdapter.getFileModel());
		ValueModel yieldFeatureSourceModel = yieldProcessAdapter
				.getValueModel("yieldFeatureSource");
		Generator<File> sourceFileGenerator = new PrefixSourceFileGenerator(
				fileNameModel, yieldFeatureSourceModel);
		exportYieldAction = new ExportFeatureSourceAction(
				"Export yield data", yieldFeatureSourceModel,
				sourceFileGenerator);
		PropertySender.connectAndUpdate(EmptyFeatureSourceConverter
				.isNotEmptyFeatureSourceConverter(yieldFeatureSourceModel),
				exportYieldAction, "enabled");
	}

	private void initializeImportYieldAction() {
		importYieldAction = new ImportYieldAction(yieldAdapter.getFileModel());
	}

	private void initializeInterpolationProcessAdapter(
			InterpolationProcess interpolationProcess) {
		// Reuses the cleanup adapter's cleanup action together with the yield file model, so
		// cleanupProcessAdapter must already be set.
		interpolationProcessAdapter = new DefaultInterpolationProcessAdapter(
				interpolationProcess,
				cleanupProcessAdapter.getCleanupAction(), "yield",
				yieldAdapter.getFileModel());
	}

	private void initializeYieldDisplayableAdapter() {
		ValueModel yieldFeatureSourceModel = yieldProcessAdapter
				.getValueModel("yieldFeatureSource");
		yieldDisplayableAdapter = new DefaultDisplayableAdapter(yieldLayer,
				EmptyFeatureSourceConverter
						.isNotEmptyFeatureSourceConverter(yieldFeatureSourceModel));
	}

	/**
	 * Seeds the layer with the source's current value, which is why plain connect is enough here,
	 * with no initial update; later changes of yieldFeatureSource are sent to the layer's
	 * featureSource property.
	 */
	private void initializeYieldLayer(YieldProcess yieldProcess) {
		ValueModel yieldFeatureSourceModel = yieldProcessAdapter
				.getValueModel("yieldFeatureSource");
		yieldLayer = new MutableFeatureLayerModel(
				ValueModelUtils.getModelValue(yieldFeatureSourceModel,
						FeatureSource.class));
		PropertySender.connect(yieldFeatureSourceModel, yieldLayer,
				"featureSource");
	}

	/**
	 * Connects each setting model of the yield adapter to the same-named process property and
	 * sends it once immediately, so the process starts with the adapter's current file, trim,
	 * delay and swath width values.
	 */
	private void initializeYieldProcess(YieldProcess yieldProcess) {
		PropertySender.connectAndUpdate(yieldAdapter.getFileModel(),
				yieldProcess, "yieldFile");
		PropertySender.connectAndUpdate(yieldAdapter.getTrimModel(),
				yieldProcess, "trim");
		PropertySender.connectAndUpdate(yieldAdapter.getDelayModel(),
				yieldProcess, "delay");
		PropertySender.connectAndUpdate(yieldAdapter.getSwathWidthModel(),
				yieldProcess, "swathWidth");
	}

	@Override
	public void release() {
		interpolationProcessAdapter.release();
		cleanupBeanValidationSupport.release();
		cleanupProcessAdapter.release();
		yieldDisplayableAdapter.release();
		yieldProcessAdapter.release();
		yieldAdapter.release();
	}

	@Override
	public YieldAdapter getYieldAdapter() {
		return yieldAdapter;
	}

	@Override
	public Action getImportYieldAction() {
		return importYieldAction;
	}

	@Override
	public MutableFeatureLayer getYieldLayer() {
		return yieldLayer;
	}

	@Override
	public Action getExportYieldAction() {
		return exportYieldAction;
	}

	@Override
	public CleanupProcessAdapter getCleanupProcessAdapter() {
		return cleanupProcessAdapter;
	}

	@Override
	public ValidationResultModel getCleanupValidationResultModel() {
		return cleanupValidationResultModel;
	}

	@Override
	public InterpolationProcessAdapter getInterpolationProcessAdapter() {
		return interpolationProcessAdapter;
	}

}
