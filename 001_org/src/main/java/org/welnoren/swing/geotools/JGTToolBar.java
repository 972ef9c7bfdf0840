package org.welnoren.swing.geotools;

import javax.swing.JButton;
import javax.swing.JToolBar;

import org.geotools.swing.MapPane;
import org.geotools.swing.action.NoToolAction;
import org.geotools.swing.action.PanAction;
import org.geotools.swing.action.ResetAction;
import org.geotools.swing.action.ZoomInAction;
import org.geotools.swing.action.ZoomOutAction;
import org.welnoren.swing.geotools.tool.picker.PickerAction;

/**
 * The map pane's tools: pointer, zoom in, zoom out, pan, full extent and the picker.
 */
public class JGTToolBar extends JToolBar {

	public JGTToolBar() {
		setFloatable(false);
	}

	/** Replaces the buttons by those acting on the pane. */
	public void setMapPane(MapPane mapPane) {
		removeAll();
		add(new JButton(new NoToolAction(mapPane, true)));
		add(new JButton(new ZoomInAction(mapPane, true)));
		add(new JButton(new ZoomOutAction(mapPane, true)));
		add(new JButton(new PanAction(mapPane, true)));
		add(new JButton(new ResetAction(mapPane, true)));
		add(new JButton(new PickerAction(mapPane, true)));
		revalidate();
	}
}
