/*
 * Turns a point layer into zoning maps in four steps, each with a cached result: Voronoi cells
 * with attribute values (cells), neighbour pairs (neighbors), the attributes chosen for fusion
 * (fusedAttributes) and the merge hierarchy (zoneMerger). A compute method first runs the earlier
 * step when that step's cache is null. A new result or a new contour clears every later step
 * through clearNeighborhood and clearFusion. Each step also publishes a feature source through a
 * bound property, and an empty source stands in until the step is computed. The merge gives cell
 * sizes, areas, neighbour pairs and a scaled attribute distance to ZoneMerger, and setMap turns
 * one of its partitions into zone polygons.
 */
package org.welnoren.model2.process.zoning;

import com.jgoodies.common.bean.Bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.MultiPolygon;
import org.locationtech.jts.geom.Polygon;
import org.locationtech.jts.operation.union.UnaryUnionOp;
import org.welnoren.model2.algorithm.zoning.fusion.Fusion;
import org.welnoren.model2.algorithm.zoning.fusion.attribute.FusionAttribute;
import org.welnoren.model2.algorithm.zoning.fusion.distance.attribute.AttributeDistance;
import org.welnoren.model2.algorithm.zoning.fusion.distance.attribute.euclidean.EuclideanAttributeDistance;
import org.welnoren.model2.algorithm.zoning.fusion.distance.attribute.none.NoneAttributeDistance;
import org.welnoren.model2.algorithm.zoning.fusion.distance.attribute.none.NoneAttributeDistanceUtils;
import org.welnoren.model2.algorithm.zoning.fusion.distance.multidimensional.minkowsky.MinkowskiMultidimensionalDistance;
import org.welnoren.model2.algorithm.zoning.fusion.distance.zone.mean.MeanZoneDistance;
import org.welnoren.model2.algorithm.zoning.merge.Merge;
import org.welnoren.model2.algorithm.zoning.merge.size.SizeMerge;
import org.welnoren.model2.algorithm.zoning.neighborhood.Neighborhood;
import org.welnoren.model2.algorithm.zoning.neighborhood.all.AllNeighbors;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.contour.Contour;
import org.welnoren.model2.contour.Contourable;
import org.welnoren.model2.contour.convex_hull.DefaultConvexHullContour;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.DefaultFeatureSource;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.FeatureSourceUtils;
import org.welnoren.model2.feature.source.empty.EmptyFeatureSource;
import org.welnoren.model2.geometry.GeometryUtils;
import org.welnoren.model2.process.feature.FeatureProcess;
import org.welnoren.model2.process.zoning.fusion.aggregation.AggregationFactory;

/**
 * Zoning of a point layer: Voronoi cells of the points clipped to the contour, the neighbourhood
 * of the cells, the fusion of neighbouring zones by attribute distances with the merge of the
 * small zones, giving mapSize maps from which "map" (1 = fewest zones) selects the zoning map.
 * Each step computes the steps it needs that are not computed yet.
 */
public class ZoningProcess extends Bean implements FeatureProcess, Contourable, Cloneable {

	/**
	 * Attribute names of the output layers: SIZE is the point count of a Voronoi cell or zone,
	 * ZONE is the rank of a map zone and AREA is its polygon area.
	 */
	public static final String ZONE = "zone";
	public static final String SIZE = "size";
	public static final String AREA = "area";

	private final FeatureSource source;
	private Contour contour = new DefaultConvexHullContour();
	/**
	 * Published step results; each holds an empty source named after the layer until its step
	 * runs, and goes back to one when the step is cleared.
	 */
	private FeatureSource voronoiFeatureSource;
	private Neighborhood neighborhood = new AllNeighbors();
	private FeatureSource neighborhoodFeatureSource;
	private Fusion fusion;
	private FeatureSource fusionFeatureSource;
	private Merge merge = new SizeMerge();
	/**
	 * Starts as the count of all source features and becomes the bounded count reported by the
	 * Voronoi step.
	 */
	private Integer boundedFeatureSize;
	private Double borderArea = 0D;
	/**
	 * Both stay 0 while no merge exists; after a merge, map ranges over 1 to mapSize.
	 */
	private Integer mapSize = 0;
	private Integer map = 0;
	private FeatureSource mapFeatureSource;

