/*
 * Builds feature and raster brewer styles with rule builders and the data cache taken from
 * BeanProvider, wraps each in its classification adapter and style adapter as the editors do, and
 * fires the classify action to check the rules written into the style. The feature test walks the
 * classifiers, a palette type change and a switch to a text channel; the raster test checks the
 * bounds computed for a band with a NaN cell. Two smaller tests check that the rule table refuses
 * a bound crossing its neighbours and that a simple colour edited through a colour chooser comes
 * back on cancel.
 */
package org.welnoren.swing.model2.style;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.cache.LoadingCache;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.common.collect.ArrayListModel;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JColorChooser;

import org.apache.commons.collections.keyvalue.MultiKey;
import org.junit.jupiter.api.Test;
import org.locationtech.jts.geom.Coordinate;
import org.util.spring.BeanProvider;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.coordinate_system.none.NoneCoordinateSystem;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.DefaultFeatureSource;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.geometry.GeometryUtils;
import org.welnoren.model2.geometry.point.Point;
import org.welnoren.model2.source.raster.DefaultRasterSource;
import org.welnoren.model2.source.raster.RasterSource;
import org.welnoren.model2.style.brewer.classification.classifier.Classifier;
import org.welnoren.model2.style.brewer.classification.feature.FeatureClassificationModel;
import org.welnoren.model2.style.brewer.classification.palette.Palette;
import org.welnoren.model2.style.brewer.classification.palette.type.PaletteType;
import org.welnoren.model2.style.brewer.classification.raster.RasterClassificationModel;
import org.welnoren.model2.style.brewer.feature.FeatureBrewerStyle;
import org.welnoren.model2.style.brewer.feature.FeatureBrewerStyleUtils;
import org.welnoren.model2.style.brewer.raster.RasterBrewerStyle;
import org.welnoren.model2.style.brewer.raster.RasterBrewerStyleUtils;
import org.welnoren.model2.style.brewer.rule.Rule;
import org.welnoren.model2.style.brewer.rule.bound.BoundRule;
import org.welnoren.model2.style.brewer.rule.explicit.ExplicitRule;
import org.welnoren.model2.style.brewer.rule.range.RangeRule;
import org.welnoren.model2.style.brewer.rule.builder.feature.FeatureRuleBuilder;
import org.welnoren.model2.style.brewer.rule.builder.raster.RasterRuleBuilder;
import org.welnoren.model2.style.simple.feature.FeatureSimpleStyleModel;
import org.welnoren.swing.model2.style.brewer.classification.feature.DefaultFeatureClassificationAdapter;
import org.welnoren.swing.model2.style.brewer.classification.raster.DefaultRasterClassificationAdapter;
import org.welnoren.swing.model2.style.brewer.feature.DefaultFeatureBrewerStyleAdapter;
import org.welnoren.swing.model2.style.brewer.raster.DefaultRasterBrewerStyleAdapter;
import org.welnoren.swing.model2.style.brewer.rule.table.RuleTableModel;
import org.welnoren.swing.model2.style.simple.feature.CancelActionHandler;
import org.welnoren.swing.model2.style.simple.feature.ColorChangeHandler;
import org.welnoren.swing.JobContextSupport;

/** The style editors' adapters, built the way the editors build them. */
class BrewerStyleJobTest extends JobContextSupport {

	/**
	 * The cache bean named dataCache, passed to every style utility, model and adapter below; the
	 * cast to a parameterised LoadingCache is unchecked, hence the suppression.
	 */
	@SuppressWarnings("unchecked")
	private static LoadingCache<MultiKey, Object> dataCache() {
		return BeanProvider.getBean("dataCache", LoadingCache.class);
	}

