/*
 * Holds the settings for merging adjacent zones. The list of fusion attributes is fixed at
 * construction, and each attribute's own changes are forwarded as a single property of the whole
 * object. The distance and aggregation choices are ordinary bound properties. clone gives a copy
 * that listens only to its own attribute clones, so edits to a copy never fire on the original.
 */
package org.welnoren.model2.algorithm.zoning.fusion;

import com.google.common.collect.ImmutableList;
import com.jgoodies.common.bean.Bean;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import org.welnoren.model2.algorithm.zoning.fusion.aggregation.Aggregation;
import org.welnoren.model2.algorithm.zoning.fusion.attribute.FusionAttribute;
import org.welnoren.model2.algorithm.zoning.fusion.distance.multidimensional.MultidimensionalDistance;
import org.welnoren.model2.algorithm.zoning.fusion.distance.zone.ZoneDistance;

/**
 * Settings of the fusion of adjacent zones. A change of any fusion attribute is fired as a change
 * of "fusionAttributes".
 */
public class Fusion extends Bean implements Cloneable {

	/**
	 * Immutable and final, so the listeners registered in the constructor cover every attribute
	 * for the object's lifetime.
	 */
	private final List<FusionAttribute> fusionAttributes;
	private MultidimensionalDistance multidimensionalDistance;
	private ZoneDistance zoneDistance;
	private Aggregation aggregation;

	/**
	 * Transient because a listener is internal wiring, not a setting.
	 */
	private final transient PropertyChangeListener fusionAttributeHandler = new PropertyChangeListener() {
		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			// Passing null as the old value makes the event fire even though the list instance is
			// unchanged; equal old and new values would be skipped.
			firePropertyChange("fusionAttributes", null, Fusion.this.fusionAttributes);
		}
	};

	public Fusion(List<FusionAttribute> fusionAttributes,
			MultidimensionalDistance multidimensionalDistance,
			ZoneDistance zoneDistance, Aggregation aggregation) {
		// Copies first, so later changes to the caller's list do not affect this object.
		// ImmutableList.copyOf rejects null elements.
		this.fusionAttributes = ImmutableList.copyOf(fusionAttributes);
		this.multidimensionalDistance = multidimensionalDistance;
		this.zoneDistance = zoneDistance;
		this.aggregation = aggregation;
		// Registers on the copied elements, which are the same attribute objects the caller
		// passed.
		for (FusionAttribute fusionAttribute : this.fusionAttributes) {
			fusionAttribute.addPropertyChangeListener(fusionAttributeHandler);
		}
	}

	public List<FusionAttribute> getFusionAttributes() {
		return fusionAttributes;
	}

	public int getFusionAttributeSize() {
		return fusionAttributes.size();
	}

	public MultidimensionalDistance getMultidimensionalDistance() {
		return multidimensionalDistance;
	}

	public void setMultidimensionalDistance(MultidimensionalDistance multidimensionalDistance) {
		MultidimensionalDistance oldValue = this.multidimensionalDistance;
		this.multidimensionalDistance = multidimensionalDistance;
		firePropertyChange("multidimensionalDistance", oldValue, multidimensionalDistance);
	}

	public ZoneDistance getZoneDistance() {
		return zoneDistance;
	}

	public void setZoneDistance(ZoneDistance zoneDistance) {
		ZoneDistance oldValue = this.zoneDistance;
		this.zoneDistance = zoneDistance;
		firePropertyChange("zoneDistance", oldValue, zoneDistance);
	}

	public Aggregation getAggregation() {
		return aggregation;
	}

	public void setAggregation(Aggregation aggregation) {
		Aggregation oldValue = this.aggregation;
		this.aggregation = aggregation;
		firePropertyChange("aggregation", oldValue, aggregation);
	}

	@Override
	public Fusion clone() {
		// Clones each attribute so the constructor registers the new object's handler on fresh
		// instances, not on the original's.
		List<FusionAttribute> clones = new ArrayList<>();
		for (FusionAttribute fusionAttribute : fusionAttributes) {
			clones.add(fusionAttribute.clone());
		}
		// Only the multidimensional distance is cloned, and only when it is not null. The zone
		// distance and aggregation objects are shared with the original.
		return new Fusion(clones, multidimensionalDistance == null ? null : multidimensionalDistance.clone(),
				zoneDistance, aggregation);
	}
}
