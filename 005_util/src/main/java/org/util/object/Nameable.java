/*
 * A Named whose name can also be changed, as NameableConverter does.
 */
package org.util.object;

public interface Nameable extends Named {

	void setName(String name);
}
