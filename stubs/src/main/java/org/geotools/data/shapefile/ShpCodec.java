// Part of the stand-in for GeoTools' shapefile plugin: reads and writes the .shp and .shx geometry
// files (point, multipoint, polyline and polygon shapes, Z and M variants read as 2D).
package org.geotools.data.shapefile;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.locationtech.jts.algorithm.Orientation;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.LinearRing;
import org.locationtech.jts.geom.MultiLineString;
import org.locationtech.jts.geom.MultiPoint;
import org.locationtech.jts.geom.MultiPolygon;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.Polygon;
import org.locationtech.jts.geom.Polygonal;
import org.locationtech.jts.geom.Lineal;
import org.locationtech.jts.geom.Puntal;

final class ShpCodec {

	static final int NULL = 0, POINT = 1, POLYLINE = 3, POLYGON = 5, MULTIPOINT = 8;

	private static final GeometryFactory FACTORY = new GeometryFactory();

	private ShpCodec() {
	}

	/** The 2D base type of a shape type (Z and M variants map to their base). */
	static int baseType(int shapeType) {
		return shapeType == 0 ? NULL : shapeType % 10;
	}

	static Class<? extends Geometry> binding(int shapeType) {
		switch (baseType(shapeType)) {
		case POINT: return Point.class;
		case MULTIPOINT: return MultiPoint.class;
		case POLYLINE: return MultiLineString.class;
		case POLYGON: return MultiPolygon.class;
		default: return Geometry.class;
		}
	}

	static int shapeType(Class<?> binding) {
		if (Point.class.isAssignableFrom(binding)) return POINT;
		if (Puntal.class.isAssignableFrom(binding)) return MULTIPOINT;
		if (Lineal.class.isAssignableFrom(binding)) return POLYLINE;
		if (Polygonal.class.isAssignableFrom(binding)) return POLYGON;
		return NULL;
	}

	static int headerShapeType(Path shp) throws IOException {
		return ByteBuffer.wrap(Files.readAllBytes(shp), 32, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
	}

	static List<Geometry> read(Path shp) throws IOException {
		ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(shp));
		int fileLength = Math.min(b.getInt(24) * 2, b.capacity());
		List<Geometry> geometries = new ArrayList<>();
		int pos = 100;
		while (pos + 8 <= fileLength) {
			b.order(ByteOrder.BIG_ENDIAN);
			int contentLength = b.getInt(pos + 4) * 2;
			b.order(ByteOrder.LITTLE_ENDIAN);
			b.position(pos + 8);
			geometries.add(readShape(b));
			pos += 8 + contentLength;
		}
		return geometries;
	}

	private static Coordinate[] points(ByteBuffer b, int from, int to) {
		Coordinate[] c = new Coordinate[to - from];
		for (int i = 0; i < c.length; i++) {
			c[i] = new Coordinate(b.getDouble(), b.getDouble());
		}
		return c;
	}

	private static Geometry readShape(ByteBuffer b) {
		int type = baseType(b.getInt());
		if (type == POINT) {
			return FACTORY.createPoint(new Coordinate(b.getDouble(), b.getDouble()));
		}
		if (type == NULL) {
			return null;
		}
		b.position(b.position() + 32); // bounding box
		if (type == MULTIPOINT) {
			int n = b.getInt();
			return FACTORY.createMultiPointFromCoords(points(b, 0, n));
		}
		int numParts = b.getInt();
		int numPoints = b.getInt();
		int[] parts = new int[numParts + 1];
		for (int i = 0; i < numParts; i++) {
			parts[i] = b.getInt();
		}
		parts[numParts] = numPoints;
		List<Coordinate[]> lines = new ArrayList<>();
		for (int i = 0; i < numParts; i++) {
			lines.add(points(b, parts[i], parts[i + 1]));
		}
		if (type == POLYLINE) {
			return FACTORY.createMultiLineString(lines.stream().map(FACTORY::createLineString).toArray(LineString[]::new));
		}
		return polygons(lines);
	}

	/** Clockwise rings are shells, the others holes of the smallest shell that holds them. */
	private static MultiPolygon polygons(List<Coordinate[]> rings) {
		List<LinearRing> shells = new ArrayList<>();
		List<LinearRing> holes = new ArrayList<>();
		for (Coordinate[] c : rings) {
			if (c.length < 3) {
				continue;
			}
			if (!c[0].equals2D(c[c.length - 1])) {
				Coordinate[] closed = java.util.Arrays.copyOf(c, c.length + 1);
				closed[c.length] = new Coordinate(c[0]);
				c = closed;
			}
			if (c.length < 4) {
				continue;
			}
			(Orientation.isCCW(c) ? holes : shells).add(FACTORY.createLinearRing(c));
		}
		if (shells.isEmpty()) {
			shells.addAll(holes);
			holes.clear();
		}
		List<List<LinearRing>> holesOf = new ArrayList<>();
		List<Polygon> shellPolygons = new ArrayList<>();
		for (LinearRing shell : shells) {
			holesOf.add(new ArrayList<>());
			shellPolygons.add(FACTORY.createPolygon(shell));
		}
		for (LinearRing hole : holes) {
			int best = -1;
			for (int i = 0; i < shells.size(); i++) {
				if (shellPolygons.get(i).getEnvelopeInternal().contains(hole.getEnvelopeInternal())
						&& shellPolygons.get(i).contains(FACTORY.createPoint(hole.getCoordinateN(0)))
						&& (best < 0 || shellPolygons.get(i).getArea() < shellPolygons.get(best).getArea())) {
					best = i;
				}
			}
			if (best >= 0) {
				holesOf.get(best).add(hole);
			} else {
				shells.add(hole);
				holesOf.add(new ArrayList<>());
				shellPolygons.add(FACTORY.createPolygon(hole));
			}
		}
		Polygon[] polygons = new Polygon[shells.size()];
		for (int i = 0; i < polygons.length; i++) {
			polygons[i] = FACTORY.createPolygon(shells.get(i), holesOf.get(i).toArray(new LinearRing[0]));
		}
		return FACTORY.createMultiPolygon(polygons);
	}

