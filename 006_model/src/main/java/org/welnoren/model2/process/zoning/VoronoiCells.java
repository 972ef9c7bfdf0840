/*
 * Builds Voronoi cells for the points that lie inside a border and answers neighbour queries
 * between them. compute groups the covered points by 2D location, builds the diagram over the
 * distinct locations, clips each cell to the border, and drops cells left without area. Each kept
 * cell keeps its member points' count and per-attribute means. Sites, cells, sizes and values are
 * parallel arrays sharing one cell index. That index is the order in which each location first
 * appears among the input points.
 */
package org.welnoren.model2.process.zoning;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.prep.PreparedGeometry;
import org.locationtech.jts.geom.prep.PreparedGeometryFactory;
import org.locationtech.jts.index.strtree.STRtree;
import org.locationtech.jts.triangulate.VoronoiDiagramBuilder;
import org.welnoren.model2.algorithm.zoning.neighborhood.Neighborhood;

/**
 * Voronoi cells of the source points lying inside a border, clipped to it. Points sharing a
 * location make one cell whose values are their means and whose size is their count.
 */
public final class VoronoiCells {

	private static final GeometryFactory GEOMETRY_FACTORY = new GeometryFactory();

	private final Point[] sites;
	private final Geometry[] cells;
	private final int[] sizes;
	/** values[attribute][cell] */
	private final double[][] values;
	/**
	 * Counts covered points, not distinct sites, and includes points whose cells are later
	 * dropped.
	 */
	private final int boundedSize;

	private VoronoiCells(Point[] sites, Geometry[] cells, int[] sizes, double[][] values, int boundedSize) {
		this.sites = sites;
		this.cells = cells;
		this.sizes = sizes;
		this.values = values;
		this.boundedSize = boundedSize;
	}

	/**
	 * @param points point locations
	 * @param pointValues pointValues[attribute][point]
	 */
	public static VoronoiCells compute(List<Coordinate> points, double[][] pointValues, Geometry border) {
		PreparedGeometry preparedBorder = PreparedGeometryFactory.prepare(border);
		// Insertion order fixes the cell order. Coordinate equality and hashing use only x and y,
		// so points at the same location share one key.
		Map<Coordinate, List<Integer>> sitePoints = new LinkedHashMap<>();
		for (int i = 0; i < points.size(); i++) {
			// A fresh 2D copy, so z is dropped and the keys do not alias the caller's objects.
			Coordinate coordinate = new Coordinate(points.get(i).x, points.get(i).y);
			// covers also accepts points on the border line.
			if (preparedBorder.covers(GEOMETRY_FACTORY.createPoint(coordinate))) {
				sitePoints.computeIfAbsent(coordinate, c -> new ArrayList<>()).add(i);
			}
		}
		// For example, points A, A and B inside the border and C outside give boundedSize 3 and
		// two sites.
		int boundedSize = 0;
		for (List<Integer> indexes : sitePoints.values()) {
			boundedSize += indexes.size();
		}
		// Fewer than two distinct covered locations throws instead of building a diagram.
		if (sitePoints.size() < 2) {
			throw new IllegalArgumentException("At least two distinct points are needed inside the border");
		}
		VoronoiDiagramBuilder builder = new VoronoiDiagramBuilder();
		builder.setSites(sitePoints.keySet());
		// Clipping to the border's envelope keeps the outer cells finite before they are
		// intersected with the border itself.
		builder.setClipEnvelope(border.getEnvelopeInternal());
		Geometry diagram = builder.getDiagram(GEOMETRY_FACTORY);
		Map<Coordinate, Geometry> siteCells = new LinkedHashMap<>();
		for (int i = 0; i < diagram.getNumGeometries(); i++) {
			Geometry cell = diagram.getGeometryN(i);
			// The builder stores each cell's site coordinate as its user data. The coordinate is
			// re-keyed in 2D to match the keys of sitePoints.
			Coordinate site = (Coordinate) cell.getUserData();
			siteCells.put(new Coordinate(site.x, site.y), cell);
		}
		List<Point> siteList = new ArrayList<>();
		List<Geometry> cellList = new ArrayList<>();
		List<List<Integer>> members = new ArrayList<>();
		for (Map.Entry<Coordinate, List<Integer>> entry : sitePoints.entrySet()) {
			Geometry cell = siteCells.get(entry.getKey());
			Geometry clipped = cell == null ? null : cell.intersection(border);
			// Cells that vanish or have zero area after clipping are dropped together with their
			// points. So size() can be smaller than the number of sites, and the sum of the sizes
			// smaller than boundedSize.
			if (clipped != null && !clipped.isEmpty() && clipped.getArea() > 0) {
				siteList.add(GEOMETRY_FACTORY.createPoint(entry.getKey()));
				cellList.add(clipped);
				members.add(entry.getValue());
			}
		}
		int[] sizes = new int[cellList.size()];
		double[][] values = new double[pointValues.length][cellList.size()];
		for (int c = 0; c < cellList.size(); c++) {
			sizes[c] = members.get(c).size();
			for (int a = 0; a < pointValues.length; a++) {
				double sum = 0;
				for (int p : members.get(c)) {
					sum += pointValues[a][p];
				}
				// Every kept cell has at least one member, so the divisor is never zero. For
				// example, values 3 and 5 at one site give 4 with size 2.
				values[a][c] = sum / sizes[c];
			}
		}
		return new VoronoiCells(siteList.toArray(new Point[0]), cellList.toArray(new Geometry[0]), sizes, values,
				boundedSize);
	}

	/**
	 * Pairs {i, j} (i < j) of cells that the neighborhood says are neighbours.
	 */
	public List<int[]> neighbors(Neighborhood neighborhood) {
		// Envelope overlap gives candidate pairs cheaply. The neighborhood makes the exact
		// decision.
		STRtree index = new STRtree();
		for (int i = 0; i < cells.length; i++) {
			index.insert(cells[i].getEnvelopeInternal(), i);
		}
		List<int[]> neighbors = new ArrayList<>();
		for (int i = 0; i < cells.length; i++) {
			for (Object candidate : index.query(cells[i].getEnvelopeInternal())) {
				int j = (Integer) candidate;
				// i < j skips self pairs and reports each pair once.
				if (i < j && neighborhood.isNeighbor(cells[i], cells[j])) {
					neighbors.add(new int[] { i, j });
				}
			}
		}
		// The order is lexicographic, so results do not depend on the tree's query order. For
		// example, {0, 2} comes before {1, 2}.
		neighbors.sort((a, b) -> a[0] != b[0] ? Integer.compare(a[0], b[0]) : Integer.compare(a[1], b[1]));
		return neighbors;
	}

	public int size() {
		return cells.length;
	}

	public Point getSite(int cell) {
		return sites[cell];
	}

	public Geometry getCell(int cell) {
		return cells[cell];
	}

	public int getSize(int cell) {
		return sizes[cell];
	}

	/**
	 * The attribute index follows the first index of the pointValues passed to compute.
	 */
	public double getValue(int attribute, int cell) {
		return values[attribute][cell];
	}

	/**
	 * Number of source points inside the border.
	 */
	public int getBoundedSize() {
		return boundedSize;
	}
}
