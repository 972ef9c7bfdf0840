/*
 * Reads a ValueModel's value as a given type: single values are checked by Class.cast, and lists
 * are cast unchecked.
 */
package org.util.jgoodies.binding.value;

import com.jgoodies.binding.value.ValueModel;

import java.util.List;

public final class ValueModelUtils {

	private ValueModelUtils() {
	}

	public static <T> T getModelValue(ValueModel valueModel, Class<T> type) {
		return type.cast(valueModel.getValue());
	}

	@SuppressWarnings("unchecked")
	public static <T> List<T> getModelListValue(ValueModel valueModel, Class<T> elementType) {
		// Elements are not checked here.
		return (List<T>) valueModel.getValue();
	}
}
