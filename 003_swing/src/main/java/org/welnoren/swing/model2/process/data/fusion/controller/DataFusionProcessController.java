package org.welnoren.swing.model2.process.data.fusion.controller;

import org.welnoren.swing.model2.process.data.fusion.DataFusionProcessAdapter;
import org.welnoren.swing.model2.process.data.fusion.JPanelDataFusionProcess;

/**
 * Drives a data fusion process view, either through its adapter or through its panel.
 */
public interface DataFusionProcessController {

	/**
	 * Gestiona el proceso de fusión para un modelo dado
	 * @param dataFusionProcessAdapter
	 */
	void control(DataFusionProcessAdapter dataFusionProcessAdapter);
	
	/**
	 * Gestiona el proceso de fusión para un panel dado
	 * @param panelDataFusionProcess
	 */
	void control(JPanelDataFusionProcess panelDataFusionProcess);

	/**
	 * Releases everything the controller holds; call once the bound views are discarded.
	 */
	void release();

}
