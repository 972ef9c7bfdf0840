package org.welnoren.model2.style.brewer.classification.palette;

import java.awt.Color;
import java.io.Serializable;
import java.util.List;

import org.util.object.Named;

/**
 * A colour scheme that gives n colours, 1 <= n <= getMaxColors().
 */
public interface Palette extends Named, Serializable {

	int getMaxColors();

	List<Color> getColors(int n);
}
