/*
 * Holds an OK and a cancel action fixed at construction. getActions builds a new two-element array
 * on each call, OK first, so callers may change that array freely.
 */
package org.util.swing.action.ok_cancel;

import javax.swing.Action;

public class DefaultOkCancelActionSupport implements OkCancelActionSupport {

	private final Action okAction;
	private final Action cancelAction;

	public DefaultOkCancelActionSupport(Action okAction, Action cancelAction) {
		this.okAction = okAction;
		this.cancelAction = cancelAction;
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
		return new Action[] { getOkAction(), getCancelAction() };
	}
}
