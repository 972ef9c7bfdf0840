/*
 * Starts the whole program once per class, with plugins from the test resources and a free port
 * for Rserve. It then drives the main window through its menus, tree and dialogs: opening CSV,
 * shapefile and GeoTIFF layers, renaming, moving, hiding, grouping, removing and exporting them,
 * styling them, running each process dialog, and switching options. Each test begins on an emptied
 * project and ends by asserting that the driver recorded no error. Dialog answers are set with
 * answer, choose or input before the click that opens the dialog. Jobs needing R are skipped by
 * assumption when no R engine bean exists.
 */
package org.welnoren.swing.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;
import static org.welnoren.swing.app.WindowDriver.answer;
import static org.welnoren.swing.app.WindowDriver.choose;
import static org.welnoren.swing.app.WindowDriver.close;
import static org.welnoren.swing.app.WindowDriver.find;
import static org.welnoren.swing.app.WindowDriver.input;
import static org.welnoren.swing.app.WindowDriver.ok;
import static org.welnoren.swing.app.WindowDriver.perform;

import ca.ansir.swing.tristate.TriState;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.Container;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.geotools.map.FeatureLayer;
import org.geotools.map.GridCoverageLayer;
import org.geotools.map.Layer;
import org.geotools.map.MapContent;
import org.geotools.swing.JMapPane;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;
import org.locationtech.jts.geom.Envelope;
import org.rosuda.REngine.REngine;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.util.io.FileExporter;
import org.util.pf4j.plugin.manager.ExtendedPluginManager;
import org.util.r2.packages.rengine.RserveREnginePackage;
import org.util.spring.BeanProvider;
import org.welnoren.geotools.model.style.BrewerStyle;
import org.welnoren.geotools.model.style.PointStyle;
import org.welnoren.geotools.model2.source.raster.geotiff.GTGeoTiffSource;
import org.welnoren.model.StylableLayer;
import org.welnoren.model.style.DefaultRasterStyle;
import org.welnoren.model2.coordinate_system.epsg.EpsgCoordinateSystem;
import org.welnoren.model2.source.raster.DefaultRasterSource;
import org.welnoren.r.plugins.DefaultRWelnoRenPlugins;
import org.welnoren.r2.RWelnoRen;
import org.welnoren.swing.app.layer.GeoTiffLayer;
import org.welnoren.swing.app.project.JTreeProject;
import org.welnoren.swing.app.project.Project;
import org.welnoren.swing.data.point.csv.JPanelDataPointCSV;
import org.welnoren.swing.geotools.layer.ShapefileLayer;
import org.welnoren.swing.geotools.model.process.filter.FilterLayer;
import org.welnoren.swing.geotools.model.process.interpolation.InterpolationLayer;
import org.welnoren.swing.geotools.model.process.interpolation.InterpolationResultLayer;
import org.welnoren.swing.geotools.process.filter.JPanelFilter;
import org.welnoren.swing.geotools.process.interpolation.JPanelInterpolationProcess;
import org.welnoren.swing.geotools.process.variogram.JPanelVariogramProcess;
import org.welnoren.swing.geotools.style.JPanelGeometryStyle;
import org.welnoren.swing.model.style.raster.JPanelRasterStyleSelection;
import org.welnoren.swing.model2.coordinate_system.JPanelCoordinateSystem;
import org.welnoren.swing.model2.coordinate_system.chooser.JPanelCoordinateSystemChooser;
import org.welnoren.swing.model2.process.data.fusion.JPanelDataFusionProcess;
import org.welnoren.swing.model2.process.interpolation.JPanelInterpolation;
import org.welnoren.swing.model2.process.geovit.JPanelGeoVITProcess;
import org.welnoren.swing.model2.process.opportunity.JPanelOpportunityProcess;
import org.welnoren.swing.model2.process.zoning.JPanelZoningProcess;
import org.welnoren.swing.process.plugin.JPanelPluginProcess;
import org.welnoren.swing.project.tree.JPopupMenuAbstractLayer;
import org.welnoren.swing.r2.JPanelRWelnoRen;
import org.welnoren.swing.util.Treeable;

/**
 * Each job of the main window, run from the program's start on layers opened in it, through the
 * window's menus, tree and dialogs.
 */
@Timeout(120)
class WelnoRenJobTest {

