/*
 * Opens GeoTIFF rasters written to a temporary folder through the new-layer action, then drives
 * the raster style dialog and checks two things: the style the layer keeps, and the raster
 * symbolizer drawn on the map while the dialog is open. One context, tree, map content and project
 * are built once and shared by both tests. Because the style actions work on that project, each
 * newly opened layer becomes the selected layer they act on. Dialog handlers are registered with
 * answer before the action that opens the dialog is performed.
 */
package org.welnoren.swing.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.welnoren.swing.app.WindowDriver.answer;
import static org.welnoren.swing.app.WindowDriver.choose;
import static org.welnoren.swing.app.WindowDriver.close;
import static org.welnoren.swing.app.WindowDriver.find;
import static org.welnoren.swing.app.WindowDriver.ok;

import java.awt.Color;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.geotools.map.GridCoverageLayer;
import org.geotools.map.MapContent;
import org.geotools.renderer.lite.StreamingRenderer;
import org.geotools.styling.ColorMap;
import org.geotools.styling.RasterSymbolizer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;
import org.locationtech.jts.geom.Envelope;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.util.io.FileExporter;
import org.util.spring.BeanProvider;
import org.welnoren.model.style.ColorRasterStyle;
import org.welnoren.model.style.DefaultRasterStyle;
import org.welnoren.model.style.GrayscaleRasterStyle;
import org.welnoren.model.style.RasterStyle;
import org.welnoren.model2.coordinate_system.epsg.EpsgCoordinateSystem;
import org.welnoren.model2.source.raster.DefaultRasterSource;
import org.welnoren.swing.app.action.DefaultNewLayerActions;
import org.welnoren.swing.app.action.DefaultStyleActions;
import org.welnoren.swing.app.layer.GeoTiffLayer;
import org.welnoren.swing.app.project.Project;
import org.welnoren.swing.geotools.style.raster.JPanelRasterStyleSelection;

/**
 * Style > Raster... on GeoTIFF layers opened through the program's new-layer action, previewed on
 * the layer's map layer: a raster given no style starts on a band in grays, or on its own colours
 * for three bands; a band of gray and classes whose breaks the table shows are drawn.
 */
@Timeout(60)
class RasterStyleJobTest {

	/**
	 * Shared by both tests, so each test writes files under its own names, such as yield, rgb and
	 * default.style.
	 */
	@TempDir
	static Path directory;
	private static AnnotationConfigApplicationContext context;
	private static JTree tree;
	private static MapContent mapContent;
	private static Project project;
	private static DefaultStyleActions styleActions;

	@BeforeAll
	static void start() throws Exception {
		// The English locale makes the texts matched below, such as "Grayscale" and "Color", come
		// out in English.
		UIManager.setLookAndFeel(new MetalLookAndFeel());
		Locale.setDefault(Locale.ENGLISH);
		context = WelnoRen.createContext();
		// The Swing objects are created on the event dispatch thread, and invokeAndWait returns
		// only once the static fields are assigned.
		SwingUtilities.invokeAndWait(() -> {
			tree = new JTree();
			mapContent = new MapContent();
			project = new Project(tree, mapContent);
			styleActions = new DefaultStyleActions(project);
		});
	}

	@AfterAll
	static void stop() {
		context.close();
	}

	/** Opens a raster of three cells, its bands counting up from 0, 10, 20... */
	private static GeoTiffLayer open(String name, List<String> bands) throws Exception {
		// Band b holds 10b, 10b+1 and 10b+2. For three bands that gives 0..2, 10..12 and 20..22,
		// so each band has its own known minimum and maximum.
		double[][] samples = new double[bands.size()][];
		for (int band = 0; band < samples.length; band++) {
			samples[band] = new double[] { 10 * band, 10 * band + 1, 10 * band + 2 };
		}
		File file = directory.resolve(name + ".tif").toFile();
		// The raster has 3 columns and 1 row over a 30 by 10 envelope, so each cell is 10 by 10
		// units.
		BeanProvider.getBean("geotiffExporter", FileExporter.class, new DefaultRasterSource(name,
				new EpsgCoordinateSystem(32631), new Envelope(500000, 500030, 4900000, 4900010), 3, 1, bands,
				samples)).exportTo(file);
		// The file is set before the action runs, so the action's file chooser picks up this file.
		choose(file);
		perform(new DefaultNewLayerActions(project).getNewRasterLayerAction());
		// The opened layer is the project's selected layer, which the style actions then work on.
		return (GeoTiffLayer) project.getSelectedLayer();
	}

	/**
	 * Reads the last map layer, which is the most recently opened one. The cast fails if that
	 * layer is not a grid coverage.
	 */
	private static RasterSymbolizer drawn() {
		return StreamingRenderer.rasterSymbolizer(
				((GridCoverageLayer) mapContent.layers().get(mapContent.layers().size() - 1)).getStyle());
	}

	private static void perform(Action action) throws Exception {
		WindowDriver.perform(action, tree);
	}

	/**
	 * orElseThrow fails the test when no radio button carries the text.
	 */
	private static JRadioButton radio(JPanelRasterStyleSelection panel, String text) {
		return org.util.swing.SwingUtilities.getAllComponents(panel, JRadioButton.class).stream()
				.filter(radio -> text.equals(radio.getText())).findFirst().orElseThrow();
	}

