/*
 * Builds the Swing-side models around a CanopyProcess. The process is wrapped in a BeanAdapter.
 * The edit models of a DefaultCanopyAdapter are connected to the process properties, and the
 * process's canopyFeatureSource property drives the canopy layer, the display toggle and whether
 * export is enabled. The cleanup and interpolation adapters are built from the process's
 * sub-processes and receive the same canopy file model. So a file picked by the import action
 * reaches the process and both nested adapters through one shared model.
 */
package org.welnoren.swing.model2.process.geovit.canopy;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

import java.io.File;

import javax.swing.Action;

import net.sf.jga.fn.Generator;

import org.welnoren.model2.algorithm.geovit.canopy.Canopy;
import org.welnoren.model2.export.source.PrefixSourceFileGenerator;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.converter.EmptyFeatureSourceConverter;
import org.welnoren.model2.layer.feature.mutable.MutableFeatureLayer;
import org.welnoren.model2.layer.feature.mutable.MutableFeatureLayerModel;
import org.welnoren.model2.process.geovit.canopy.CanopyProcess;
import org.welnoren.model2.process.geovit.cleanup.CleanupProcess;
import org.welnoren.model2.process.geovit.interpolation.InterpolationProcess;
import org.welnoren.swing.model2.algorithm.geovit.canopy.CanopyAdapter;
import org.welnoren.swing.model2.algorithm.geovit.canopy.DefaultCanopyAdapter;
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

@SuppressWarnings("serial")
public class DefaultCanopyProcessAdapter implements CanopyProcessAdapter {

	/**
	 * The second argument true makes the JGoodies BeanAdapter observe property changes on the
	 * process. This lets the value models it hands out follow changes the process makes itself,
	 * such as a new canopyFeatureSource.
	 */
	private final BeanAdapter<CanopyProcess> canopyProcessAdapter;

	private final CanopyAdapter canopyAdapter;
	private Action importCanopyAction;
	private Action exportCanopyAction;
	private MutableFeatureLayer canopyLayer;
	private DisplayableAdapter canopyDisplayableAdapter;
	private CleanupProcessAdapter cleanupProcessAdapter;
	private InterpolationProcessAdapter interpolationProcessAdapter;

	/**
	 * The initializer order is required. The layer must exist before the displayable adapter is
	 * built from it. The cleanup adapter must exist before the interpolation adapter asks it for
	 * its cleanup action. Swapping either pair passes a null field or throws a
	 * NullPointerException.
	 */
	public DefaultCanopyProcessAdapter(CanopyProcess canopyProcess,
			Canopy canopy, ValueModel speedUnitModel) {
		canopyProcessAdapter = new BeanAdapter<CanopyProcess>(canopyProcess,
				true);
		// speedUnitModel is used only here, handed on to the canopy adapter.
		canopyAdapter = new DefaultCanopyAdapter(canopy, speedUnitModel);
		initializeImportCanopyAction();
		initializeExportCanopyAction();
		// Runs after the import and export actions are built, and before anything else that reads
		// process state.
		initializeCanopyProcess(canopyProcess);
		initializeCanopyLayer();
		initializeCanopyDisplayableAdapter();
		initializeCleanupProcessAdapter(canopyProcess.getCleanupProcess());
		initializeInterpolationProcessAdapter(canopyProcess
				.getInterpolationProcess());
	}

	@Override
	public MutableFeatureLayer getCanopyLayer() {
		return canopyLayer;
	}

	@Override
	public DisplayableAdapter getCanopyDisplayableAdapter() {
		return canopyDisplayableAdapter;
	}

	/**
	 * Pairs the layer with the canopyFeatureSource model wrapped by
	 * isNotEmptyFeatureSourceConverter. This is the same converter that gates the export action,
	 * so showing and exporting canopy data follow one condition.
	 */
	private void initializeCanopyDisplayableAdapter() {
		ValueModel canopyFeatureSourceModel = canopyProcessAdapter
				.getValueModel("canopyFeatureSource");
		canopyDisplayableAdapter = new DefaultDisplayableAdapter(canopyLayer,
				EmptyFeatureSourceConverter.isNotEmptyFeatureSourceConverter(canopyFeatureSourceModel));
	}

