/*
 * Applies visibility and enablement rules to a displayable's adapter and panel, using four models
 * supplied by DisplayableControllerBuilder. For the adapter, it ties the style action's enabled
 * state to the style-enabled model and the displayable's visible model. For the panel, it ties the
 * current toggle's visible and enabled state, and the style button's visibility, to the other
 * models. The two control methods share no mutable state and can be called in either order.
 */
package org.welnoren.swing.model2.layer.display.controller;

import com.jgoodies.binding.value.ValueModel;

import net.sf.jga.fn.logical.LogicalFunctors;

import org.welnoren.swing.model2.layer.display.DisplayableAdapter;
import org.welnoren.swing.model2.layer.display.JPanelDisplayable;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.jgoodies.binding.converter.LogicalConverter;

class DefaultDisplayableController implements DisplayableController {

	private final ValueModel isComponentVisibleModel;

	private final ValueModel isComponentEnabledModel;

	private final ValueModel isStyleVisibleModel;

	private final ValueModel isStyleEnabledModel;

	@Override
	public void control(final DisplayableAdapter displayableAdapter) {
		// The style action is enabled only when style is enabled and the
		// displayable is visible
		if (displayableAdapter.getStyleAction() != null) {
			PropertySender.connectAndUpdate(
					LogicalConverter.logicalConverter(LogicalFunctors.logicalAnd(),
							new ValueModel[] { isStyleEnabledModel, displayableAdapter.isVisibleModel() }),
					displayableAdapter.getStyleAction(), "enabled");
		}
	}

	@Override
	public void control(JPanelDisplayable panelDisplayable) {
		// Reads getComponentVisible now, so switching between check box and radio button
		// afterwards leaves the newly shown toggle unconnected.
		PropertySender.connectAndUpdate(isComponentVisibleModel, panelDisplayable.getComponentVisible(),
				"visible");
		PropertySender.connectAndUpdate(isComponentEnabledModel, panelDisplayable.getComponentVisible(),
				"enabled");
		PropertySender.connectAndUpdate(
				isStyleVisibleModel, panelDisplayable.getButtonStyle(), "visible");
	}

	@Override
	public void release() {
		// Nothing to release
	}

	/**
	 * Package-private; instances come from DisplayableControllerBuilder.build.
	 */
	DefaultDisplayableController(
			ValueModel isComponentVisibleModel, ValueModel isComponentEnabledModel, ValueModel isStyleVisibleModel,
			ValueModel isStyleEnabledModel) {
		this.isComponentVisibleModel = isComponentVisibleModel;
		this.isComponentEnabledModel = isComponentEnabledModel;
		this.isStyleVisibleModel = isStyleVisibleModel;
		this.isStyleEnabledModel = isStyleEnabledModel;
	}
}
