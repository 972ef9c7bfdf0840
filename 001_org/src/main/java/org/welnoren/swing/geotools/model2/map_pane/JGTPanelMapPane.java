/*
 * Swing panel that stacks a GeoTools toolbar, map pane and status bar and wires them to a
 * GTMapPaneAdapter. Each of these parts is created once and shared by the layout and the binding.
 */
package org.welnoren.swing.geotools.model2.map_pane;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import org.welnoren.swing.geotools.JGTToolBar;
import org.welnoren.swing.geotools.status.JGTStatusBar;
import org.welnoren.swing.model2.map_pane.AbstractJPanelMapPane;
import org.welnoren.swing.model2.map_pane.MapPaneAdapter;
import org.geotools.swing.JMapPane;
import org.springframework.context.annotation.Profile;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Prototype scope gives each request a new panel, and the bean exists only under the geotools
 * profile.
 */
@Component("panelMapPane")
@Scope(value = "prototype")
@Profile("geotools")
public class JGTPanelMapPane extends AbstractJPanelMapPane {

	private JMapPane mapPane;
	private JGTToolBar toolBar;
	private JGTStatusBar statusBar;

	public JGTPanelMapPane() {
		initialize();
	}

	/**
	 * Puts the adapter's content, executor and renderer into the map pane, points the status bar
	 * and toolbar at it, and adds the adapter's listener that tracks rendering.
	 */
	private void bindGTMapPaneAdapter(GTMapPaneAdapter mapPaneAdapter) {
		getMapPane().setMapContent(mapPaneAdapter.getMapContent());
		getMapPane().setRenderingExecutor(mapPaneAdapter.getRenderingExecutor());
		getMapPane().setRenderer(mapPaneAdapter.getRenderer());
		getStatusBar().setMapPane(getMapPane());
		getToolBar().setMapPane(getMapPane());
		getMapPane().addMapPaneListener(mapPaneAdapter.getMapPaneListener());
	}

	@Override
	public void bindMapPaneAdapter(MapPaneAdapter mapPaneAdapter) {
		// Any adapter that is not a GTMapPaneAdapter fails this cast with a ClassCastException.
		bindGTMapPaneAdapter((GTMapPaneAdapter) mapPaneAdapter);
	}

	private JMapPane getMapPane() {
		if (mapPane == null) {
			mapPane = new JMapPane();
		}
		return mapPane;
	}

	private JGTStatusBar getStatusBar() {
		if (statusBar == null) {
			statusBar = new JGTStatusBar();
		}
		return statusBar;
	}

	private JGTToolBar getToolBar() {
		if (toolBar == null) {
			toolBar = new JGTToolBar();
		}
		return toolBar;
	}

	/**
	 * One column: the toolbar and status bar fill horizontally with no vertical weight, so the map
	 * pane in row 1, with weight 1.0 both ways, takes all extra space.
	 */
	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);
		add(getToolBar(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		add(getMapPane(), new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		add(getStatusBar(), new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
	}

}
