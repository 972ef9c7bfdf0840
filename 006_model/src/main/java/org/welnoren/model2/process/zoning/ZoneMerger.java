package org.welnoren.model2.process.zoning;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.ToDoubleBiFunction;

import org.welnoren.model2.algorithm.zoning.fusion.aggregation.Aggregation;
import org.welnoren.model2.algorithm.zoning.fusion.distance.zone.ZoneDistance;
import org.welnoren.model2.algorithm.zoning.merge.Merge;

/**
 * Agglomerative fusion of adjacent zones. Starting from one zone per cell, the small zones (by the
 * merge rule) are first absorbed, smallest first, into their closest neighbour; the remaining
 * zones then form the first map, and each further merge of the closest pair of neighbours gives
 * the next map, down to one zone per connected part.
 */
public final class ZoneMerger {

	/** Merges (kept zone, absorbed zone) in order. */
	private final List<int[]> merges = new ArrayList<>();
	private final int cellCount;
	/** Number of merges made before the first map. */
	private int smallMerges;

	private final int[] size;
	private final double[] area;
	private final int[] cellSize;
	private final List<List<Integer>> zoneCells = new ArrayList<>();
	private final List<Set<Integer>> adjacency = new ArrayList<>();
	private final Map<Long, Double> distances = new HashMap<>();
	private final ToDoubleBiFunction<Integer, Integer> cellDistance;
	private final ZoneDistance zoneDistance;
	private final Aggregation aggregation;

	/**
	 * @param sizes number of points of each cell
	 * @param areas area of each cell
	 * @param neighbors pairs of neighbouring cells
	 * @param cellDistance distance between two cells
	 */
	public ZoneMerger(int[] sizes, double[] areas, List<int[]> neighbors,
			ToDoubleBiFunction<Integer, Integer> cellDistance, ZoneDistance zoneDistance,
			Aggregation aggregation, Merge merge) {
		this.cellCount = sizes.length;
		this.size = sizes.clone();
		this.area = areas.clone();
		this.cellSize = new int[cellCount];
		this.cellDistance = cellDistance;
		this.zoneDistance = zoneDistance;
		this.aggregation = aggregation;
		for (int i = 0; i < cellCount; i++) {
			cellSize[i] = 1;
			List<Integer> cells = new ArrayList<>();
			cells.add(i);
			zoneCells.add(cells);
			adjacency.add(new HashSet<>());
		}
		for (int[] neighbor : neighbors) {
			adjacency.get(neighbor[0]).add(neighbor[1]);
			adjacency.get(neighbor[1]).add(neighbor[0]);
			distances.put(key(neighbor[0], neighbor[1]), cellDistance.applyAsDouble(neighbor[0], neighbor[1]));
		}
		mergeSmallZones(merge);
		mergeClosestZones();
	}

	private static long key(int zone, int otherZone) {
		return zone < otherZone ? ((long) zone << 32) | otherZone : ((long) otherZone << 32) | zone;
	}

	private double distance(int zone, int otherZone) {
		Double distance = distances.get(key(zone, otherZone));
		if (distance != null) {
			return distance;
		}
		List<Integer> cells = zoneCells.get(zone);
		List<Integer> otherCells = zoneCells.get(otherZone);
		double[] cellDistances = new double[cells.size() * otherCells.size()];
		int k = 0;
		for (int cell : cells) {
			for (int otherCell : otherCells) {
				cellDistances[k++] = cellDistance.applyAsDouble(cell, otherCell);
			}
		}
		return zoneDistance.distance(cellDistances);
	}

	/** Index of the neighbour chosen by the aggregation, or -1 without neighbours. */
	private int closestNeighbor(int zone) {
		int closest = -1;
		double best = Double.NaN;
		for (int neighbor : adjacency.get(zone)) {
			double distance = distance(zone, neighbor);
			if (closest < 0 || chosen(distance, best, neighbor, closest)) {
				closest = neighbor;
				best = distance;
			}
		}
		return closest;
	}

	/** True when the candidate wins over the best so far (ties go to the lower zone). */
	private boolean chosen(double candidate, double best, int candidateId, int bestId) {
		double aggregated = aggregation.aggregate(candidate, best);
		if (candidate == best) {
			return candidateId < bestId;
		}
		return aggregated == candidate;
	}

