// Stand-in for GeoTools' org.geotools.swing.DefaultRenderingExecutor: one background thread; a new
// task stops the running one and replaces the waiting ones, which never start. Listener calls come
// from that thread.
package org.geotools.swing;

import java.awt.Graphics2D;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import org.geotools.map.MapContent;
import org.geotools.map.MapViewport;
import org.geotools.renderer.GTRenderer;

public class DefaultRenderingExecutor implements RenderingExecutor {

	private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
		Thread t = new Thread(r, "map rendering");
		t.setDaemon(true);
		return t;
	});
	private final AtomicLong lastId = new AtomicLong();
	private volatile GTRenderer running;
	/**
	 * This stub only stores the interval and never polls, unlike GeoTools' executor, which checks
	 * running tasks at this interval.
	 */
	private long pollingInterval = 20;

	@Override
	public long submit(MapContent content, GTRenderer renderer, Graphics2D graphics,
			RenderingExecutorListener listener) {
		long id = lastId.incrementAndGet();
		GTRenderer current = running;
		if (current != null) {
			current.stopRendering();
		}
		executor.submit(() -> {
			if (id != lastId.get()) {
				graphics.dispose();
				return;
			}
			running = renderer;
			listener.onRenderingStarted();
			boolean completed = false;
			try {
				MapViewport viewport = content.getViewport();
				renderer.setMapContent(content);
				renderer.paint(graphics, viewport.getScreenArea(), viewport.getBounds(), viewport.getWorldToScreen());
				completed = id == lastId.get();
			} catch (RuntimeException e) {
				e.printStackTrace();
			} finally {
				running = null;
				graphics.dispose();
				if (completed) {
					listener.onRenderingCompleted();
				} else {
					listener.onRenderingFailed();
				}
			}
		});
		return id;
	}

	@Override
	public void cancelAll() {
		lastId.incrementAndGet();
		GTRenderer current = running;
		if (current != null) {
			current.stopRendering();
		}
	}

	@Override
	public boolean isRunning() {
		return running != null;
	}

	@Override
	public long getPollingInterval() {
		return pollingInterval;
	}

	@Override
	public void setPollingInterval(long interval) {
		this.pollingInterval = interval;
	}

	@Override
	public void shutdown() {
		cancelAll();
		executor.shutdown();
	}
}
