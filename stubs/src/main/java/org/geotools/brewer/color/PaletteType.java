// Stand-in for GeoTools' org.geotools.brewer.color.PaletteType: a kind of palette and whether it
// suits ranged (ordered) or unique (categorical) values.
package org.geotools.brewer.color;

public class PaletteType {

	private final boolean suitableRanged;
	private final boolean suitableUnique;
	private final String name;

	public PaletteType(boolean suitableRanged, boolean suitableUnique, String name) {
		this.suitableRanged = suitableRanged;
		this.suitableUnique = suitableUnique;
		this.name = name;
	}

	public boolean isSuitableRanged() {
		return suitableRanged;
	}

	public boolean isSuitableUnique() {
		return suitableUnique;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
