/*
 * Shows the world position under the mouse in a label while the cursor is over a map pane, and
 * clears the label when the cursor leaves. Coordinates appear only when the pane's map content has
 * a coordinate reference system; otherwise the label is blank.
 */
package org.welnoren.swing.geotools.status;

import java.text.NumberFormat;

import javax.swing.JLabel;

import org.geotools.geometry.DirectPosition2D;
import org.geotools.map.MapContent;
import org.geotools.swing.MapPane;
import org.geotools.swing.event.MapMouseAdapter;
import org.geotools.swing.event.MapMouseEvent;

public class CoordinateMapMouseAdapter extends MapMouseAdapter {

	private final JLabel labelCoordinate;

	/**
	 * X and Y use the default locale's number format, so in an English locale x=1234.5, y=678
	 * displays as (1,234.5 : 678).
	 */
	private void displayCoords(DirectPosition2D directPosition) {
		this.labelCoordinate.setText(String.format("(%s : %s)", NumberFormat
				.getInstance().format(directPosition.getX()), NumberFormat
				.getInstance().format(directPosition.getY())));
	}

	private void displayCoords(MapMouseEvent ev) {
		MapPane pane = ev.getSource();
		MapContent mapContent = pane.getMapContent();
		// Without a CRS there is no meaningful world position, so the label is cleared instead.
		if (mapContent.getCoordinateReferenceSystem() != null) {
			DirectPosition2D wp = ev.getWorldPos();
			displayCoords(wp);
		} else {
			displayNoCoords();
		}
	}

	private void displayNoCoords() {
		this.labelCoordinate.setText("");
	}

	@Override
	public void onMouseEntered(MapMouseEvent ev) {
		displayCoords(ev);
	}

	@Override
	public void onMouseExited(MapMouseEvent ev) {
		displayNoCoords();
	}

	@Override
	public void onMouseMoved(MapMouseEvent ev) {
		displayCoords(ev);
	}

	public CoordinateMapMouseAdapter(JLabel labelCoordinate) {
		super();
		this.labelCoordinate = labelCoordinate;
	}

}
