/*
 * Anything with a name; NamedUtils and the name validators read it.
 */
package org.util.object;

public interface Named {

	String getName();
}
