// Stand-in for GeoTools' org.geotools.swing.event.MapMouseEvent: a mouse event on a map pane with
// its position in world coordinates.
package org.geotools.swing.event;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.geom.Point2D;

import org.geotools.geometry.DirectPosition2D;
import org.geotools.swing.MapPane;

public class MapMouseEvent extends MouseEvent {

	private final DirectPosition2D worldPos;
	private final int wheelAmount;

	public MapMouseEvent(MapPane pane, MouseEvent event) {
		super((Component) pane, event.getID(), event.getWhen(), event.getModifiersEx(), event.getX(), event.getY(),
				event.getClickCount(), event.isPopupTrigger(), event.getButton());
		Point2D world = pane.getScreenToWorldTransform().transform(new Point2D.Double(event.getX(), event.getY()), null);
		this.worldPos = new DirectPosition2D(
				pane.getMapContent() == null ? null : pane.getMapContent().getCoordinateReferenceSystem(), world.getX(),
				world.getY());
		this.wheelAmount = event instanceof MouseWheelEvent ? ((MouseWheelEvent) event).getWheelRotation() : 0;
	}

	@Override
	public MapPane getSource() {
		return (MapPane) super.getSource();
	}

	public DirectPosition2D getWorldPos() {
		return new DirectPosition2D(worldPos.getCoordinateReferenceSystem(), worldPos.x, worldPos.y);
	}

	public int getWheelAmount() {
		return wheelAmount;
	}
}
