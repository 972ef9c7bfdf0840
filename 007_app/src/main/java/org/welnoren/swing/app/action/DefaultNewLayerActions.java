/*
 * Builds the main window's actions that add a layer to the project, each opening a file chooser
 * and returning early when it is cancelled. A shapefile is opened directly as a ShapefileLayer,
 * and a GeoTIFF as a GeoTiffLayer. A CSV file first goes through a dialog where its X and Y
 * columns and its coordinate system are chosen. getFeatureSource then turns its rows into point
 * features, which addFeatureSourceLayer exports to a temporary shapefile and opens like any other
 * shapefile. Every path ends in Project.addLayer, which places the layer in the tree and on the
 * map.
 */
package org.welnoren.swing.app.action;

import com.google.common.collect.Range;

import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.io.FilenameUtils;
import org.locationtech.jts.geom.Coordinate;
import org.util.io.FileExporter;
import org.util.spring.BeanProvider;
import org.util.swing.SwingUtilities;
import org.util.swing.filechooser.filter.extension.DefaultExtensionFileFilter;
import org.welnoren.data.point.csv.DataPointCSV;
import org.welnoren.data.point.csv.DataPointCSVModel;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model.ProjectFactory;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.coordinate_system.generic.GenericCoordinateSystem;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.DefaultFeatureSource;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.geometry.GeometryUtils;
import org.welnoren.model2.geometry.point.Point;
import org.welnoren.swing.NewLayerActions;
import org.welnoren.swing.app.layer.GeoTiffLayer;
import org.welnoren.swing.app.project.Project;
import org.welnoren.swing.data.point.csv.DataPointCSVAdapter;
import org.welnoren.swing.data.point.csv.DefaultDataPointCSVAdapter;
import org.welnoren.swing.data.point.csv.JPanelDataPointCSV;
import org.welnoren.swing.filechooser.filter.geotiff.GeoTiffFileFilter;
import org.welnoren.swing.geotools.filechooser.filter.shapefile.GTShapefileFileFilter;
import org.welnoren.swing.geotools.layer.ShapefileLayer;

/**
 * The actions opening a layer in the project: data points of a CSV file (kept as a shapefile), a
 * shapefile or a GeoTIFF raster.
 */
public class DefaultNewLayerActions implements NewLayerActions {

	private final Project project;
	/**
	 * Its job does nothing; the action only carries its translated name.
	 */
	private final Action newLayerAction = new ProjectAction("NewLayer.text", "", e -> {
	});
	private final Action newDataLayerAction = new ProjectAction("CsvFile.text", "...", this::newDataLayer);
	private final Action newShapefileLayerAction = new ProjectAction("ShapefileFile.text", "...",
			this::newShapefileLayer);
	private final Action newRasterLayerAction = new ProjectAction("GeoTiffFile.text", "...", this::newRasterLayer);

	public DefaultNewLayerActions(Project project) {
		this.project = project;
	}

	private void newShapefileLayer(ActionEvent e) throws Exception {
		File file = ProjectFileChooser.open(e, new GTShapefileFileFilter());
		if (file != null) {
			addShapefileLayer(project, file);
		}
	}

	private static void addShapefileLayer(Project project, File file) throws Exception {
		// The point style is only a first value: the default style is chosen by the layer's
		// geometry, which getDefaultStyle can read only once the layer exists.
		ShapefileLayer layer = new ShapefileLayer(file, ProjectFactory.getInstance().getStyleFactory().createPointStyle());
		layer.setStyle(DefaultStyleActions.getDefaultStyle(layer));
		project.addLayer(layer);
	}

	/** A project layer of features held in memory (CSV points, process results): a shapefile in a temp folder. */
	static void addFeatureSourceLayer(Project project, FeatureSource featureSource, String name) throws Exception {
		// A fresh temporary folder per call keeps two layers of the same name from writing to the
		// same file; the name "wells", for example, gives wells.shp.
		File shapefile = new File(Files.createTempDirectory("welnoren").toFile(), name + ".shp");
		// The source is first passed to the validShapefileFeatureSource bean, and the result to
		// the shapefileExporter bean, which writes the file that is then opened.
		BeanProvider.getBean("shapefileExporter", FileExporter.class,
				BeanProvider.getBean("validShapefileFeatureSource", FeatureSource.class, featureSource)).exportTo(shapefile);
		addShapefileLayer(project, shapefile);
	}