	/**
	 * Shared by all tests, which write GeoTIFF, shapefile and style files under distinct names.
	 */
	@TempDir
	static Path directory;
	private static AnnotationConfigApplicationContext context;
	private static RWelnoRen rWelnoRen;
	private static JFrameWelnoRen frame;
	private static WindowDriver driver;

	@BeforeAll
	static void start() throws Exception {
		UIManager.setLookAndFeel(new MetalLookAndFeel());
		Locale.setDefault(Locale.ENGLISH);
		// Set before the context and program are created, so the plugins folder is in place when
		// they start.
		System.setProperty(ExtendedPluginManager.PLUGINS_SETTING, getResource("plugins").getPath());
		// Port 0 lets the system pick a free port. The socket is closed when the try ends, so the
		// port is free again for Rserve.
		try (ServerSocket socket = new ServerSocket(0)) {
			System.setProperty(RserveREnginePackage.PORT_SETTING, Integer.toString(socket.getLocalPort()));
		}
		context = WelnoRen.createContext();
		rWelnoRen = new RWelnoRen(new DefaultRWelnoRenPlugins());
		// Created before the start, so errors shown while starting are recorded too.
		driver = new WindowDriver();
		frame = WelnoRen.start(rWelnoRen, false);
		// without R, starting it failed with a message; the jobs of R are then skipped
		driver.errors.clear();
	}

	@AfterAll
	static void stop() throws Exception {
		((RserveREnginePackage) rWelnoRen.getREnginePackage()).stopREngine();
		SwingUtilities.invokeAndWait(frame::dispose);
		driver.stop();
		context.close();
	}

	@BeforeEach
	void emptyProject() throws Exception {
		// Child 0 is removed each time, because every removal shifts the remaining children down.
		SwingUtilities.invokeAndWait(() -> {
			DefaultMutableTreeNode root = (DefaultMutableTreeNode) getTree().getModel().getRoot();
			while (root.getChildCount() > 0) {
				getProject().remove((DefaultMutableTreeNode) root.getChildAt(0));
			}
		});
	}

	@AfterEach
	void noError() {
		// Comparing with an empty list puts any recorded errors into the failure message.
		assertEquals(List.of(), driver.errors);
	}

	private static File getResource(String name) throws Exception {
		// The resource must be a plain file on disk for toURI and File to work.
		return new File(WelnoRenJobTest.class.getResource("/" + name).toURI());
	}

	private static Project getProject() {
		return frame.getProject();
	}

	private static JTreeProject getTree() {
		return find(frame.getContentPane(), JTreeProject.class);
	}

	private static MapContent getMapContent() {
		return find(frame.getContentPane(), JMapPane.class).getMapContent();
	}

	/**
	 * Titles in map order, from the layer drawn first to the one drawn last.
	 */
	private static List<String> getMapTitles() {
		return getMapContent().layers().stream().map(Layer::getTitle).collect(Collectors.toList());
	}

	/** Clicks the enabled menu item of the main window. */
	private static void click(String text) throws Exception {
		JMenuItem menuItem = org.util.swing.SwingUtilities.getAllComponents(frame.getJMenuBar(), JMenuItem.class)
				.stream().filter(item -> text.equals(item.getText())).findFirst().orElseThrow();
		assertTrue(menuItem.isEnabled(), text);
		perform(menuItem.getAction(), menuItem);
	}

	/**
	 * Clicks the first button with the text and fails if there is none.
	 */
	private static void clickButton(Container container, String text) {
		org.util.swing.SwingUtilities.getAllComponents(container, JButton.class).stream()
				.filter(button -> text.equals(button.getText())).findFirst().orElseThrow().doClick();
	}

	private static void select(StylableLayer layer) throws Exception {
		// Selects the layer's row in the tree, so the menu clicks that follow work on that layer.
		SwingUtilities.invokeAndWait(() -> getTree().setSelectionPath(
				new TreePath(((DefaultMutableTreeNode) ((Treeable) layer).getTreeNode()).getPath())));
	}

