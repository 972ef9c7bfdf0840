/*
 * Exposes the Swing pieces of a cleanup step: the cleanup, summary and export actions, and the
 * trimmed and removed layers with their display adapters.
 */
package org.welnoren.swing.model2.process.geovit.cleanup;

import javax.swing.Action;

import org.welnoren.model2.layer.feature.mutable.MutableFeatureLayer;
import org.welnoren.swing.model2.layer.display.deprecated.DisplayableAdapter;

public interface CleanupProcessAdapter {

	Action getCleanupAction();

	Action getCleanupSummaryAction();

	Action getExportTrimmedAction();

	DisplayableAdapter getRemovedDisplayableAdapter();

	MutableFeatureLayer getRemovedLayer();

	DisplayableAdapter getTrimmedDisplayableAdapter();

	MutableFeatureLayer getTrimmedLayer();

	void release();
}