	/**
	 * Seven points on the diagonal, with a text plot cycling plot0, plot1, plot2 and yields from 1
	 * to 10; plot0 has three points (i = 0, 3, 6), plot1 and plot2 two each.
	 */
	private static FeatureSource fields() {
		List<Feature> features = new ArrayList<Feature>();
		double[] yields = { 2, 9, 4, 10, 3, 8, 1 };
		for (int i = 0; i < yields.length; i++) {
			features.add(new Feature(GeometryUtils.GEOMETRY_FACTORY.createPoint(new Coordinate(i, i)),
					Arrays.asList("plot" + i % 3, yields[i])));
		}
		return new DefaultFeatureSource("fields", new Attribute(Attribute.GEOMETRY_NAME, Point.class),
				Arrays.asList(new Attribute("plot", String.class), new Attribute("yield", Double.class)),
				features, new NoneCoordinateSystem());
	}

	/**
	 * Fires the classify action with a placeholder event, as a click on its button would.
	 */
	private static void classify(DefaultFeatureClassificationAdapter adapter) {
		adapter.getClassifyAction().actionPerformed(new ActionEvent(new JButton(), 0, ""));
	}

	@Test
	void classifiesAFeatureLayerByEachClassifier() {
		FeatureSource source = fields();
		FeatureRuleBuilder ruleBuilder = BeanProvider.getBean("featureRuleBuilder", FeatureRuleBuilder.class, source);
		FeatureBrewerStyle style = FeatureBrewerStyleUtils.getDefaultFeatureBrewerStyle(ruleBuilder, source, dataCache());
		// The default style picks the numeric yield although plot is declared first.
		assertEquals("yield", style.getChannel().getName(), "numbers come first");
		DefaultFeatureClassificationAdapter adapter = new DefaultFeatureClassificationAdapter(
				new FeatureClassificationModel(ruleBuilder, style, source, dataCache()), dataCache());
		DefaultFeatureBrewerStyleAdapter styleAdapter = new DefaultFeatureBrewerStyleAdapter(style, adapter, source);
		try {
			SelectionInList<Classifier> classifiers = adapter.getClassifierSelectionInList();
			// Three classes apply to every classifier, so each of the first four must yield three
			// rules.
			adapter.getClassesSpinnerModel().setValue(3);
			int[] counts = { 3, 3, 3, 3 };
			for (int i = 0; i < counts.length; i++) {
				classifiers.setSelectionIndex(i);
				classify(adapter);
				assertEquals(classifiers.getSelection(), style.getClassifier());
				assertEquals(counts[i], styleAdapter.getRuleSelectionInList().getSize(), classifiers.getSelection().getName());
			}
			// After the loop, classifier 3, the last one tried, has left explicit rules in the
			// style.
			assertTrue(style.getRules().get(0) instanceof ExplicitRule);
			// Classifier 1 writes range rules; the last one ends at 10, the greatest yield, and
			// includes it so that point still falls in a class.
			classifiers.setSelectionIndex(1);
			classify(adapter);
			RangeRule last = (RangeRule) style.getRules().get(2);
			assertEquals(10d, last.getMaximum());
			assertTrue(last.isMaximumIncluded());

			// Switching to the qualitative palette type replaces the palette list, so the former
			// selection is gone; the next classify colours rule 0 with the first of three colours
			// of the new selection.
			Palette palette = adapter.getPaletteSelectionInList().getSelection();
			adapter.getPaletteTypeSelectionInList().setSelection(PaletteType.QUALITATIVE);
			assertFalse(adapter.getPaletteSelectionInList().getList().contains(palette));
			classify(adapter);
			assertEquals(adapter.getPaletteSelectionInList().getSelection().getColors(3).get(0),
					style.getRules().get(0).getColor());

			// Classifier 3 is chosen before the channel switches to the first channel offered by
			// the style adapter, the text plot; asking for index 0 afterwards still leaves
			// UniqueValues selected.
			classifiers.setSelectionIndex(3);
			adapter.getChannelModel().setValue(styleAdapter.getChannelSelectionInList().getList().get(0));
			classifiers.setSelectionIndex(0);
			assertEquals("UniqueValues", String.valueOf(classifiers.getSelection()),
					"equal intervals cannot be chosen for a text channel");
			classify(adapter);
			// The third explicit rule holds plot2 alone.
			assertEquals(Arrays.asList("plot2"), ((ExplicitRule) style.getRules().get(2)).getValues());
		} finally {
			// Both adapters are released even when an assertion fails.
			styleAdapter.release();
			adapter.release();
		}
	}

