// Stand-in for GeoTools' org.geotools.referencing.NamedIdentifier.
package org.geotools.referencing;

import org.opengis.referencing.ReferenceIdentifier;

public class NamedIdentifier implements ReferenceIdentifier {

	private final String codeSpace;
	private final String code;

	/**
	 * GeoTools takes an authority Citation here, not code space text.
	 */
	public NamedIdentifier(String codeSpace, String code) {
		this.codeSpace = codeSpace;
		this.code = code;
	}

	@Override
	public String getCode() {
		return code;
	}

	@Override
	public String getCodeSpace() {
		return codeSpace;
	}

	@Override
	public String toString() {
		return codeSpace == null ? code : codeSpace + ":" + code;
	}
}
