package org.welnoren.model2.attribute;

import java.util.Objects;

import org.util.object.Named;

/**
 * An attribute of a feature source: its name and the class of its values (a model2 geometry class
 * for the geometry attribute; Double, Integer, Long, String... for data attributes).
 */
public class Attribute implements Named {

	/** Name given to geometry attributes that have no name of their own. */
	public static final String GEOMETRY_NAME = "the_geom";

	private final String name;
	private final Class<?> binding;

	public Attribute(String name, Class<?> binding) {
		this.name = name;
		this.binding = binding;
	}

	@Override
	public String getName() {
		return name;
	}

	public Class<?> getBinding() {
		return binding;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Attribute && Objects.equals(((Attribute) obj).name, name)
				&& Objects.equals(((Attribute) obj).binding, binding);
	}

	@Override
	public int hashCode() {
		return Objects.hash(name, binding);
	}

	@Override
	public String toString() {
		return name;
	}
}
