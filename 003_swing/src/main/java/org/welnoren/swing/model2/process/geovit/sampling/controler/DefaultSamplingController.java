/*
 * Derives two boolean models from a SamplingProcess, one for a non-empty source raster and one for
 * non-empty samples, and ties actions and displayable controllers to them. The constructor
 * registers one release handler on three properties of three beans. The control overloads wire an
 * adapter's actions and displays or a panel's displays. Release undoes the listeners and frees the
 * controllers before the converters they were built on.
 */
package org.welnoren.swing.model2.process.geovit.sampling.controler;

import com.jgoodies.binding.beans.PropertyAdapter;

import java.beans.PropertyChangeListener;

import org.welnoren.model2.algorithm.geovit.sampling.Sampling;
import org.welnoren.model2.process.geovit.plot.PlotProcess;
import org.welnoren.model2.process.geovit.sampling.SamplingProcess;
import org.welnoren.model2.source.converter.EmptySourceConverter;
import org.welnoren.swing.model2.layer.display.controller.DisplayableController;
import org.welnoren.swing.model2.layer.display.controller.DisplayableControllerBuilder;
import org.welnoren.swing.model2.process.geovit.sampling.JPanelSamplingProcess;
import org.welnoren.swing.model2.process.geovit.sampling.SamplingProcessAdapter;
import org.util.jgoodies.binding.beans.PropertySender;

/**
 * Sampling is possible while there is a raster to sample; display and export of the samples while
 * there are samples. A new raster, source or plot border drops the samples.
 */
public class DefaultSamplingController implements SamplingController {

	private final Sampling sampling;
	private final SamplingProcess samplingProcess;
	private final PlotProcess plotProcess;
	private final EmptySourceConverter isSourceNotEmptyModel;
	private final EmptySourceConverter isSamplingNotEmptyModel;
	private final DisplayableController sourceDisplayableController;
	private final DisplayableController samplingDisplayableController;
	private final PropertyChangeListener releaseHandler;

	public DefaultSamplingController(Sampling sampling, SamplingProcess samplingProcess, PlotProcess plotProcess) {
		this.sampling = sampling;
		this.samplingProcess = samplingProcess;
		this.plotProcess = plotProcess;
		// The PropertyAdapter is created with change observation on, so the converter's value
		// follows each new raster source and is true only while that source is not empty.
		isSourceNotEmptyModel = EmptySourceConverter.isNotEmptySourceConverter(
				new PropertyAdapter<SamplingProcess>(samplingProcess, "sourceRasterSource", true));
		isSamplingNotEmptyModel = EmptySourceConverter.isNotEmptySourceConverter(
				new PropertyAdapter<SamplingProcess>(samplingProcess, "samplingFeatureSource", true));
		// One model drives both the component and the style enablement of each display, so the two
		// always switch together.
		sourceDisplayableController = DisplayableControllerBuilder.getDisplayableControllerBuilder()
				.isComponentEnabledModel(isSourceNotEmptyModel).isStyleEnabledModel(isSourceNotEmptyModel).build();
		samplingDisplayableController = DisplayableControllerBuilder.getDisplayableControllerBuilder()
				.isComponentEnabledModel(isSamplingNotEmptyModel).isStyleEnabledModel(isSamplingNotEmptyModel)
				.build();
		// One lambda instance is shared by all three registrations so that release can remove it;
		// a freshly written lambda there would not match the registered listener.
		releaseHandler = evt -> samplingProcess.release();
		// Registered on these named properties only: other changes of the three beans leave the
		// samples in place.
		samplingProcess.addPropertyChangeListener("sourceRasterSource", releaseHandler);
		sampling.addPropertyChangeListener("source", releaseHandler);
		plotProcess.addPropertyChangeListener("border", releaseHandler);
	}

	@Override
	public void control(SamplingProcessAdapter samplingProcessAdapter) {
		// The sampling action follows the raster model and the export action follows the samples
		// model, each through its enabled property.
		PropertySender.connectAndUpdate(isSourceNotEmptyModel, samplingProcessAdapter.getSamplingAction(), "enabled");
		PropertySender.connectAndUpdate(isSamplingNotEmptyModel, samplingProcessAdapter.getExportSamplingAction(),
				"enabled");
		sourceDisplayableController.control(samplingProcessAdapter.getSourceDisplayableAdapter());
		samplingDisplayableController.control(samplingProcessAdapter.getSamplingDisplayableAdapter());
	}

	@Override
	public void control(JPanelSamplingProcess panelSamplingProcess) {
		// Uses the same displayable controllers as the adapter overload, so a panel and an adapter
		// controlled by one controller switch on the same conditions.
		sourceDisplayableController.control(panelSamplingProcess.getPanelDisplayableSource());
		samplingDisplayableController.control(panelSamplingProcess.getPanelDisplayableSampling());
	}

	@Override
	public void release() {
		// Removed with the exact handler added in the constructor; after this, a new raster,
		// source or border no longer empties the samples.
		samplingProcess.removePropertyChangeListener("sourceRasterSource", releaseHandler);
		sampling.removePropertyChangeListener("source", releaseHandler);
		plotProcess.removePropertyChangeListener("border", releaseHandler);
		sourceDisplayableController.release();
		samplingDisplayableController.release();
		// The converters go last, after the controllers that were built from them.
		isSourceNotEmptyModel.release();
		isSamplingNotEmptyModel.release();
	}
}
