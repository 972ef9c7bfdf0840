/*
 * Gives a layer parameter's UI its load action and its display adapter; as a Releasable, callers
 * release it when done.
 */
package org.welnoren.swing.process.plugin.parameter.layer;

import javax.swing.Action;

import org.welnoren.swing.model2.layer.display.DisplayableAdapter;
import org.util.lang.release.Releasable;

public interface LayerAdapter extends Releasable {

    DisplayableAdapter getDisplayableAdapter();

    Action getLayerAction();
}
