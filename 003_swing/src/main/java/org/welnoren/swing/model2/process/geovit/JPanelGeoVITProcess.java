/*
 * Dialog panel for the GeoVIT process: a vertical split with a scrolling stack of four task panes
 * on top (plot, canopy, yield, sampling) and a map pane below. Every child component is created
 * lazily by its getter and cached in a field, so each getter returns one instance however often it
 * is called. The constructor and initialize assemble the layout through these getters. After
 * construction, bindGeoVITProcessAdapter hands each sub-adapter from a process adapter to its
 * matching pane, and the adapter's map pane adapter to the map pane.
 */
package org.welnoren.swing.model2.process.geovit;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.UIManager;

import org.welnoren.swing.model2.map_pane.AbstractJPanelMapPane;
import org.welnoren.swing.model2.process.geovit.canopy.JXTaskPaneCanopyProcess;
import org.welnoren.swing.model2.process.geovit.plot.JXTaskPanePlotProcess;
import org.welnoren.swing.model2.process.geovit.sampling.JXTaskPaneSamplingProcess;
import org.welnoren.swing.model2.process.geovit.yield.JXTaskPaneYieldProcess;
import org.jdesktop.swingx.JXTaskPaneContainer;
import org.util.spring.BeanProvider;
import org.util.swing.dialog.JDialogPanel;
import org.util.swing.dialog.callback.DialogScreenComponentResizer;
import org.util.swing.scrollpane.JScrollPaneBorderVerticalAdjustment;

public class JPanelGeoVITProcess extends JDialogPanel {
	/**
	 * Cached children; each stays null until its getter first runs.
	 */
	private JSplitPane splitPane;
	private JScrollPane scrollPane;
	private JXTaskPaneContainer taskPaneContainer;
	private JXTaskPanePlotProcess taskPanePlotProcess;
	private JXTaskPaneCanopyProcess taskPaneCanopyProcess;
	private JXTaskPaneYieldProcess taskPaneYieldProcess;
	private JXTaskPaneSamplingProcess taskPaneSamplingProcess;
	private AbstractJPanelMapPane panelMapPane;

	public JPanelGeoVITProcess() {
		setResizable(true);
		// This call comes before initialize, so it creates the map pane bean. getSplitPane later
		// reuses the cached instance, which keeps the resizer and the split pane working on the
		// same component.
		addDialogCallback(new DialogScreenComponentResizer(getPanelMapPane(),
				1.333333333f, 0.25f));
		initialize();
	}

	/**
	 * Relies on the component tree already being built, which the constructor ensures. Each pane
	 * gets only the sub-adapter it displays.
	 */
	public void bindGeoVITProcessAdapter(GeoVITProcessAdapter geoVITProcessAdapter) {
		getTaskPanePlotProcess().bindPlotProcessAdapter(geoVITProcessAdapter.getPlotProcessAdapter());
		getTaskPaneCanopyProcess().bindCanopyProcessAdapter(geoVITProcessAdapter.getCanopyProcessAdapter());
		getTaskPaneYieldProcess().bindYieldProcessAdapter(geoVITProcessAdapter.getYieldProcessAdapter());
		getTaskPaneSamplingProcess().bindSamplingProcessAdapter(geoVITProcessAdapter.getSamplingProcessAdapter());
		getPanelMapPane().bindMapPaneAdapter(geoVITProcessAdapter.getMapPaneAdapter());
	}

	/**
	 * Fetched as a bean named panelMapPane rather than constructed, so the concrete map pane class
	 * is chosen by the bean configuration.
	 */
	private AbstractJPanelMapPane getPanelMapPane() {
		if (panelMapPane == null) {
			panelMapPane = BeanProvider.getBean("panelMapPane", AbstractJPanelMapPane.class, new Object[0]);
		}
		return panelMapPane;
	}

	private JScrollPane getScrollPane() {
		if (scrollPane == null) {
			scrollPane = new JScrollPaneBorderVerticalAdjustment();
			// The task pane container scrolls inside this pane, so a tall stack of expanded panes
			// stays reachable.
			scrollPane.setViewportView(getTaskPaneContainer());
		}
		return scrollPane;
	}

	private JSplitPane getSplitPane() {
		if (splitPane == null) {
			// The top component is the scrolling task panes and the bottom one is the map pane.
			// Whether the divider drags with continuous layout follows the look-and-feel's
			// SplitPane.continuousLayout setting.
			splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
					UIManager.getBoolean("SplitPane.continuousLayout"),
					getScrollPane(), getPanelMapPane());
			splitPane.setBorder(null);
		}
		return splitPane;
	}

	private JXTaskPaneCanopyProcess getTaskPaneCanopyProcess() {
		if (taskPaneCanopyProcess == null) {
			taskPaneCanopyProcess = new JXTaskPaneCanopyProcess();
			// Starts collapsed, as do yield and sampling; only the plot pane starts expanded.
			taskPaneCanopyProcess.setCollapsed(true);
		}
		return taskPaneCanopyProcess;
	}

	private JXTaskPaneContainer getTaskPaneContainer() {
		if (taskPaneContainer == null) {
			taskPaneContainer = new JXTaskPaneContainer();
			taskPaneContainer.setLayout(new GridBagLayout());
			// Wrapping the default panel colour in a new Color gives a plain colour instead of a
			// UI resource, so a look-and-feel update does not replace it.
			taskPaneContainer.setBackground(new Color(UIManager
					.getDefaults().getColor("Panel.background")
					.getRGB()));
			
			// Rows 0 to 3 hold plot, canopy, yield and sampling. Each fills the width and takes no
			// extra height, with a 5-pixel gap above every pane but the first and below the last.
			taskPaneContainer.add(
					getTaskPanePlotProcess(),
					new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
							GridBagConstraints.CENTER,
							GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0,
									0), 0, 0));
			
			taskPaneContainer.add(
					getTaskPaneCanopyProcess(),
					new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
							GridBagConstraints.CENTER,
							GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0,
									0), 0, 0));
			taskPaneContainer.add(
					getTaskPaneYieldProcess(),
					new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
							GridBagConstraints.CENTER,
							GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0,
									0), 0, 0));
			taskPaneContainer.add(
					getTaskPaneSamplingProcess(),
					new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0,
							GridBagConstraints.CENTER,
							GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5,
									0), 0, 0));
		}
		return taskPaneContainer;
	}
	
	private JXTaskPanePlotProcess getTaskPanePlotProcess() {
		if (taskPanePlotProcess == null) {
			taskPanePlotProcess = new JXTaskPanePlotProcess();
		}
		return taskPanePlotProcess;
	}
	
	public JXTaskPaneSamplingProcess getTaskPaneSamplingProcess() {
		if (taskPaneSamplingProcess == null) {
			taskPaneSamplingProcess = new JXTaskPaneSamplingProcess();
			taskPaneSamplingProcess.setCollapsed(true);
		}
		return taskPaneSamplingProcess;
	}

	private JXTaskPaneYieldProcess getTaskPaneYieldProcess() {
		if (taskPaneYieldProcess == null) {
			taskPaneYieldProcess = new JXTaskPaneYieldProcess();
			taskPaneYieldProcess.setCollapsed(true);
		}
		return taskPaneYieldProcess;
	}

	/**
	 * The split pane is the panel's only child. With weights of 1.0 in both directions and BOTH
	 * fill, it takes all of the panel's space.
	 */
	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);
		add(getSplitPane(),
				new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
						GridBagConstraints.CENTER,
						GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
	}

}
