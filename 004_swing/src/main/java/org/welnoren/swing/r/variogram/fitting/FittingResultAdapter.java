/*
 * Exposes a FittingResultModel's properties as JGoodies value models for binding, adding nothing
 * to PresentationModel.
 */
package org.welnoren.swing.r.variogram.fitting;

import com.jgoodies.binding.PresentationModel;

import org.welnoren.r.variogram.fitting.FittingResultModel;

@SuppressWarnings("serial")
public class FittingResultAdapter extends PresentationModel<FittingResultModel> {

	public FittingResultAdapter(FittingResultModel bean) {
		super(bean);
	}
}
