package org.welnoren.swing.model2.map_pane;

import javax.swing.JPanel;

/**
 * Abstract class for {@link JPanel}s holding {@link MapPane}s.
 */
public abstract class AbstractJPanelMapPane extends JPanel {

	/**
	 * Bind a {@link MapPaneAdapter} to a {@link MapPane}.
	 * 
	 * @param adapter
	 *            The adapter
	 */
	public abstract void bindMapPaneAdapter(MapPaneAdapter adapter);
}
