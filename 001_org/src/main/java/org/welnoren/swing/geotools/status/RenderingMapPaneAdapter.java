/*
 * Shows an animated loading icon in a label while the map pane is rendering and removes it when
 * rendering stops.
 */
package org.welnoren.swing.geotools.status;

import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.JLabel;

import org.geotools.swing.event.MapPaneAdapter;
import org.geotools.swing.event.MapPaneEvent;
import org.util.swing.icon.IconUtils;

public class RenderingMapPaneAdapter extends MapPaneAdapter {

	private final JLabel labelRendering;

	private final Icon iconRendering = IconUtils
			.getIconResource("org/util/resources/icons/16x16/loading.gif");

	public RenderingMapPaneAdapter(JLabel labelRendering) {
		super();
		this.labelRendering = labelRendering;
		// Sizing the label to the icon up front keeps the status bar layout from shifting when the
		// icon appears and disappears.
		this.labelRendering.setPreferredSize(new Dimension(this.iconRendering
				.getIconWidth(), this.iconRendering.getIconHeight()));
	}

	@Override
	public void onRenderingStarted(MapPaneEvent ev) {
		this.labelRendering.setIcon(iconRendering);
	}

	@Override
	public void onRenderingStopped(MapPaneEvent ev) {
		this.labelRendering.setIcon(null);
	}

}
