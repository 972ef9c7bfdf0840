/*
 * Drives the GeoVIT adapter and controller as their buttons do: a plot contour is set, a canopy
 * CSV is given, then the interpolation and sampling actions are fired directly. The controller
 * watches the adapter, the process and the GeoVIT model, so setting the contour and the canopy
 * file on the model makes the canopy adapters react without pressing an import button. Results are
 * read from the layers, files and actions that the sub-adapters expose.
 */
package org.welnoren.swing.model2.process.geovit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.Geometry;
import org.util.spring.BeanProvider;
import org.welnoren.model2.algorithm.geovit.GeoVIT;
import org.welnoren.model2.algorithm.geovit.GeoVITModel;
import org.welnoren.model2.contour.Contour;
import org.welnoren.model2.coordinate_system.CoordinateSystem;
import org.welnoren.model2.coordinate_system.epsg.EpsgCoordinateSystem;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.geometry.GeometryUtils;
import org.welnoren.model2.process.geovit.GeoVITProcess;
import org.welnoren.model2.source.empty.EmptySource;
import org.welnoren.swing.model2.process.geovit.canopy.CanopyProcessAdapter;
import org.welnoren.swing.model2.process.geovit.controller.DefaultGeoVITController;
import org.welnoren.swing.model2.process.geovit.controller.GeoVITController;
import org.welnoren.swing.JobContextSupport;

/** The GeoVIT dialog's adapter and controller driven as their buttons do (no dialog shown). */
class GeoVITJobTest extends JobContextSupport {

	@TempDir
	File folder;

	/** Passes along 8 rows 2.5 m apart in a 40 x 20 m plot, two of the records being faulty. */
	private File canopyFile() throws IOException {
		// Header, then 8 rows of 20 records at x = 1, 3, ... 39 and y = 1.25 + 2.5 row, with NDVI
		// from 0.3 to 0.65: 160 records.
		List<String> lines = new ArrayList<>();
		lines.add("x;y;ndvi;speed");
		for (int row = 0; row < 8; row++) {
			for (int x = 1; x < 40; x += 2) {
				lines.add(String.format("%d;%s;%s;3", x, 1.25 + row * 2.5, 0.3 + 0.05 * row));
			}
		}
		// Two extra records, one with NDVI 1.5 inside the plot and one at x = 60 beyond the 40 m
		// width, for 162 data lines.
		lines.add("20;10;1.5;3");
		lines.add("60;10;0.5;3");
		File file = new File(folder, "canopy.csv");
		Files.write(file.toPath(), lines);
		return file;
	}

	@Test
	void canopyCleanupInterpolationAndSampling() throws IOException {
		GeoVIT geoVIT = new GeoVITModel();
		// The process bean takes no constructor arguments.
		GeoVITProcess geoVITProcess = BeanProvider.getBean("geoVITProcess", GeoVITProcess.class, new Object[0]);
		GeoVITProcessAdapter adapter = new DefaultGeoVITProcessAdapter(geoVITProcess, geoVIT);
		GeoVITController controller = new DefaultGeoVITController(adapter, geoVITProcess, geoVIT);
		controller.control(adapter);
		CanopyProcessAdapter canopy = adapter.getCanopyProcessAdapter();

		// The contour is the 40 x 20 envelope in EPSG 2154, whatever source is passed.
		geoVIT.getPlot().setContour(new Contour() {
			@Override
			public Geometry getGeometry(FeatureSource featureSource) {
				return GeometryUtils.GEOMETRY_FACTORY.toGeometry(new Envelope(0, 40, 0, 20));
			}

			@Override
			public CoordinateSystem getCoordinateSystem(FeatureSource featureSource) {
				return new EpsgCoordinateSystem(2154);
			}
		});
		// Importing is enabled once the plot has a contour.
		assertTrue(canopy.getImportCanopyAction().isEnabled());
		// Setting the file on the model loads the canopy layer.
		geoVIT.getCanopy().setFile(canopyFile());
		// All 162 records are loaded, including the two extra ones.
		assertEquals(162, ((org.welnoren.model2.layer.feature.FeatureLayer) canopy.getCanopyLayer())
				.getFeatureSource().getFeatures().size());

		// Interpolation runs the pending cleanup first.
		canopy.getInterpolationProcessAdapter().getInterpolationAction()
				.actionPerformed(new ActionEvent(new JButton(), ActionEvent.ACTION_PERFORMED, null));
		// Interpolation first ran the cleanup: 160 records kept and the two extra ones removed.
		assertEquals(160, canopy.getCleanupProcessAdapter().getTrimmedLayer().getFeatureSource().getFeatures().size());
		assertEquals(2, canopy.getCleanupProcessAdapter().getRemovedLayer().getFeatureSource().getFeatures().size());
		// The cleanup wrote its summary file, and the action showing it is enabled.
		assertTrue(geoVITProcess.getCanopyProcess().getCleanupProcess().getSummaryFile().isFile());
		assertTrue(canopy.getCleanupProcessAdapter().getCleanupSummaryAction().isEnabled());
		// The interpolated raster is 16 cells wide.
		assertEquals(16, canopy.getInterpolationProcessAdapter().getInterpolationLayer().getRasterSource().getWidth());
		assertTrue(canopy.getInterpolationProcessAdapter().getExportInterpolationAction().isEnabled());

		// The canopy raster is the default sampling source.
		assertFalse(EmptySource.isEmpty(adapter.getSamplingProcessAdapter().getSourceLayer().getRasterSource()));
		adapter.getSamplingProcessAdapter().getSamplingAction()
				.actionPerformed(new ActionEvent(new JButton(), ActionEvent.ACTION_PERFORMED, null));
		// The sampling gives 10 features and enables their export.
		assertEquals(10, adapter.getSamplingProcessAdapter().getSamplingLayer().getFeatureSource().getFeatures()
				.size());
		assertTrue(adapter.getSamplingProcessAdapter().getExportSamplingAction().isEnabled());
		// The controller is released at the end of the test.
		controller.release();
	}
}
