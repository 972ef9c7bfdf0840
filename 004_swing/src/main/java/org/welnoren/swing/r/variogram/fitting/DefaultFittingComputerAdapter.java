/*
 * Presents a DefaultFittingComputerModel for JGoodies binding, with no behaviour beyond the
 * PresentationModel it extends.
 */
package org.welnoren.swing.r.variogram.fitting;

import com.jgoodies.binding.PresentationModel;

@SuppressWarnings("serial")
public class DefaultFittingComputerAdapter extends PresentationModel<DefaultFittingComputerModel> {

	public DefaultFittingComputerAdapter(DefaultFittingComputerModel bean) {
		super(bean);
	}
}
