/*
 * Drives the adapters and presentation models behind several dialogs the way their controls would,
 * without showing any window, inside the Spring context that JobContextSupport starts. field
 * builds five points in EPSG 2154 with a numeric yield attribute and a text plot attribute. Each
 * test sets values through the models, clicks the OK option where a dialog holds its edits until
 * then, and checks the effect on the underlying bean. Plot and Process are minimal beans that fire
 * property changes so the adapters can follow them.
 */
package org.welnoren.swing.model2.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;

import com.google.common.base.Optional;
import com.google.common.collect.Range;
import com.jgoodies.binding.beans.Model;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueHolder;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.locationtech.jts.geom.Coordinate;
import org.welnoren.data.point.csv.DataPointCSV;
import org.welnoren.data.point.csv.DataPointCSVModel;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.contour.Contour;
import org.welnoren.model2.contour.Contourable;
import org.welnoren.model2.contour.convex_hull.ConvexHullContour;
import org.welnoren.model2.coordinate_system.chooser.CoordinateSystemChooserModel;
import org.welnoren.model2.coordinate_system.chooser.item.CoordinateSystemItem;
import org.welnoren.model2.coordinate_system.epsg.EpsgCoordinateSystem;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.DefaultFeatureSource;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.FeatureSourceUtils;
import org.welnoren.model2.geometry.GeometryUtils;
import org.welnoren.model2.geometry.point.Point;
import org.welnoren.model2.geometry.polygon.Polygon;
import org.welnoren.model2.process.attribute.AttributeProcess;
import org.welnoren.model2.process.interpolation.method.kriging.Kriging;
import org.welnoren.model2.process.variogram.fitting.Fitting;
import org.welnoren.model2.process.variogram.fitting.method.FittingMethod;
import org.welnoren.swing.data.point.csv.DataPointCSVAdapter;
import org.welnoren.swing.data.point.csv.DefaultDataPointCSVAdapter;
import org.welnoren.swing.model2.contour.DefaultContourableAdapter;
import org.welnoren.swing.model2.coordinate_system.chooser.DefaultCoordinateSystemChooserAdapter;
import org.welnoren.swing.model2.process.attribute.AttributeProcessPresentationModel;
import org.welnoren.swing.model2.process.interpolation.method.kriging.KrigingPresentationModel;
import org.welnoren.swing.JobContextSupport;

/** The model jobs as their dialogs' adapters drive them (no dialog shown). */
class ModelCoreJobTest extends JobContextSupport {

	/**
	 * yield is numeric and plot is text, so only yield matches a Number binding.
	 */
	private static final Attribute YIELD = new Attribute("yield", Double.class);
	private static final Attribute PLOT = new Attribute("plot", String.class);

	private static FeatureSource field() {
		// Each row is x, y and yield. The points are the four corners of a 10 by 10 square plus
		// its centre, so their convex hull is that square, with area 100.
		double[][] rows = { { 0, 0, 1 }, { 10, 0, 2 }, { 10, 10, 3 }, { 0, 10, 4 }, { 5, 5, 5 } };
		List<Feature> features = new java.util.ArrayList<Feature>();
		for (double[] row : rows) {
			// The values follow the attribute order YIELD then PLOT: the yield as a Double, then
			// "p" joined to it, so the first point gets 1.0 and "p1.0".
			features.add(new Feature(GeometryUtils.GEOMETRY_FACTORY.createPoint(new Coordinate(row[0], row[1])),
					Arrays.asList(row[2], "p" + row[2])));
		}
		return new DefaultFeatureSource("field", new Attribute(Attribute.GEOMETRY_NAME, Point.class),
				Arrays.asList(YIELD, PLOT), features, new EpsgCoordinateSystem(2154));
	}

	@Test
	void chooseACoordinateSystemByTypingPartOfItsName() {
		ValueHolder coordinateSystemModel = new ValueHolder(new EpsgCoordinateSystem(4326));
		DefaultCoordinateSystemChooserAdapter adapter = new DefaultCoordinateSystemChooserAdapter(
				new CoordinateSystemChooserModel(), coordinateSystemModel);
		SelectionInList<CoordinateSystemItem> list = adapter.getCoordinateSystemSelectionInList();
		assertEquals(4326, list.getSelection().getCode());
		// The filter narrows the list; for this text it must leave one entry, and after OK the
		// model holds that entry's system, 2154.
		adapter.getFilterModel().setValue("LAMBERT 93");
		assertEquals(1, list.getSize());
		list.setSelectionIndex(0);
		assertEquals(new EpsgCoordinateSystem(4326), coordinateSystemModel.getValue(), "not before OK");
		((JButton) adapter.getOptions()[0]).doClick();
		// Only the click on the first option copies the list selection into the bound model.
		assertEquals(new EpsgCoordinateSystem(2154), coordinateSystemModel.getValue());
		adapter.release();
	}

