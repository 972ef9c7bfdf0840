// Stand-in for GeoTools' org.geotools.swing.JMapPane: a plain map component. It renders its map
// content in the background (through its renderer and rendering executor) whenever the layers, the
// display area or its size change, tells its listeners when rendering starts and stops, and passes
// mouse events with world positions to its map mouse listeners and cursor tool.
package org.geotools.swing;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

import javax.swing.JPanel;

import org.geotools.geometry.jts.ReferencedEnvelope;
import org.geotools.map.MapAdapter;
import org.geotools.map.MapBoundsEvent;
import org.geotools.map.MapContent;
import org.geotools.map.MapLayerListEvent;
import org.geotools.renderer.GTRenderer;
import org.geotools.renderer.lite.StreamingRenderer;
import org.geotools.swing.event.MapMouseEvent;
import org.geotools.swing.event.MapMouseListener;
import org.geotools.swing.event.MapPaneEvent;
import org.geotools.swing.event.MapPaneListener;
import org.geotools.swing.tool.CursorTool;
import org.opengis.geometry.Envelope;

public class JMapPane extends JPanel implements MapPane {

	private MapContent mapContent;
	private GTRenderer renderer;
	private RenderingExecutor renderingExecutor;
	private CursorTool cursorTool;
	private volatile BufferedImage image;
	private int imageX;
	private int imageY;
	private final List<MapPaneListener> paneListeners = new CopyOnWriteArrayList<>();
	private final List<MapMouseListener> mouseListeners = new CopyOnWriteArrayList<>();

	private final MapAdapter contentListener = new MapAdapter() {
		@Override
		public void mapBoundsChanged(MapBoundsEvent event) {
			firePaneEvent(MapPaneListener::onDisplayAreaChanged, MapPaneEvent.Type.DISPLAY_AREA_CHANGED,
					event.getNewAreaOfInterest());
			drawLayers();
		}

		@Override
		public void layerAdded(MapLayerListEvent event) {
			if (mapContent.getViewport().getBounds().isNull()) {
				reset();
			} else {
				drawLayers();
			}
		}

		@Override
		public void layerRemoved(MapLayerListEvent event) {
			drawLayers();
		}

		@Override
		public void layerChanged(MapLayerListEvent event) {
			layerAdded(event);
		}

		@Override
		public void layerMoved(MapLayerListEvent event) {
			drawLayers();
		}
	};

	public JMapPane() {
		this(null);
	}

	public JMapPane(MapContent content) {
		this(content, null, null);
	}

