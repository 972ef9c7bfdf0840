/*
 * An action named after a link's text, with its address as tool tip, that asks the desktop to open
 * that address in a browser.
 */
package org.util.jdesktop.swingx.net;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.net.URI;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.util.net.Link;

/**
 * Opens a link in the browser of the desktop.
 */
public class LinkAction extends AbstractAction {

	private static final long serialVersionUID = 1L;

	private final transient Link link;

	public LinkAction(Link link) {
		super(link.getText());
		this.link = link;
		putValue(Action.SHORT_DESCRIPTION, link.getAddress());
		// Disabled when Desktop or its browse action is unsupported, so getDesktop().browse is not
		// reached through an enabled button.
		setEnabled(Desktop.isDesktopSupported()
				&& Desktop.getDesktop().isSupported(Desktop.Action.BROWSE));
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try {
			Desktop.getDesktop().browse(new URI(link.getAddress()));
		} catch (Exception exception) {
			// A malformed address or a failing browser becomes an unchecked exception carrying the
			// address.
			throw new IllegalStateException("Cannot open " + link.getAddress(), exception);
		}
	}
}
