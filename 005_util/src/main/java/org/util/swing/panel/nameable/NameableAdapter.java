/*
 * The name model and its formatter that a name field binds to, plus release to free them.
 */
package org.util.swing.panel.nameable;

import javax.swing.JFormattedTextField;

import com.jgoodies.binding.value.ValueModel;

public interface NameableAdapter {

	ValueModel getNameModel();

	JFormattedTextField.AbstractFormatter getNameFormatter();

	void release();
}