	/** Numeric data attributes of the source. */
	private final List<Attribute> attributes = new ArrayList<>();
	/**
	 * Cached step results, null when the step is not computed; later steps read the cells and
	 * neighbour pairs of earlier ones, so clearing always runs from an earlier step to the later
	 * ones.
	 */
	private VoronoiCells cells;
	private List<int[]> neighbors;
	private List<FusionAttribute> fusedAttributes;
	private ZoneMerger zoneMerger;

	public ZoningProcess(FeatureSource source) {
		this.source = source;
		for (Attribute attribute : source.getDataAttributes()) {
			// Only attributes bound to a Number subtype are kept, and their order here fixes the
			// column index used for every cell value lookup later on.
			if (Number.class.isAssignableFrom(attribute.getBinding())) {
				attributes.add(attribute);
			}
		}
		List<FusionAttribute> fusionAttributes = new ArrayList<>();
		for (Attribute attribute : attributes) {
			// Only the first numeric attribute gets a Euclidean distance; the others get the None
			// distance, which computeFusionProcess skips, so a layer without numeric attributes
			// leaves the fusion with nothing to select.
			fusionAttributes.add(new FusionAttribute(attribute, fusionAttributes.isEmpty()
					? new EuclideanAttributeDistance() : new NoneAttributeDistance()));
		}
		fusion = new Fusion(fusionAttributes, new MinkowskiMultidimensionalDistance(), new MeanZoneDistance(),
				AggregationFactory.createMinimumAggregation());
		// Until the Voronoi step runs, every feature counts as bounded.
		boundedFeatureSize = source.getFeatures().size();
		voronoiFeatureSource = empty("voronoi", org.welnoren.model2.geometry.multi.polygon.MultiPolygon.class);
		neighborhoodFeatureSource = empty("neighborhood", LineString.class);
		fusionFeatureSource = empty("fusion", org.welnoren.model2.geometry.multi.polygon.MultiPolygon.class);
		mapFeatureSource = empty("zoning", org.welnoren.model2.geometry.multi.polygon.MultiPolygon.class);
	}

	private FeatureSource empty(String suffix, Class<?> binding) {
		return new EmptyFeatureSource(name(suffix), binding, source.getCoordinateSystem());
	}

	private String name(String suffix) {
		return String.format("%s-%s", source.getName(), suffix);
	}

	/** The area inside the contour. */
	private Geometry getBorder() {
		// Without a contour there is no area to clip the cells to, so every step that needs cells
		// fails here.
		if (contour == null) {
			throw new IllegalStateException("A border is required");
		}
		return contour.getGeometry(source);
	}

	/**
	 * Builds the first step from scratch: it gathers one point and one value record per feature
	 * part, computes the clipped cells, publishes them as polygons with their values and point
	 * count, and clears all later steps.
	 */
	public void computeVoronoiProcess() {
		Geometry border = getBorder();
		List<Coordinate> points = new ArrayList<>();
		List<double[]> records = new ArrayList<>();
		int[] indexes = new int[attributes.size()];
		for (int a = 0; a < indexes.length; a++) {
			indexes[a] = FeatureSourceUtils.getIndex(source, attributes.get(a));
		}
		for (Feature feature : source.getFeatures()) {
			double[] record = new double[indexes.length];
			// A feature with any non-numeric or missing value is skipped whole: once complete
			// turns false it stays false, the remaining slots get NaN, and the loop over its parts
			// below never runs. With no numeric attributes every feature is kept.
			boolean complete = true;
			for (int a = 0; a < indexes.length; a++) {
				Object value = feature.getValue(indexes[a]);
				complete &= value instanceof Number;
				record[a] = complete ? ((Number) value).doubleValue() : Double.NaN;
			}
			Geometry geometry = feature.getGeometry();
			// A multi-part geometry adds one point per part, and the parts share one record array.
			for (int g = 0; complete && g < geometry.getNumGeometries(); g++) {
				points.add(geometry.getGeometryN(g).getCoordinate());
				records.add(record);
			}
		}
		// Transposes the records to values[attribute][point], so 3 points with 2 attributes give
		// two rows of 3 values.
		double[][] values = new double[indexes.length][records.size()];
		for (int p = 0; p < records.size(); p++) {
			for (int a = 0; a < indexes.length; a++) {
				values[a][p] = records.get(p)[a];
			}
		}
		VoronoiCells voronoiCells = VoronoiCells.compute(points, values, border);
		List<Attribute> cellAttributes = new ArrayList<>(attributes);
		cellAttributes.add(new Attribute(SIZE, Integer.class));
		List<Feature> features = new ArrayList<>();
		for (int c = 0; c < voronoiCells.size(); c++) {
			List<Object> cellValues = new ArrayList<>();
			for (int a = 0; a < attributes.size(); a++) {
				cellValues.add(voronoiCells.getValue(a, c));
			}
			cellValues.add(voronoiCells.getSize(c));
			features.add(new Feature(multiPolygon(voronoiCells.getCell(c)), cellValues));
		}
		// The cells are set before clearNeighborhood, which leaves cells alone and empties the
		// neighbour, fusion and map results built on the old cells.
		cells = voronoiCells;
		clearNeighborhood();
		setBorderArea(border.getArea());
		setBoundedFeatureSize(voronoiCells.getBoundedSize());
		setVoronoiFeatureSource(polygons("voronoi", cellAttributes, features));
		// New cells: the neighbourhood has to be computed again.
		firePropertyChange("neighborhood", null, neighborhood);
	}

