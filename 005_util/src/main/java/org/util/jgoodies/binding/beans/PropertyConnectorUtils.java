package org.util.jgoodies.binding.beans;

import com.jgoodies.binding.beans.PropertyConnector;
import com.jgoodies.binding.value.ValueModel;

public final class PropertyConnectorUtils {

	private PropertyConnectorUtils() {
	}

	/**
	 * Keeps the values of both models in step and gives the second model the value of the first.
	 */
	public static PropertyConnector connectAndUpdateModels(ValueModel valueModel1,
			ValueModel valueModel2) {
		PropertyConnector propertyConnector = PropertyConnector.connect(valueModel1, "value",
				valueModel2, "value");
		propertyConnector.updateProperty2();
		return propertyConnector;
	}
}
