/*
 * Binds a FilterProcessComputerModel bean as a JGoodies PresentationModel, adding nothing of its
 * own.
 */
package org.welnoren.swing.r.filter;

import com.jgoodies.binding.PresentationModel;

import org.welnoren.r.filter.FilterProcessComputerModel;

public class FilterProcessComputerAdapter extends PresentationModel<FilterProcessComputerModel> {

	public FilterProcessComputerAdapter(FilterProcessComputerModel bean) {
		super(bean);
	}
}
