/*
 * Collapsible SwingX task pane, titled from the localized Border.text string, that holds a single
 * JPanelContourable and forwards adapter binding and extra components to it.
 */
package org.welnoren.swing.model2.contour;

import java.awt.Component;

import org.welnoren.i18n.WelnorenLocale;
import org.jdesktop.swingx.JXTaskPane;

@SuppressWarnings("serial")
public class JXTaskPaneContourable extends JXTaskPane {

	private JPanelContourable panelContourable;

	public JXTaskPaneContourable() {
		super(WelnorenLocale.getWelnorenString("Border.text"));
		initialize();
	}

	/**
	 * Adds into the inner GridBag panel, so the constraints should be GridBagConstraints.
	 */
	public void addInContourable(Component comp, Object constraints) {
		getPanelContourable().add(comp, constraints);
	}

	public void bindContourableAdapter(ContourableAdapter adapter) {
		getPanelContourable().bindContourableAdapter(adapter);
	}

	private JPanelContourable getPanelContourable() {
		if (panelContourable == null) {
			panelContourable = new JPanelContourable();
		}
		return panelContourable;
	}

	private void initialize() {
		add(getPanelContourable());
	}

}
