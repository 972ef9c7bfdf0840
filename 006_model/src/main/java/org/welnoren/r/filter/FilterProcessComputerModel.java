package org.welnoren.r.filter;

import com.jgoodies.binding.beans.Model;

import org.welnoren.model.process.filter.FilterProcess;

/**
 * The filter process whose range is computed over the histogram of its data.
 */
@SuppressWarnings("serial")
public class FilterProcessComputerModel extends Model {

	private final FilterProcess filterProcess;

	public FilterProcessComputerModel(FilterProcess filterProcess) {
		this.filterProcess = filterProcess;
	}

	public FilterProcess getFilterProcess() {
		return filterProcess;
	}
}
