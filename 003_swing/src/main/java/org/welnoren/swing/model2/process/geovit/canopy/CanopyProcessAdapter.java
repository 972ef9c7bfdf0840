/*
 * The view-facing contract for a canopy processing step. It exposes the canopy parameter adapter,
 * the resulting layer and its display toggle, the import and export actions, the nested cleanup
 * and interpolation adapters, an enabled flag, and a release hook.
 */
package org.welnoren.swing.model2.process.geovit.canopy;

import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;

import org.welnoren.model2.layer.Layer;
import org.welnoren.swing.model2.algorithm.geovit.canopy.CanopyAdapter;
import org.welnoren.swing.model2.layer.display.deprecated.DisplayableAdapter;
import org.welnoren.swing.model2.process.geovit.cleanup.CleanupProcessAdapter;
import org.welnoren.swing.model2.process.geovit.interpolation.InterpolationProcessAdapter;

public interface CanopyProcessAdapter {

	CanopyAdapter getCanopyAdapter();
	DisplayableAdapter getCanopyDisplayableAdapter();
	Layer getCanopyLayer();
	CleanupProcessAdapter getCleanupProcessAdapter();
	Action getExportCanopyAction();
	Action getImportCanopyAction();
	InterpolationProcessAdapter getInterpolationProcessAdapter();
	ValueModel isCanopyEnabledModel();
	/**
	 * Called when the adapter is discarded. DefaultCanopyProcessAdapter releases its nested
	 * interpolation and cleanup adapters, its bean adapter and its canopy adapter here.
	 */
	void release();

}
