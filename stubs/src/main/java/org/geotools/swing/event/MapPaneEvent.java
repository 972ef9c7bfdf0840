// Stand-in for GeoTools' org.geotools.swing.event.MapPaneEvent: an event of a map pane (the source).
package org.geotools.swing.event;

import java.util.EventObject;

import org.geotools.swing.MapPane;

public class MapPaneEvent extends EventObject {

	public enum Type {
		NEW_MAPCONTENT, DISPLAY_AREA_CHANGED, RENDERING_STARTED, RENDERING_STOPPED
	}

	private final Type type;
	private final Object data;

	public MapPaneEvent(MapPane source, Type type, Object data) {
		super(source);
		this.type = type;
		this.data = data;
	}

	@Override
	public MapPane getSource() {
		return (MapPane) super.getSource();
	}

	public Type getType() {
		return type;
	}

	public Object getData() {
		return data;
	}
}