	private void mergeSmallZones(Merge merge) {
		Set<Integer> isolated = new HashSet<>();
		while (true) {
			int smallest = -1;
			for (int zone = 0; zone < cellCount; zone++) {
				if (zoneCells.get(zone) != null && !isolated.contains(zone) && merge.isSmall(size[zone], area[zone])
						&& (smallest < 0 || size[zone] < size[smallest]
								|| (size[zone] == size[smallest] && area[zone] < area[smallest]))) {
					smallest = zone;
				}
			}
			if (smallest < 0) {
				break;
			}
			int neighbor = closestNeighbor(smallest);
			if (neighbor < 0) {
				isolated.add(smallest);
			} else {
				mergeZones(neighbor, smallest);
				smallMerges++;
			}
		}
	}

	private void mergeClosestZones() {
		while (true) {
			int bestZone = -1;
			int bestNeighbor = -1;
			double best = Double.NaN;
			for (Map.Entry<Long, Double> entry : distances.entrySet()) {
				int zone = (int) (entry.getKey() >>> 32);
				int neighbor = (int) (entry.getKey() & 0xffffffffL);
				double distance = entry.getValue();
				if (bestZone < 0 || (distance == best ? (zone < bestZone || (zone == bestZone && neighbor < bestNeighbor))
						: aggregation.aggregate(distance, best) == distance)) {
					bestZone = zone;
					bestNeighbor = neighbor;
					best = distance;
				}
			}
			if (bestZone < 0) {
				break;
			}
			mergeZones(bestZone, bestNeighbor);
		}
	}

	/** Zone "absorbed" joins zone "kept". */
	private void mergeZones(int kept, int absorbed) {
		Set<Integer> neighbors = new HashSet<>(adjacency.get(kept));
		neighbors.addAll(adjacency.get(absorbed));
		neighbors.remove(kept);
		neighbors.remove(absorbed);
		Map<Integer, Double> newDistances = new HashMap<>();
		for (int neighbor : neighbors) {
			newDistances.put(neighbor, zoneDistance.combine(distance(kept, neighbor), cellSize[kept],
					distance(absorbed, neighbor), cellSize[absorbed]));
		}
		for (int neighbor : adjacency.get(kept)) {
			distances.remove(key(kept, neighbor));
			adjacency.get(neighbor).remove(kept);
		}
		for (int neighbor : adjacency.get(absorbed)) {
			distances.remove(key(absorbed, neighbor));
			adjacency.get(neighbor).remove(absorbed);
		}
		adjacency.get(absorbed).clear();
		adjacency.get(kept).clear();
		for (Map.Entry<Integer, Double> entry : newDistances.entrySet()) {
			adjacency.get(kept).add(entry.getKey());
			adjacency.get(entry.getKey()).add(kept);
			distances.put(key(kept, entry.getKey()), entry.getValue());
		}
		zoneCells.get(kept).addAll(zoneCells.get(absorbed));
		zoneCells.set(absorbed, null);
		size[kept] += size[absorbed];
		area[kept] += area[absorbed];
		cellSize[kept] += cellSize[absorbed];
		merges.add(new int[] { kept, absorbed });
	}

	/**
	 * Number of maps: the zone counts from the first map down to the last merge.
	 */
	public int getMapSize() {
		return merges.size() - smallMerges + 1;
	}

	/**
	 * Zone count of a map (1 = the map with the fewest zones).
	 */
	public int getZoneCount(int map) {
		return cellCount - merges.size() + map - 1;
	}

	/**
	 * Zone of each cell in the given map (1 = fewest zones, getMapSize() = first map). Zones are
	 * numbered from 0 in the order of their lowest cell.
	 */
	public int[] getPartition(int map) {
		if (map < 1 || map > getMapSize()) {
			throw new IllegalArgumentException(String.format("Map must be in [1, %d]", getMapSize()));
		}
		int[] parent = new int[cellCount];
		for (int i = 0; i < cellCount; i++) {
			parent[i] = i;
		}
		int mergeCount = merges.size() - (map - 1);
		for (int m = 0; m < mergeCount; m++) {
			parent[merges.get(m)[1]] = merges.get(m)[0];
		}
		int[] partition = new int[cellCount];
		Map<Integer, Integer> zoneIds = new HashMap<>();
		for (int i = 0; i < cellCount; i++) {
			int root = i;
			while (parent[root] != root) {
				root = parent[root];
			}
			Integer id = zoneIds.get(root);
			if (id == null) {
				id = zoneIds.size();
				zoneIds.put(root, id);
			}
			partition[i] = id;
		}
		return partition;
	}
}