	public void computeNeighborhoodProcess() {
		if (cells == null) {
			computeVoronoiProcess();
		}
		List<int[]> cellNeighbors = cells.neighbors(neighborhood);
		List<Feature> features = new ArrayList<>();
		for (int[] pair : cellNeighbors) {
			LineString line = GeometryUtils.GEOMETRY_FACTORY.createLineString(new Coordinate[] {
					cells.getSite(pair[0]).getCoordinate(), cells.getSite(pair[1]).getCoordinate() });
			// Cell numbers in this layer are 1-based, while the stored pairs keep 0-based indexes.
			features.add(new Feature(line, Arrays.asList(pair[0] + 1, pair[1] + 1)));
		}
		// clearNeighborhood sets neighbors to null and clears the fusion, so it has to run before
		// the new pairs are stored.
		clearNeighborhood();
		neighbors = cellNeighbors;
		setNeighborhoodFeatureSource(new DefaultFeatureSource(name("neighborhood"),
				new Attribute(Attribute.GEOMETRY_NAME, LineString.class),
				Arrays.asList(new Attribute("cell", Integer.class), new Attribute("neighbor", Integer.class)),
				features, source.getCoordinateSystem()));
	}

	public void computeFusionProcess() {
		if (neighbors == null) {
			computeNeighborhoodProcess();
		}
		List<FusionAttribute> selected = new ArrayList<>();
		for (FusionAttribute fusionAttribute : fusion.getFusionAttributes()) {
			// Attributes with the None distance take no part; the others are cloned into the list
			// the merge step reads.
			if (!NoneAttributeDistanceUtils.isNoneAttributeDistance(fusionAttribute.getAttributeDistance())) {
				selected.add(fusionAttribute.clone());
			}
		}
		if (selected.isEmpty()) {
			// Same message as the validator gives before a run.
			throw new IllegalStateException("Select at least one attribute for the fusion");
		}
		List<Attribute> fusedAttributeList = new ArrayList<>();
		List<Feature> features = new ArrayList<>();
		for (FusionAttribute fusionAttribute : selected) {
			fusedAttributeList.add(fusionAttribute.getAttribute());
		}
		for (int c = 0; c < cells.size(); c++) {
			List<Object> values = new ArrayList<>();
			for (FusionAttribute fusionAttribute : selected) {
				// indexOf maps each fused attribute back to its column among the numeric
				// attributes collected in the constructor.
				values.add(cells.getValue(attributes.indexOf(fusionAttribute.getAttribute()), c));
			}
			features.add(new Feature(multiPolygon(cells.getCell(c)), values));
		}
		// Same order rule as in the neighbour step: clearFusion nulls fusedAttributes, so the
		// assignment comes after it.
		clearFusion();
		fusedAttributes = selected;
		setFusionFeatureSource(polygons("fusion", fusedAttributeList, features));
		// New fusion: the merge has to be computed again.
		firePropertyChange("merge", null, merge);
	}

	/**
	 * Distance between two cells: the Minkowski combination of the attribute distances, each
	 * divided by its distance between the attribute's extreme values so that attributes weigh
	 * alike.
	 */
	double cellDistance(int cell, int otherCell, double[] scales) {
		double[] distances = new double[fusedAttributes.size()];
		for (int a = 0; a < distances.length; a++) {
			int attribute = attributes.indexOf(fusedAttributes.get(a).getAttribute());
			// Each attribute distance is divided by its scale from computeMergeProcess, so with a
			// scale of 8 an attribute distance of 4 counts as 0.5 before the Minkowski
			// combination.
			distances[a] = fusedAttributes.get(a).getAttributeDistance().distance(
					cells.getValue(attribute, cell), cells.getValue(attribute, otherCell)) / scales[a];
		}
		return fusion.getMultidimensionalDistance().distance(distances);
	}

