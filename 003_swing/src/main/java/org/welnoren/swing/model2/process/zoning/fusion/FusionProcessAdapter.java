package org.welnoren.swing.model2.process.zoning.fusion;

import javax.swing.Action;

import org.welnoren.model2.layer.feature.mutable.MutableFeatureLayer;
import org.welnoren.swing.model2.algorithm.zoning.fusion.FusionAdapter;

/**
 * The fusion settings adapter, the action computing the fusion and the fusion layer.
 */
public interface FusionProcessAdapter {

	FusionAdapter getFusionAdapter();

	Action getFusionAction();

	MutableFeatureLayer getLayer();

	void release();
}
