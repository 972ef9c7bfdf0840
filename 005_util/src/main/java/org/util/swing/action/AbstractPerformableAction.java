/*
 * Base for actions that report whether they ran: actionPerformed calls isActionPerformed and
 * discards its result, so buttons and callers wanting the result run the same code.
 */
package org.util.swing.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

public abstract class AbstractPerformableAction extends AbstractAction implements PerformableAction {

	protected AbstractPerformableAction() {
		super();
	}

	protected AbstractPerformableAction(String name) {
		super(name);
	}

	protected AbstractPerformableAction(String name, Icon icon) {
		super(name, icon);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		isActionPerformed(e);
	}
}
