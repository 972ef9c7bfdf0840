/*
 * Answers a rejection with the default toolkit's beep.
 */
package org.util.swing.text;

import java.awt.Toolkit;

/**
 * Beeps at rejected input.
 */
public class BeepRejectable implements AbstractFilteredDocumentFilter.Rejectable {

	@Override
	public void reject() {
		Toolkit.getDefaultToolkit().beep();
	}
}
