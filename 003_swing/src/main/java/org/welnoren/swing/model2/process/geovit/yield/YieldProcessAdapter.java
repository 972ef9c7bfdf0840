package org.welnoren.swing.model2.process.geovit.yield;

import com.jgoodies.validation.ValidationResultModel;

import javax.swing.Action;

import org.welnoren.model2.layer.Layer;
import org.welnoren.swing.model2.algorithm.geovit.yield.YieldAdapter;
import org.welnoren.swing.model2.layer.display.deprecated.DisplayableAdapter;
import org.welnoren.swing.model2.process.geovit.cleanup.CleanupProcessAdapter;
import org.welnoren.swing.model2.process.geovit.interpolation.InterpolationProcessAdapter;

/**
 * Supplies everything the yield process panel binds: the yield settings adapter, the import and
 * export actions, the yield layer and its display adapter, the cleanup and interpolation
 * sub-adapters, and the cleanup validation result.
 */
public interface YieldProcessAdapter {

	YieldAdapter getYieldAdapter();

	Action getImportYieldAction();

	/**
	 * Declared as Layer; the default implementation returns a MutableFeatureLayer.
	 */
	Layer getYieldLayer();

	DisplayableAdapter getYieldDisplayableAdapter();

	Action getExportYieldAction();

	CleanupProcessAdapter getCleanupProcessAdapter();

	ValidationResultModel getCleanupValidationResultModel();

	InterpolationProcessAdapter getInterpolationProcessAdapter();

	/**
	 * Call this when the panel no longer needs the adapter, so the implementation releases the
	 * bindings it built.
	 */
	void release();
}