	/**
	 * Runs the fusion step if needed, scales each fused attribute by the distance between its
	 * smallest and largest cell value, and builds the ZoneMerger whose maps become selectable.
	 */
	public void computeMergeProcess() {
		if (fusedAttributes == null) {
			computeFusionProcess();
		}
		double[] scales = new double[fusedAttributes.size()];
		for (int a = 0; a < scales.length; a++) {
			int attribute = attributes.indexOf(fusedAttributes.get(a).getAttribute());
			double min = Double.POSITIVE_INFINITY;
			double max = Double.NEGATIVE_INFINITY;
			for (int c = 0; c < cells.size(); c++) {
				min = Math.min(min, cells.getValue(attribute, c));
				max = Math.max(max, cells.getValue(attribute, c));
			}
			AttributeDistance attributeDistance = fusedAttributes.get(a).getAttributeDistance();
			double scale = attributeDistance.distance(min, max);
			// A zero scale (every cell holds the same value) or a NaN scale fails the test and
			// becomes 1, so the division in cellDistance leaves those distances unchanged.
			scales[a] = scale > 0 ? scale : 1D;
		}
		int[] sizes = new int[cells.size()];
		double[] areas = new double[cells.size()];
		for (int c = 0; c < cells.size(); c++) {
			sizes[c] = cells.getSize(c);
			// Areas are those of the clipped cells; ZoneMerger passes them, with the point counts,
			// to the Merge rule to find small zones.
			areas[c] = cells.getCell(c).getArea();
		}
		// The lambda captures this scales array, so the distances stay tied to the cell values of
		// this merge run.
		zoneMerger = new ZoneMerger(sizes, areas, neighbors, (cell, otherCell) -> cellDistance(cell, otherCell,
				scales), fusion.getZoneDistance(), fusion.getAggregation(), merge);
		// mapSize is set before map because setMap compares against it and builds the zoning layer
		// only for a map within 1 to mapSize. Map 2 is the map with the second-fewest zones, or
		// map 1 is chosen when the merge yields only one map.
		setMapSize(zoneMerger.getMapSize());
		setMap(Math.min(2, zoneMerger.getMapSize()));
	}

	/**
	 * The zones of the selected map with their number of points, area and point weighted mean of
	 * the fused attributes. Zones are numbered by increasing mean of the first fused attribute.
	 */
	private FeatureSource computeMapFeatureSource() {
		// getPartition numbers zones from 0 without gaps, so the largest id plus one is the zone
		// count.
		int[] partition = zoneMerger.getPartition(map);
		int zoneCount = 0;
		for (int zone : partition) {
			zoneCount = Math.max(zoneCount, zone + 1);
		}
		int[] sizes = new int[zoneCount];
		double[][] sums = new double[fusedAttributes.size()][zoneCount];
		List<List<Geometry>> zoneCells = new ArrayList<>();
		for (int z = 0; z < zoneCount; z++) {
			zoneCells.add(new ArrayList<>());
		}
		for (int c = 0; c < partition.length; c++) {
			int zone = partition[c];
			sizes[zone] += cells.getSize(c);
			zoneCells.get(zone).add(cells.getCell(c));
			for (int a = 0; a < fusedAttributes.size(); a++) {
				// Sums are weighted by point count: a zone made of a cell with 2 points at value
				// 10 and one with 6 points at value 2 has mean (20 + 12) / 8 = 4.
				sums[a][zone] += cells.getSize(c)
						* cells.getValue(attributes.indexOf(fusedAttributes.get(a).getAttribute()), c);
			}
		}
		Integer[] order = new Integer[zoneCount];
		for (int z = 0; z < zoneCount; z++) {
			order[z] = z;
		}
		// Ranks zones by their mean of the first fused attribute; a zone without points gives 0/0
		// = NaN, which Double.compare places after every number.
		Arrays.sort(order, (z1, z2) -> Double.compare(sums[0][z1] / sizes[z1], sums[0][z2] / sizes[z2]));
		List<Attribute> mapAttributes = new ArrayList<>();
		mapAttributes.add(new Attribute(ZONE, Integer.class));
		mapAttributes.add(new Attribute(SIZE, Integer.class));
		mapAttributes.add(new Attribute(AREA, Double.class));
		for (FusionAttribute fusionAttribute : fusedAttributes) {
			mapAttributes.add(fusionAttribute.getAttribute());
		}
		List<Feature> features = new ArrayList<>();
		for (int rank = 0; rank < zoneCount; rank++) {
			int zone = order[rank];
			// The union dissolves the shared borders of the zone's cells, and its area is the one
			// reported.
			Geometry geometry = UnaryUnionOp.union(zoneCells.get(zone));
			List<Object> values = new ArrayList<>();
			// Rank 1 is the zone with the lowest mean: means 7, 3 and 5 give ranks 3, 1 and 2.
			values.add(rank + 1);
			values.add(sizes[zone]);
			values.add(geometry.getArea());
			for (int a = 0; a < fusedAttributes.size(); a++) {
				values.add(sums[a][zone] / sizes[zone]);
			}
			features.add(new Feature(multiPolygon(geometry), values));
		}
		return polygons("zoning", mapAttributes, features);
	}

