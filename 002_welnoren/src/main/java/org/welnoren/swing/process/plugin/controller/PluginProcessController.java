/*
 * Contract for attaching a plugin process's state to a panel view or to an adapter view, and for
 * releasing that attachment afterwards.
 */
package org.welnoren.swing.process.plugin.controller;

import org.welnoren.swing.process.plugin.JPanelPluginProcess;
import org.welnoren.swing.process.plugin.PluginProcessAdapter;

public interface PluginProcessController {
	void control(JPanelPluginProcess panelPluginProcess);

	void control(PluginProcessAdapter pluginProcessAdapter);

	void release();
}
