package org.util.swing.object.rename;

import javax.swing.JFormattedTextField;

import com.jgoodies.binding.value.ValueModel;

import org.util.swing.option.OptionSupport;

/**
 * The current name, the new name being typed (taken by OK once valid) and its formatter.
 */
public interface RenameAdapter extends OptionSupport {

	ValueModel getOldNameModel();

	ValueModel getNewNameModel();

	JFormattedTextField.AbstractFormatter getNameFormatter();

	void release();
}
