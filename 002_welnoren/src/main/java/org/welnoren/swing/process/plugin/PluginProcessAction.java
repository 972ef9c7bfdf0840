/*
 * Opens a modal dialog for one plugin. It collects the sources of the selected layers and obtains
 * a PluginProcess bean for the plugin id and those sources. It then builds a
 * DefaultPluginProcessAdapter around the process and the selected layer's source, binds it into a
 * JPanelPluginProcess, and lets a DefaultPluginProcessController control both while the dialog is
 * shown. Nested finally blocks release the controller, then the adapter, and then queue the
 * process's release. Any exception is shown in a dialog.
 */
package org.welnoren.swing.process.plugin;

import com.jgoodies.binding.value.ValueModel;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.welnoren.model.SelectionUtils;
import org.welnoren.model2.layer.LayerUtils;
import org.welnoren.model2.source.Source;
import org.welnoren.process.plugin.PluginProcess;
import org.welnoren.swing.process.plugin.controller.DefaultPluginProcessController;
import org.welnoren.swing.process.plugin.controller.PluginProcessController;
import org.pf4j.PluginDescriptor;
import org.util.lang.release.Releaser;
import org.util.pf4j.plugin.descriptor.extended.ExtendedPluginDescriptor;
import org.util.spring.BeanProvider;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;

public class PluginProcessAction extends AbstractAction {

	private final PluginDescriptor pluginDescriptor;
	private final ValueModel layerSelectionModel;

	public PluginProcessAction(PluginDescriptor pluginDescriptor,
			ValueModel layerSelectionModel) {
		super(getActionName(pluginDescriptor));
		this.pluginDescriptor = pluginDescriptor;
		this.layerSelectionModel = layerSelectionModel;
	}

	/**
	 * Uses the descriptor's "plugin.process" property when it is an ExtendedPluginDescriptor,
	 * falling back to the plugin id. Plain descriptors always use the plugin id.
	 */
	private static String getActionName(PluginDescriptor pluginDescriptor) {
		if (pluginDescriptor instanceof ExtendedPluginDescriptor) {
			ExtendedPluginDescriptor extendedPluginDescriptor = (ExtendedPluginDescriptor) pluginDescriptor;
			return extendedPluginDescriptor.getProperty("plugin.process",
					pluginDescriptor.getPluginId());
		}
		return pluginDescriptor.getPluginId();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		PluginProcess pluginProcess = null;
		try {
			WindowUtilities.setCursor(e.getSource(), Cursor.WAIT_CURSOR);
			// The process receives the sources of every selected layer, while the dialog's input
			// layer comes from the single selected layer.
			List<Source> sources = LayerUtils.getSources(SelectionUtils
					.getSelectedLayers(layerSelectionModel));
			Source source = LayerUtils.getSource(SelectionUtils
					.getSelectedLayer(layerSelectionModel));
			pluginProcess = BeanProvider.getBean("pluginProcess",
					PluginProcess.class, new Object[] {
							pluginDescriptor.getPluginId(), sources });
			PluginProcessAdapter pluginProcessAdapter = new DefaultPluginProcessAdapter(
					pluginProcess, source, getActionName(),
					pluginDescriptor.getPluginId());
			try {
				JPanelPluginProcess panelPluginProcess = new JPanelPluginProcess(
						pluginDescriptor.getPluginId());
				panelPluginProcess.bindPluginProcessAdapter(pluginProcessAdapter);
				PluginProcessController pluginProcessController = new DefaultPluginProcessController(
						pluginProcess);
				try {
					pluginProcessController.control(pluginProcessAdapter);
					pluginProcessController.control(panelPluginProcess);
					// showOptionDialog blocks until the dialog closes, so the controller and
					// adapter stay in use for its whole lifetime and are released only afterwards.
					if (JOptionPane.showOptionDialog(
							SwingUtilities.getWindowAncestor(e.getSource()),
							panelPluginProcess, getActionName(),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.PLAIN_MESSAGE, null, null, null) == JOptionPane.OK_OPTION) {
						// the dialog result is not used
					}
				} finally {
					if (pluginProcessController != null) {
						pluginProcessController.release();
					}
				}
			} finally {
				if (pluginProcessAdapter != null) {
					pluginProcessAdapter.release();
				}
			}
		} catch (Exception exception) {
			JOptionPaneException.showExceptionDialog(
					SwingUtilities.getWindowAncestor(e.getSource()),
					exception);
		} finally {
			// Runs whether or not an exception occurred, and pluginProcess is still null here if
			// the bean lookup failed. The release is posted to the event queue rather than done
			// inline.
			javax.swing.SwingUtilities.invokeLater(new Releaser(pluginProcess));
			WindowUtilities.setCursor(e.getSource(), Cursor.DEFAULT_CURSOR);
		}
	}

	private String getActionName() {
		return (String) getValue(Action.NAME);
	}

}
