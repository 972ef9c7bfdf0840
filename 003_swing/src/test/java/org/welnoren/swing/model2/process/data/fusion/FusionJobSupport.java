/*
 * Shared fixtures for the fusion job tests: a five-point layer, an input builder over one of its
 * attributes, and helpers that press a dialog option as a click would. Subclasses get the
 * application context from JobContextSupport, which the tests' bean lookups depend on.
 */
package org.welnoren.swing.model2.process.data.fusion;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;

import org.fispro.fis.mf.Mf;
import org.fispro.fis.mf.trapezoidal.sup.MfSemiTrapezoidalSup;
import org.locationtech.jts.geom.Coordinate;
import org.welnoren.model2.algorithm.data.fusion.input.Input;
import org.welnoren.model2.algorithm.data.fusion.input.InputModel;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.coordinate_system.none.NoneCoordinateSystem;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.DefaultFeatureSource;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.geometry.GeometryUtils;
import org.welnoren.model2.geometry.point.Point;
import org.welnoren.swing.JobContextSupport;

/** The application context and a small point layer for the data fusion jobs. */
abstract class FusionJobSupport extends JobContextSupport {

	/** Points with a (0 to 10), b (0 to 100) and a text attribute that the fusion leaves out. */
	static FeatureSource points() {
		// Each row is (a, b), but the text attribute sits between them, so in this raw layer b is
		// data attribute 2, as RuleBaseEditorJobTest uses it; point i lies at (i, i) and is named
		// plot0 to plot4.
		double[][] rows = { { 0, 100 }, { 2, 40 }, { 5, 50 }, { 7, 0 }, { 10, 80 } };
		List<Feature> features = new ArrayList<Feature>();
		for (int i = 0; i < rows.length; i++) {
			features.add(new Feature(GeometryUtils.GEOMETRY_FACTORY.createPoint(new Coordinate(i, i)),
					Arrays.asList(rows[i][0], "plot" + i, rows[i][1])));
		}
		return new DefaultFeatureSource("field", new Attribute(Attribute.GEOMETRY_NAME, Point.class),
				Arrays.asList(new Attribute("a", Double.class), new Attribute("name", String.class),
						new Attribute("b", Double.class)),
				features, new NoneCoordinateSystem());
	}

	static Input input(FeatureSource source, String name, int attribute, double minimum, double maximum) {
		Mf mf = new MfSemiTrapezoidalSup();
		// Parameters (minimum, maximum, maximum) give the function the tests read: over [0, 10], a
		// = 2 yields 0.2.
		mf.setParameters(minimum, maximum, maximum);
		Input input = new InputModel();
		input.setName(name);
		// attribute indexes the source's data attributes, which differ between points() and the
		// fusionable source.
		input.setAttribute(source.getDataAttributes().get(attribute));
		input.setMf(mf);
		return input;
	}

	/** The action of an option of an option dialog (a button). */
	static Action option(Object[] options, int index) {
		// Each option must be an AbstractButton carrying an Action, otherwise the cast fails.
		return ((AbstractButton) options[index]).getAction();
	}

	static void perform(Action action) {
		// Calls the action directly with a fresh JButton as source and no command string, so no
		// button has to be displayed.
		action.actionPerformed(new ActionEvent(new JButton(), ActionEvent.ACTION_PERFORMED, null));
	}
}
