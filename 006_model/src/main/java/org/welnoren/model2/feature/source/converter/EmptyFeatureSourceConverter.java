package org.welnoren.model2.feature.source.converter;

import com.jgoodies.binding.value.ValueModel;

import org.welnoren.model2.source.converter.EmptySourceConverter;

/**
 * Read-only boolean view of a feature source model: whether the source is empty (or null).
 */
@SuppressWarnings("serial")
public class EmptyFeatureSourceConverter extends EmptySourceConverter {

	public EmptyFeatureSourceConverter(ValueModel featureSourceModel) {
		super(featureSourceModel);
	}

	private EmptyFeatureSourceConverter(ValueModel featureSourceModel, boolean empty) {
		super(featureSourceModel, empty);
	}

	/** True while the model holds no feature source or an empty one. */
	public static EmptyFeatureSourceConverter isEmptyFeatureSourceConverter(ValueModel featureSourceModel) {
		return new EmptyFeatureSourceConverter(featureSourceModel);
	}

	/** True while the model holds a feature source with data. */
	public static EmptyFeatureSourceConverter isNotEmptyFeatureSourceConverter(ValueModel featureSourceModel) {
		return new EmptyFeatureSourceConverter(featureSourceModel, false);
	}
}
