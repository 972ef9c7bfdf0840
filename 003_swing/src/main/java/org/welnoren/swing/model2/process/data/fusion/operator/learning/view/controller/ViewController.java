/*
 * Contract for wiring enabled flags into a ViewAdapter's actions and exposing those flags as value
 * models, with a release hook.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.learning.view.controller;

import com.jgoodies.binding.value.ValueModel;

import org.welnoren.swing.model2.process.data.fusion.operator.learning.view.ViewAdapter;

public interface ViewController {

	void control(ViewAdapter viewAdapter);

	ValueModel isErrorEnabledModel();

	ValueModel isInferredEnabledModel();

	ValueModel isMapEnabledModel();

	void release();

}
