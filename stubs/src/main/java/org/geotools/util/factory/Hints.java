// Stand-in for GeoTools' org.geotools.util.factory.Hints: factory hints (only the type is used).
package org.geotools.util.factory;

import java.awt.RenderingHints;

public class Hints extends RenderingHints {
	public Hints() {
		super(null);
	}
}
