// Stand-in for GeoTools' org.geotools.styling.Symbolizer: how to draw a feature or a coverage.
package org.geotools.styling;

public interface Symbolizer {
}
