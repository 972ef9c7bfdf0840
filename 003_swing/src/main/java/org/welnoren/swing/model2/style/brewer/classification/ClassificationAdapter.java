/*
 * Defines the models a classification panel binds to: the channel, the classifier choice with its
 * renderer, and the spinner model and formatter for the class count. It also covers the palette
 * type and palette selections and the action that runs the classification.
 */
package org.welnoren.swing.model2.style.brewer.classification;

import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;
import javax.swing.JFormattedTextField;
import javax.swing.ListCellRenderer;
import javax.swing.SpinnerModel;

import org.welnoren.model2.style.brewer.classification.classifier.Classifier;
import org.welnoren.model2.style.brewer.classification.palette.Palette;
import org.welnoren.model2.style.brewer.classification.palette.type.PaletteType;

public interface ClassificationAdapter {

	ValueModel getChannelModel();
	
	SelectionInList<Classifier> getClassifierSelectionInList();

	ListCellRenderer<Classifier> getClassifierListCellRenderer();

	JFormattedTextField.AbstractFormatter getClassesFormatter();

	SpinnerModel getClassesSpinnerModel();

	SelectionInList<PaletteType> getPaletteTypeSelectionInList();

	SelectionInList<Palette> getPaletteSelectionInList();

	Action getClassifyAction();

	void release();

}
