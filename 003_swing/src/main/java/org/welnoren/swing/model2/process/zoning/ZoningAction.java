/*
 * An action with the localized "MergeZones.text" label whose only effect when performed is to
 * disable itself.
 */
package org.welnoren.swing.model2.process.zoning;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.welnoren.i18n.WelnorenLocale;

public class ZoningAction extends AbstractAction {

	public ZoningAction() {
		super(WelnorenLocale.getWelnorenString("MergeZones.text"));
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		/* Disable zoning button */
		setEnabled(false);
	}
}
