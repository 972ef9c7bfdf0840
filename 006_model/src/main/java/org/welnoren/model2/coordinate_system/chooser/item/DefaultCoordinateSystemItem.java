package org.welnoren.model2.coordinate_system.chooser.item;

import org.welnoren.model2.coordinate_system.epsg.EpsgDatabase;

/**
 * A chooser entry; two entries with the same code are equal, so a selection matches the listed
 * entry.
 */
public final class DefaultCoordinateSystemItem implements CoordinateSystemItem {

	private final int code;
	private final String description;

	/** The entry of the code, described as in EpsgDatabase. */
	public DefaultCoordinateSystemItem(int code) {
		this(code, EpsgDatabase.getDescription(code));
	}

	public DefaultCoordinateSystemItem(int code, String description) {
		this.code = code;
		this.description = description;
	}

	@Override
	public int getCode() {
		return code;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof CoordinateSystemItem && ((CoordinateSystemItem) obj).getCode() == code;
	}

	@Override
	public int hashCode() {
		return code;
	}

	@Override
	public String toString() {
		return String.format("EPSG:%d - %s", code, description);
	}
}
