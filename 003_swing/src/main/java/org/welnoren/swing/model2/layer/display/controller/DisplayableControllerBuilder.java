/*
 * Fluent builder collecting the four ValueModels that drive a DefaultDisplayableController: toggle
 * visible, toggle enabled, style button visible and style action enabled. The boolean setters wrap
 * a constant in a new ValueHolder. The model setters let callers pass live models, so later
 * changes reach the controlled components. build can be called repeatedly, and controllers built
 * from one builder share the same model instances.
 */
package org.welnoren.swing.model2.layer.display.controller;

import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

public class DisplayableControllerBuilder {

	private ValueModel isComponentVisibleModel;

	private ValueModel isComponentEnabledModel;

	private ValueModel isStyleVisibleModel;

	private ValueModel isStyleEnabledModel;

	public static DisplayableControllerBuilder getDisplayableControllerBuilder() {
		return new DisplayableControllerBuilder();
	}

	/**
	 * All four start true, so unset flags leave components shown and enabled.
	 */
	public DisplayableControllerBuilder() {
		// Default values
		isComponentVisibleModel = new ValueHolder(true);
		isComponentEnabledModel = new ValueHolder(true);
		isStyleVisibleModel = new ValueHolder(true);
		isStyleEnabledModel = new ValueHolder(true);
	}

	public DisplayableController build() {
		return new DefaultDisplayableController(
				isComponentVisibleModel,
				isComponentEnabledModel,
				isStyleVisibleModel,
				isStyleEnabledModel
		);
	}

	public DisplayableControllerBuilder isComponentEnabled(boolean enabled) {
		// A fresh holder per call, so a controller built earlier keeps its old model.
		return isComponentEnabledModel(new ValueHolder(enabled));
	}

	public DisplayableControllerBuilder isComponentVisible(boolean visible) {
		return isComponentVisibleModel(new ValueHolder(visible));
	}

	public DisplayableControllerBuilder isStyleEnabled(boolean enabled) {
		return isStyleEnabledModel(new ValueHolder(enabled));
	}

	public DisplayableControllerBuilder isStyleVisible(boolean visible) {
		return isStyleVisibleModel(new ValueHolder(visible));
	}

	/**
	 * Passing a shared model lets one source drive several controllers.
	 */
	public DisplayableControllerBuilder isComponentVisibleModel(
			ValueModel isComponentVisibleModel) {
		this.isComponentVisibleModel = isComponentVisibleModel;
		return this;
	}

	public DisplayableControllerBuilder isComponentEnabledModel(
			ValueModel isComponentEnabledModel) {
		this.isComponentEnabledModel = isComponentEnabledModel;
		return this;
	}

	public DisplayableControllerBuilder isStyleVisibleModel(
			ValueModel isStyleVisibleModel) {
		this.isStyleVisibleModel = isStyleVisibleModel;
		return this;
	}

	public DisplayableControllerBuilder isStyleEnabledModel(
			ValueModel isStyleEnabledModel) {
		this.isStyleEnabledModel = isStyleEnabledModel;
		return this;
	}

}
