package org.welnoren.swing.model2.process.data.fusion;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import org.jdesktop.swingx.JXTaskPaneContainer;
import org.util.spring.BeanProvider;
import org.util.swing.dialog.JDialogPanel;
import org.util.swing.dialog.callback.DialogScreenComponentResizer;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.swing.model2.layer.display.JPanelDisplayable;
import org.welnoren.swing.model2.map_pane.AbstractJPanelMapPane;
import org.welnoren.swing.model2.process.data.fusion.aggregates.JXTaskPaneAggregates;
import org.welnoren.swing.model2.process.data.fusion.inputs.JXTaskPaneInputs;
import org.welnoren.swing.model2.process.data.fusion.io.JMenuFile;

/**
 * Data fusion dialog: a File menu, then the inputs and aggregates panes, the perform button, the
 * display of the fusion map and its export on the left, and the map on the right.
 */
@SuppressWarnings("serial")
public class JPanelDataFusionProcess extends JDialogPanel {

	private JMenuBar menuBar;
	private JMenuFile menuFile;
	private JSplitPane splitPane;
	private JXTaskPaneContainer taskPaneContainer;
	private JXTaskPaneInputs taskPaneInputs;
	private JXTaskPaneAggregates taskPaneAggregates;
	private JPanel panelFusion;
	private JButton buttonPerform;
	private JPanelDisplayable panelDisplayable;
	private JButton buttonExport;
	private AbstractJPanelMapPane panelMapPane;

	public JPanelDataFusionProcess() {
		super();
		setResizable(true);
		addDialogCallback(new DialogScreenComponentResizer(getPanelMapPane(), 4f / 3f, 1 / 4f));
		initialize();
	}

	public void bindDataFusionProcessAdapter(DataFusionProcessAdapter dataFusionProcessAdapter) {
		getMenuFile().bindFileActionAdapter(dataFusionProcessAdapter.getFusionActionAdapter().getFileActionAdapter());
		getTaskPaneInputs().bindInputsAdapter(dataFusionProcessAdapter.getInputsAdapter());
		getTaskPaneAggregates().bindAggregatesAdapter(dataFusionProcessAdapter.getAggregatesAdapter());
		getButtonPerform().setAction(dataFusionProcessAdapter.getPerformAction());
		getPanelDisplayable().bindDisplayableAdapter(dataFusionProcessAdapter.getDisplayableAdapter());
		getButtonExport().setAction(dataFusionProcessAdapter.getExportAction());
		getPanelMapPane().bindMapPaneAdapter(dataFusionProcessAdapter.getMapPaneAdapter());
	}

	private JMenuBar getMenuBar() {
		if (menuBar == null) {
			menuBar = new JMenuBar();
			menuBar.add(getMenuFile());
		}
		return menuBar;
	}

	private JMenuFile getMenuFile() {
		if (menuFile == null) {
			menuFile = new JMenuFile();
		}
		return menuFile;
	}

	private JSplitPane getSplitPane() {
		if (splitPane == null) {
			splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(getTaskPaneContainer()),
					getPanelMapPane());
			splitPane.setResizeWeight(0);
			splitPane.setOneTouchExpandable(true);
		}
		return splitPane;
	}

	private JXTaskPaneContainer getTaskPaneContainer() {
		if (taskPaneContainer == null) {
			taskPaneContainer = new JXTaskPaneContainer();
			taskPaneContainer.add(getTaskPaneInputs());
			taskPaneContainer.add(getTaskPaneAggregates());
			taskPaneContainer.add(getPanelFusion());
		}
		return taskPaneContainer;
	}

	private JXTaskPaneInputs getTaskPaneInputs() {
		if (taskPaneInputs == null) {
			taskPaneInputs = new JXTaskPaneInputs();
		}
		return taskPaneInputs;
	}

	private JXTaskPaneAggregates getTaskPaneAggregates() {
		if (taskPaneAggregates == null) {
			taskPaneAggregates = new JXTaskPaneAggregates();
		}
		return taskPaneAggregates;
	}

	private JPanel getPanelFusion() {
		if (panelFusion == null) {
			panelFusion = new JPanel(new GridBagLayout());
			panelFusion.setOpaque(false);
			panelFusion.add(getButtonPerform(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
			panelFusion.add(getPanelDisplayable(), new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
			panelFusion.add(getButtonExport(), new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
		}
		return panelFusion;
	}

	private JButton getButtonPerform() {
		if (buttonPerform == null) {
			buttonPerform = new JButton();
		}
		return buttonPerform;
	}

	public JPanelDisplayable getPanelDisplayable() {
		if (panelDisplayable == null) {
			panelDisplayable = new JPanelDisplayable();
			panelDisplayable.setDisplayText(WelnorenLocale.getWelnorenString("FusionMap.text"));
		}
		return panelDisplayable;
	}

	private JButton getButtonExport() {
		if (buttonExport == null) {
			buttonExport = new JButton();
		}
		return buttonExport;
	}

	private AbstractJPanelMapPane getPanelMapPane() {
		if (panelMapPane == null) {
			panelMapPane = BeanProvider.getBean("panelMapPane", AbstractJPanelMapPane.class);
		}
		return panelMapPane;
	}

	private void initialize() {
		setLayout(new GridBagLayout());
		add(getMenuBar(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		add(getSplitPane(), new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(5, 0, 0, 0), 0, 0));
	}
}
