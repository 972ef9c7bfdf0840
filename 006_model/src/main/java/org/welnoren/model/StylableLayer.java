package org.welnoren.model;

import ca.ansir.swing.tristate.TriState;

import com.jgoodies.binding.beans.Model;

import net.sf.jga.fn.Visitor;

import org.util.object.Nameable;
import org.welnoren.model2.layer.Layer;
import org.welnoren.util.AnsirTriStateSelectable;

/**
 * A project (v1) layer: bound properties "name", "selected" (its tree check box, SELECTED at start)
 * and "style"; "previewStyle" shows a style on the map without keeping it. It is a model2 layer too,
 * as the layer selection holds project layers: visible while selected, and its model2 style is
 * its v1 style.
 */
@SuppressWarnings("serial")
public abstract class StylableLayer extends Model
		implements Nameable, AnsirTriStateSelectable, Stylable, Layer {

	private String name;
	private TriState selected = TriState.SELECTED;
	private Style style;

	protected StylableLayer(String name, Style style) {
		this.name = name;
		this.style = style;
	}

	@Override
	public void accept(Visitor visitor) {
		visitor.visit(this);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		String oldName = this.name;
		this.name = name;
		firePropertyChange("name", oldName, name);
	}

	@Override
	public TriState getSelected() {
		return selected;
	}

	@Override
	public void setSelected(TriState selected) {
		TriState oldSelected = this.selected;
		this.selected = selected;
		firePropertyChange(PROPERTY_SELECTED, oldSelected, selected);
	}

	@Override
	public Style getStyle() {
		return style;
	}

	public void setStyle(Style style) throws Exception {
		Style oldStyle = this.style;
		this.style = style;
		firePropertyChange("style", oldStyle, style);
	}

	/** A v1 style is set as the style, any other as the model2 style (style2). */
	@Override
	public void setStyle(org.welnoren.model2.style.Style style) {
		if (style instanceof Style) {
			try {
				setStyle((Style) style);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		} else {
			setStyle2(style);
		}
	}

	public abstract void setPreviewStyle(Style previewStyle) throws Exception;

	@Override
	public boolean isVisible() {
		return getSelected() == TriState.SELECTED;
	}

	@Override
	public void setVisible(boolean visible) {
		setSelected(visible ? TriState.SELECTED : TriState.NOT_SELECTED);
	}

	@Override
	public String toString() {
		return name;
	}
}
