/*
 * Exposes a Plot bean's properties as JGoodies value models for Swing binding. The constructor
 * wraps the bean in an observing BeanAdapter. It then derives the row-orientation flag model from
 * the bean's rowOrientation model and a local holder, and passes the contour model to a
 * DefaultFileContourAdapter.
 */
package org.welnoren.swing.model2.algorithm.geovit.plot;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

import org.welnoren.model2.algorithm.geovit.plot.Plot;
import org.welnoren.swing.model2.contour.file.DefaultFileContourAdapter;
import org.welnoren.swing.model2.contour.file.FileContourAdapter;
import org.util.guava.base.OptionalConverterModel;

public class DefaultPlotAdapter implements PlotAdapter {

	private final BeanAdapter<Plot> plotAdapter;
	private ValueModel isRowOrientationModel;
	/**
	 * Local holder that starts at 0 and is bound to the orientation text field;
	 * initializeRowOrientation pairs it with the bean's rowOrientation model.
	 */
	private final ValueModel rowOrientationModel = new ValueHolder(0);
	private final FileContourAdapter fileContourAdapter;

	public DefaultPlotAdapter(Plot plot) {
		// true makes the adapter listen to the Plot, so changes made on the bean reach the models;
		// plotAdapter must be set before the next two calls, because both read it.
		plotAdapter = new BeanAdapter<Plot>(plot, true);
		initializeRowOrientation();
		fileContourAdapter = new DefaultFileContourAdapter(getBorderModel());
	}

	@Override
	public ValueModel getBorderModel() {
		return plotAdapter.getValueModel("contour");
	}

	@Override
	public ValueModel getInterrowDistanceModel() {
		return plotAdapter.getValueModel("interrowDistance");
	}

	@Override
	public ValueModel getNameModel() {
		return plotAdapter.getValueModel("name");
	}

	@Override
	public ValueModel getOptionalRowOrientationModel() {
		return plotAdapter.getValueModel("rowOrientation");
	}

	@Override
	public ValueModel getUnitModel() {
		return plotAdapter.getValueModel("unit");
	}

	private void initializeRowOrientation() {
		isRowOrientationModel = new OptionalConverterModel(
				getOptionalRowOrientationModel(), rowOrientationModel);
	}

	@Override
	public ValueModel isRowOrientationModel() {
		return isRowOrientationModel;
	}

	@Override
	public void release() {
		// Detaches the bean adapter's listener from the Plot.
		plotAdapter.release();
	}

	@Override
	public ValueModel getRowOrientationModel() {
		return rowOrientationModel;
	}

	@Override
	public FileContourAdapter getFileContourAdapter() {
		return fileContourAdapter;
	}
}
