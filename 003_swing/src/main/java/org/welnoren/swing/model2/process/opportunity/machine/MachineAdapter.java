/*
 * The contract JPanelMachine binds to: four setting value models, the unit shown next to them, and
 * release.
 */
package org.welnoren.swing.model2.process.opportunity.machine;

import com.jgoodies.binding.value.ValueModel;

import javax.measure.Unit;

public interface MachineAdapter {

	public ValueModel getWidthModel();

	public ValueModel getSpeedModel();

	public ValueModel getTimeRateModel();

	public ValueModel getInaccuracyModel();

	public Unit<?> getUnit();

	public void release();

}
