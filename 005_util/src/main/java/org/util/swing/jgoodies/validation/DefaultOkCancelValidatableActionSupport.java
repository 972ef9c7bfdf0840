package org.util.swing.jgoodies.validation;

import javax.swing.Action;

import org.util.swing.action.ok_cancel.OkCancelActionSupport;

public class DefaultOkCancelValidatableActionSupport implements OkCancelValidatableActionSupport {

	private final Action okAction;
	private final Action cancelAction;

	public DefaultOkCancelValidatableActionSupport(ValidationSupport validationSupport,
			OkCancelActionSupport okCancelActionSupport) {
		okAction = new ValidatableAction(validationSupport, okCancelActionSupport.getOkAction());
		cancelAction = okCancelActionSupport.getCancelAction();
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
