/*
 * Backs a rename dialog by keeping the typed new name in a buffered copy of the old-name model,
 * validating it as a String and building the OK/Cancel options from that validation and one shared
 * trigger. The buffer, the option actions and the name-change handler all use the same trigger, so
 * a commit or a flush from any of them acts on the same buffer. Call release when the dialog is
 * done to detach the handler and free the validation and buffer models.
 */
package org.util.swing.object.rename;

import java.beans.PropertyChangeListener;

import javax.swing.JFormattedTextField;

import com.jgoodies.binding.value.BufferedValueModel;
import com.jgoodies.binding.value.Trigger;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.Validator;

import org.util.swing.jgoodies.action.DefaultOkCancelTriggerableActionSupport;
import org.util.swing.jgoodies.validation.DefaultOkCancelValidatableActionSupport;
import org.util.swing.jgoodies.validation.ValidationSupport;
import org.util.swing.jgoodies.validation.ValueModelValidationSupport;
import org.util.swing.option.DefaultOptionSupport;
import org.util.swing.option.OptionSupport;

public class DefaultRenameAdapter implements RenameAdapter {

	private final ValueModel nameModel;
	private final JFormattedTextField.AbstractFormatter nameFormatter;
	private final Trigger trigger = new Trigger();
	private final BufferedValueModel newNameModel;
	private final ValidationSupport validationSupport;
	private final OptionSupport optionSupport;
	// Another object to rename (a new old name) drops the name being typed.
	private final PropertyChangeListener nameChangeHandler = evt -> trigger.triggerFlush();

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public DefaultRenameAdapter(ValueModel nameModel, JFormattedTextField.AbstractFormatter nameFormatter,
			Validator nameValidator) {
		this.nameModel = nameModel;
		this.nameFormatter = nameFormatter;
		// Reads follow nameModel until the user edits; edits stay in the buffer until the trigger
		// commits them to nameModel or flushes them away.
		newNameModel = new BufferedValueModel(nameModel, trigger);
		validationSupport = new ValueModelValidationSupport(newNameModel, nameValidator, String.class);
		optionSupport = new DefaultOptionSupport(new DefaultOkCancelValidatableActionSupport(validationSupport,
				new DefaultOkCancelTriggerableActionSupport(trigger)));
		// The handler lambda reads the trigger field and so keeps this adapter reachable from
		// nameModel until release removes it.
		nameModel.addValueChangeListener(nameChangeHandler);
	}

	@Override
	public ValueModel getOldNameModel() {
		return nameModel;
	}

	@Override
	public ValueModel getNewNameModel() {
		return newNameModel;
	}

	@Override
	public JFormattedTextField.AbstractFormatter getNameFormatter() {
		return nameFormatter;
	}

	@Override
	public Object[] getOptions() {
		return optionSupport.getOptions();
	}

	@Override
	public Object getInitialOption() {
		return optionSupport.getInitialOption();
	}

	@Override
	public void release() {
		// Releases in the reverse of construction order, the listener first, so no flush can reach
		// a buffer that is already released.
		nameModel.removeValueChangeListener(nameChangeHandler);
		validationSupport.release();
		newNameModel.release();
	}
}
