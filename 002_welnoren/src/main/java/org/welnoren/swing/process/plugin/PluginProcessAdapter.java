/*
 * Contract between a plugin process and its dialog panel. It provides one getter for each model
 * JPanelPluginProcess binds, plus release. PluginProcessAction calls release once the dialog has
 * closed.
 */
package org.welnoren.swing.process.plugin;

import com.jgoodies.binding.value.ComponentModel;

import javax.swing.Action;

import org.welnoren.swing.model2.layer.display.DisplayableAdapter;
import org.welnoren.swing.model2.map_pane.MapPaneAdapter;
import org.welnoren.swing.process.plugin.parameter.ParameterAdapter;
import org.welnoren.swing.process.plugin.result.ResultAdapter;

public interface PluginProcessAdapter {

	DisplayableAdapter getInputDisplayableAdapter();

	ParameterAdapter getParameterAdapter();

	ComponentModel getParameterComponentModel();

	Action getPerformAction();

	ResultAdapter getResultAdapter();

	ComponentModel getResultComponentModel();

	DisplayableAdapter getOutputDisplayableAdapter();

	Action getExportOutputAction();

	MapPaneAdapter getMapPaneAdapter();

	void release();

}
