/*
 * Supplies an action labelled with the localized "View.text" string. Its actionPerformed body is
 * empty, so it carries only its label and enabled state.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.learning.view;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.welnoren.i18n.WelnorenLocale;

public class ViewAction extends AbstractAction {

	public ViewAction() {
		super(WelnorenLocale.getWelnorenString("View.text"));
	}

	@Override
	public void actionPerformed(ActionEvent e) {
	}

}
