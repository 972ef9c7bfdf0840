package org.util.swing.action.ok_cancel;

import javax.swing.Action;

import org.util.swing.action.ActionSupport;

/**
 * An OK and a cancel action; getActions() gives them in that order.
 */
public interface OkCancelActionSupport extends ActionSupport {

	Action getOkAction();

	Action getCancelAction();
}
