/*
 * Contract for what an inputs panel and controller bind to: new, edit and remove actions, the
 * shared selected-input model, the selectable input list, and release().
 */
package org.welnoren.swing.model2.process.data.fusion.inputs;

import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;

import org.welnoren.model2.algorithm.data.fusion.input.Input;

public interface InputsAdapter {

	public void release();

	Action getNewInputAction();

	Action getEditInputAction();

	Action getRemoveInputAction();

	ValueModel getInputSelectionModel();

	SelectionInList<Input> getInputSelectionInList();

}
