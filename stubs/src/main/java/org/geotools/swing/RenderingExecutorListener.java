// Stand-in for GeoTools' org.geotools.swing.RenderingExecutorListener (events without payload).
package org.geotools.swing;

public interface RenderingExecutorListener {
	void onRenderingStarted();

	void onRenderingCompleted();

	void onRenderingFailed();
}
