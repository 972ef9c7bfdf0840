/*
 * Shows four numeric machine settings: width, speed, time rate (labelled as shift delay) and
 * inaccuracy (labelled as uncertainty). Each setting gets a label, an unsigned-decimal text field
 * and a unit label. The constructor lays everything out at once in a two-row GridBagLayout, with
 * width beside speed and time rate beside inaccuracy. bindMachineAdapter must be called afterwards
 * to connect the fields to an adapter's value models and set the unit labels. Each component comes
 * from a lazy getter, so layout and binding work on the same instances.
 */
package org.welnoren.swing.model2.process.opportunity.machine;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.swing.measure.JLabelUnit;
import org.util.swing.text.NumberFormatterUtils;

import tech.units.indriya.unit.Units;

/**
 * Panel that shows machine.
 * 
 */
public class JPanelMachine extends JPanel {

  /**
   * Field labels; each text comes from a localized resource key.
   */
  private javax.swing.JLabel labelWidth = null;
  private javax.swing.JLabel labelSpeed = null;
  private javax.swing.JLabel labelTimeRate = null;
  private javax.swing.JLabel labelInaccuracy = null;
  /**
   * Editable numeric fields, bound later to the adapter's value models.
   */
  private javax.swing.JFormattedTextField textFieldWidth = null;
  private javax.swing.JFormattedTextField textFieldSpeed = null;
  private javax.swing.JFormattedTextField textFieldTimeRate = null;
  private javax.swing.JFormattedTextField textFieldInaccuracy = null;
  /**
   * Unit labels placed after each field. Only the time-rate one has a unit before binding.
   */
  private JLabelUnit labelUnitWidth;
  private JLabelUnit labelUnitSpeed;
  private JLabelUnit labelUnitTimeRate;
  private JLabelUnit labelUnitInaccuracy;

  public JPanelMachine() {
    super();
    // Layout is built here, so the panel is complete but unbound until bindMachineAdapter runs.
    initialize();
  }

  /**
   * Binds each field to the matching adapter model, then sets the unit labels from the adapter
   * unit. Width and inaccuracy show that unit as is, and speed shows it divided by seconds; a
   * metre unit, for example, gives metre per second. The time-rate unit label is left alone
   * because it was fixed to seconds when created.
   */
  public void bindMachineAdapter(MachineAdapter machineAdapter) {
    Bindings.bind(getTextFieldWidth(), machineAdapter.getWidthModel());
    Bindings.bind(getTextFieldSpeed(), machineAdapter.getSpeedModel());
    Bindings.bind(getTextFieldTimeRate(), machineAdapter.getTimeRateModel());
    Bindings.bind(getTextFieldInaccuracy(), machineAdapter.getInaccuracyModel());
    getLabelUnitWidth().setUnit(machineAdapter.getUnit());
    getLabelUnitSpeed().setUnit(machineAdapter.getUnit().divide(Units.SECOND));
    getLabelUnitInaccuracy().setUnit(machineAdapter.getUnit());
  }

  /**
   * This method initializes labelInaccuracy 
   * 
   * @return javax.swing.JLabel 
   */
  private javax.swing.JLabel getLabelInaccuracy() {
    // The null check creates the label once; the layout and any later caller get the same object.
    if (labelInaccuracy == null) {
      labelInaccuracy = new javax.swing.JLabel();
      // The row bound to the inaccuracy model is captioned with the "Uncertainty.text" resource.
      labelInaccuracy.setText(WelnorenLocale.getWelnorenString("Uncertainty.text"));
    }
    return labelInaccuracy;
  }

  /**
   * This method initializes labelSpeed 
   * 
   * @return javax.swing.JLabel 
   */
  private javax.swing.JLabel getLabelSpeed() {
    if (labelSpeed == null) {
      labelSpeed = new javax.swing.JLabel();
      labelSpeed.setText(WelnorenLocale.getWelnorenString("Speed.text"));
    }
    return labelSpeed;
  }

