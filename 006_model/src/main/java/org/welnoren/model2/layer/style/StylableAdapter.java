package org.welnoren.model2.layer.style;

import org.welnoren.model2.style.Style;

/**
 * Lets a project (v1) stylable layer be edited as a model2 Stylable: its model2 style is held in
 * style2.
 */
public class StylableAdapter implements Stylable {

	private final org.welnoren.model.Stylable stylable;

	public StylableAdapter(org.welnoren.model.Stylable stylable) {
		this.stylable = stylable;
	}

	@Override
	public Style getStyle() {
		return stylable.getStyle2();
	}

	@Override
	public void setStyle(Style style) {
		stylable.setStyle2(style);
	}
}
