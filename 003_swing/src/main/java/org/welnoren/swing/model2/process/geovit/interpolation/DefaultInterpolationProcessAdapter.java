/*
 * Builds the Swing side of an interpolation process: run and summary actions, a raster layer, a
 * display toggle and an export action. All of them read the process's rasterSource property
 * through one JGoodies BeanAdapter. The constructor order matters, because the interpolation
 * action needs the summary action and the displayable adapter needs the layer. Callers get the
 * parts through the getters and call release to detach from the process bean.
 */
package org.welnoren.swing.model2.process.geovit.interpolation;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueModel;

import java.io.File;

import javax.swing.Action;

import net.sf.jga.fn.Generator;

import org.welnoren.model2.export.source.PrefixSourceFileGenerator;
import org.welnoren.model2.layer.raster.RasterLayer;
import org.welnoren.model2.layer.raster.mutable.MutableRasterLayerModel;
import org.welnoren.model2.process.geovit.interpolation.InterpolationProcess;
import org.welnoren.model2.source.raster.RasterSource;
import org.welnoren.model2.source.raster.converter.RasterSourceConverterFactory;
import org.welnoren.swing.model2.layer.display.deprecated.DefaultDisplayableAdapter;
import org.welnoren.swing.model2.layer.display.deprecated.DisplayableAdapter;
import org.welnoren.swing.model2.source.export.raster.ExportRasterSourceAction;
import org.welnoren.swing.model2.style.brewer.action.raster.RasterBrewerStyleAction;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.jgoodies.binding.converter.filename.FileNameConverterFactory;
import org.util.jgoodies.binding.value.ValueModelUtils;
import org.util.swing.action.ActionQueue;

public class DefaultInterpolationProcessAdapter implements
		InterpolationProcessAdapter {

	private final BeanAdapter<InterpolationProcess> interpolationProcessAdapter;
	private final String prefixName;

	private Action interpolationAction;
	private Action interpolationSummaryAction;

	private RasterLayer interpolationLayer;
	private DisplayableAdapter interpolationDisplayableAdapter;

	private Action exportInterpolationAction;

	public DefaultInterpolationProcessAdapter(
			InterpolationProcess interpolationProcess, Action cleanupAction,
			String prefixName, ValueModel fileModel) {
		super();
		// The true flag makes the BeanAdapter observe the bean's property changes, so value models
		// it hands out follow updates to rasterSource after interpolation.
		this.interpolationProcessAdapter = new BeanAdapter<InterpolationProcess>(
				interpolationProcess, true);
		// Must be set before initializeInterpolationLayer, which uses it to name the layer.
		this.prefixName = prefixName;
		initializeInterpolationSummaryAction(interpolationProcess);
		initializeInterpolationAction(interpolationProcess, cleanupAction);
		initializeInterpolationLayer(interpolationProcess);
		initializeInterpolationDisplayableAdapter();
		initializeExportInterpolationAction(fileModel);
	}

	public DisplayableAdapter getInterpolationDisplayableAdapter() {
		return interpolationDisplayableAdapter;
	}

	private void initializeExportInterpolationAction(ValueModel fileModel) {

		// The export file name is derived from the base name in fileModel, prefixed through
		// PrefixSourceFileGenerator together with the raster source.
		ValueModel fileNameModel = FileNameConverterFactory
				.getBaseNameConverter(fileModel);

		final ValueModel interpolationRasterSourceModel = interpolationProcessAdapter
				.getValueModel("rasterSource");

		Generator<File> sourceFileGenerator = new PrefixSourceFileGenerator(
				fileNameModel, interpolationRasterSourceModel);

		exportInterpolationAction = new ExportRasterSourceAction(
				"Export interpolation data", interpolationRasterSourceModel,
				sourceFileGenerator);

		// The action's enabled property is driven by the converted rasterSource model, so export
		// availability tracks the current raster source instead of being set by hand.
		PropertySender.connectAndUpdate(
				RasterSourceConverterFactory
						.isNotEmptyRasterSourceConverter(interpolationRasterSourceModel),
				exportInterpolationAction, "enabled");

	}

	private void initializeInterpolationAction(
			InterpolationProcess interpolationProcess, Action cleanupAction) {
		// Passes the already built summary action so InterpolationAction can enable it after a
		// successful run; cleanupAction is queued alongside it in the ActionQueue.
		interpolationAction = new ActionQueue(new InterpolationAction(
				interpolationProcess, interpolationSummaryAction),
				new Action[] { cleanupAction });
	}

	private void initializeInterpolationDisplayableAdapter() {
		final ValueModel interpolationRasterSourceModel = interpolationProcessAdapter
				.getValueModel("rasterSource");
		// Uses the same converted rasterSource model as the export action to decide whether the
		// layer can be shown, and offers a brewer style action on the same layer.
		interpolationDisplayableAdapter = new DefaultDisplayableAdapter(
				interpolationLayer,
				RasterSourceConverterFactory
						.isNotEmptyRasterSourceConverter(interpolationRasterSourceModel),
				new RasterBrewerStyleAction(interpolationLayer));
	}

	private void initializeInterpolationLayer(
			InterpolationProcess interpolationProcess) {
		final ValueModel rasterSourceModel = interpolationProcessAdapter
				.getValueModel("rasterSource");
		// The layer starts with the raster source current at construction time. The
		// connectAndUpdate call below links later rasterSource values to it.
		interpolationLayer = new MutableRasterLayerModel(
				ValueModelUtils.getModelValue(
						rasterSourceModel, RasterSource.class));
		// For example, prefixName "north" gives the layer name "north-interpolation".
		interpolationLayer.setName(String.format("%s-interpolation",
				prefixName));
		PropertySender.connectAndUpdate(rasterSourceModel,
				interpolationLayer, "rasterSource");
	}

	private void initializeInterpolationSummaryAction(
			InterpolationProcess interpolationProcess) {
		interpolationSummaryAction = new InterpolationSummaryAction(
				interpolationProcess);
	}

	@Override
	public void release() {
		// Only the BeanAdapter is released, which stops it listening to the process bean; the
		// actions and layer are left as they are.
		interpolationProcessAdapter.release();
	}

	@Override
	public Action getInterpolationAction() {
		return interpolationAction;
	}

	@Override
	public Action getInterpolationSummaryAction() {
		return interpolationSummaryAction;
	}

	@Override
	public RasterLayer getInterpolationLayer() {
		return interpolationLayer;
	}

	@Override
	public Action getExportInterpolationAction() {
		return exportInterpolationAction;
	}

}