	/** Opens the points of field.csv, choosing their coordinate system. */
	private static ShapefileLayer openCsv() throws Exception {
		choose(getResource("field.csv"));
		// The chooser's handler is registered before the button that opens the chooser is clicked,
		// nested inside the CSV dialog's handler. The code 2154 is typed and the first match
		// picked.
		answer(JPanelDataPointCSV.class, panel -> {
			answer(JPanelCoordinateSystemChooser.class, chooser -> {
				find(chooser, JTextField.class).setText("2154");
				find(chooser, JList.class).setSelectedIndex(0);
				ok(chooser);
			});
			find(find(panel, JPanelCoordinateSystem.class), JButton.class).doClick();
			ok(panel);
		});
		click("CSV file...");
		return (ShapefileLayer) getProject().getSelectedLayer();
	}

	private static GeoTiffLayer openGeoTiff() throws Exception {
		// The raster has 2 by 2 cells valued 1..4 over a 100 by 100 envelope, so each cell is 50
		// by 50.
		File file = directory.resolve("yield.tif").toFile();
		BeanProvider.getBean("geotiffExporter", FileExporter.class, new DefaultRasterSource("yield",
				new EpsgCoordinateSystem(2154), new Envelope(650000, 650100, 6860000, 6860100), 2, 2,
				List.of("yield"), new double[][] { { 1, 2, 3, 4 } })).exportTo(file);
		choose(file);
		click("GeoTIFF...");
		return (GeoTiffLayer) getProject().getSelectedLayer();
	}

	@Test
	void opensCsvShapefileAndGeoTiffLayersIntoTheTreeAndTheMap() throws Exception {
		ShapefileLayer csvLayer = openCsv();
		assertEquals("field", csvLayer.getName());
		// field.csv gives 36 points, with yield and ndvi as data attributes.
		assertEquals(36, csvLayer.getFeatureSource().getFeatures().size());
		assertEquals("[yield, ndvi]", csvLayer.getFeatureSource().getDataAttributes().stream()
				.map(attribute -> attribute.getName()).collect(Collectors.toList()).toString());
		// The CSV layer's shapefile is opened again as a second layer.
		choose(csvLayer.getShapefile());
		click("Shapefile...");
		GeoTiffLayer geoTiffLayer = openGeoTiff();

		// Project layers run newest first: GeoTIFF, then the shapefile, then the CSV.
		assertEquals(List.of(geoTiffLayer, getProject().getLayers().get(1), csvLayer), getProject().getLayers());
		assertEquals(3, getTree().getRowCount());
		// the top layer of the tree is drawn last
		assertEquals(List.of("field", "field", "yield"), getMapTitles());
		// The GeoTIFF sits at map index 2, drawn last, and the CSV at index 0.
		assertInstanceOf(GridCoverageLayer.class, getMapContent().layers().get(2));
		assertInstanceOf(FeatureLayer.class, getMapContent().layers().get(0));
		assertFalse(getMapContent().getViewport().getBounds().isEmpty());
	}

