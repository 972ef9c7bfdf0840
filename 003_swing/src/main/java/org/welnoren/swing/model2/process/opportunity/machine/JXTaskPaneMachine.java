/*
 * Puts a single JPanelMachine inside a SwingX task pane titled from the "MachineFootprint.text"
 * resource and forwards adapter binding to that panel.
 */
package org.welnoren.swing.model2.process.opportunity.machine;

import org.welnoren.i18n.WelnorenLocale;
import org.jdesktop.swingx.JXTaskPane;

/**
 * Task pane that shows machine.
 * 
 */
public class JXTaskPaneMachine extends JXTaskPane {

  private JPanelMachine panelMachine = null;

  public JXTaskPaneMachine() {
    super(WelnorenLocale.getWelnorenString("MachineFootprint.text"));
    initialize();
  }

  public void bindMachineAdapter(MachineAdapter machineAdapter) {
    // The getter returns the same panel that initialize added, so binding reaches the fields on
    // screen.
    getPanelMachine().bindMachineAdapter(machineAdapter);
  }

  /**
   * This method initializes panelMachine 
   * 
   * @return org.welnoren.swing.model2.process.opportunity.machine.JPanelMachine 
   */
  public JPanelMachine getPanelMachine() {
    // The panel is created once and cached; external callers get the instance already shown in the
    // pane.
    if (panelMachine == null) {
      panelMachine = new JPanelMachine();
    }
    return panelMachine;
  }

  /**
   * This method initializes this
   * 
   */
  private void initialize() {
    this.add(getPanelMachine());
  }

}
