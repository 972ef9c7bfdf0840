/*
 * Presents a FittingComputerModel for JGoodies binding and adds nothing to the PresentationModel
 * it extends.
 */
package org.welnoren.swing.r.variogram.fitting;

import com.jgoodies.binding.PresentationModel;

@SuppressWarnings("serial")
public class FittingComputerAdapter extends PresentationModel<FittingComputerModel> {

	public FittingComputerAdapter(FittingComputerModel bean) {
		super(bean);
	}
}