	/** The texts of the shown choices that are selected. */
	private static String selected(JPanelRasterStyleSelection panel) {
		// The isShowing filter drops radio buttons on hidden parts of the panel. The list's
		// toString gives texts such as "[Grayscale]".
		return org.util.swing.SwingUtilities.getAllComponents(panel, JRadioButton.class).stream()
				.filter(radio -> radio.isSelected() && radio.isShowing()).map(JRadioButton::getText).toList().toString();
	}

	@Test
	void aBandStartsInGraysAndKeepsItsDefaultOnCancel() throws Exception {
		GeoTiffLayer layer = open("yield", List.of("yield"));
		assertInstanceOf(DefaultRasterStyle.class, layer.getStyle());
		// The default style has no colour map, so the raster is drawn from its own values.
		assertNull(drawn().getColorMap(), "drawn from its own values");
		List<Object> seen = new ArrayList<Object>();
		// Records what the dialog shows on opening: the selected choice, the band, and the colour
		// of value 0 in the previewed map. It then closes without OK.
		answer(JPanelRasterStyleSelection.class, panel -> {
			seen.add(selected(panel));
			seen.add(find(panel, JComboBox.class).getSelectedItem());
			// The preview is already on the map. Value 0 is the band's minimum, so it maps to
			// black.
			seen.add(drawn().getColorMap().getColor(0));
			close(panel);
		});
		perform(styleActions.getRasterStyleAction());
		assertEquals(List.of("[Grayscale]", 0, Color.BLACK), seen, "on its band");
		// Closing the dialog puts back the default style and its drawing without a colour map.
		assertInstanceOf(DefaultRasterStyle.class, layer.getStyle());
		assertNull(drawn().getColorMap(), "the default drawn again");

		// OK with nothing changed stores the grayscale that was shown.
		answer(JPanelRasterStyleSelection.class, WindowDriver::ok);
		perform(styleActions.getRasterStyleAction());
		assertInstanceOf(GrayscaleRasterStyle.class, layer.getStyle());

		// the default style, exported and imported, starts the editor in grays again
		perform(styleActions.getDefaultStyleAction());
		File styleFile = directory.resolve("default.style").toFile();
		choose(styleFile);
		perform(styleActions.getExportStyleAction());
		// Setting grays again gives the import something different to replace.
		answer(JPanelRasterStyleSelection.class, WindowDriver::ok);
		perform(styleActions.getRasterStyleAction());
		choose(styleFile);
		perform(styleActions.getImportStyleAction());
		assertInstanceOf(DefaultRasterStyle.class, layer.getStyle());
		// Opened on the imported default, the editor starts in grays again and OK stores them.
		answer(JPanelRasterStyleSelection.class, WindowDriver::ok);
		perform(styleActions.getRasterStyleAction());
		assertInstanceOf(GrayscaleRasterStyle.class, layer.getStyle());
	}

	@Test
	void colourABandOfGrayOrClassesArePreviewed() throws Exception {
		// Three bands, red 0..2, green 10..12 and blue 20..22.
		GeoTiffLayer layer = open("rgb", List.of("red", "green", "blue"));
		List<Object> seen = new ArrayList<Object>();
		answer(JPanelRasterStyleSelection.class, panel -> {
			seen.add(selected(panel));
			// Colour start: no colour map, since the bands give their own colours.
			seen.add(drawn().getColorMap());
			radio(panel, "Grayscale").doClick();
			// Index 2 is blue, valued 20..22, so the grays stretch from 20 in black to 22 in
			// white.
			find(panel, JComboBox.class).setSelectedIndex(2);
			ColorMap grays = drawn().getColorMap();
			seen.addAll(List.of(drawn().getBand(), grays.getColor(20), grays.getColor(22)));
			radio(panel, "Classification").doClick();
			find(panel, JList.class).setSelectedIndex(1);
			// The table's row count is read after the list selection, as the breaks shown.
			seen.add(find(panel, JTable.class).getRowCount());
			ok(panel);
		});
		perform(styleActions.getRasterStyleAction());
		assertEquals(List.of("[Color]"), seen.subList(0, 1), "three bands start in colour");
		// Arrays.asList is used because List.of rejects the null colour map.
		assertEquals(Arrays.asList(null, 2, Color.BLACK, Color.WHITE), seen.subList(1, 5));
		assertEquals(6, seen.get(5), "breaks shown");
		// The six breaks appear in the stored style, the table and the drawn colour map alike.
		assertEquals(6, ((RasterStyle) layer.getStyle()).getBreaks().size());
		assertEquals(6, drawn().getColorMap().getColorMapEntries().length);

		answer(JPanelRasterStyleSelection.class, panel -> {
			// Going back to Color and pressing OK stores a colour style, drawn without a colour
			// map.
			radio(panel, "Color").doClick();
			ok(panel);
		});
		perform(styleActions.getRasterStyleAction());
		assertInstanceOf(ColorRasterStyle.class, layer.getStyle());
		assertNull(drawn().getColorMap(), "drawn in its own colours");
	}
}
