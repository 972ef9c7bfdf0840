package org.util.awt.event;

import java.awt.event.ActionEvent;

/**
 * A step started by an event, which tells whether it was carried out.
 */
public interface Performable {

	boolean isActionPerformed(ActionEvent e);
}
