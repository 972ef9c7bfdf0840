package org.util.swing.guava.collect2;

import javax.swing.JFormattedTextField;

import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.ValidationResultModelProvider;

/**
 * A closed range edited as a minimum and a maximum field, with the validation of the pair.
 */
public interface RangeAdapter extends ValidationResultModelProvider {

	ValueModel getMinimumModel();

	ValueModel getMaximumModel();

	String getMinimumText();

	String getMaximumText();

	JFormattedTextField.AbstractFormatter getFormatter();

	void release();
}