	/**
	 * Every polygon layer uses the model's own MultiPolygon class as its geometry binding, and its
	 * name is built from the source name and the suffix.
	 */
	private FeatureSource polygons(String suffix, List<Attribute> dataAttributes, List<Feature> features) {
		return new DefaultFeatureSource(name(suffix), new Attribute(Attribute.GEOMETRY_NAME,
				org.welnoren.model2.geometry.multi.polygon.MultiPolygon.class), dataAttributes, features,
				source.getCoordinateSystem());
	}

	private static MultiPolygon multiPolygon(Geometry geometry) {
		// A MultiPolygon is returned as it is; a single Polygon is its own only part and gets
		// wrapped, and parts of any other kind, such as lines or points in a collection, are
		// dropped.
		if (geometry instanceof MultiPolygon) {
			return (MultiPolygon) geometry;
		}
		List<Polygon> polygons = new ArrayList<>();
		for (int g = 0; g < geometry.getNumGeometries(); g++) {
			if (geometry.getGeometryN(g) instanceof Polygon) {
				polygons.add((Polygon) geometry.getGeometryN(g));
			}
		}
		return GeometryUtils.GEOMETRY_FACTORY.createMultiPolygon(polygons.toArray(new Polygon[0]));
	}

	/**
	 * Clears the neighbour pairs and, through clearFusion, every later step; the cells are kept.
	 */
	private void clearNeighborhood() {
		neighbors = null;
		setNeighborhoodFeatureSource(empty("neighborhood", LineString.class));
		clearFusion();
	}

	/**
	 * Drops the fused attributes and the merge; setMap(0) then publishes an empty zoning layer,
	 * since map 0 is out of range and zoneMerger is already null.
	 */
	private void clearFusion() {
		fusedAttributes = null;
		setFusionFeatureSource(empty("fusion", org.welnoren.model2.geometry.multi.polygon.MultiPolygon.class));
		zoneMerger = null;
		setMapSize(0);
		setMap(0);
	}

	@Override
	public FeatureSource getSource() {
		return source;
	}

	@Override
	public Contour getContour() {
		return contour;
	}

	@Override
	public void setContour(Contour contour) {
		Contour oldValue = this.contour;
		this.contour = contour;
		// Cells are dropped only when a different contour instance is set; setting the same
		// instance keeps them.
		if (oldValue != contour) {
			cells = null;
			clearNeighborhood();
		}
		firePropertyChange("contour", oldValue, contour);
	}

	public FeatureSource getVoronoiFeatureSource() {
		return voronoiFeatureSource;
	}

	public void setVoronoiFeatureSource(FeatureSource voronoiFeatureSource) {
		FeatureSource oldValue = this.voronoiFeatureSource;
		this.voronoiFeatureSource = voronoiFeatureSource;
		firePropertyChange("voronoiFeatureSource", oldValue, voronoiFeatureSource);
	}

	public Neighborhood getNeighborhood() {
		return neighborhood;
	}

	/**
	 * Only notifies listeners; the stored neighbour pairs stay until the neighbour step runs again
	 * or is cleared.
	 */
	public void setNeighborhood(Neighborhood neighborhood) {
		Neighborhood oldValue = this.neighborhood;
		this.neighborhood = neighborhood;
		firePropertyChange("neighborhood", oldValue, neighborhood);
	}

