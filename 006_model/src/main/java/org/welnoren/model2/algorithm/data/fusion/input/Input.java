package org.welnoren.model2.algorithm.data.fusion.input;

import org.fispro.fis.mf.Mf;
import org.util.object.Nameable;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.welnoren.model2.attribute.Attribute;

/**
 * The membership degrees of a data attribute to a fuzzy set: mu = mf(value).
 */
public interface Input extends Variable, Nameable {

	Attribute getAttribute();

	void setAttribute(Attribute attribute);

	Mf getMf();

	void setMf(Mf mf);
}
