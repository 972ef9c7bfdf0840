package org.welnoren.r.interpolation.method;

import com.jgoodies.validation.ValidationResult;

import net.sf.jga.fn.Visitable;

import org.welnoren.model.CloneableModel;

/**
 * An interpolation method computed by gstat.
 */
@SuppressWarnings("serial")
public abstract class RInterpolationMethod extends CloneableModel implements Visitable {

	public abstract ValidationResult validate();

	/**
	 * The method's arguments to welnoren_interpolation (R module), e.g. "method = 'idw', idp = 2".
	 */
	public abstract String getRArguments();
}
