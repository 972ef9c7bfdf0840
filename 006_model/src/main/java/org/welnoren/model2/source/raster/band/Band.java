package org.welnoren.model2.source.raster.band;

import java.util.Objects;

import org.util.object.Named;

/**
 * A band of a raster source: its index among the bands and its name.
 */
public final class Band implements Named {

	private final int index;
	private final String name;

	public Band(int index, String name) {
		this.index = index;
		this.name = name;
	}

	public int getIndex() {
		return index;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Band && ((Band) obj).index == index && Objects.equals(((Band) obj).name, name);
	}

	@Override
	public int hashCode() {
		return Objects.hash(index, name);
	}

	@Override
	public String toString() {
		return name;
	}
}
