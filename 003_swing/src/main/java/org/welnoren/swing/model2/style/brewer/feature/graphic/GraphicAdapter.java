/*
 * Contract for the models that a graphic editor binds to: a selectable list of marks, and a size
 * spinner model with its text formatter. release detaches these models.
 */
package org.welnoren.swing.model2.style.brewer.feature.graphic;

import com.jgoodies.binding.list.SelectionInList;

import javax.swing.JFormattedTextField;
import javax.swing.SpinnerModel;

import org.welnoren.model2.style.mark.Mark;

public interface GraphicAdapter {

	void release();

	SelectionInList<Mark> getMarkerSelectionInList();

	JFormattedTextField.AbstractFormatter getSizeFormatter();

	SpinnerModel getSizeSpinnerModel();

}
