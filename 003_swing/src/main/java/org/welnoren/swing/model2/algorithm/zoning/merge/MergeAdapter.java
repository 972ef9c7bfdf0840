/*
 * Defines what the merge panel binds to. For each kind it gives a limit sub-adapter, a radio
 * button model and an is-merge model. It also gives a validation result model, plus release to
 * detach listeners.
 */
package org.welnoren.swing.model2.algorithm.zoning.merge;

import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.ValidationResultModel;

import javax.swing.ButtonModel;

import org.welnoren.swing.model2.algorithm.zoning.merge.area.AreaMergeAdapter;
import org.welnoren.swing.model2.algorithm.zoning.merge.size.SizeMergeAdapter;

public interface MergeAdapter {

	public AreaMergeAdapter getAreaMergeAdapter();

	public ButtonModel getAreaMergeButtonModel();

	public ValidationResultModel getMergeValidationModel();

	public SizeMergeAdapter getSizeMergeAdapter();

	public ButtonModel getSizeMergeButtonModel();

	public ValueModel isAreaMergeModel();

	public ValueModel isSizeMergeModel();

	public void release();

}
