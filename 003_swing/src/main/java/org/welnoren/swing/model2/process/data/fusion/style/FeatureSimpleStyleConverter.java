package org.welnoren.swing.model2.process.data.fusion.style;

import com.jgoodies.binding.value.ValueModel;

import org.welnoren.model2.style.Style;
import org.welnoren.model2.style.simple.feature.FeatureSimpleStyleModel;
import org.util.jgoodies.binding.value.AbstractNewValueConverter;

/**
 * Converter returning a new simple feature style whatever the subject value.
 * It is read-only.
 */
public class FeatureSimpleStyleConverter extends AbstractNewValueConverter {

	public FeatureSimpleStyleConverter(ValueModel fusionModel) {
		super(fusionModel);
	}

	/**
	 * Ignores the subject value; every call returns a new style instance.
	 */
	@Override
	public Style convertFromSubject(Object subjectValue) {
		return new FeatureSimpleStyleModel();
	}

	/**
	 * Writes are rejected; values flow only from the subject.
	 */
	@Override
	public void setValue(Object newValue) {
		throw new UnsupportedOperationException();
	}

}
