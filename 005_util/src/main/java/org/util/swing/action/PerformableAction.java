package org.util.swing.action;

import java.awt.event.ActionEvent;

import javax.swing.Action;

/**
 * An action that tells whether it was carried out.
 */
public interface PerformableAction extends Action {

	boolean isActionPerformed(ActionEvent e);
}