	public FeatureSource getNeighborhoodFeatureSource() {
		return neighborhoodFeatureSource;
	}

	public void setNeighborhoodFeatureSource(FeatureSource neighborhoodFeatureSource) {
		FeatureSource oldValue = this.neighborhoodFeatureSource;
		this.neighborhoodFeatureSource = neighborhoodFeatureSource;
		firePropertyChange("neighborhoodFeatureSource", oldValue, neighborhoodFeatureSource);
	}

	public Fusion getFusion() {
		return fusion;
	}

	public void setFusion(Fusion fusion) {
		Fusion oldValue = this.fusion;
		this.fusion = fusion;
		firePropertyChange("fusion", oldValue, fusion);
	}

	public FeatureSource getFusionFeatureSource() {
		return fusionFeatureSource;
	}

	public void setFusionFeatureSource(FeatureSource fusionFeatureSource) {
		FeatureSource oldValue = this.fusionFeatureSource;
		this.fusionFeatureSource = fusionFeatureSource;
		firePropertyChange("fusionFeatureSource", oldValue, fusionFeatureSource);
	}

	public Merge getMerge() {
		return merge;
	}

	public void setMerge(Merge merge) {
		Merge oldValue = this.merge;
		this.merge = merge;
		firePropertyChange("merge", oldValue, merge);
	}

	/** Number of source points inside the border. */
	public Integer getBoundedFeatureSize() {
		return boundedFeatureSize;
	}

	public void setBoundedFeatureSize(Integer boundedFeatureSize) {
		Integer oldValue = this.boundedFeatureSize;
		this.boundedFeatureSize = boundedFeatureSize;
		firePropertyChange("boundedFeatureSize", oldValue, boundedFeatureSize);
	}

	public Double getBorderArea() {
		return borderArea;
	}

	public void setBorderArea(Double borderArea) {
		Double oldValue = this.borderArea;
		this.borderArea = borderArea;
		firePropertyChange("borderArea", oldValue, borderArea);
	}

	public Integer getMapSize() {
		return mapSize;
	}

	public void setMapSize(Integer mapSize) {
		Integer oldValue = this.mapSize;
		this.mapSize = mapSize;
		firePropertyChange("mapSize", oldValue, mapSize);
	}

	/** Selected map, from 1 (fewest zones) to mapSize; 0 without maps. */
	public Integer getMap() {
		return map;
	}

	public void setMap(Integer map) {
		Integer oldValue = this.map;
		this.map = map;
		firePropertyChange("map", oldValue, map);
		// The zoning layer follows the selected map: it is rebuilt on each call and is empty when
		// no merge exists or the map lies outside 1 to mapSize.
		setMapFeatureSource(zoneMerger == null || map == null || map < 1 || map > mapSize
				? empty("zoning", org.welnoren.model2.geometry.multi.polygon.MultiPolygon.class)
				: computeMapFeatureSource());
	}

	/** Zone count of a map. */
	public int getZoneCount(int map) {
		// Returns 0 before a merge; otherwise the count rises by one per map, so map 1 has the
		// fewest zones.
		return zoneMerger == null ? 0 : zoneMerger.getZoneCount(map);
	}

	public FeatureSource getMapFeatureSource() {
		return mapFeatureSource;
	}

	public void setMapFeatureSource(FeatureSource mapFeatureSource) {
		FeatureSource oldValue = this.mapFeatureSource;
		this.mapFeatureSource = mapFeatureSource;
		firePropertyChange("mapFeatureSource", oldValue, mapFeatureSource);
	}

	@Override
	public ZoningProcess clone() {
		try {
			ZoningProcess clone = (ZoningProcess) super.clone();
			// super.clone is shallow, so cached results, published sources and the attributes list
			// stay shared with the original. Nulling changeSupport makes the copy start with no
			// listeners, and the three settings below each get their own clone.
			clone.changeSupport = null;
			clone.neighborhood = neighborhood == null ? null : neighborhood.clone();
			clone.fusion = fusion == null ? null : fusion.clone();
			clone.merge = merge == null ? null : merge.clone();
			return clone;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Drops the computed steps. */
	public void release() {
		// Drops the cells and, through clearNeighborhood, every later step; the settings and the
		// published Voronoi layer stay.
		cells = null;
		clearNeighborhood();
	}
}
