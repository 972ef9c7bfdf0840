/*
 * Lays out the plugin process dialog panel as a vertical split. The top half is a scrollable
 * column that stacks an input layer display toggle, the parameter pane, the perform button, the
 * result pane, an output layer display toggle and the export button. The map pane sits below.
 * Every component is created lazily by its getter and cached in a field. The constructor builds
 * the layout, and bindPluginProcessAdapter must be called afterwards to connect each component to
 * the models of a PluginProcessAdapter.
 */
package org.welnoren.swing.process.plugin;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.UIManager;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.swing.model2.layer.display.JPanelDisplayable;
import org.welnoren.swing.model2.map_pane.AbstractJPanelMapPane;
import org.welnoren.swing.process.plugin.parameter.JXTaskPaneParameter;
import org.welnoren.swing.process.plugin.result.JXTaskPaneResult;
import org.jdesktop.swingx.JXTaskPaneContainer;
import org.util.jgoodies.binding.component.ComponentBindings;
import org.util.spring.BeanProvider;
import org.util.swing.dialog.JDialogPanel;
import org.util.swing.dialog.callback.DialogScreenComponentResizer;
import org.util.swing.scrollpane.JScrollPaneBorderVerticalAdjustment;

public class JPanelPluginProcess extends JDialogPanel {

	private final String pluginId;
	private JSplitPane splitPane;
	private JScrollPane scrollPane;
	private JXTaskPaneContainer taskPaneContainer;
	private JPanelDisplayable panelDisplayableInput;
	private JXTaskPaneParameter taskPaneParameter;
	private JButton buttonPerform;
	private JXTaskPaneResult taskPaneResult;
	private JPanelDisplayable panelDisplayableOutput;
	private JButton buttonExportOutput;
	private AbstractJPanelMapPane panelMapPane;

	public JPanelPluginProcess(String pluginId) {
		super();
		this.pluginId = pluginId;
		setResizable(true);
		initialize();
		// The resizer is registered on the map pane that initialize already placed in the split
		// pane, because the lazy getter returns that cached instance.
		addDialogCallback(new DialogScreenComponentResizer(getPanelMapPane(),
				4.0f / 3.0f, 0.25f));
	}

	/**
	 * Connects each component to its model from the adapter, and every getter here returns the
	 * instance already laid out by initialize. Until this is called, the buttons have no action
	 * and the panes have no adapter.
	 */
	void bindPluginProcessAdapter(PluginProcessAdapter pluginProcessAdapter) {
		getPanelMapPane().bindMapPaneAdapter(
				pluginProcessAdapter.getMapPaneAdapter());
		getPanelDisplayableInput().bindDisplayableAdapter(
				pluginProcessAdapter.getInputDisplayableAdapter());
		getTaskPaneParameter().bindParameterAdapter(
				pluginProcessAdapter.getParameterAdapter());
		ComponentBindings.bindComponent(getTaskPaneParameter(),
				pluginProcessAdapter.getParameterComponentModel());
		getButtonPerform().setAction(pluginProcessAdapter.getPerformAction());
		getTaskPaneResult().bindResultAdapter(
				pluginProcessAdapter.getResultAdapter());
		ComponentBindings.bindComponent(getTaskPaneResult(),
				pluginProcessAdapter.getResultComponentModel());
		getPanelDisplayableOutput().bindDisplayableAdapter(
				pluginProcessAdapter.getOutputDisplayableAdapter());
		getButtonExportOutput().setAction(
				pluginProcessAdapter.getExportOutputAction());
	}

	/**
	 * Created bare; its text and handler arrive through setAction in bindPluginProcessAdapter.
	 */
	private JButton getButtonExportOutput() {
		if (buttonExportOutput == null) {
			buttonExportOutput = new JButton();
		}
		return buttonExportOutput;
	}

	private JButton getButtonPerform() {
		if (buttonPerform == null) {
			buttonPerform = new JButton();
		}
		return buttonPerform;
	}

	private JPanelDisplayable getPanelDisplayableInput() {
		if (panelDisplayableInput == null) {
			panelDisplayableInput = new JPanelDisplayable();
			panelDisplayableInput.setDisplayText(WelnorenLocale
					.getWelnorenString("ShowInputLayer.text"));
		}
		return panelDisplayableInput;
	}

