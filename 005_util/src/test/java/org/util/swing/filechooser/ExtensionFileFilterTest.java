/*
 * Tests the extension file filters. A filter built from a description and an extension accepts
 * matching files in any letter case, and accepts any directory. It also completes a chosen name
 * with the extension when that extension is missing. The CSV exporter filter is used the way an
 * export action uses it: the name is completed first, then the file is written through the
 * supplied writer.
 */
package org.util.swing.filechooser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.filechooser.FileFilter;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.util.swing.filechooser.filter.export.ExporterFileFilter;
import org.util.swing.filechooser.filter.export.csv.CsvExporterFileFilter;
import org.util.swing.filechooser.filter.extension.DefaultExtensionFileFilter;
import org.util.swing.filechooser.filter.extension.ExtensionFileFilter;

class ExtensionFileFilterTest {

	/**
	 * JUnit creates and removes this folder for each test; it serves both as an existing directory
	 * and as the export target.
	 */
	@TempDir
	Path directory;

	@Test
	void acceptsAndAppendsTheExtension() {
		DefaultExtensionFileFilter filter = new DefaultExtensionFileFilter("Shapefile", "shp");
		assertEquals("Shapefile (*.shp)", filter.getDescription());
		// The third argument false leaves the extension pattern out of the description.
		assertEquals("Shapefile", new DefaultExtensionFileFilter("Shapefile", "shp", false).getDescription());
		assertTrue(filter.accept(new File("plot.SHP")));
		// Only the last extension counts, so a sidecar file ending in .shp.xml is refused.
		assertFalse(filter.accept(new File("plot.shp.xml")));
		assertTrue(filter.accept(directory.toFile()), "directories stay browsable");
		assertEquals(new File("data", "plot.shp"), filter.appendExtension(new File("data", "plot")));
		// An extension already present in another letter case is kept as it is rather than
		// doubled.
		assertEquals(new File("data", "plot.Shp"), filter.appendExtension(new File("data", "plot.Shp")));
		// A different extension is not replaced; the filter's own extension is appended after it.
		assertEquals(new File("plot.csv.shp"), filter.appendExtension(new File("plot.csv")));
	}

	@Test
	void csvExporterFilterExportsToTheCompletedName() throws Exception {
		// The export action casts the chosen filter to both interfaces (see ExportFeatureSourceAction).
		FileFilter filter = new CsvExporterFileFilter(file -> Files.writeString(file.toPath(), "x;y\n1;2\n"));
		// The name must be completed before exporting, so the file written is points.csv and not
		// points.
		File file = ((ExtensionFileFilter) filter).appendExtension(directory.resolve("points").toFile());
		((ExporterFileFilter) filter).exportTo(file);
		assertEquals("points.csv", file.getName());
		assertTrue(filter.accept(file));
		assertEquals("x;y\n1;2\n", Files.readString(file.toPath()));
	}
}
