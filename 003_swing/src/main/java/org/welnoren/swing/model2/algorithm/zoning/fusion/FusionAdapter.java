/*
 * The contract for the object behind a fusion panel: one adapter per fusion setting, a validation
 * result model, the number of fusion attributes, and release() to end its use.
 */
package org.welnoren.swing.model2.algorithm.zoning.fusion;

import com.jgoodies.validation.ValidationResultModel;

import org.welnoren.swing.model2.algorithm.zoning.fusion.aggregation.AggregationAdapter;
import org.welnoren.swing.model2.algorithm.zoning.fusion.attribute.FusionAttributeAdapter;
import org.welnoren.swing.model2.algorithm.zoning.fusion.distance.multidimensional.MultidimensionalDistanceAdapter;
import org.welnoren.swing.model2.algorithm.zoning.fusion.distance.zone.ZoneDistanceAdapter;

public interface FusionAdapter {

	AggregationAdapter getAggregationAdapter();

	FusionAttributeAdapter getFusionAttributeAdapter();

	ValidationResultModel getFusionValidationModel();

	MultidimensionalDistanceAdapter getMultidimensionalDistanceAdapter();

	ZoneDistanceAdapter getZoneDistanceAdapter();

	/**
	 * JPanelFusion shows the multidimensional distance controls only when this exceeds 1.
	 */
	int getFusionAttributeSize();

	void release();
}
