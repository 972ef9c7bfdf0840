package org.welnoren.swing.model2.process.interpolation.method.kriging;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;

import org.welnoren.model2.process.interpolation.method.kriging.Kriging;
import org.welnoren.swing.model2.variogram.fitting.JPanelFitting;
import org.util.swing.spinner.SpinnerBindingUtils;
import org.util.swing.text.NumberFormatterUtils;

/**
 * The Class JPanelKriging.
 * 
 */
@SuppressWarnings("serial")
public final class JPanelKriging extends JPanel {

  /** The label n min. */
  private JLabel labelNMin;

  /** The label n max. */
  private JLabel labelNMax;

  /** The spinner n min. */
  private JSpinner spinnerNMin;

  /** The spinner n max. */
  private JSpinner spinnerNMax;

  /** The label max distance. */
  private JLabel labelMaxDistance;

  /** The field max distance. */
  private JFormattedTextField fieldMaxDistance;

  /** The button import fitting. */
  private JButton buttonImportFitting;

  /** The panel fitting. */
  private JPanelFitting panelFitting;

  /**
   * Instantiates a new j panel kriging.
   */
  public JPanelKriging() {
    super();
    initialize();
  }

  /**
   * Bind kriging adapter.
   * 
   * @param krigingAdapter
   *          the kriging adapter
   */
  public void bindKrigingAdapter(final KrigingAdapter krigingAdapter) {
    // The spinners take a spinner model and a formatter from the adapter; the max distance field
    // uses the adapter's value model.
    Bindings.bind(getFieldMaxDistance(),
        krigingAdapter.getMaxDistanceModel());
    SpinnerBindingUtils.bindSpinner(getSpinnerNMin(),
        krigingAdapter.getnMinSpinnerModel(),
        krigingAdapter.getnMinFormatter());
    SpinnerBindingUtils.bindSpinner(getSpinnerNMax(),
        krigingAdapter.getnMaxSpinnerModel(),
        krigingAdapter.getnMaxFormatter());
    // The button's text and behavior come only from the adapter's action, so the button stays
    // blank until it is bound.
    getButtonImportFitting()
        .setAction(krigingAdapter.getImportFittingAction());
    getPanelFitting().bindFittingAdapter(krigingAdapter.getFittingAdapter());
  }

  /**
   * Gets the button import fitting.
   * 
   * @return the button import fitting
   */
  private JButton getButtonImportFitting() {
    if (buttonImportFitting == null) {
      buttonImportFitting = new JButton();
    }
    return buttonImportFitting;
  }

  /**
   * Gets the field max distance.
   * 
   * @return the field max distance
   */
  private JFormattedTextField getFieldMaxDistance() {
    if (fieldMaxDistance == null) {
      fieldMaxDistance =
          new JFormattedTextField(
              NumberFormatterUtils.getUnsignedDecimalFormatter());
      fieldMaxDistance.setColumns(13);
      fieldMaxDistance.setMinimumSize(fieldMaxDistance.getPreferredSize());
    }
    return fieldMaxDistance;
  }

  /**
   * Gets the label max distance.
   * 
   * @return the label max distance
   */
  private JLabel getLabelMaxDistance() {
    if (labelMaxDistance == null) {
      labelMaxDistance = new JLabel(Kriging.TEXT_MAX_DISTANCE);
    }
    return labelMaxDistance;
  }

  /**
   * Gets the label n max.
   * 
   * @return the label n max
   */
  private JLabel getLabelNMax() {
    if (labelNMax == null) {
      labelNMax = new JLabel(Kriging.TEXT_NMAX);
    }
    return labelNMax;
  }

  /**
   * Gets the label n min.
   * 
   * @return the label n min
   */
  private JLabel getLabelNMin() {
    if (labelNMin == null) {
      labelNMin = new JLabel(Kriging.TEXT_NMIN);
    }
    return labelNMin;
  }

  /**
   * Gets the panel fitting.
   * 
   * @return the panel fitting
   */
  private JPanelFitting getPanelFitting() {
    if (panelFitting == null) {
      /*
       * The components of JPanelFitting are added directly to this panel's
       * grid through its add(Component, Object) method.
       */
      panelFitting = new JPanelFitting() {
        @Override
        public void add(Component component, Object constraints) {
          // Every constraint in this panel uses RELATIVE positions, so redirected components land
          // after the import button, in the order the fitting panel adds them.
          JPanelKriging.this.add(component, constraints);
        }
      };
    }
    return panelFitting;
  }

  /**
   * Gets the spinner n max.
   * 
   * @return the spinner n max
   */
  private JSpinner getSpinnerNMax() {
    if (spinnerNMax == null) {
      spinnerNMax = new JSpinner();
    }
    return spinnerNMax;
  }

  /**
   * Gets the spinner n min.
   * 
   * @return the spinner n min
   */
  private JSpinner getSpinnerNMin() {
    if (spinnerNMin == null) {
      spinnerNMin = new JSpinner();
    }
    return spinnerNMin;
  }

  /**
   * Initialize.
   */
  private void initialize() {
    final GridBagLayout thisLayout = new GridBagLayout();
    setLayout(thisLayout);
    // Placement follows call order: each label starts a row, and its REMAINDER-width partner ends
    // it. Reordering these calls reorders the form.
    add(getLabelNMin(), new GridBagConstraints(GridBagConstraints.RELATIVE,
        GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0,
        GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0,
            0, 0, 0), 0, 0));
    // REMAINDER makes the spinner the last cell of its row, so the next label begins a new row.
    add(getSpinnerNMin(), new GridBagConstraints(GridBagConstraints.RELATIVE,
        GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
        0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        new Insets(0, 5, 0, 0), 0, 0));
    add(getLabelNMax(), new GridBagConstraints(GridBagConstraints.RELATIVE,
        GridBagConstraints.RELATIVE, 1, 1, 0.0, 0.0,
        GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0,
            0, 0), 0, 0));
    add(getSpinnerNMax(), new GridBagConstraints(GridBagConstraints.RELATIVE,
        GridBagConstraints.RELATIVE, GridBagConstraints.REMAINDER, 1,
        0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        new Insets(5, 5, 0, 0), 0, 0));
    add(getLabelMaxDistance(), new GridBagConstraints(
        GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1,
        0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
        new Insets(5, 0, 0, 0), 0, 0));
    add(getFieldMaxDistance(), new GridBagConstraints(
        GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
        GridBagConstraints.REMAINDER, 1, 0.0, 0.0, GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));
    // This is the only nonzero x weight, so extra width goes to the columns the full-width button
    // spans.
    add(getButtonImportFitting(), new GridBagConstraints(
        GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
        GridBagConstraints.REMAINDER, 1, 1.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(5, 0, 5, 0), 0, 0));
    // The fitting panel takes the final full-width row. Its own components go straight into this
    // grid through the overridden add.
    add(getPanelFitting(), new GridBagConstraints(
        GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
        GridBagConstraints.REMAINDER, 1, 0.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
        new Insets(0, 0, 0, 0), 0, 0));
  }
}
