/*
 * Re-enables the merge action on any insert, remove or attribute change in a listened document.
 */
package org.welnoren.swing.model2.process.zoning.merge;

import javax.swing.Action;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class MergeDocumentListener implements DocumentListener {

	/**
	 * Null until setMergeAction is called; every handler dereferences it, so it must be set before
	 * the first document event.
	 */
	private Action mergeAction;

	@Override
	public void changedUpdate(DocumentEvent e) {
		mergeAction.setEnabled(true);
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		mergeAction.setEnabled(true);
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		mergeAction.setEnabled(true);
	}

	public void setMergeAction(Action mergeAction) {
		this.mergeAction = mergeAction;
	}

}
