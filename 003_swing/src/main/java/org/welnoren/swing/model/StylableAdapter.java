/*
 * Presentation adapter for layers that carry a style. It reads and writes the bean's style
 * property through the wrapped adapter and exposes that property as a value model for binding.
 */
package org.welnoren.swing.model;

import com.jgoodies.binding.value.ValueModel;

import org.welnoren.model.StylableLayer;
import org.welnoren.model.Style;
import org.util.swing.jgoodies.binding.AbstractPresentationAdapter;
import org.util.swing.jgoodies.binding.PresentationAdapter;

public class StylableAdapter extends AbstractPresentationAdapter<StylableLayer> {

	protected StylableAdapter(PresentationAdapter<? extends StylableLayer> presentationAdapter) {
		// The raw cast lets an adapter for any StylableLayer subtype be passed where the
		// superclass expects one typed to StylableLayer itself.
		super((PresentationAdapter) presentationAdapter);
	}

	protected Style getStyle() {
		return (Style) getValue("style");
	}

	public ValueModel getStyleModel() {
		return getModel("style");
	}

	protected void setStyle(Style style) {
		setValue("style", style);
	}

}