	@Test
	void renamesMovesHidesGroupsAndRemovesLayers() throws Exception {
		ShapefileLayer csvLayer = openCsv();
		choose(csvLayer.getShapefile());
		click("Shapefile...");
		// The answer is set before Rename..., which acts on the shapefile opened just before, at
		// row 0.
		input("top");
		click("Rename...");
		assertEquals(List.of("field", "top"), getMapTitles());
		assertEquals("top", getTree().getPathForRow(0).getLastPathComponent().toString());

		// Up lifts the CSV layer above "top", so it is drawn last.
		select(csvLayer);
		click("Up");
		assertEquals(List.of("top", "field"), getMapTitles());
		assertEquals(List.of(csvLayer), getProject().getMap().getLayers().subList(1, 2));

		// the layer's own popup menu, on a right click in the tree
		SwingUtilities.invokeAndWait(() -> {
			// A right press 30 pixels into row 0, with the popup-trigger flag set, opens the
			// layer's menu.
			java.awt.Rectangle bounds = getTree().getRowBounds(0);
			getTree().dispatchEvent(new MouseEvent(getTree(), MouseEvent.MOUSE_PRESSED, 0,
					InputEvent.BUTTON3_DOWN_MASK, bounds.x + 30, bounds.y + 2, 1, true, MouseEvent.BUTTON3));
		});
		// Once shown, the popup is the first element of the menu selection path.
		JPopupMenuAbstractLayer popupMenu = (JPopupMenuAbstractLayer) MenuSelectionManager.defaultManager()
				.getSelectedPath()[0];
		assertTrue(org.util.swing.SwingUtilities.getAllComponents(popupMenu, JMenuItem.class).stream()
				.anyMatch(item -> "Rename...".equals(item.getText())), "the popup offers Rename");
		JMenuItem down = org.util.swing.SwingUtilities.getAllComponents(popupMenu, JMenuItem.class).stream()
				.filter(item -> "Down".equals(item.getText())).findFirst().orElseThrow();
		// Down moves the CSV layer at row 0 back under "top".
		SwingUtilities.invokeAndWait(down::doClick);
		assertEquals(List.of("field", "top"), getMapTitles());

		// its check box hides it
		SwingUtilities.invokeAndWait(() -> {
			java.awt.Rectangle bounds = getTree().getRowBounds(1);
			// A left press 3 pixels into row 1, where the CSV layer now is, hits its check box.
			getTree().dispatchEvent(new MouseEvent(getTree(), MouseEvent.MOUSE_PRESSED, 0,
					InputEvent.BUTTON1_DOWN_MASK, bounds.x + 3, bounds.y + 2, 1, false, MouseEvent.BUTTON1));
		});
		assertEquals(TriState.NOT_SELECTED, csvLayer.getSelected());
		// The CSV layer is map index 0, the one drawn first.
		assertFalse(getMapContent().layers().get(0).isVisible());

		// New group comes first, so the shapefile opened next lands inside the group at row 0.
		click("New group");
		choose(csvLayer.getShapefile());
		click("Shapefile...");
		TreeNode group = (TreeNode) getTree().getPathForRow(0).getLastPathComponent();
		assertEquals("Group", group.toString());
		assertEquals(1, group.getChildCount());
		assertEquals(List.of("field", "top", "field"), getMapTitles());
		// Removing the group also removes its one layer from the map and the project.
		SwingUtilities.invokeAndWait(() -> getTree().setSelectionRow(0));
		click("Remove");
		assertEquals(List.of("field", "top"), getMapTitles());
		assertEquals(2, getProject().getLayers().size());
	}

	@Test
	void exportsFeatureAndRasterLayers() throws Exception {
		openCsv();
		// Exports the selected CSV layer, then reopens the file to check that its 36 points came
		// through.
		File shapefile = directory.resolve("export.shp").toFile();
		choose(shapefile);
		click("Export the layer...");
		assertTrue(shapefile.isFile());
		choose(shapefile);
		click("Shapefile...");
		assertEquals(36, ((ShapefileLayer) getProject().getSelectedLayer()).getFeatureSource().getFeatures().size());

		openGeoTiff();
		File geoTiff = directory.resolve("export.tif").toFile();
		choose(geoTiff);
		click("Export the layer...");
		// The exported raster keeps its 2 columns.
		assertEquals(2, new GTGeoTiffSource(geoTiff).getWidth());
	}

	@Test
	void eachStyleActionOpensItsEditor() throws Exception {
		ShapefileLayer layer = openCsv();
		// The point style is exported first, so importing it later restores it after the palette.
		File styleFile = directory.resolve("point.style").toFile();
		choose(styleFile);
		click("Export...");
		assertTrue(styleFile.isFile());
		click("Default style");
		assertInstanceOf(PointStyle.class, layer.getStyle());
		answer(org.welnoren.swing.geotools.style.JPanelBrewerStyle.class, WindowDriver::ok);
		click("Palette...");
		assertInstanceOf(BrewerStyle.class, layer.getStyle());
		choose(styleFile);
		click("Import...");
		assertInstanceOf(PointStyle.class, layer.getStyle());
		answer(JPanelGeometryStyle.class, WindowDriver::ok);
		click("Geometry...");
		answer(org.welnoren.swing.model2.style.brewer.JPanelBrewerStyle.class, WindowDriver::ok);
		// Palette raster sets the layer's second style, which Edit... then opens again.
		click("Palette raster");
		assertNotNull(layer.getStyle2());
		answer(org.welnoren.swing.model2.style.brewer.JPanelBrewerStyle.class, WindowDriver::ok);
		click("Edit...");

		openGeoTiff();
		// The raster editor runs on the GeoTIFF that is now selected.
		answer(JPanelRasterStyleSelection.class, WindowDriver::ok);
		click("Raster...");
	}

