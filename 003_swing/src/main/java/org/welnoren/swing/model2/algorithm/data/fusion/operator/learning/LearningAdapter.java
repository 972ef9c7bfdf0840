/*
 * Defines what the learning panel needs from its presentation model: the attribute and
 * normalization range value models, the attribute list, the range editor model, the help action
 * and, through ValidationResultModelProvider, a validation result model.
 */
package org.welnoren.swing.model2.algorithm.data.fusion.operator.learning;

import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.ValidationResultModelProvider;

import javax.swing.Action;

import org.welnoren.model2.attribute.Attribute;
import org.util.swing.guava.collect2.RangeAdapter;

public interface LearningAdapter extends ValidationResultModelProvider {

	ValueModel getAttributeModel();

	ValueModel getNormalizationRangeModel();

	SelectionInList<Attribute> getAttributeSelectionInList();

	RangeAdapter getRangeAdapter();

	Action getNormalizationHelpAction();

	void release();

}
