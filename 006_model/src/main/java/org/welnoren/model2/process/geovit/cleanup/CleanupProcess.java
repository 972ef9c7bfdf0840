/*
 * Turns the Cleaning produced by a supplied cleaner into two point feature sources, one for kept
 * records with their value and one for removed records with their value and reason, plus a
 * temporary text summary. cleanup() does all the work in one pass. release() swaps in empty
 * sources and no summary file, and the constructor calls it so both sources start non-null. The
 * coordinate system is read from its supplier each time, so results follow the plot border current
 * at that moment.
 */
package org.welnoren.model2.process.geovit.cleanup;

import com.jgoodies.common.bean.Bean;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.coordinate_system.CoordinateSystem;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.DefaultFeatureSource;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.empty.EmptyFeatureSource;
import org.welnoren.model2.geometry.GeometryUtils;
import org.welnoren.model2.geometry.point.Point;

/**
 * Cleanup of canopy or yield data into the kept ("trimmed") and removed records, with a text
 * summary file.
 */
public class CleanupProcess extends Bean {

	/**
	 * Name of the extra attribute that removed records carry.
	 */
	public static final String REASON = "reason";

	private final String name;
	private final String valueName;
	private final Supplier<Cleaning> cleaner;
	private final Supplier<CoordinateSystem> coordinateSystem;
	private FeatureSource trimmedFeatureSource;
	private FeatureSource removedFeatureSource;
	private File summaryFile;

	/**
	 * @param name data name ("canopy", "yield")
	 * @param valueName name of the data value ("ndvi", "yield")
	 * @param cleaner runs the cleanup rules on the current data and settings
	 */
	public CleanupProcess(String name, String valueName, Supplier<Cleaning> cleaner,
			Supplier<CoordinateSystem> coordinateSystem) {
		this.name = name;
		this.valueName = valueName;
		this.cleaner = cleaner;
		this.coordinateSystem = coordinateSystem;
		// Starts with empty results named after the data, so listeners have something to show
		// before the first cleanup.
		release();
	}

	public void cleanup() throws IOException {
		// Whatever the cleaner throws, such as a missing-data error, leaves the previous results
		// untouched.
		Cleaning cleaning = cleaner.get();
		List<Feature> trimmed = new ArrayList<>();
		List<Feature> removed = new ArrayList<>();
		for (int i = 0; i < cleaning.size(); i++) {
			org.locationtech.jts.geom.Point point = GeometryUtils.GEOMETRY_FACTORY
					.createPoint(new org.locationtech.jts.geom.Coordinate(cleaning.getX(i), cleaning.getY(i)));
			if (cleaning.isKept(i)) {
				trimmed.add(new Feature(point, Collections.singletonList(cleaning.getValue(i))));
			} else {
				// Attribute values follow the attribute list built below: value first, then
				// reason.
				removed.add(new Feature(point, Arrays.asList(cleaning.getValue(i), cleaning.getReason(i))));
			}
		}
		Attribute value = new Attribute(valueName, Double.class);
		Attribute geometry = new Attribute(Attribute.GEOMETRY_NAME, Point.class);
		// The summary is written before any property is set, so a failing write leaves the old
		// results in place; the temp file is removed when the JVM exits.
		File file = File.createTempFile(name + "-cleanup-", ".txt");
		file.deleteOnExit();
		Files.write(file.toPath(), summary(cleaning).getBytes(StandardCharsets.UTF_8));
		// Listeners see the trimmed source change first, then the removed source, then the summary
		// file.
		setTrimmedFeatureSource(new DefaultFeatureSource(name + "-trimmed", geometry,
				Collections.singletonList(value), trimmed, coordinateSystem.get()));
		setRemovedFeatureSource(new DefaultFeatureSource(name + "-removed", geometry,
				Arrays.asList(value, new Attribute(REASON, String.class)), removed, coordinateSystem.get()));
		setSummaryFile(file);
	}

	/**
	 * Example: 10 records with 3 removed, two outside the border and one for speed, give Records
	 * 10, Kept 7, Removed 3, then one line per reason in the order each reason first appears.
	 */
	private String summary(Cleaning cleaning) {
		StringBuilder summary = new StringBuilder();
		int kept = 0;
		for (int i = 0; i < cleaning.size(); i++) {
			kept += cleaning.isKept(i) ? 1 : 0;
		}
		summary.append(String.format("%s data cleanup%n%nRecords: %d%nKept: %d%nRemoved: %d%n", name,
				cleaning.size(), kept, cleaning.size() - kept));
		for (Map.Entry<String, Integer> entry : cleaning.getRemovedCounts().entrySet()) {
			summary.append(String.format("  %s: %d%n", entry.getKey(), entry.getValue()));
		}
		return summary.toString();
	}

	/** Drops the results. */
	public void release() {
		// With no plot border the supplier yields null, and the empty sources carry no coordinate
		// system.
		setTrimmedFeatureSource(new EmptyFeatureSource(name + "-trimmed", Point.class, coordinateSystem.get()));
		setRemovedFeatureSource(new EmptyFeatureSource(name + "-removed", Point.class, coordinateSystem.get()));
		setSummaryFile(null);
	}

	public String getValueName() {
		return valueName;
	}

	public FeatureSource getTrimmedFeatureSource() {
		return trimmedFeatureSource;
	}

	public void setTrimmedFeatureSource(FeatureSource trimmedFeatureSource) {
		FeatureSource oldValue = this.trimmedFeatureSource;
		this.trimmedFeatureSource = trimmedFeatureSource;
		firePropertyChange("trimmedFeatureSource", oldValue, trimmedFeatureSource);
	}

	public FeatureSource getRemovedFeatureSource() {
		return removedFeatureSource;
	}

	public void setRemovedFeatureSource(FeatureSource removedFeatureSource) {
		FeatureSource oldValue = this.removedFeatureSource;
		this.removedFeatureSource = removedFeatureSource;
		firePropertyChange("removedFeatureSource", oldValue, removedFeatureSource);
	}

	public File getSummaryFile() {
		return summaryFile;
	}

	public void setSummaryFile(File summaryFile) {
		File oldValue = this.summaryFile;
		this.summaryFile = summaryFile;
		firePropertyChange("summaryFile", oldValue, summaryFile);
	}
}
