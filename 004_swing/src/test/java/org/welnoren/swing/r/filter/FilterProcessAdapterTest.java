/*
 * Tests that binding a filter panel to a filter process over the meuse data computes a histogram
 * and sets the filter range. It starts R inside a test context and checks that the initial range
 * spans the data's minimum and maximum. It also checks that the histogram counts cover all 155
 * samples with one more break than classes, that asking for 20 classes yields more classes, and
 * that adjusting the bounded range writes through to the process.
 */
package org.welnoren.swing.r.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.common.collect.Range;

import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.rosuda.REngine.REngine;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.util.r.histogram.HistogramModel;
import org.welnoren.model.process.filter.FilterProcess;
import org.welnoren.model.process.filter.FilterProcessModel;
import org.welnoren.r2.RWelnoRen;
import org.welnoren.swing.r.RTestData;
import org.welnoren.swing.r2.initializer.RTestSupport;

class FilterProcessAdapterTest {

	@Test
	void histogramOfTheDataAndTheRangeChosenOnIt() throws Exception {
		try (AnnotationConfigApplicationContext context = RTestSupport.createContext()) {
			RWelnoRen rWelnoRen = new RWelnoRen();
			REngine rEngine = RTestSupport.startR(rWelnoRen);
			try {
				RTestData meuse = new RTestData(rEngine);
				FilterProcessModel filterProcess = new FilterProcessModel(meuse);
				FilterProcessAdapter<FilterProcess> adapter = new FilterProcessAdapter<FilterProcess>(null,
						meuse.getFeaturableProcessAdapter(), filterProcess) {
				};
				new JPanelFilter().bind(adapter);
				double min = meuse.getData().stream().mapToDouble(Number::doubleValue).min().getAsDouble();
				double max = meuse.getData().stream().mapToDouble(Number::doubleValue).max().getAsDouble();
				assertEquals(Range.closed(min, max), filterProcess.getRange());
				HistogramModel.Result histogram = (HistogramModel.Result) adapter.getHistogramAdapter()
						.getValue(HistogramModel.PROPERTY_RESULT);
				assertEquals(155, Arrays.stream(histogram.counts()).sum());
				// hist() returns n+1 break points for n classes, so there is one more break than
				// counts.
				assertEquals(histogram.counts().length + 1, histogram.breaks().length);

				// more classes asked for than the default (Sturges): hist() makes pretty ones
				int defaultClasses = histogram.counts().length;
				adapter.getHistogramAdapter().getCustomizedBreaks().setClasses(20);
				histogram = (HistogramModel.Result) adapter.getHistogramAdapter().getValue(HistogramModel.PROPERTY_RESULT);
				assertEquals(155, Arrays.stream(histogram.counts()).sum());
				assertEquals(true, histogram.counts().length > defaultClasses);

				adapter.getBoundedRange().adjust(5.0, 6.5);
				assertEquals(Range.closed(5.0, 6.5), filterProcess.getRange());
			} finally {
				// R is stopped in finally, so it shuts down even when an assertion fails.
				RTestSupport.stopR(rWelnoRen);
			}
		}
	}
}
