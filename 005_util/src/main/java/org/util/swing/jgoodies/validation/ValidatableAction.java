package org.util.swing.jgoodies.validation;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.JOptionPane;

import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.ValidationResultModel;

import org.util.swing.action.ActionDecorator;
import org.util.swing.action.PerformableAction;

/**
 * Performs the decorated action only when the current validation result allows it: errors are
 * shown and stop it, warnings are shown and the user decides.
 */
public class ValidatableAction extends ActionDecorator implements PerformableAction {

	private final ValidationResultModel validationResultModel;

	public ValidatableAction(ValidationResultModel validationResultModel, Action action) {
		super(action);
		this.validationResultModel = validationResultModel;
	}

	public ValidatableAction(ValidationSupport validationSupport, Action action) {
		this(validationSupport.getValidationResultModel(), action);
	}

	/**
	 * The given OK and cancel actions, with OK made validatable.
	 */
	public static Action[] createOkValidatableCancelActions(ValidationResultModel validationResultModel,
			Action[] okCancelActions) {
		return new Action[] { new ValidatableAction(validationResultModel, okCancelActions[0]),
				okCancelActions[1] };
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		isActionPerformed(e);
	}

	@Override
	public boolean isActionPerformed(ActionEvent e) {
		ValidationResult validationResult = validationResultModel.getResult();
		if (!validationResult.isEmpty()
				&& (JOptionPaneValidationResult.showValidationResultDialog(e.getSource(),
						validationResult) != JOptionPane.YES_OPTION || validationResult.hasErrors())) {
			return false;
		}
		return isActionPerformed(getAction(), e);
	}
}
