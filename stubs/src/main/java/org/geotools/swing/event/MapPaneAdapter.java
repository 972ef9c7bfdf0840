// Stand-in for GeoTools' org.geotools.swing.event.MapPaneAdapter: empty methods to override.
package org.geotools.swing.event;

public class MapPaneAdapter implements MapPaneListener {
	public void onNewMapContent(MapPaneEvent ev) { }
	public void onDisplayAreaChanged(MapPaneEvent ev) { }
	public void onRenderingStarted(MapPaneEvent ev) { }
	public void onRenderingStopped(MapPaneEvent ev) { }
}
