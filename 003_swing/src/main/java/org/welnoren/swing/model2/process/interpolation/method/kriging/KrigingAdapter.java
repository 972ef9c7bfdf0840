package org.welnoren.swing.model2.process.interpolation.method.kriging;

import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;
import javax.swing.SpinnerModel;
import javax.swing.text.InternationalFormatter;

import org.welnoren.swing.model2.variogram.fitting.FittingAdapter;
import org.util.swing.option.OptionSupport;

/**
 * The Interface KrigingAdapter.
 * 
 */
public interface KrigingAdapter extends OptionSupport {

  ValueModel getMaxDistanceModel();

  /**
   * nMin and nMax each pair a spinner model with a formatter. JPanelKriging binds every spinner
   * with its matching formatter.
   */
  SpinnerModel getnMinSpinnerModel();

  SpinnerModel getnMaxSpinnerModel();

  /**
   * It must be called after leaving dialog, otherwise this would bring about a
   * memory leak.
   */
  void release();

  InternationalFormatter getnMinFormatter();

  InternationalFormatter getnMaxFormatter();

  Action getImportFittingAction();

  FittingAdapter getFittingAdapter();
}