	// ---- writing

	private static Coordinate[] oriented(Coordinate[] ring, boolean clockwise) {
		if (Orientation.isCCW(ring) == clockwise) {
			ring = ring.clone();
			java.util.Collections.reverse(java.util.Arrays.asList(ring));
		}
		return ring;
	}

	/** The parts of a geometry: lines, or rings (shells clockwise, holes counter-clockwise). */
	private static List<Coordinate[]> parts(Geometry g, int type) {
		List<Coordinate[]> parts = new ArrayList<>();
		for (int i = 0; i < g.getNumGeometries(); i++) {
			Geometry part = g.getGeometryN(i);
			if (type == POLYGON && part instanceof Polygon) {
				Polygon p = (Polygon) part;
				parts.add(oriented(p.getExteriorRing().getCoordinates(), true));
				for (int h = 0; h < p.getNumInteriorRing(); h++) {
					parts.add(oriented(p.getInteriorRingN(h).getCoordinates(), false));
				}
			} else if (type == POLYLINE && part instanceof LineString) {
				parts.add(part.getCoordinates());
			}
		}
		return parts;
	}

	private static byte[] record(Geometry g, int type) {
		if (g == null || g.isEmpty()) {
			return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(NULL).array();
		}
		if (type == POINT) {
			Coordinate c = g.getCoordinate();
			return ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN).putInt(POINT).putDouble(c.x).putDouble(c.y)
					.array();
		}
		Envelope e = g.getEnvelopeInternal();
		if (type == MULTIPOINT) {
			Coordinate[] c = g.getCoordinates();
			ByteBuffer b = ByteBuffer.allocate(40 + 16 * c.length).order(ByteOrder.LITTLE_ENDIAN);
			b.putInt(MULTIPOINT).putDouble(e.getMinX()).putDouble(e.getMinY()).putDouble(e.getMaxX())
					.putDouble(e.getMaxY()).putInt(c.length);
			for (Coordinate p : c) {
				b.putDouble(p.x).putDouble(p.y);
			}
			return b.array();
		}
		List<Coordinate[]> parts = parts(g, type);
		int numPoints = parts.stream().mapToInt(p -> p.length).sum();
		ByteBuffer b = ByteBuffer.allocate(44 + 4 * parts.size() + 16 * numPoints).order(ByteOrder.LITTLE_ENDIAN);
		b.putInt(type).putDouble(e.getMinX()).putDouble(e.getMinY()).putDouble(e.getMaxX()).putDouble(e.getMaxY())
				.putInt(parts.size()).putInt(numPoints);
		int start = 0;
		for (Coordinate[] p : parts) {
			b.putInt(start);
			start += p.length;
		}
		for (Coordinate[] p : parts) {
			for (Coordinate c : p) {
				b.putDouble(c.x).putDouble(c.y);
			}
		}
		return b.array();
	}

	private static void header(ByteBuffer b, int fileLengthBytes, int type, Envelope e) {
		b.order(ByteOrder.BIG_ENDIAN).putInt(9994).position(24);
		b.putInt(fileLengthBytes / 2);
		b.order(ByteOrder.LITTLE_ENDIAN).putInt(1000).putInt(type);
		if (e.isNull()) {
			b.putDouble(0).putDouble(0).putDouble(0).putDouble(0);
		} else {
			b.putDouble(e.getMinX()).putDouble(e.getMinY()).putDouble(e.getMaxX()).putDouble(e.getMaxY());
		}
		b.position(100);
	}

	static void write(Path shp, Path shx, List<Geometry> geometries, int type) throws IOException {
		List<byte[]> records = new ArrayList<>();
		Envelope bounds = new Envelope();
		int length = 100;
		for (Geometry g : geometries) {
			byte[] r = record(g, type);
			records.add(r);
			length += 8 + r.length;
			if (g != null) {
				bounds.expandToInclude(g.getEnvelopeInternal());
			}
		}
		ByteBuffer s = ByteBuffer.allocate(length);
		ByteBuffer x = ByteBuffer.allocate(100 + 8 * records.size());
		header(s, length, type, bounds);
		header(x, x.capacity(), type, bounds);
		for (int i = 0; i < records.size(); i++) {
			byte[] r = records.get(i);
			x.order(ByteOrder.BIG_ENDIAN).putInt(s.position() / 2).putInt(r.length / 2);
			s.order(ByteOrder.BIG_ENDIAN).putInt(i + 1).putInt(r.length / 2).put(r);
		}
		Files.write(shp, s.array());
		Files.write(shx, x.array());
	}
}
