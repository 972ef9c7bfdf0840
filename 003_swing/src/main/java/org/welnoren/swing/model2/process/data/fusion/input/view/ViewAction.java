/*
 * Builds a named action whose label is the localized "View.text" string; its actionPerformed body
 * is empty, so firing it changes no state.
 */
package org.welnoren.swing.model2.process.data.fusion.input.view;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.welnoren.i18n.WelnorenLocale;

public class ViewAction extends AbstractAction {
    public ViewAction() {
    	super(WelnorenLocale.getWelnorenString("View.text"));  //$NON-NLS-1$
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    }
}
