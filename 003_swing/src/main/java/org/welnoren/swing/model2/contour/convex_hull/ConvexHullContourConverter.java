/*
 * Presents a contour value model as a boolean: reading yields true when the current contour is a
 * ConvexHullContour, and writing true replaces the contour with the stored hull instance.
 */
package org.welnoren.swing.model2.contour.convex_hull;

import com.jgoodies.binding.value.ValueModel;

import org.welnoren.model2.contour.convex_hull.ConvexHullContour;
import org.util.jgoodies.binding.value.AbstractNewValueConverter;

public class ConvexHullContourConverter extends AbstractNewValueConverter {

	private final ConvexHullContour convexHullContour;

	public ConvexHullContourConverter(ValueModel contourModel,
			ConvexHullContour convexHullContour) {
		super(contourModel);
		this.convexHullContour = convexHullContour;
	}

	@Override
	public Object convertFromSubject(Object subjectValue) {
		return subjectValue instanceof ConvexHullContour;
	}

	@Override
	public void setValue(Object newValue) {
		if (Boolean.TRUE.equals(newValue)) {
			subject.setValue(convexHullContour);
		}
		// Turning the flag off is rejected; values other than TRUE or FALSE, such as null, fall
		// through and change nothing.
		if (Boolean.FALSE.equals(newValue)) {
			throw new UnsupportedOperationException();
		}
	}

}
