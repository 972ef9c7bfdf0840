/*
 * Extends the brewer style adapter contract with access to the marker graphic bindings.
 */
package org.welnoren.swing.model2.style.brewer.feature;

import org.welnoren.swing.model2.style.brewer.BrewerStyleAdapter;
import org.welnoren.swing.model2.style.brewer.feature.graphic.GraphicAdapter;

public interface FeatureBrewerStyleAdapter extends BrewerStyleAdapter {

	GraphicAdapter getGraphicAdapter();

}
