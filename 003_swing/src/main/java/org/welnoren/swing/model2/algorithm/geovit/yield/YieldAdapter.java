/*
 * Value models and file binding for one yield settings object, read by the yield panel; release()
 * ends the bindings once the panel is done.
 */
package org.welnoren.swing.model2.algorithm.geovit.yield;

import com.jgoodies.binding.value.ValueModel;

import javax.swing.SpinnerModel;

import org.util.swing.io.FileableAdapter;

public interface YieldAdapter {

	ValueModel getDelayModel();

	FileableAdapter getFileableAdapter();

	ValueModel getFileModel();

	ValueModel getSwathWidthModel();

	SpinnerModel getSwathWidthSpinnerModel();

	ValueModel getTrimModel();

	void release();
	
}
