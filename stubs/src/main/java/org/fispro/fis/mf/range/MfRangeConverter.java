// Stand-in for FisPro's MfRangeConverter: read-only model of the closed range spanned by the MF
// held in a value model; it follows both a new MF and edits of the current one.
package org.fispro.fis.mf.range;

import com.google.common.collect.Range;
import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.fispro.fis.mf.Mf;

public class MfRangeConverter extends AbstractConverter {

	private Mf mf;

	private Range<Double> range;

	private final PropertyChangeListener mfChangeHandler = this::mfChanged;

	private final PropertyChangeListener subjectHandler = evt -> attach((Mf) evt.getNewValue());

	public MfRangeConverter(ValueModel mfModel) {
		super(mfModel);
		mfModel.addValueChangeListener(subjectHandler);
		attach((Mf) mfModel.getValue());
	}

	private void attach(Mf newMf) {
		if (mf != null) {
			mf.removePropertyChangeListener(mfChangeHandler);
		}
		mf = newMf;
		if (mf != null) {
			mf.addPropertyChangeListener(mfChangeHandler);
		}
		range = convertFromSubject(mf);
	}

	private void mfChanged(PropertyChangeEvent evt) {
		Range<Double> old = range;
		range = convertFromSubject(mf);
		fireValueChange(old, range);
	}

	@Override
	public Range<Double> convertFromSubject(Object subjectValue) {
		if (subjectValue == null) {
			return null;
		}
		Mf value = (Mf) subjectValue;
		return Range.closed(Math.min(value.getMinimum(), value.getMaximum()),
				Math.max(value.getMinimum(), value.getMaximum()));
	}

	@Override
	public void setValue(Object newValue) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void release() {
		super.release();
		subject.removeValueChangeListener(subjectHandler);
		attach(null);
	}
}
