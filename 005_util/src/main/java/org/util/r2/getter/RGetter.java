/*
 * Supplies an R installation, or throws RException when none is usable.
 */
package org.util.r2.getter;

import org.util.r2.R;
import org.util.r2.exception.RException;

public interface RGetter {

	R getR() throws RException;
}
