package org.util.swing.jgoodies.validation;

import javax.swing.Action;

import org.util.swing.action.ok_cancel.OkCancelActionSupport;

public class DefaultOkCancelValidatableActionSupport implements OkCancelValidatableActionSupport {

	private final ValidationSupport validationSupport;
	private final Action okAction;
	private final Action cancelAction;

	public DefaultOkCancelValidatableActionSupport(ValidationSupport validationSupport,
			OkCancelActionSupport okCancelActionSupport) {
		this.validationSupport = validationSupport;
		okAction = new ValidatableAction(validationSupport, okCancelActionSupport.getOkAction());
		cancelAction = okCancelActionSupport.getCancelAction();
	}

	@Override
	public ValidationSupport getValidationSupport() {
		return validationSupport;
	}

	@Override
	public Action getOkAction() {
		return okAction;
	}

	@Override
	public Action getCancelAction() {
		return cancelAction;
	}

	@Override
	public Action[] getActions() {
		return new Action[] { okAction, cancelAction };
	}
}