	@Test
	void csvPointsAreConfirmedWithTheirColumnsAndCoordinateSystem(@TempDir Path folder) throws Exception {
		// The file is semicolon separated with a decimal comma. The header row names the columns,
		// and the first data row parses to y 0 and x 0.5.
		File file = Files.writeString(folder.resolve("envelope.csv"), "y;x\n0;0,5\n0;10\n10;0\n").toFile();
		// as EnvelopeImportAction prepares its dialog
		DataPointCSV dataPointCSV = new DataPointCSVModel(file);
		dataPointCSV.setCoordinateSystem(new EpsgCoordinateSystem(2154));
		DataPointCSVAdapter adapter = new DefaultDataPointCSVAdapter(dataPointCSV, Range.singleton(2));
		// The adapter picks the columns by their header names, so x and y are found even though y
		// comes first in the file.
		assertEquals("x", adapter.getXModel().getValue());
		assertEquals("y", adapter.getYModel().getValue());
		assertEquals(new Coordinate(0.5, 0), dataPointCSV.getCoordinates().get(0));
		assertEquals(new EpsgCoordinateSystem(2154).getName(),
				adapter.getCoordinateSystemAdapter().getCoordinateSystemModel().getValue());
		// With the header off, the column names change, and the x choice follows to the first of
		// the new names.
		adapter.getDataCSVAdapter().getHeaderModel().setValue(false);
		assertEquals(dataPointCSV.getColumnNames().get(0), adapter.getXModel().getValue());
		adapter.release();
	}

	@Test
	void theConvexHullBorderOfTheData() {
		Plot plot = new Plot();
		// The field's points are the data the hull is built from, and the Plot bean holds the
		// resulting border.
		DefaultContourableAdapter adapter = new DefaultContourableAdapter(plot, field());
		assertFalse((Boolean) adapter.isConvexHullModel().getValue());
		// Switching the hull on sets a ConvexHullContour on the plot. The layer then holds a
		// polygon, the 10 by 10 square of area 100, and the layer is made visible.
		adapter.isConvexHullModel().setValue(true);
		assertTrue(plot.getContour() instanceof ConvexHullContour);
		FeatureSource border = adapter.getLayer().getFeatureSource();
		assertEquals(Polygon.class, border.getGeometryAttribute().getBinding());
		assertEquals(100, border.getFeatures().get(0).getGeometry().getArea(), 1e-9);
		assertTrue((Boolean) adapter.getDisplayableAdapter().isVisibleModel().getValue());
		// Clearing the contour on the bean empties the layer, which shows the adapter follows the
		// bean's property changes.
		plot.setContour(null);
		assertTrue(FeatureSourceUtils.isEmptyFeatureSource(adapter.getLayer().getFeatureSource()));
		adapter.release();
	}

	@Test
	void onlyAttributesOfTheProcessBindingCanBeChosen() {
		Process process = new Process();
		AttributeProcessPresentationModel model = new AttributeProcessPresentationModel(process);
		SelectionInList<Attribute> attributes = model.getAttributeAdapter().getAttributeSelectionInList();
		// Index 1 is plot, a String, which the Process binding Number rejects, so the attribute
		// stays null. Index 0 is yield, a Double, which is accepted.
		attributes.setSelectionIndex(1);
		assertNull(process.getAttribute(), "plot is not a number");
		attributes.setSelectionIndex(0);
		assertEquals(YIELD, process.getAttribute());
		// The source layer takes the feature source's name, "field".
		assertEquals("field", model.getSourceLayer().getName());
		model.release();
	}

	@Test
	void krigingParametersAreCommittedWithTheImportedVariogram() {
		Kriging kriging = new Kriging();
		KrigingPresentationModel model = new KrigingPresentationModel(kriging, 50);
		// The spinner edit is held until OK; kriging's nMax is checked only after the click.
		model.getnMaxSpinnerModel().setValue(30);
		Fitting fitting = new Fitting(FittingMethod.EXP, 0.1, 2, 40);
		// as ImportFittingAction does once the file is read and valid
		model.getBufferedModel("fitting").setValue(Optional.of(fitting));
		assertEquals(2d, model.getFittingAdapter().getSillModel().getValue());
		assertEquals(Optional.absent(), kriging.getFitting(), "not before OK");
		((JButton) model.getOptions()[0]).doClick();
		assertEquals(Optional.of(fitting), kriging.getFitting());
		assertEquals(30, kriging.getnMax());
		model.release();
	}

	/** A process with a border, as the zoning and opportunity processes are. */
	public static class Plot extends Model implements Contourable {
		private Contour contour;

		@Override
		public Contour getContour() {
			return contour;
		}

		@Override
		public void setContour(Contour contour) {
			Contour old = this.contour;
			this.contour = contour;
			// Adapters listen for the name "contour". PropertyChangeSupport sends no event when
			// the old and new values are equal and non-null.
			firePropertyChange("contour", old, contour);
		}
	}

	/** A process on a numeric attribute of the field. */
	public static class Process extends Model implements AttributeProcess {
		private Attribute attribute;

		@Override
		public FeatureSource getSource() {
			// Every Process instance shares the single FIELD source.
			return FIELD;
		}

		@Override
		public Attribute getAttribute() {
			return attribute;
		}

		@Override
		public void setAttribute(Attribute attribute) {
			Attribute old = this.attribute;
			this.attribute = attribute;
			firePropertyChange("attribute", old, attribute);
		}

		@Override
		public Class<?> getBinding() {
			// The Number binding is what lets YIELD be chosen and makes PLOT rejected.
			return Number.class;
		}
	}

	/**
	 * FIELD is declared after YIELD and PLOT, so static initialisation in textual order sets both
	 * before field() reads them here.
	 */
	private static final FeatureSource FIELD = field();
}
