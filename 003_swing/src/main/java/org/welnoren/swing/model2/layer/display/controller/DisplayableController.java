/*
 * Contract for attaching display rules to a DisplayableAdapter and a JPanelDisplayable, with
 * release for whatever the implementation holds.
 */
package org.welnoren.swing.model2.layer.display.controller;

import org.welnoren.swing.model2.layer.display.DisplayableAdapter;
import org.welnoren.swing.model2.layer.display.JPanelDisplayable;

public interface DisplayableController {

	public void control(DisplayableAdapter displayableAdapter);

	public void control(JPanelDisplayable panelDisplayable);
	
	public void release();

}
