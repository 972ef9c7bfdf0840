package org.util.swing.r2.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The "R..." menu item; what it opens is given by its decorator.
 */
public class RAction extends AbstractAction {

	public RAction() {
		super("R...");
	}

	@Override
	public void actionPerformed(ActionEvent e) {
	}
}
