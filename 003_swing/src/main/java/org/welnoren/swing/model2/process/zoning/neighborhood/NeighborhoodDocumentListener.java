/*
 * Turns the neighborhood action back on after any edit to a listened document.
 */
package org.welnoren.swing.model2.process.zoning.neighborhood;

import javax.swing.Action;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class NeighborhoodDocumentListener implements DocumentListener {

	/**
	 * Null until setNeighborhoodAction is called; every handler dereferences it, so it must be set
	 * before the first document event.
	 */
	private Action neighborhoodAction;

	@Override
	public void changedUpdate(DocumentEvent e) {
		neighborhoodAction.setEnabled(true);
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		neighborhoodAction.setEnabled(true);
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		neighborhoodAction.setEnabled(true);
	}

	public void setNeighborhoodAction(Action neighborhoodAction) {
		this.neighborhoodAction = neighborhoodAction;
	}

}
