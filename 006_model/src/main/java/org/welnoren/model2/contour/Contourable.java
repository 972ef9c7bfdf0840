package org.welnoren.model2.contour;

/**
 * A process with a border, through the bound property "contour".
 */
public interface Contourable {

	Contour getContour();

	void setContour(Contour contour);
}