	/**
	 * The layer starts from the current feature source, read as a FeatureSource. It is then kept
	 * in step by sending each later change of canopyFeatureSource to the layer's featureSource
	 * property.
	 */
	private void initializeCanopyLayer() {
		ValueModel canopyFeatureSourceModel = canopyProcessAdapter
				.getValueModel("canopyFeatureSource");
		canopyLayer = new MutableFeatureLayerModel(
				ValueModelUtils.getModelValue(
						canopyFeatureSourceModel, FeatureSource.class));
		PropertySender.connectAndUpdate(canopyFeatureSourceModel, canopyLayer,
				"featureSource");
	}

	/**
	 * Each call links one edit model of the canopy adapter to the named property of the process.
	 * Editing the file, sensor offset, speed range, swath width or NDVI range in the form reaches
	 * the process.
	 */
	private void initializeCanopyProcess(CanopyProcess canopyProcess) {
		PropertySender.connectAndUpdate(canopyAdapter.getFileModel(),
				canopyProcess, "canopyFile");
		PropertySender.connectAndUpdate(canopyAdapter.getSensorOffsetModel(),
				canopyProcess, "sensorOffset");
		PropertySender.connectAndUpdate(canopyAdapter.getSpeedRangeModel(),
				canopyProcess, "speedRange");
		PropertySender.connectAndUpdate(canopyAdapter.getSwathWidthModel(),
				canopyProcess, "swathWidth");
		PropertySender.connectAndUpdate(canopyAdapter.getNDVIRangeModel(),
				canopyProcess, "NDVIRange");
	}

	/**
	 * The cleanup adapter shares the canopy file model rather than getting a copy of its current
	 * value.
	 */
	private void initializeCleanupProcessAdapter(CleanupProcess cleanupProcess) {
		cleanupProcessAdapter = new DefaultCleanupProcessAdapter(
				cleanupProcess, canopyAdapter.getFileModel());
	}

	/**
	 * The export action is enabled only while the converted feature source model says the source
	 * is not empty. Export file names come from PrefixSourceFileGenerator, which is given the base
	 * name of the canopy file and the feature source model.
	 */
	private void initializeExportCanopyAction() {
		ValueModel fileNameModel = FileNameConverterFactory
				.getBaseNameConverter(canopyAdapter.getFileModel());
		ValueModel canopyFeatureSourceModel = canopyProcessAdapter
				.getValueModel("canopyFeatureSource");
		Generator<File> sourceFileGenerator = new PrefixSourceFileGenerator(
				fileNameModel, canopyFeatureSourceModel);
		exportCanopyAction = new ExportFeatureSourceAction(
				"Export canopy data", canopyFeatureSourceModel,
				sourceFileGenerator);
		PropertySender.connectAndUpdate(
				EmptyFeatureSourceConverter.isNotEmptyFeatureSourceConverter(canopyFeatureSourceModel),
				exportCanopyAction, "enabled");
	}

	/**
	 * The import action writes the chosen file into the canopy file model. Through the links made
	 * in initializeCanopyProcess, that file reaches the process's canopyFile property.
	 */
	private void initializeImportCanopyAction() {
		importCanopyAction = new ImportCanopyAction(
				canopyAdapter.getFileModel());
	}

	/**
	 * Needs cleanupProcessAdapter to be set already. The "canopy" label and the shared file model
	 * are passed through unchanged.
	 */
	private void initializeInterpolationProcessAdapter(
			InterpolationProcess interpolationProcess) {
		interpolationProcessAdapter = new DefaultInterpolationProcessAdapter(
				interpolationProcess, cleanupProcessAdapter.getCleanupAction(),
				"canopy", canopyAdapter.getFileModel());
	}
	
	/**
	 * Each call returns a new holder set to true. The holder is not connected to the process or to
	 * any holder returned earlier.
	 */
	@Override
	public ValueModel isCanopyEnabledModel() {
		return new ValueHolder(true);
	}	
	
	@Override
	public void release() {
		interpolationProcessAdapter.release();
		cleanupProcessAdapter.release();
		canopyProcessAdapter.release();
		canopyAdapter.release();
	}

	@Override
	public CanopyAdapter getCanopyAdapter() {
		return canopyAdapter;
	}

	@Override
	public Action getImportCanopyAction() {
		return importCanopyAction;
	}

	@Override
	public Action getExportCanopyAction() {
		return exportCanopyAction;
	}

	@Override
	public CleanupProcessAdapter getCleanupProcessAdapter() {
		return cleanupProcessAdapter;
	}

	@Override
	public InterpolationProcessAdapter getInterpolationProcessAdapter() {
		return interpolationProcessAdapter;
	}

}
