package org.welnoren.model2.style.brewer.channel;

import java.io.Serializable;
import java.util.Objects;

import org.util.object.Named;

/**
 * What a brewer style classifies: a data attribute of a feature source or a band of a raster
 * source, by its index, name and the class of its values.
 */
@SuppressWarnings("serial")
public final class Channel implements Named, Serializable {

	private final int index;
	private final String name;
	private final Class<?> binding;

	public Channel(int index, String name, Class<?> binding) {
		this.index = index;
		this.name = name;
		this.binding = binding;
	}

	public int getIndex() {
		return index;
	}

	@Override
	public String getName() {
		return name;
	}

	public Class<?> getBinding() {
		return binding;
	}

	public boolean isNumeric() {
		return Number.class.isAssignableFrom(binding);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Channel && ((Channel) obj).index == index
				&& Objects.equals(((Channel) obj).name, name)
				&& Objects.equals(((Channel) obj).binding, binding);
	}

	@Override
	public int hashCode() {
		return Objects.hash(index, name, binding);
	}

	@Override
	public String toString() {
		return name;
	}
}
