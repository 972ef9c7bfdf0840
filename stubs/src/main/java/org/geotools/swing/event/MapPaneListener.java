// Stand-in for GeoTools' org.geotools.swing.event.MapPaneListener.
package org.geotools.swing.event;

import java.util.EventListener;

public interface MapPaneListener extends EventListener {
	void onNewMapContent(MapPaneEvent ev);

	void onDisplayAreaChanged(MapPaneEvent ev);

	void onRenderingStarted(MapPaneEvent ev);

	void onRenderingStopped(MapPaneEvent ev);
}
