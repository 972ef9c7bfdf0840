package org.welnoren.swing.model2.process.data.fusion.operator.learning.view.map;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;

import org.welnoren.swing.model2.map_pane.AbstractJPanelMapPane;
import org.util.spring.BeanProvider;
import org.util.swing.dialog.JDialogPanel;
import org.util.swing.dialog.callback.DialogScreenComponentResizer;

/**
 * The panel to view the map.
 * 
 */

public class JPanelMap extends JDialogPanel {

	private AbstractJPanelMapPane panelMapPane;

	private JButton buttonStyle;

	private JButton buttonExport;

	/**
	 * Constructor of the class.
	 * 
	 */

	public JPanelMap() {
		super();
		setResizable(true);
		// getPanelMapPane creates the map pane lazily, so the resizer and initialize get the same
		// instance.
		addDialogCallback(new DialogScreenComponentResizer(getPanelMapPane(),
				16f / 12f, .25f));
		initialize();
	}

	/**
	 * Binds the map adapter to this panel.
	 * 
	 * @param mapAdapter
	 */

	public void bindMapAdapter(MapAdapter mapAdapter) {
		// setAction takes each button's text and enabled state from the adapter's actions. Both
		// buttons stay empty until bound.
		getPanelMapPane().bindMapPaneAdapter(mapAdapter.getMapPaneAdapter());
		getButtonStyle().setAction(mapAdapter.getStyleAction());
		getButtonExport().setAction(mapAdapter.getExportAction());
	}

	/**
	 * Gets the export button.
	 * 
	 * @return the export button.
	 */

	private JButton getButtonExport() {
		if (buttonExport == null) {
			buttonExport = new JButton();
		}
		return buttonExport;
	}

	/**
	 * Gets the style button.
	 * 
	 * @return the style button.
	 */

	public JButton getButtonStyle() {
		if (buttonStyle == null) {
			buttonStyle = new JButton();
		}
		return buttonStyle;
	}

	/**
	 * Gets the panel map pane.
	 * 
	 * @return the panel map pane.
	 */

	private AbstractJPanelMapPane getPanelMapPane() {
		if (panelMapPane == null) {
			// The map pane comes from the bean provider on first use and is reused afterwards.
			panelMapPane = BeanProvider.getBean("panelMapPane",
					AbstractJPanelMapPane.class);
		}
		return panelMapPane;
	}

	/**
	 * Initializes this panel.
	 * 
	 */

	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);
		// The map pane sits above the export button, which sits above the style button. Only the
		// map row has vertical weight, so resizing goes to the map. The buttons keep their height
		// and stretch to full width, with 5 pixels above each.
		add(getPanelMapPane(), new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		add(getButtonExport(), new GridBagConstraints(0, 1, 1, 1, 1.0, 0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 0, 0, 0), 0, 0));
		add(getButtonStyle(), new GridBagConstraints(0, 2, 1, 1, 1.0, 0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 0, 0, 0), 0, 0));
	}
}
