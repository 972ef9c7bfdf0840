/*
 * Builds an input through the input dialog's adapter, checks its attribute and fitted membership
 * function, then computes and views its degree histogram. The adapter edits a new Input against a
 * DataFusion; OK commits it and the test adds it to the fusion afterwards. The histogram process
 * runs before the view adapter reads its results together with a histogram model over the input's
 * function, and both are released at the end.
 */
package org.welnoren.swing.model2.process.data.fusion;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableList;

import org.fispro.fis.mf.trapezoidal.sup.MfSemiTrapezoidalSup;
import org.fispro.jfree.data.DefaultMfDataset;
import org.jfree.data.xy.XYDataset;
import org.junit.jupiter.api.Test;
import org.util.spring.BeanProvider;
import org.welnoren.model2.algorithm.data.fusion.DataFusion;
import org.welnoren.model2.algorithm.data.fusion.DataFusionModel;
import org.welnoren.model2.algorithm.data.fusion.input.Input;
import org.welnoren.model2.algorithm.data.fusion.input.InputModel;
import org.welnoren.model2.algorithm.data.fusion.input.histogram.InputHistogramModel;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.attribute.AttributeRangeCache;
import org.welnoren.model2.feature.source.attribute.AttributeRangeCacheBuilder;
import org.welnoren.model2.process.data.fusion.input.InputHistogramProcess;
import org.welnoren.swing.model2.process.data.fusion.input.DefaultInputAdapter;
import org.welnoren.swing.model2.process.data.fusion.input.InputAdapter;
import org.welnoren.swing.model2.process.data.fusion.input.JPanelInput;
import org.welnoren.swing.model2.process.data.fusion.input.view.histogram.DefaultViewHistogramAdapter;

/** New input (as NewInputAction builds it) and its histogram (as ViewHistogramAction shows it). */
class InputJobTest extends FusionJobSupport {

	@Test
	void newInputTakesTheAttributeAndAFittedMf() {
		FeatureSource source = BeanProvider.getBean("fusionableSource", FeatureSource.class, points());
		// The fusionable source keeps a and b as data attributes 0 and 1, dropping the text
		// attribute.
		assertEquals(ImmutableList.of("a", "b"), ImmutableList.of(source.getDataAttributes().get(0).getName(),
				source.getDataAttributes().get(1).getName()));
		AttributeRangeCache<Double> rangeCache = AttributeRangeCacheBuilder.getAttributeRangeCacheInstance(source,
				Double.class);
		DataFusion dataFusion = new DataFusionModel(source);
		Input input = new InputModel();
		InputAdapter inputAdapter = new DefaultInputAdapter(dataFusion, input, rangeCache, source);
		try {
			new JPanelInput().bindInputAdapter(inputAdapter);
			// Index 1 selects b.
			inputAdapter.getAttributeSelectionInList().setSelectionIndex(1);
			perform(option(inputAdapter.getOptions(), 0));
		} finally {
			inputAdapter.release();
		}
		dataFusion.addInput(input);
		// The input is named after the chosen attribute.
		assertEquals("b", input.getName());
		assertEquals(source.getDataAttributes().get(1), input.getAttribute());
		assertTrue(input.getMf() instanceof MfSemiTrapezoidalSup);
		// b takes the values 100, 40, 50, 0 and 80, so its range is [0, 100] and the fitted
		// parameters are (0, 100, 100), the shape input builds by hand.
		assertArrayEquals(new double[] { 0, 100, 100 }, input.getMf().getParameters(), 0);

		InputHistogramProcess histogramProcess = BeanProvider.getBean("inputHistogramProcess",
				InputHistogramProcess.class, source, input);
		histogramProcess.perform();
		DefaultViewHistogramAdapter viewAdapter = new DefaultViewHistogramAdapter(histogramProcess,
				new InputHistogramModel(input.getMf()));
		try {
			// Dataset 1 of the plot is the membership function; item 1 of series 0 is (100, 1),
			// full membership at b's maximum.
			XYDataset mfDataset = viewAdapter.getInputChart().getXYPlot().getDataset(1);
			assertTrue(mfDataset instanceof DefaultMfDataset);
			assertEquals(100, mfDataset.getXValue(0, 1), 0);
			assertEquals(1, mfDataset.getYValue(0, 1), 0);
			// The bin counts add up to 5, one per point of the layer.
			assertEquals(5, histogramProcess.getDegreeDistribution().getCounts().stream().mapToInt(c -> c).sum());
			// The last break is 1.0, the highest degree.
			assertEquals(1.0, histogramProcess.getDegreeDistribution().getBreaks()
					.get(histogramProcess.getDegreeDistribution().getBreaks().size() - 1), 0);
		} finally {
			viewAdapter.release();
			histogramProcess.release();
		}
	}
}
