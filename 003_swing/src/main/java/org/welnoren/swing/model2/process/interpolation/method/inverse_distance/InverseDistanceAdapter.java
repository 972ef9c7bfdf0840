package org.welnoren.swing.model2.process.interpolation.method.inverse_distance;

import com.jgoodies.binding.value.ValueModel;

import org.util.swing.option.OptionSupport;

/**
 * The Interface InverseDistanceAdapter.
 * 
 */
public interface InverseDistanceAdapter extends OptionSupport {

  /**
   * JPanelInverseDistance binds both of these models to formatted text fields.
   */
  ValueModel getMaxDistanceModel();

  ValueModel getWeightingPowerModel();

  /**
   * It must be called after leaving dialog, otherwise this would bring about a
   * memory leak.
   */
  void release();
}