  /**
   * This method initializes labelTimeRate 
   * 
   * @return javax.swing.JLabel 
   */
  private javax.swing.JLabel getLabelTimeRate() {
    if (labelTimeRate == null) {
      labelTimeRate = new javax.swing.JLabel();
      // The row bound to the time-rate model is captioned with the "ShiftDelay.text" resource.
      labelTimeRate.setText(WelnorenLocale.getWelnorenString("ShiftDelay.text"));
    }
    return labelTimeRate;
  }

  /**
   * This method initializes labelUnitInaccuracy   
   *   
   * @return org.welnoren.swing.measure.JLabelUnit  
   */
  private JLabelUnit getLabelUnitInaccuracy() {
    if (labelUnitInaccuracy == null) {
      // Made without a unit; bindMachineAdapter sets it to the adapter unit.
      labelUnitInaccuracy = new JLabelUnit();
    }
    return labelUnitInaccuracy;
  }

  /**
   * This method initializes labelUnitSpeed   
   *   
   * @return org.welnoren.swing.measure.JLabelUnit  
   */
  private JLabelUnit getLabelUnitSpeed() {
    if (labelUnitSpeed == null) {
      // Made without a unit; bindMachineAdapter sets it to the adapter unit per second.
      labelUnitSpeed = new JLabelUnit();
    }
    return labelUnitSpeed;
  }

  /**
   * This method initializes labelUnitTimeRate   
   *   
   * @return org.welnoren.swing.measure.JLabelUnit  
   */
  private JLabelUnit getLabelUnitTimeRate() {
    if (labelUnitTimeRate == null) {
      // This is the only unit label given a fixed unit, seconds, at creation, and binding never
      // replaces it.
      labelUnitTimeRate = new JLabelUnit(Units.SECOND);
    }
    return labelUnitTimeRate;
  }

  /**
   * This method initializes labelUnitWidth   
   *   
   * @return org.welnoren.swing.measure.JLabelUnit  
   */
  private JLabelUnit getLabelUnitWidth() {
    if (labelUnitWidth == null) {
      // Made without a unit; bindMachineAdapter sets it to the adapter unit.
      labelUnitWidth = new JLabelUnit();
    }
    return labelUnitWidth;
  }

  /**
   * This method initializes labelWidth 
   * 
   * @return javax.swing.JLabel 
   */
  private javax.swing.JLabel getLabelWidth() {
    if (labelWidth == null) {
      labelWidth = new javax.swing.JLabel();
      labelWidth.setText(WelnorenLocale.getWelnorenString("Width.text"));
    }
    return labelWidth;
  }

  /**
   * This method initializes textFieldInaccuracy
   * 
   * @return javax.swing.JFormattedTextField 
   */
  private javax.swing.JFormattedTextField getTextFieldInaccuracy() {
    if (textFieldInaccuracy == null) {
      // All four fields share this setup: an unsigned decimal formatter from NumberFormatterUtils
      // and a width of six columns.
      textFieldInaccuracy = new JFormattedTextField(NumberFormatterUtils.getUnsignedDecimalFormatter());
      textFieldInaccuracy.setColumns(6);
      // Pinning the minimum size to the preferred size stops GridBagLayout, which falls back to
      // minimum sizes when space is short, from collapsing the field.
      textFieldInaccuracy.setMinimumSize(textFieldInaccuracy.getPreferredSize());
    }
    return textFieldInaccuracy;
  }

  /**
   * This method initializes textFieldSpeed
   * 
   * @return javax.swing.JFormattedTextField 
   */
  private javax.swing.JFormattedTextField getTextFieldSpeed() {
    if (textFieldSpeed == null) {
      // Same setup as the other numeric fields, so all four keep the same width.
      textFieldSpeed = new JFormattedTextField(NumberFormatterUtils.getUnsignedDecimalFormatter());
      textFieldSpeed.setColumns(6);
      textFieldSpeed.setMinimumSize(textFieldSpeed.getPreferredSize());
    }
    return textFieldSpeed;
  }

