// Stand-in for GeoTools' org.geotools.renderer.lite.StreamingRenderer: a plain renderer. It draws
// the visible layers bottom up: feature layers rule by rule with JTS's ShapeWriter (the layer style,
// else SLD's simple style), coverage layers through GridCoverageRenderer, direct layers by themselves.
package org.geotools.renderer.lite;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.geotools.data.simple.SimpleFeatureIterator;
import org.geotools.geometry.jts.ReferencedEnvelope;
import org.geotools.map.DirectLayer;
import org.geotools.map.FeatureLayer;
import org.geotools.map.GridCoverageLayer;
import org.geotools.map.Layer;
import org.geotools.map.MapContent;
import org.geotools.map.MapViewport;
import org.geotools.renderer.GTRenderer;
import org.geotools.renderer.lite.gridcoverage2d.GridCoverageRenderer;
import org.geotools.styling.FeatureTypeStyle;
import org.geotools.styling.Fill;
import org.geotools.styling.LineSymbolizer;
import org.geotools.styling.PointSymbolizer;
import org.geotools.styling.PolygonSymbolizer;
import org.geotools.styling.RasterSymbolizer;
import org.geotools.styling.Rule;
import org.geotools.styling.SLD;
import org.geotools.styling.Stroke;
import org.geotools.styling.Style;
import org.geotools.styling.Symbolizer;
import org.geotools.styling.TextSymbolizer;
import org.locationtech.jts.awt.ShapeWriter;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.Puntal;
import org.opengis.feature.simple.SimpleFeature;

public class StreamingRenderer implements GTRenderer {

	private MapContent mapContent;
	private RenderingHints hints;
	private volatile boolean stopped;

	@Override
	public void setMapContent(MapContent mapContent) {
		this.mapContent = mapContent;
	}

	@Override
	public MapContent getMapContent() {
		return mapContent;
	}

	@Override
	public void setJava2DHints(RenderingHints hints) {
		this.hints = hints;
	}

	@Override
	public RenderingHints getJava2DHints() {
		return hints;
	}

	@Override
	public void stopRendering() {
		stopped = true;
	}

	@Override
	public void paint(Graphics2D graphics, Rectangle paintArea, ReferencedEnvelope mapArea) {
		MapViewport viewport = new MapViewport();
		viewport.setScreenArea(paintArea);
		viewport.setBounds(mapArea);
		paint(graphics, paintArea, mapArea, viewport.getWorldToScreen());
	}

	@Override
	public void paint(Graphics2D graphics, Rectangle paintArea, ReferencedEnvelope mapArea,
			AffineTransform worldToScreen) {
		stopped = false;
		if (mapContent == null) {
			return;
		}
		if (hints != null) {
			graphics.addRenderingHints(hints);
		}
		for (Layer layer : mapContent.layers()) {
			if (stopped) {
				return;
			}
			if (!layer.isVisible()) {
				continue;
			}
			if (layer instanceof FeatureLayer) {
				paintFeatures(graphics, (FeatureLayer) layer, mapArea, worldToScreen);
			} else if (layer instanceof GridCoverageLayer && ((GridCoverageLayer) layer).getCoverage() != null) {
				GridCoverageLayer gcl = (GridCoverageLayer) layer;
				new GridCoverageRenderer(worldToScreen, hints).paint(graphics, gcl.getCoverage(),
						rasterSymbolizer(gcl.getStyle()));
			} else if (layer instanceof DirectLayer) {
				MapViewport viewport = new MapViewport();
				viewport.setScreenArea(paintArea);
				viewport.setBounds(mapArea);
				((DirectLayer) layer).draw(graphics, mapContent, viewport);
			}
		}
	}

	/** The first raster symbolizer of a style, or null. */
	public static RasterSymbolizer rasterSymbolizer(Style style) {
		if (style != null) {
			for (FeatureTypeStyle fts : style.featureTypeStyles()) {
				for (Rule rule : fts.rules()) {
					for (Symbolizer s : rule.symbolizers()) {
						if (s instanceof RasterSymbolizer) {
							return (RasterSymbolizer) s;
						}
					}
				}
			}
		}
		return null;
	}

	private void paintFeatures(Graphics2D g, FeatureLayer layer, ReferencedEnvelope mapArea, AffineTransform w2s) {
		Style style = layer.getStyle() != null ? layer.getStyle()
				: SLD.createSimpleStyle(layer.getSimpleFeatureSource().getSchema());
		List<SimpleFeature> features = new ArrayList<>();
		// Every feature is read and then filtered by envelope in its own CRS. GeoTools queries the
		// source with the map area and reprojects the features to the map CRS.
		try (SimpleFeatureIterator it = layer.getSimpleFeatureSource().getFeatures().features()) {
			while (it.hasNext()) {
				SimpleFeature f = it.next();
				Object geometry = f.getDefaultGeometry();
				if (geometry instanceof Geometry && (mapArea == null || mapArea.isNull()
						|| mapArea.intersects(((Geometry) geometry).getEnvelopeInternal()))) {
					features.add(f);
				}
			}
		} catch (IOException e) {
			// A read failure silently skips the layer, while GeoTools reports it to its render
			// listeners.
			return;
		}
		ShapeWriter writer = new ShapeWriter((src, dest) -> w2s.transform(new Point2D.Double(src.x, src.y), dest));
		for (FeatureTypeStyle fts : style.featureTypeStyles()) {
			for (SimpleFeature f : features) {
				if (stopped) {
					return;
				}
				boolean matched = false;
				// The rules' scale denominators are ignored, so each rule applies at every scale,
				// unlike GeoTools, which skips rules outside the current scale.
				for (Rule rule : fts.rules()) {
					if (!rule.isElseFilter() && (rule.getFilter() == null || rule.getFilter().evaluate(f))) {
						matched = true;
						paint(g, f, rule, writer, w2s);
					}
				}
				for (Rule rule : fts.rules()) {
					if (rule.isElseFilter() && !matched) {
						paint(g, f, rule, writer, w2s);
					}
				}
			}
		}
	}