	public JMapPane(MapContent content, RenderingExecutor executor, GTRenderer renderer) {
		setBackground(Color.WHITE);
		this.renderingExecutor = executor;
		this.renderer = renderer;
		addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent e) {
				if (mapContent != null) {
					mapContent.getViewport().setScreenArea(new Rectangle(getWidth(), getHeight()));
					if (mapContent.getViewport().getBounds().isNull()) {
						reset();
					}
					drawLayers();
				}
			}
		});
		MouseAdapter mouse = new MouseAdapter() {
			private void dispatch(MouseEvent e, BiConsumer<MapMouseListener, MapMouseEvent> call) {
				if (mapContent == null) {
					return;
				}
				MapMouseEvent ev = new MapMouseEvent(JMapPane.this, e);
				for (MapMouseListener l : mouseListeners) {
					call.accept(l, ev);
				}
				if (cursorTool != null) {
					call.accept(cursorTool, ev);
				}
			}

			public void mouseClicked(MouseEvent e) { dispatch(e, MapMouseListener::onMouseClicked); }
			public void mousePressed(MouseEvent e) { dispatch(e, MapMouseListener::onMousePressed); }
			public void mouseReleased(MouseEvent e) { dispatch(e, MapMouseListener::onMouseReleased); }
			public void mouseEntered(MouseEvent e) { dispatch(e, MapMouseListener::onMouseEntered); }
			public void mouseExited(MouseEvent e) { dispatch(e, MapMouseListener::onMouseExited); }
			public void mouseMoved(MouseEvent e) { dispatch(e, MapMouseListener::onMouseMoved); }
			public void mouseDragged(MouseEvent e) { dispatch(e, MapMouseListener::onMouseDragged); }
			public void mouseWheelMoved(MouseWheelEvent e) { dispatch(e, MapMouseListener::onMouseWheelMoved); }
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
		addMouseWheelListener(mouse);
		if (content != null) {
			setMapContent(content);
		}
	}

	@Override
	public MapContent getMapContent() {
		return mapContent;
	}

	@Override
	public void setMapContent(MapContent content) {
		if (mapContent == content) {
			return;
		}
		if (mapContent != null) {
			mapContent.removeMapLayerListListener(contentListener);
			mapContent.removeMapBoundsListener(contentListener);
		}
		mapContent = content;
		image = null;
		if (content != null) {
			content.addMapLayerListListener(contentListener);
			content.addMapBoundsListener(contentListener);
			content.getViewport().setScreenArea(new Rectangle(getWidth(), getHeight()));
			getRenderer().setMapContent(content);
		}
		firePaneEvent(MapPaneListener::onNewMapContent, MapPaneEvent.Type.NEW_MAPCONTENT, content);
		if (content != null && content.getViewport().getBounds().isNull()) {
			reset();
		}
		drawLayers();
	}

	@Override
	public GTRenderer getRenderer() {
		if (renderer == null) {
			// As in GeoTools, a StreamingRenderer is created lazily when none was given.
			renderer = new StreamingRenderer();
			renderer.setMapContent(mapContent);
		}
		return renderer;
	}

	@Override
	public void setRenderer(GTRenderer renderer) {
		this.renderer = renderer;
		if (renderer != null) {
			renderer.setMapContent(mapContent);
		}
		drawLayers();
	}

	@Override
	public RenderingExecutor getRenderingExecutor() {
		if (renderingExecutor == null) {
			renderingExecutor = new DefaultRenderingExecutor();
		}
		return renderingExecutor;
	}

	@Override
	public void setRenderingExecutor(RenderingExecutor executor) {
		this.renderingExecutor = executor;
	}

	@Override
	public ReferencedEnvelope getDisplayArea() {
		return mapContent == null ? new ReferencedEnvelope() : mapContent.getViewport().getBounds();
	}

	@Override
	public void setDisplayArea(Envelope envelope) {
		if (mapContent != null) {
			mapContent.getViewport().setBounds(ReferencedEnvelope.reference(envelope));
		}
	}

	@Override
	public void reset() {
		if (mapContent != null) {
			ReferencedEnvelope bounds = mapContent.getMaxBounds();
			if (!bounds.isNull()) {
				mapContent.getViewport().setBounds(bounds);
			}
		}
	}

	@Override
	public AffineTransform getScreenToWorldTransform() {
		return mapContent == null ? new AffineTransform() : mapContent.getViewport().getScreenToWorld();
	}

	@Override
	public AffineTransform getWorldToScreenTransform() {
		return mapContent == null ? new AffineTransform() : mapContent.getViewport().getWorldToScreen();
	}

	@Override
	public void addMapPaneListener(MapPaneListener listener) {
		if (listener != null && !paneListeners.contains(listener)) {
			paneListeners.add(listener);
		}
	}

	@Override
	public void removeMapPaneListener(MapPaneListener listener) {
		paneListeners.remove(listener);
	}

	@Override
	public void addMouseListener(MapMouseListener listener) {
		if (listener != null && !mouseListeners.contains(listener)) {
			mouseListeners.add(listener);
		}
	}

	@Override
	public void removeMouseListener(MapMouseListener listener) {
		mouseListeners.remove(listener);
	}

	@Override
	public CursorTool getCursorTool() {
		return cursorTool;
	}

	@Override
	public void setCursorTool(CursorTool tool) {
		if (cursorTool != null) {
			cursorTool.unset();
		}
		cursorTool = tool;
		if (tool != null) {
			tool.setMapPane(this);
			setCursor(tool.getCursor());
		} else {
			setCursor(null);
		}
	}

	@Override
	public void moveImage(int dx, int dy) {
		imageX += dx;
		imageY += dy;
		repaint();
	}

	private void firePaneEvent(BiConsumer<MapPaneListener, MapPaneEvent> call, MapPaneEvent.Type type, Object data) {
		MapPaneEvent ev = new MapPaneEvent(this, type, data);
		for (MapPaneListener l : paneListeners) {
			call.accept(l, ev);
		}
	}

	/** Renders the map content afresh in the background. */
	protected void drawLayers() {
		MapContent content = mapContent;
		if (content == null || getWidth() <= 0 || getHeight() <= 0) {
			return;
		}
		if (content.getViewport().isEmpty() || content.layers().isEmpty()) {
			image = null;
			repaint();
			return;
		}
		BufferedImage next = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_ARGB);
		getRenderingExecutor().submit(content, getRenderer(), next.createGraphics(), new RenderingExecutorListener() {
			@Override
			public void onRenderingStarted() {
				firePaneEvent(MapPaneListener::onRenderingStarted, MapPaneEvent.Type.RENDERING_STARTED, null);
			}

			@Override
			public void onRenderingCompleted() {
				image = next;
				imageX = 0;
				imageY = 0;
				firePaneEvent(MapPaneListener::onRenderingStopped, MapPaneEvent.Type.RENDERING_STOPPED, null);
				repaint();
			}

			@Override
			public void onRenderingFailed() {
				firePaneEvent(MapPaneListener::onRenderingStopped, MapPaneEvent.Type.RENDERING_STOPPED, null);
			}
		});
	}

	/** The last rendered image, or null. */
	public BufferedImage getBaseImage() {
		return image;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		BufferedImage current = image;
		if (current != null) {
			g.drawImage(current, imageX, imageY, null);
		}
	}
}