  /**
   * This method initializes textFieldTimeRate
   * 
   * @return javax.swing.JFormattedTextField 
   */
  private javax.swing.JFormattedTextField getTextFieldTimeRate() {
    if (textFieldTimeRate == null) {
      textFieldTimeRate = new JFormattedTextField(NumberFormatterUtils.getUnsignedDecimalFormatter());
      textFieldTimeRate.setColumns(6);
      textFieldTimeRate.setMinimumSize(textFieldTimeRate.getPreferredSize());
    }
    return textFieldTimeRate;
  }

  /**
   * This method initializes textFieldWidth
   * 
   * @return javax.swing.JFormattedTextField 
   */
  private javax.swing.JFormattedTextField getTextFieldWidth() {
    if (textFieldWidth == null) {
      // Same setup as the other numeric fields; this field sits in the first cell group of the top
      // row.
      textFieldWidth = new JFormattedTextField(NumberFormatterUtils.getUnsignedDecimalFormatter());
      textFieldWidth.setColumns(6);
      textFieldWidth.setMinimumSize(textFieldWidth.getPreferredSize());
    }
    return textFieldWidth;
  }

  /**
   * This method initializes this
   * 
   */
  private void initialize() {
    // Every constraint uses RELATIVE positions, so each add takes the next cell in the current
    // row. A gridwidth of 0, which is GridBagConstraints.REMAINDER, closes the row.
    GridBagLayout gridBagLayout = new GridBagLayout();
    this.setLayout(gridBagLayout);
    // This leading glue has weightx 1.0 and so absorbs spare width; labels anchor EAST toward
    // their field, and unit labels anchor WEST away from it.
    this.add(Box.createGlue(), 
        new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
    this.add(getLabelWidth(), 
        new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new java.awt.Insets(0, 0, 0, 0), 0, 0));
    this.add(getTextFieldWidth(), 
        new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new java.awt.Insets(0, 5, 0, 0), 0, 0));
    this.add(getLabelUnitWidth(), 
        new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new java.awt.Insets(0, 5, 0, 0), 0, 0));
    // This glue has gridwidth 1, so the row does not end here and the speed group follows in the
    // same row.
    this.add(Box.createGlue(), 
        new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));

    this.add(getLabelSpeed(), 
        new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new java.awt.Insets(5, 0, 0, 0), 0, 0));
    this.add(getTextFieldSpeed(), 
        new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new java.awt.Insets(5, 5, 0, 0), 0, 0));
    this.add(getLabelUnitSpeed(), 
        new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new java.awt.Insets(5, 5, 0, 0), 0, 0));
    // gridwidth 0 closes the first row, giving nine cells: glue, width label, field and unit,
    // glue, speed label, field and unit, glue.
    this.add(Box.createGlue(), 
        new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));

    // The second row repeats the nine-cell pattern, so time rate lines up under width and
    // inaccuracy under speed.
    this.add(Box.createGlue(), 
        new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
    this.add(getLabelTimeRate(), 
        new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new java.awt.Insets(5, 0, 0, 0), 0, 0));
    this.add(getTextFieldTimeRate(), 
        new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new java.awt.Insets(5, 5, 0, 0), 0, 0));
    this.add(getLabelUnitTimeRate(), 
        new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new java.awt.Insets(5, 5, 0, 0), 0, 0));
    this.add(Box.createGlue(), 
        new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));

    this.add(getLabelInaccuracy(), 
        new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new java.awt.Insets(5, 0, 0, 0), 0, 0));
    this.add(getTextFieldInaccuracy(), 
        new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new java.awt.Insets(5, 5, 0, 0), 0, 0));
    this.add(getLabelUnitInaccuracy(), 
        new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new java.awt.Insets(5, 5, 0, 0), 0, 0));
    // This closes the second row. Spare width splits evenly across the three glue columns; for
    // example, 90 spare pixels give 30 to each, which keeps both groups centred with equal gaps.
    this.add(Box.createGlue(), 
        new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));

  }

}
