package org.welnoren.model.style;

import org.welnoren.model.AbstractStyle;
import org.welnoren.model.StyleVisitor;

/**
 * A style read from a Styled Layer Descriptor document: bound property "sld" (its XML).
 */
@SuppressWarnings("serial")
public class SLDStyle extends AbstractStyle {

	private String sld;

	public SLDStyle() {
	}

	public SLDStyle(String sld) {
		this.sld = sld;
	}

	@Override
	public void accept(StyleVisitor visitor) {
		visitor.visit(this);
	}

	public String getSld() {
		return sld;
	}

	public void setSld(String sld) {
		String oldSld = this.sld;
		this.sld = sld;
		firePropertyChange("sld", oldSld, sld);
	}
}