	public JPanelDisplayable getPanelDisplayableOutput() {
		if (panelDisplayableOutput == null) {
			panelDisplayableOutput = new JPanelDisplayable();
			panelDisplayableOutput.setDisplayText(WelnorenLocale
					.getWelnorenString("ShowOutputLayer.text"));
		}
		return panelDisplayableOutput;
	}

	/**
	 * Obtained by bean name and cached in the field, so the split pane, the resizer and the
	 * binding all use one instance.
	 */
	private AbstractJPanelMapPane getPanelMapPane() {
		if (panelMapPane == null) {
			panelMapPane = BeanProvider.getBean("panelMapPane",
					AbstractJPanelMapPane.class);
		}
		return panelMapPane;
	}

	private JScrollPane getScrollPane() {
		if (scrollPane == null) {
			scrollPane = new JScrollPaneBorderVerticalAdjustment();
			scrollPane.setViewportView(getTaskPaneContainer());
		}
		return scrollPane;
	}

	private JSplitPane getSplitPane() {
		if (splitPane == null) {
			// The scrollable column goes on top and the map pane below. Continuous layout follows
			// the look and feel's SplitPane.continuousLayout setting, and the border is removed so
			// the split pane draws no frame of its own.
			splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
					UIManager.getBoolean("SplitPane.continuousLayout"),
					getScrollPane(), getPanelMapPane());
			splitPane.setBorder(null);
		}
		return splitPane;
	}

	private JXTaskPaneContainer getTaskPaneContainer() {
		if (taskPaneContainer == null) {
			taskPaneContainer = new JXTaskPaneContainer();
			taskPaneContainer.setLayout(new GridBagLayout());
			// The panel background is copied into a plain Color so the look and feel does not
			// treat it as a resource default it may replace.
			taskPaneContainer.setBackground(new Color(UIManager.getDefaults()
					.getColor("Panel.background").getRGB()));
			// Six rows in column 0, from the input display at row 0 to the export button at row 5,
			// each stretched horizontally with no vertical weight. A 5 pixel top inset separates
			// the rows, and the last row also has 5 pixels below.
			taskPaneContainer.add(getPanelDisplayableInput(),
					new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
							GridBagConstraints.CENTER,
							GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0,
									0), 0, 0));
			taskPaneContainer.add(getTaskPaneParameter(),
					new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
							GridBagConstraints.CENTER,
							GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0,
									0), 0, 0));
			taskPaneContainer.add(getButtonPerform(),
					new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
							GridBagConstraints.CENTER,
							GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0,
									0), 0, 0));
			taskPaneContainer.add(getTaskPaneResult(),
					new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0,
							GridBagConstraints.CENTER,
							GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0,
									0), 0, 0));
			taskPaneContainer.add(getPanelDisplayableOutput(),
					new GridBagConstraints(0, 4, 1, 1, 1.0, 0.0,
							GridBagConstraints.CENTER,
							GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0,
									0), 0, 0));
			taskPaneContainer.add(getButtonExportOutput(),
					new GridBagConstraints(0, 5, 1, 1, 1.0, 0.0,
							GridBagConstraints.CENTER,
							GridBagConstraints.HORIZONTAL,
							new Insets(5, 0, 5, 0), 0, 0));
		}
		return taskPaneContainer;
	}

	/**
	 * Both task panes receive the plugin id at construction, before any adapter is bound to them.
	 */
	private JXTaskPaneParameter getTaskPaneParameter() {
		if (taskPaneParameter == null) {
			taskPaneParameter = new JXTaskPaneParameter(pluginId);
		}
		return taskPaneParameter;
	}

	private JXTaskPaneResult getTaskPaneResult() {
		if (taskPaneResult == null) {
			taskPaneResult = new JXTaskPaneResult(pluginId);
		}
		return taskPaneResult;
	}

	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);
		// The split pane is the panel's only child and takes all extra space in both directions.
		add(getSplitPane(), new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
						0, 0, 0, 0), 0, 0));
	}

}
