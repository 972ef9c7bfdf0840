/*
 * Contract for exposing one canopy data set's settings as bindable value models for a form: file,
 * sensor offset and its enabled flag, speed range, swath width, NDVI range and unit, plus release
 * to detach the form when it is done.
 */
package org.welnoren.swing.model2.algorithm.geovit.canopy;

import com.jgoodies.binding.value.ValueModel;

import javax.swing.SpinnerModel;

import org.util.swing.guava.collect.RangeAdapter;
import org.util.swing.io.FileableAdapter;

public interface CanopyAdapter {

	public FileableAdapter getFileableAdapter();

	public ValueModel getFileModel();

	public RangeAdapter getNDVIRangeAdapter();

	public ValueModel getNDVIRangeModel();

	public ValueModel getSensorOffsetEnabledModel();

	public ValueModel getSensorOffsetModel();

	public ValueModel getSpeedRangeModel();

	public ValueModel getSwathWidthModel();

	public SpinnerModel getSwathWidthSpinnerModel();

	public ValueModel getUnitModel();

	public void release();

	public void setSensorOffsetEnabledModel(boolean enabled);

}
