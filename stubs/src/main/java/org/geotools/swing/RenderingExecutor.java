// Stand-in for GeoTools' org.geotools.swing.RenderingExecutor: renders map contents in the background.
package org.geotools.swing;

import java.awt.Graphics2D;

import org.geotools.map.MapContent;
import org.geotools.renderer.GTRenderer;

public interface RenderingExecutor {
	/** Renders the content's viewport into the graphics; returns a task id. */
	long submit(MapContent content, GTRenderer renderer, Graphics2D graphics, RenderingExecutorListener listener);

	void cancelAll();

	boolean isRunning();

	long getPollingInterval();

	void setPollingInterval(long interval);

	void shutdown();
}
