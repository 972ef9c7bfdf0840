/*
 * Exposes the two endpoints of a Guava Range held in a value model as two separate value models.
 * Each EndpointConverter reads its endpoint from the shared range model. On a write it builds a
 * whole new Range from the edited endpoint, the other endpoint and the existing bound types. Both
 * converters watch the same range model, so an edit through one also refreshes the other.
 */
package org.util.swing.guava.collect;

import com.google.common.collect.BoundType;
import com.google.common.collect.Range;
import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.ValueModel;

/**
 * Endpoints of the range held by a value model. Setting one endpoint sets a new range with the
 * other endpoint kept; an endpoint beyond the other one is ignored.
 */
public class DefaultRangeAdapter implements RangeAdapter {

	private class EndpointConverter extends AbstractConverter {

		private final boolean lower;

		EndpointConverter(ValueModel rangeModel, boolean lower) {
			super(rangeModel);
			this.lower = lower;
		}

		@Override
		public Object convertFromSubject(Object subjectValue) {
			Range<?> range = (Range<?>) subjectValue;
			// A null range, or an unbounded side, reads as null.
			if (range == null || !(lower ? range.hasLowerBound() : range.hasUpperBound())) {
				return null;
			}
			return lower ? range.lowerEndpoint() : range.upperEndpoint();
		}

		@SuppressWarnings({ "unchecked", "rawtypes" })
		@Override
		public void setValue(Object newValue) {
			Range range = (Range) subject.getValue();
			// A null value or a null range is ignored, so clearing a field leaves the range as it
			// was.
			if (newValue == null || range == null) {
				return;
			}
			if (!(lower ? range.hasUpperBound() : range.hasLowerBound())) {
				// If the other side is unbounded, the new range stays unbounded there and keeps
				// this side's bound type. For example, setting the lower endpoint 3 on [1..+∞)
				// gives [3..+∞).
				subject.setValue(lower ? Range.downTo((Comparable) newValue, range.lowerBoundType())
						: Range.upTo((Comparable) newValue, range.upperBoundType()));
				return;
			}
			Comparable lowerEndpoint = lower ? (Comparable) newValue : range.lowerEndpoint();
			Comparable upperEndpoint = lower ? range.upperEndpoint() : (Comparable) newValue;
			int cmp = lowerEndpoint.compareTo(upperEndpoint);
			// An endpoint past the other one is dropped without notice. Equal endpoints are kept
			// unless both bounds are open, because (5..5) is not a valid Range. On [1..5], a lower
			// endpoint of 7 is ignored and a lower endpoint of 5 gives [5..5].
			if (cmp < 0 || cmp == 0 && !(range.lowerBoundType() == BoundType.OPEN
					&& range.upperBoundType() == BoundType.OPEN)) {
				subject.setValue(Range.range(lowerEndpoint, range.lowerBoundType(), upperEndpoint,
						range.upperBoundType()));
			}
		}
	}

	private final EndpointConverter lowerModel;
	private final EndpointConverter upperModel;

	public DefaultRangeAdapter(ValueModel rangeModel) {
		lowerModel = new EndpointConverter(rangeModel, true);
		upperModel = new EndpointConverter(rangeModel, false);
	}

	@Override
	public ValueModel getLowerModel() {
		return lowerModel;
	}

	@Override
	public ValueModel getUpperModel() {
		return upperModel;
	}

	@Override
	public void release() {
		lowerModel.release();
		upperModel.release();
	}

}