	/**
	 * The points of a CSV file, with X, Y, at least one data column and their coordinate system
	 * (generic until one is chosen).
	 */
	private void newDataLayer(ActionEvent e) throws Exception {
		File file = ProjectFileChooser.open(e,
				new DefaultExtensionFileFilter(WelnorenLocale.getWelnorenString("CsvFile.text"), "csv"));
		if (file == null) {
			return;
		}
		DataPointCSV dataPointCSV = new DataPointCSVModel(file);
		dataPointCSV.setCoordinateSystem(new GenericCoordinateSystem());
		// The adapter requires at least three columns: once X and Y are chosen, one is left for
		// data.
		DataPointCSVAdapter dataPointCSVAdapter = new DefaultDataPointCSVAdapter(dataPointCSV, Range.atLeast(3));
		try {
			JPanelDataPointCSV panelDataPointCSV = new JPanelDataPointCSV();
			panelDataPointCSV.bindDataPointCSVAdapter(dataPointCSVAdapter);
			// Given an options array, the dialog returns the index of the pressed option, so only
			// the first one (0, equal to OK_OPTION) goes on; closing the window gives -1 and ends
			// here.
			if (JOptionPane.showOptionDialog(SwingUtilities.getWindowAncestor(e.getSource()), panelDataPointCSV,
					(String) newDataLayerAction.getValue(Action.NAME), JOptionPane.OK_CANCEL_OPTION,
					JOptionPane.PLAIN_MESSAGE, null, dataPointCSVAdapter.getOptions(),
					dataPointCSVAdapter.getInitialOption()) != JOptionPane.OK_OPTION) {
				return;
			}
		} finally {
			// The adapter is released on every way out of the dialog: confirmed, cancelled or
			// failing.
			dataPointCSVAdapter.release();
		}
		// This is reached only after OK, so the X and Y names and the coordinate system that
		// getFeatureSource reads are the ones chosen in the dialog.
		addFeatureSourceLayer(project, getFeatureSource(dataPointCSV), FilenameUtils.getBaseName(file.getName()));
	}

	/** The other columns are data: numbers when every row holds one, text otherwise. */
	static FeatureSource getFeatureSource(DataPointCSV dataPointCSV) {
		List<String> names = dataPointCSV.getColumnNames();
		List<Integer> columns = new ArrayList<Integer>();
		List<Attribute> attributes = new ArrayList<Attribute>();
		for (int column = 0; column < names.size(); column++) {
			// Columns are matched by name, so every column named like X or Y is skipped; for
			// example, id, X, Y, depth gives columns 0 and 3 and the attributes id and depth, kept
			// parallel by index.
			if (!names.get(column).equals(dataPointCSV.getXName()) && !names.get(column).equals(dataPointCSV.getYName())) {
				columns.add(column);
				attributes.add(new Attribute(names.get(column), isNumeric(dataPointCSV, column) ? Double.class : String.class));
			}
		}
		List<Coordinate> coordinates = dataPointCSV.getCoordinates();
		List<Feature> features = new ArrayList<Feature>();
		for (int row = 0; row < coordinates.size(); row++) {
			List<Object> values = new ArrayList<Object>();
			for (int i = 0; i < columns.size(); i++) {
				// Row i of getRows is taken to match coordinate i, so the features keep the file's
				// order.
				List<String> fields = dataPointCSV.getRows().get(row);
				// Numeric columns are parsed again for each row; a text column missing from a
				// short row gets an empty string instead of an index error.
				values.add(attributes.get(i).getBinding() == Double.class ? dataPointCSV.parse(fields, columns.get(i))
						: columns.get(i) < fields.size() ? fields.get(columns.get(i)) : "");
			}
			features.add(new Feature(GeometryUtils.GEOMETRY_FACTORY.createPoint(coordinates.get(row)), values));
		}
		// The source takes the CSV file's base name, a Point geometry attribute and the coordinate
		// system left on the model.
		return new DefaultFeatureSource(FilenameUtils.getBaseName(dataPointCSV.getFile().getName()),
				new Attribute(Attribute.GEOMETRY_NAME, Point.class), attributes, features,
				dataPointCSV.getCoordinateSystem());
	}

	private static boolean isNumeric(DataPointCSV dataPointCSV, int column) {
		try {
			// Every row is parsed, and the first NumberFormatException makes the column text. With
			// no rows the column counts as numeric; other exceptions propagate.
			dataPointCSV.getRows().forEach(fields -> dataPointCSV.parse(fields, column));
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	private void newRasterLayer(ActionEvent e) throws Exception {
		File file = ProjectFileChooser.open(e, new GeoTiffFileFilter());
		if (file != null) {
			// Rasters need no geometry lookup, so the default raster style is given at once.
			project.addLayer(new GeoTiffLayer(file, ProjectFactory.getInstance().getStyleFactory().createDefaultRasterStyle()));
		}
	}

	@Override
	public Action getNewLayerAction() {
		return newLayerAction;
	}

	@Override
	public Action getNewDataLayerAction() {
		return newDataLayerAction;
	}

	@Override
	public Action getNewShapefileLayerAction() {
		return newShapefileLayerAction;
	}

	@Override
	public Action getNewRasterLayerAction() {
		return newRasterLayerAction;
	}
}
