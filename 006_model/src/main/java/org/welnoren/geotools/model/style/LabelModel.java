/*
 * Holds the label settings of a feature style and builds a one-rule GeoTools style from that
 * style's own symbolizers plus, when labels are on, a text symbolizer. The attribute is stored by
 * name as well as through its transient descriptor, so getStyle keeps labelling after
 * deserialization even though the descriptor is then null.
 */
package org.welnoren.geotools.model.style;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import org.geotools.styling.FeatureTypeStyle;
import org.geotools.styling.Fill;
import org.geotools.styling.Rule;
import org.geotools.styling.Style;
import org.geotools.styling.Symbolizer;
import org.geotools.styling.TextSymbolizer;
import org.opengis.feature.type.AttributeDescriptor;
import org.welnoren.model.CloneableModel;

/**
 * Labels with the values of an attribute: bound properties "labelable", "enabled" and "descriptor".
 */
@SuppressWarnings("serial")
public class LabelModel extends CloneableModel {

	private boolean labelable = true;
	private boolean enabled;
	private transient AttributeDescriptor descriptor;
	private String attributeName;

	public boolean isLabelable() {
		return labelable;
	}

	public void setLabelable(boolean labelable) {
		boolean old = this.labelable;
		this.labelable = labelable;
		firePropertyChange("labelable", old, labelable);
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		boolean old = this.enabled;
		this.enabled = enabled;
		firePropertyChange("enabled", old, enabled);
	}

	public AttributeDescriptor getDescriptor() {
		return descriptor;
	}

	public void setDescriptor(AttributeDescriptor descriptor) {
		AttributeDescriptor old = this.descriptor;
		this.descriptor = descriptor;
		this.attributeName = descriptor == null ? null : descriptor.getLocalName();
		firePropertyChange("descriptor", old, descriptor);
	}

	/** A one-rule style of the symbolizers, with the labels when they are enabled. */
	public Style getStyle(Symbolizer... symbolizers) {
		List<Symbolizer> all = new ArrayList<Symbolizer>(List.of(symbolizers));
		// Labels are added only when labelable and enabled are both true and an attribute was
		// chosen; clearing the descriptor turns them off.
		if (labelable && enabled && attributeName != null) {
			// Black sans-serif text at size 10, showing each feature's value of the named
			// attribute.
			all.add(new TextSymbolizer(attributeName, new Font(Font.SANS_SERIF, Font.PLAIN, 10),
					new Fill(Color.BLACK, 1)));
		}
		return new Style(new FeatureTypeStyle(new Rule(null, all.toArray(new Symbolizer[0]))));
	}
}
