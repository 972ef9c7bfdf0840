/*
 * Wraps a histogram presentation adapter and adds CustomizedBreaks, a bean holding the class
 * count; each change to it is written through as the histogram's breaks property.
 */
package org.util.swing.r.histogram;

import com.jgoodies.binding.beans.Model;

import java.util.List;

import org.util.r.histogram.HistogramModel;
import org.util.swing.jgoodies.binding.AbstractPresentationAdapter;
import org.util.swing.jgoodies.binding.PresentationAdapter;

public class HistogramAdapter extends AbstractPresentationAdapter<HistogramModel> {

	/**
	 * The number of classes the user picks, starting from R's default (Sturges) for the data.
	 */
	public class CustomizedBreaks extends Model {

		public static final String PROPERTY_CLASSES = "classes";

		private int classes = 1;

		public void setData(List<Number> data) {
			// Null entries are not counted, so [2.0, null, 5.0, 7.0] gives n = 3; a null or empty
			// list is treated as n = 1.
			long n = data == null ? 0 : data.stream().filter(value -> value != null).count();
			// ceil(log2(n) + 1): n = 3 gives ceil(2.585) = 3, n = 1000 gives ceil(10.97) = 11, and
			// n = 1 gives 1.
			setClasses((int) Math.ceil(Math.log(Math.max(n, 1)) / Math.log(2) + 1));
		}

		public int getClasses() {
			return classes;
		}

		public void setClasses(int classes) {
			int oldClasses = this.classes;
			this.classes = classes;
			firePropertyChange(PROPERTY_CLASSES, oldClasses, classes);
			// This runs even when the count is unchanged, so every call writes the breaks again.
			HistogramAdapter.this.setValue(HistogramModel.PROPERTY_BREAKS, classes);
		}
	}

	private final CustomizedBreaks customizedBreaks = new CustomizedBreaks();

	public HistogramAdapter(PresentationAdapter<HistogramModel> presentationAdapter) {
		super(presentationAdapter);
	}

	public CustomizedBreaks getCustomizedBreaks() {
		return customizedBreaks;
	}
}
