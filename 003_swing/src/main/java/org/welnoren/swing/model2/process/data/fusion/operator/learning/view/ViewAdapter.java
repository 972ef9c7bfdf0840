/*
 * Exposes the three actions a view menu binds, plus a release hook.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.learning.view;

import javax.swing.Action;

public interface ViewAdapter {

	Action getInferredAction();

	Action getErrorAction();

	Action getMapAction();

	void release();

}
