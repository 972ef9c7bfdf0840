package org.welnoren.model2.style.brewer.feature;

import org.welnoren.model2.style.brewer.BrewerStyle;
import org.welnoren.model2.style.brewer.feature.graphic.Graphic;

/**
 * A brewer style of features; points are drawn with its graphic (a change of the graphic fires
 * "graphic").
 */
public interface FeatureBrewerStyle extends BrewerStyle {

	String PROPERTY_GRAPHIC = "graphic";

	Graphic getGraphic();
}
