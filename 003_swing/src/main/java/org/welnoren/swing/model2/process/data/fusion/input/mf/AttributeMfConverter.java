/*
 * Read-only converter on the attribute model. On each conversion it ignores the attribute value
 * and yields the membership function held in mfModel, or defaultMf when mfModel is null.
 */
package org.welnoren.swing.model2.process.data.fusion.input.mf;

import static org.util.jgoodies.binding.value.ValueModelUtils.getModelValue;

import com.jgoodies.binding.value.ValueModel;

import org.fispro.fis.mf.Mf;
import org.util.jgoodies.binding.value.AbstractNewValueConverter;

public class AttributeMfConverter extends AbstractNewValueConverter {

	private final ValueModel mfModel;
	private final Mf defaultMf;

	public AttributeMfConverter(ValueModel attributeModel, ValueModel mfModel,
			Mf defaultMf) {
		super(attributeModel);
		this.mfModel = mfModel;
		this.defaultMf = defaultMf;
	}

	@Override
	public Mf convertFromSubject(Object subjectValue) {
		return (mfModel.getValue() != null) ? getModelValue(mfModel, Mf.class)
				: defaultMf;
	}

	/**
	 * Writes are rejected, so the converter serves only as a derived value.
	 */
	@Override
	public void setValue(Object newValue) {
		throw new UnsupportedOperationException();
	}

}
