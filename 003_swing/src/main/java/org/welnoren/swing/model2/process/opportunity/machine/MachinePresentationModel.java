/*
 * Implements MachineAdapter on a Machine bean through a JGoodies PresentationModel. Each value
 * model is the bean property of the matching name, and the unit is fixed when the adapter is
 * built.
 */
package org.welnoren.swing.model2.process.opportunity.machine;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.value.ValueModel;

import javax.measure.Unit;

import org.welnoren.model2.process.opportunity.machine.Machine;

public class MachinePresentationModel extends PresentationModel<Machine>
    implements MachineAdapter {

  /**
   * The unit comes from the caller, not from the Machine bean.
   */
  private final Unit<?> unit;

  public MachinePresentationModel(Machine machine, Unit<?> unit) {
    super(machine);
    this.unit = unit;
  }

  @Override
  public ValueModel getInaccuracyModel() {
    return getModel("inaccuracy");
  }

  @Override
  public ValueModel getSpeedModel() {
    return getModel("speed");
  }

  @Override
  public ValueModel getTimeRateModel() {
    return getModel("timeRate");
  }

  @Override
  public ValueModel getWidthModel() {
    return getModel("width");
  }

  @Override
  public Unit<?> getUnit() {
    return unit;
  }

}
