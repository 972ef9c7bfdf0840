package org.welnoren.model2.style;

import java.io.Serializable;

/**
 * How a model2 layer is drawn. Styles are beans: a change of a property of the style, or of one of
 * its parts, is fired as a property change of the style.
 */
public interface Style extends Serializable {
}