	private static Color color(Color c, double opacity) {
		return new Color(c.getRed(), c.getGreen(), c.getBlue(), (int) Math.round(c.getAlpha() * opacity));
	}

	private static void fill(Graphics2D g, Shape shape, Fill fill) {
		if (fill != null && fill.getColor() != null) {
			g.setColor(color(fill.getColor(), fill.getOpacity()));
			g.fill(shape);
		}
	}

	private static void draw(Graphics2D g, Shape shape, Stroke stroke) {
		if (stroke != null && stroke.getColor() != null) {
			g.setColor(color(stroke.getColor(), stroke.getOpacity()));
			g.setStroke(new BasicStroke((float) stroke.getWidth(), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, 10,
					stroke.getDashArray(), 0));
			g.draw(shape);
		}
	}

	private static Shape mark(String name, double x, double y, double size) {
		double r = size / 2;
		String n = name == null ? "circle" : name.toLowerCase();
		if (n.equals("square")) {
			return new Rectangle2D.Double(x - r, y - r, size, size);
		}
		GeneralPath p = new GeneralPath();
		if (n.equals("triangle")) {
			p.moveTo(x, y - r);
			p.lineTo(x + r, y + r);
			p.lineTo(x - r, y + r);
			p.closePath();
		} else if (n.equals("cross") || n.equals("x")) {
			double a = n.equals("x") ? Math.PI / 4 : 0;
			for (int i = 0; i < 2; i++, a += Math.PI / 2) {
				p.moveTo(x - r * Math.cos(a), y - r * Math.sin(a));
				p.lineTo(x + r * Math.cos(a), y + r * Math.sin(a));
			}
		} else if (n.equals("star")) {
			for (int i = 0; i < 10; i++) {
				double a = -Math.PI / 2 + i * Math.PI / 5;
				double d = i % 2 == 0 ? r : r * 0.4;
				if (i == 0) {
					p.moveTo(x + d * Math.cos(a), y + d * Math.sin(a));
				} else {
					p.lineTo(x + d * Math.cos(a), y + d * Math.sin(a));
				}
			}
			p.closePath();
		} else {
			return new Ellipse2D.Double(x - r, y - r, size, size);
		}
		return p;
	}

	private static List<Point> anchors(Geometry geometry) {
		List<Point> points = new ArrayList<>();
		if (geometry instanceof Puntal) {
			for (int i = 0; i < geometry.getNumGeometries(); i++) {
				points.add((Point) geometry.getGeometryN(i));
			}
		} else {
			points.add(geometry.getInteriorPoint());
		}
		return points;
	}

	private static void paint(Graphics2D g, SimpleFeature f, Rule rule, ShapeWriter writer, AffineTransform w2s) {
		Geometry geometry = (Geometry) f.getDefaultGeometry();
		for (Symbolizer s : rule.symbolizers()) {
			if (s instanceof PolygonSymbolizer) {
				Shape shape = writer.toShape(geometry);
				fill(g, shape, ((PolygonSymbolizer) s).getFill());
				draw(g, shape, ((PolygonSymbolizer) s).getStroke());
			} else if (s instanceof LineSymbolizer) {
				draw(g, writer.toShape(geometry), ((LineSymbolizer) s).getStroke());
			} else if (s instanceof PointSymbolizer) {
				PointSymbolizer ps = (PointSymbolizer) s;
				for (Point p : anchors(geometry)) {
					Point2D screen = w2s.transform(new Point2D.Double(p.getX(), p.getY()), null);
					// Only the well-known mark name, size, fill and stroke are used. Rotation,
					// opacity and external graphics, which GeoTools honours, are ignored.
					Shape mark = mark(ps.getWellKnownName(), screen.getX(), screen.getY(), ps.getSize());
					fill(g, mark, ps.getFill());
					draw(g, mark, ps.getStroke());
				}
			} else if (s instanceof TextSymbolizer) {
				TextSymbolizer ts = (TextSymbolizer) s;
				Object value = ts.getLabel() == null ? null : f.getAttribute(ts.getLabel());
				if (value != null && !geometry.isEmpty()) {
					Point p = geometry.getInteriorPoint();
					Point2D screen = w2s.transform(new Point2D.Double(p.getX(), p.getY()), null);
					g.setFont(ts.getFont());
					FontMetrics fm = g.getFontMetrics();
					String text = value.toString();
					g.setComposite(AlphaComposite.SrcOver);
					g.setColor(ts.getFill() == null ? Color.BLACK : color(ts.getFill().getColor(), ts.getFill().getOpacity()));
					// Labels are drawn centred on the interior point with no conflict check, halo
					// or placement options, unlike GeoTools' label cache.
					g.drawString(text, (float) (screen.getX() - fm.stringWidth(text) / 2.0),
							(float) (screen.getY() + fm.getAscent() / 2.0));
				}
			}
		}
	}
}
