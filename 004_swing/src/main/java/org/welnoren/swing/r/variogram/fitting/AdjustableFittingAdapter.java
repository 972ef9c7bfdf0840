/*
 * Presents an AdjustableFitting bean for JGoodies binding and adds nothing beyond the
 * PresentationModel it extends.
 */
package org.welnoren.swing.r.variogram.fitting;

import com.jgoodies.binding.PresentationModel;

import org.welnoren.r.variogram.fitting.AdjustableFitting;

@SuppressWarnings("serial")
public class AdjustableFittingAdapter extends PresentationModel<AdjustableFitting> {

	public AdjustableFittingAdapter(AdjustableFitting bean) {
		super(bean);
	}
}
