/*
 * Presents a Result's index and threshold as read-only text through a private converter that
 * scales and formats the bean value. Each getter builds a new converter over the bean property
 * model.
 */
package org.welnoren.swing.model2.process.opportunity.result;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.ValueModel;

import org.welnoren.model2.process.opportunity.result.Result;

@SuppressWarnings("serial")
public class ResultPresentationModel extends PresentationModel<Result> implements ResultAdapter {

	/**
	 * Null and NaN both give an empty string; otherwise value times factor is formatted with
	 * String.format in the default locale: index 0.1234 with factor 100 gives 12.3 %, threshold
	 * 0.5 gives 0.500.
	 */
	private static class TextConverter extends AbstractConverter {

		private final String pattern;
		private final double factor;

		TextConverter(ValueModel subject, String pattern, double factor) {
			super(subject);
			this.pattern = pattern;
			this.factor = factor;
		}

		@Override
		public Object convertFromSubject(Object subjectValue) {
			Double value = (Double) subjectValue;
			return value == null || value.isNaN() ? "" : String.format(pattern, value * factor);
		}

		/**
		 * Writing text back is unsupported; these models are for display only.
		 */
		@Override
		public void setValue(Object newValue) {
			throw new UnsupportedOperationException();
		}
	}

	public ResultPresentationModel(Result result) {
		super(result);
	}

	@Override
	public ValueModel getIndexModel() {
		return new TextConverter(getModel("index"), "%.1f %%", 100D);
	}

	@Override
	public ValueModel getThresholdModel() {
		return new TextConverter(getModel("threshold"), "%.3f", 1D);
	}
}
