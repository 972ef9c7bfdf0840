/*
 * Contract for attaching enabling logic to an InputsAdapter with control() and detaching it with
 * release().
 */
package org.welnoren.swing.model2.process.data.fusion.inputs.controller;

import org.welnoren.swing.model2.process.data.fusion.inputs.InputsAdapter;

public interface InputsController {

	public void control(InputsAdapter inputsAdapter);

	public void release();

}
