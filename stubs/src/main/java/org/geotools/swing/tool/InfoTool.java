// Stand-in for GeoTools' org.geotools.swing.tool.InfoTool: a click reports, for each visible layer
// from the top, what its InfoToolHelper finds there, in a text window.
package org.geotools.swing.tool;

import java.awt.Cursor;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.geotools.geometry.DirectPosition2D;
import org.geotools.map.Layer;
import org.geotools.map.MapContent;
import org.geotools.swing.event.MapMouseEvent;

public class InfoTool extends CursorTool {

	/**
	 * Fixed English text, while GeoTools reads the tool's name and tip from localized resources.
	 */
	public static final String TOOL_NAME = "Info";
	public static final String TOOL_TIP = "Feature info";
	public static final String ICON_IMAGE = "/org/geotools/swing/icons/mActionIdentify.png";

	private static JDialog dialog;
	private static JTextArea text;

	@Override
	public Cursor getCursor() {
		// A fixed crosshair here, while GeoTools' InfoTool builds a custom cursor from an image.
		return Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR);
	}

	/** The report on a position, one block per layer that has something there. */
	public String report(MapContent content, DirectPosition2D position) throws Exception {
		StringBuilder sb = new StringBuilder(String.format("(%s, %s)%n", position.x, position.y));
		List<Layer> layers = content.layers();
		for (int i = layers.size() - 1; i >= 0; i--) {
			Layer layer = layers.get(i);
			InfoToolHelper helper = layer.isVisible() ? InfoToolHelperLookup.getHelper(layer) : null;
			if (helper != null) {
				helper.setMapContent(content);
				helper.setLayer(layer);
				InfoToolResult result = helper.getInfo(position);
				if (result.getNumFeatures() > 0) {
					sb.append(layer.getTitle() != null ? layer.getTitle() : "").append('\n').append(result);
				}
			}
		}
		return sb.toString();
	}

	@Override
	public void onMouseClicked(MapMouseEvent ev) {
		try {
			show(report(getMapPane().getMapContent(), ev.getWorldPos()));
		} catch (Exception e) {
			show(e.toString());
		}
	}

	private void show(String report) {
		if (dialog == null) {
			dialog = new JDialog(SwingUtilities.getWindowAncestor(paneComponent()), TOOL_NAME);
			text = new JTextArea(20, 40);
			text.setEditable(false);
			dialog.add(new JScrollPane(text));
			dialog.pack();
		}
		text.append(report + "\n");
		dialog.setVisible(true);
	}

	private java.awt.Component paneComponent() {
		return getMapPane() instanceof java.awt.Component ? (java.awt.Component) getMapPane() : null;
	}
}
