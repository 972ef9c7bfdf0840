/*
 * Contract for controllers that bind a FIS adapter and a FIS panel; release() undoes those
 * bindings.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.controller;

import org.welnoren.swing.model2.process.data.fusion.operator.fis.FisAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.JPanelFis;

public interface FisController {
	void control(FisAdapter adapter);

	void control(JPanelFis panelSourceType);

	void release();
}
