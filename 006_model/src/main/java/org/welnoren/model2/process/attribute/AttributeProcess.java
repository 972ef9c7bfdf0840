package org.welnoren.model2.process.attribute;

import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.process.feature.FeatureProcess;

/**
 * A process working on one data attribute of its source (bound property "attribute"), chosen among
 * those whose values are of the binding (e.g. Number).
 */
public interface AttributeProcess extends FeatureProcess {

	Attribute getAttribute();

	void setAttribute(Attribute attribute);

	Class<?> getBinding();
}
