/*
 * Offers the minimum, maximum and mean zone distances as a SelectionInList tied to a shared value
 * model, so selecting an item writes it into that model. The constructor fills one candidate per
 * kind. It reuses the model's current value when that value is of that kind, and otherwise fetches
 * a named bean, so the current selection appears among the list items. The list is built lazily on
 * first request and cached until release drops it.
 */
package org.welnoren.swing.model2.algorithm.zoning.fusion.distance.zone;

import com.google.common.collect.ImmutableList;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueModel;

import java.util.List;

import org.welnoren.model2.algorithm.zoning.fusion.distance.zone.ZoneDistance;
import org.welnoren.model2.algorithm.zoning.fusion.distance.zone.maximum.MaximumZoneDistance;
import org.welnoren.model2.algorithm.zoning.fusion.distance.zone.mean.MeanZoneDistance;
import org.welnoren.model2.algorithm.zoning.fusion.distance.zone.minimum.MinimumZoneDistance;
import org.util.spring.BeanProvider;

public class DefaultZoneDistanceAdapter implements ZoneDistanceAdapter {

	private final ValueModel zoneDistanceModel;

	private MaximumZoneDistance maximumZoneDistance;

	private MeanZoneDistance meanZoneDistance;

	private MinimumZoneDistance minimumZoneDistance;

	private SelectionInList<ZoneDistance> zoneDistanceSelectionInList;

	/**
	 * For example, if the model holds a MeanZoneDistance, that instance is kept as the mean
	 * candidate, and the minimum and maximum candidates come from BeanProvider.
	 */
	public DefaultZoneDistanceAdapter(ValueModel zoneDistanceModel) {
		this.zoneDistanceModel = zoneDistanceModel;
		initializeMaximumZoneDistance(zoneDistanceModel.getValue());
		initializeMeanZoneDistance(zoneDistanceModel.getValue());
		initializeMinimumZoneDistance(zoneDistanceModel.getValue());
	}

	/**
	 * The fixed order minimum, maximum, mean sets the order of items in a bound combo box;
	 * ImmutableList.of rejects null elements, so a null bean fails here.
	 */
	private List<ZoneDistance> getZoneDistances() {
		return ImmutableList.of(
				minimumZoneDistance, maximumZoneDistance, meanZoneDistance);
	}

	@Override
	public SelectionInList<ZoneDistance> getZoneDistanceSelectionInList() {
		return zoneDistanceSelectionInList != null ? zoneDistanceSelectionInList
				: (zoneDistanceSelectionInList = new SelectionInList<ZoneDistance>(
						getZoneDistances(), zoneDistanceModel));
	}

	private void initializeMaximumZoneDistance(Object zoneDistance) {
		maximumZoneDistance = zoneDistance instanceof MaximumZoneDistance ? (MaximumZoneDistance) zoneDistance
				: BeanProvider.getBean("maximumZoneDistance",
						MaximumZoneDistance.class);
	}

	private void initializeMeanZoneDistance(Object zoneDistance) {
		meanZoneDistance = zoneDistance instanceof MeanZoneDistance ? (MeanZoneDistance) zoneDistance
				: BeanProvider.getBean("meanZoneDistance",
						MeanZoneDistance.class);
	}

	private void initializeMinimumZoneDistance(Object zoneDistance) {
		minimumZoneDistance = zoneDistance instanceof MinimumZoneDistance ? (MinimumZoneDistance) zoneDistance
				: BeanProvider.getBean("minimumZoneDistance",
						MinimumZoneDistance.class);
	}

	/**
	 * Nulling the field after releasing it lets a later getZoneDistanceSelectionInList call build
	 * a fresh list instead of returning the released one.
	 */
	@Override
	public void release() {
		if (zoneDistanceSelectionInList != null) {
			zoneDistanceSelectionInList.release();
		}
		zoneDistanceSelectionInList = null;
	}

}