	@Test
	void eachProcessDialogOpensOnTheLayer() throws Exception {
		ShapefileLayer layer = openCsv();
		input(null);
		answer(JPanelInterpolation.class, WindowDriver::ok);
		click("Interpolation without R...");
		// The result layer sits on top with the default raster style. The map holds it and the CSV
		// layer.
		assertInstanceOf(InterpolationResultLayer.class, getProject().getLayers().get(0));
		assertInstanceOf(DefaultRasterStyle.class, getProject().getLayers().get(0).getStyle());
		assertEquals(2, getMapContent().layers().size());
		// Each new layer becomes the selected one, so the CSV layer is selected again before every
		// process.
		select(layer);
		// the whole zoning chain, then OK: the chosen map becomes a layer
		answer(JPanelZoningProcess.class, panel -> {
			clickButton(panel, "Merge zones");
			ok(panel);
		});
		click("Zoning");
		assertEquals("field - Zoning", getProject().getLayers().get(0).getName());
		select(layer);
		answer(JPanelOpportunityProcess.class, panel -> {
			clickButton(panel, "Compute");
			ok(panel);
		});
		click("Opportunity");
		assertEquals("field - Opportunity", getProject().getLayers().get(0).getName());
		select(layer);
		// Closing the dialog leaves the project as it was.
		answer(JPanelDataFusionProcess.class, WindowDriver::close);
		click("Data fusion");
		answer(JPanelGeoVITProcess.class, WindowDriver::close);
		click("GeoVIT");

		// Without an R engine bean, the rest is skipped rather than failed. The jobs above have
		// already run.
		assumeTrue(BeanProvider.getBean("rEngine", REngine.class) != null, "R is not installed");
		answer(JPanelFilter.class, WindowDriver::ok);
		click("Filter...");
		assertInstanceOf(FilterLayer.class, getProject().getLayers().get(0));
		select(layer);
		answer(JPanelVariogramProcess.class, WindowDriver::close);
		click("Variogram...");
		answer(JPanelInterpolationProcess.class, WindowDriver::ok);
		click("Interpolation...");
		assertInstanceOf(InterpolationLayer.class, getProject().getLayers().get(0));
		assertInstanceOf(DefaultRasterStyle.class, getProject().getLayers().get(0).getStyle());
		// with its envelope and grid, hidden
		assertEquals(TriState.NOT_SELECTED, getProject().getLayers().get(1).getSelected());
		select(layer);
		answer(JPanelPluginProcess.class, WindowDriver::close);
		click("Smooth");
	}

	@Test
	void optionsShowRAndSwitchTheLanguageOfTheMenus() throws Exception {
		if (BeanProvider.getBean("rEngine", REngine.class) != null) {
			answer(JPanelRWelnoRen.class, WindowDriver::close);
			click("R...");
		}
		// Menu bar order: index 1 gives the French texts checked below, and index 0 gives English.
		List<JRadioButtonMenuItem> languages = org.util.swing.SwingUtilities.getAllComponents(frame.getJMenuBar(),
				JRadioButtonMenuItem.class);
		SwingUtilities.invokeAndWait(languages.get(1)::doClick);
		try {
			assertEquals("Couche", frame.getJMenuBar().getMenu(0).getText());
			assertEquals("Traitement", frame.getJMenuBar().getMenu(2).getText());
			assertNotNull(org.util.swing.SwingUtilities.getAllComponents(frame.getJMenuBar(), JMenuItem.class).stream()
					.filter(item -> "Renommer...".equals(item.getText())).findFirst().orElse(null));
			List<String> buttons = new ArrayList<String>();
			choose(getResource("field.csv"));
			// Collects the button texts of the option pane around the CSV panel, so the dialog's
			// own buttons are checked for the language too.
			answer(JPanelDataPointCSV.class, panel -> {
				org.util.swing.SwingUtilities.getAllComponents(
						SwingUtilities.getAncestorOfClass(JOptionPane.class, panel), JButton.class)
						.forEach(button -> buttons.add(button.getText()));
				close(panel);
			});
			click("Fichier CSV...");
			assertTrue(buttons.contains("Annuler"), buttons.toString());
		} finally {
			// English is restored in finally, so later tests match English texts even when an
			// assertion here fails.
			SwingUtilities.invokeAndWait(languages.get(0)::doClick);
		}
		assertEquals("Layer", frame.getJMenuBar().getMenu(0).getText());
		// Check for updates shows an option pane, which is answered with OK.
		answer(JOptionPane.class, WindowDriver::ok);
		click("Check for updates...");
	}
}
