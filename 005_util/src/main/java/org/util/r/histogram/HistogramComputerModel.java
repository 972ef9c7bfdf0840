/*
 * Runs R's hist() on the non-null numbers of the data list and stores the breaks and counts in the
 * shared HistogramModel, which fires its result change. The values go through a temporary global R
 * variable, which is removed afterwards even when hist fails.
 */
package org.util.r.histogram;

import java.util.List;

import org.rosuda.REngine.REXP;
import org.rosuda.REngine.REXPDouble;
import org.rosuda.REngine.REngine;
import org.util.r.variable.temporary.RTemporaryVariable;
import org.util.r2.rengine.REngineUtils;
import org.util.spring.BeanProvider;

/**
 * Computes the histogram of the data with R's hist() in the "rEngine" bean.
 */
public class HistogramComputerModel {

	public static final String PROPERTY_DATA = "data";

	private final HistogramModel histogramModel;
	private List<Number> data;

	public HistogramComputerModel(HistogramModel histogramModel) {
		this.histogramModel = histogramModel;
	}

	public List<Number> getData() {
		return data;
	}

	public void setData(List<Number> data) {
		this.data = data;
	}

	public void compute() throws Exception {
		REngine rEngine = BeanProvider.getBean("rEngine", REngine.class);
		// Null entries are dropped before the values reach R. Data must be set before compute, or
		// the stream call throws NullPointerException.
		double[] values = data.stream().filter(value -> value != null).mapToDouble(Number::doubleValue).toArray();
		RTemporaryVariable x = new RTemporaryVariable(rEngine, "histogram");
		try {
			synchronized (rEngine) {
				rEngine.assign(x.getName(), new REXPDouble(values));
				Integer breaks = histogramModel.getBreaks();
				// With no breaks set, the quoted 'Sturges' picks R's default rule. A number such
				// as 10 is passed as a suggested class count.
				REXP h = REngineUtils.safeEval(rEngine, String.format(
						"local({ h <- hist(%s, breaks = %s, plot = FALSE); list(as.double(h$breaks), as.integer(h$counts)) })",
						x.getName(), breaks == null ? "'Sturges'" : breaks));
				histogramModel.setResult(new HistogramModel.Result(h.asList().at(0).asDoubles(),
						h.asList().at(1).asIntegers()));
			}
		} finally {
			x.remove();
		}
	}
}
