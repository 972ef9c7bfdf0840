/*
 * Implements CanopyAdapter with a JGoodies BeanAdapter over one Canopy bean, so each value model
 * reads and writes a named property of that bean. The file and NDVI range adapters are built once
 * in the constructor on top of those property models. The sensor-offset enabled flag is held here
 * rather than on the bean, and it starts as false. Calling release detaches the bean adapter.
 */
package org.welnoren.swing.model2.algorithm.geovit.canopy;

import com.jgoodies.binding.adapter.SpinnerAdapterFactory;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

import javax.swing.SpinnerModel;

import org.welnoren.model2.algorithm.geovit.canopy.Canopy;
import org.util.swing.guava.collect.DefaultRangeAdapter;
import org.util.swing.guava.collect.RangeAdapter;
import org.util.swing.io.DefaultFileableAdapter;
import org.util.swing.io.FileableAdapter;

public class DefaultCanopyAdapter implements CanopyAdapter {

	private final BeanAdapter<Canopy> canopyAdapter;

	private final FileableAdapter fileableAdapter;

	private final ValueModel sensorOffsetEnabledModel = new ValueHolder(
			false);

	private final ValueModel unitModel;

	private RangeAdapter ndviRangeAdapter;

	public DefaultCanopyAdapter(Canopy canopy, ValueModel unitModel) {
		super();
		// The true flag makes the adapter observe the bean's property changes, so the models
		// update when the canopy is changed elsewhere.
		this.canopyAdapter = new BeanAdapter<>(canopy, true);
		// getFileModel reads canopyAdapter, so this line must come after the one above.
		this.fileableAdapter = new DefaultFileableAdapter(getFileModel());
		this.unitModel = unitModel;
		initializeNDVIRange();
	}

	@Override
	public ValueModel getFileModel() {
		return canopyAdapter
				.getValueModel("file");
	}

	@Override
	public RangeAdapter getNDVIRangeAdapter() {
		return ndviRangeAdapter;
	}

	@Override
	public ValueModel getNDVIRangeModel() {
		return canopyAdapter
				.getValueModel("NDVIRange");
	}

	@Override
	public ValueModel getSensorOffsetModel() {
		return canopyAdapter
				.getValueModel("sensorOffset");
	}

	@Override
	public ValueModel getSpeedRangeModel() {
		return canopyAdapter
				.getValueModel("speedRange");
	}

	@Override
	public ValueModel getSwathWidthModel() {
		return canopyAdapter
				.getValueModel("swathWidth");
	}

	/**
	 * Each call creates a new spinner model, and each one wraps the swathWidth property model.
	 */
	@Override
	public SpinnerModel getSwathWidthSpinnerModel() {
		// default 1, range 1 to 5, step 1
		return SpinnerAdapterFactory
				.createNumberAdapter(getSwathWidthModel(), 1, 1, 5, 1);
	}

	private void initializeNDVIRange() {
		ndviRangeAdapter = new DefaultRangeAdapter(getNDVIRangeModel());
	}

	@Override
	public void release() {
		canopyAdapter.release();

	}

	@Override
	public void setSensorOffsetEnabledModel(boolean enabled) {
		sensorOffsetEnabledModel.setValue(enabled);
	}

	@Override
	public FileableAdapter getFileableAdapter() {
		return fileableAdapter;
	}

	@Override
	public ValueModel getSensorOffsetEnabledModel() {
		return sensorOffsetEnabledModel;
	}

	@Override
	public ValueModel getUnitModel() {
		return unitModel;
	}

}
