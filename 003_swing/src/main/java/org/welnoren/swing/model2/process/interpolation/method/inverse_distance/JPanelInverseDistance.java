package org.welnoren.swing.model2.process.interpolation.method.inverse_distance;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.welnoren.model2.process.interpolation.method.inverse_distance.InverseDistance;
import org.util.swing.text.NumberFormatterUtils;

/**
 * Two-row form: weighting power above maximum distance. Components are created lazily on first
 * use. bindInverseDistanceAdapter must be called before the panel is shown.
 */
@SuppressWarnings("serial")
public final class JPanelInverseDistance extends JPanel {

  /** The label weighting power. */
  private JLabel labelWeightingPower;

  /** The field weighting power. */
  private JFormattedTextField fieldWeightingPower;

  /** The label max distance. */
  private JLabel labelMaxDistance;

  /** The field max distance. */
  private JFormattedTextField fieldMaxDistance;

  /**
   * Instantiates a new j panel inverse distance.
   */
  public JPanelInverseDistance() {
    super();
    initialize();
  }

  /**
   * Bind inverse distance adapter.
   * 
   * @param inverseDistanceAdapter
   *          the inverse distance adapter
   */
  public void bindInverseDistanceAdapter(
      final InverseDistanceAdapter inverseDistanceAdapter) {
    // Each call adds a new binding, so bind a panel to only one adapter.
    Bindings.bind(getFieldMaxDistance(),
        inverseDistanceAdapter.getMaxDistanceModel());
    Bindings.bind(getFieldWeightingPower(),
        inverseDistanceAdapter.getWeightingPowerModel());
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
      // Thirteen columns sets the preferred width. Copying it to the minimum size keeps
      // GridBagLayout from shrinking the field to nothing when space is short.
      fieldMaxDistance.setColumns(13);
      fieldMaxDistance.setMinimumSize(fieldMaxDistance.getPreferredSize());
    }
    return fieldMaxDistance;
  }

  /**
   * Gets the field weighting power.
   * 
   * @return the field weighting power
   */
  private JFormattedTextField getFieldWeightingPower() {
    if (fieldWeightingPower == null) {
      fieldWeightingPower =
          new JFormattedTextField(
              NumberFormatterUtils.getUnsignedDecimalFormatter());
      // Same sizing as the max distance field, so both fields start equally wide.
      fieldWeightingPower.setColumns(13);
      fieldWeightingPower.setMinimumSize(fieldWeightingPower
          .getPreferredSize());
    }
    return fieldWeightingPower;
  }

  /**
   * Gets the label max distance.
   * 
   * @return the label max distance
   */
  private JLabel getLabelMaxDistance() {
    if (labelMaxDistance == null) {
      labelMaxDistance = new JLabel(InverseDistance.TEXT_MAX_DISTANCE);
    }
    return labelMaxDistance;
  }

  /**
   * Gets the label weighting power.
   * 
   * @return the label weighting power
   */
  private JLabel getLabelWeightingPower() {
    if (labelWeightingPower == null) {
      labelWeightingPower = new JLabel(InverseDistance.TEXT_WEIGHTING_POWER);
    }
    return labelWeightingPower;
  }

  /**
   * Initialize.
   */
  private void initialize() {
    final GridBagLayout thisLayout = new GridBagLayout();
    setLayout(thisLayout);
    add(getLabelWeightingPower(), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0,
            0), 0, 0));
    add(getFieldWeightingPower(), new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0,
            0), 0, 0));
    add(getLabelMaxDistance(), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
        GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 0,
            0), 0, 0));
    // Only this field fills horizontally. The weighting power field keeps its preferred width,
    // anchored west.
    add(getFieldMaxDistance(), new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5,
            5, 0, 0), 0, 0));
  }
}
