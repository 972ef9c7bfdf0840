package org.util.r.variable;

/**
 * A named place in R: a variable, or an expression such as "x$field".
 */
public interface RVariable {

	String getName();

	/**
	 * Removes the value from R.
	 */
	void remove();
}