	@Test
	void classifiesARasterBand() {
		// One band named gray holding 0, 6 and NaN.
		RasterSource raster = new DefaultRasterSource("r", new NoneCoordinateSystem(), null, 3, 1,
				Arrays.asList("gray"), new double[][] { { 0, 6, Double.NaN } });
		RasterRuleBuilder ruleBuilder = BeanProvider.getBean("rasterRuleBuilder", RasterRuleBuilder.class, raster,
				dataCache());
		RasterBrewerStyle style = RasterBrewerStyleUtils.getDefaultRasterBrewerStyle(ruleBuilder, raster, dataCache());
		DefaultRasterClassificationAdapter adapter = new DefaultRasterClassificationAdapter(
				new RasterClassificationModel(ruleBuilder, style, raster, dataCache()), dataCache());
		DefaultRasterBrewerStyleAdapter styleAdapter = new DefaultRasterBrewerStyleAdapter(style, adapter, raster);
		try {
			// With two classes, the bounds 3 and 6 cut the finite values 0 to 6 into equal halves,
			// so the NaN cell does not stretch the range; the interpolation flag set on the style
			// adapter must reach the style.
			adapter.getClassesSpinnerModel().setValue(2);
			styleAdapter.getInterpolationModel().setValue(true);
			adapter.getClassifyAction().actionPerformed(new ActionEvent(new JButton(), 0, ""));
			assertTrue(style.isInterpolation());
			assertEquals(Arrays.asList(3d, 6d), Arrays.asList(((BoundRule) style.getRules().get(0)).getValue(),
					((BoundRule) style.getRules().get(1)).getValue()));
		} finally {
			styleAdapter.release();
			adapter.release();
		}
	}

	@Test
	void aRuleBoundCannotPassItsNeighbours() {
		// Three bound rules at 3, 6 and 9; column 1 edits the bound as a Double. Raising row 0 to
		// 7 would pass its neighbour 6, so setValueAt throws with 6.0 in the message, while 5
		// stays below 6 and is stored.
		RuleTableModel table = new RuleTableModel();
		table.setListModel(new ArrayListModel<Rule>(Arrays.<Rule> asList(new BoundRule(3d, Color.RED),
				new BoundRule(6d, Color.GREEN), new BoundRule(9d, Color.BLUE))));
		assertEquals(Double.class, table.getColumnClass(1));
		IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> table.setValueAt(7d, 0, 1));
		assertTrue(e.getMessage().contains("6.0"), e.getMessage());
		table.setValueAt(5d, 0, 1);
		assertEquals(5d, table.getValueAt(0, 1));
	}

	@Test
	void aSimpleColourIsPreviewedAndCancelled() {
		// The ColorChangeHandler pushes each chooser colour into the style as a preview, and the
		// CancelActionHandler puts the earlier colour back; the listener sees ORANGE, then the
		// initial colour, in that order.
		FeatureSimpleStyleModel style = new FeatureSimpleStyleModel();
		Color initial = style.getColor();
		List<Object> previews = new ArrayList<Object>();
		style.addPropertyChangeListener("color", evt -> previews.add(evt.getNewValue()));
		JColorChooser chooser = new JColorChooser(initial);
		chooser.getSelectionModel().addChangeListener(new ColorChangeHandler(style));
		CancelActionHandler cancel = new CancelActionHandler(style);
		chooser.setColor(Color.ORANGE);
		cancel.actionPerformed(null);
		assertEquals(Arrays.asList(Color.ORANGE, initial), previews);
	}
}
