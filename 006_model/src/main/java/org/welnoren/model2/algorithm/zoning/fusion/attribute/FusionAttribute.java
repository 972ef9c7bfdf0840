/*
 * Pairs a source attribute with the distance used to compare its values. It republishes the
 * distance's own property changes as changes of "attributeDistance", so a listener on this bean
 * sees both a swap of distance and a retuning of one. The constructor and the setter both go
 * through listen, which attaches the handler only to distances that are observable beans and
 * detaches it from the one replaced.
 */
package org.welnoren.model2.algorithm.zoning.fusion.attribute;

import com.jgoodies.common.bean.Bean;
import com.jgoodies.common.bean.ObservableBean;

import java.beans.PropertyChangeListener;

import org.welnoren.model2.algorithm.zoning.fusion.distance.attribute.AttributeDistance;
import org.welnoren.model2.attribute.Attribute;

/**
 * An attribute of the source with the distance used to compare its values ("none" leaves it out).
 * A change of the distance's own parameters is fired as a change of "attributeDistance".
 */
public class FusionAttribute extends Bean implements Cloneable {

	private final Attribute attribute;

	private AttributeDistance attributeDistance;

	/**
	 * Fires with a null old value, so the change is not dropped as equal to the current distance.
	 */
	private final transient PropertyChangeListener attributeDistanceHandler = evt -> firePropertyChange(
			"attributeDistance", null, this.attributeDistance);

	public FusionAttribute(Attribute attribute, AttributeDistance attributeDistance) {
		this.attribute = attribute;
		listen(attributeDistance, true);
		this.attributeDistance = attributeDistance;
	}

	private void listen(AttributeDistance attributeDistance, boolean listen) {
		if (attributeDistance instanceof ObservableBean) {
			if (listen) {
				((ObservableBean) attributeDistance).addPropertyChangeListener(attributeDistanceHandler);
			} else {
				((ObservableBean) attributeDistance).removePropertyChangeListener(attributeDistanceHandler);
			}
		}
	}

	public Attribute getAttribute() {
		return attribute;
	}

	public AttributeDistance getAttributeDistance() {
		return attributeDistance;
	}

	public void setAttributeDistance(AttributeDistance attributeDistance) {
		AttributeDistance oldValue = this.attributeDistance;
		// Detaching from the old distance stops a replaced distance from still firing through this
		// bean.
		listen(oldValue, false);
		listen(attributeDistance, true);
		this.attributeDistance = attributeDistance;
		firePropertyChange("attributeDistance", oldValue, attributeDistance);
	}

	@Override
	public FusionAttribute clone() {
		// Calls clone on the distance, so retuning the copy's parameters does not touch this one;
		// the attribute itself is shared.
		return new FusionAttribute(attribute, attributeDistance == null ? null : attributeDistance.clone());
	}
}
