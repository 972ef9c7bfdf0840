/*
 * Lays out the zoning dialog as a vertical split: a scrollable column of task panes and buttons on
 * top and a map pane below. Every widget is created lazily by its getter, so the layout code and
 * the binding code share the same instances whatever order they run in. Layout is built at
 * construction; bindZoningProcessAdapter later attaches a ZoningProcessAdapter's actions,
 * displayable adapters, map selection and map pane to those widgets. The Voronoi controls are
 * nested in the contour task pane and the neighborhood controls in the neighborhood task pane,
 * while the zoning, map selection, export and map display controls sit directly in the column.
 */
package org.welnoren.swing.model2.process.zoning;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.UIManager;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.swing.model2.algorithm.zoning.neighborhood.JXTaskPaneNeighborhood;
import org.welnoren.swing.model2.contour.JXTaskPaneContourable;
import org.welnoren.swing.model2.layer.display.deprecated.JPanelDisplayable;
import org.welnoren.swing.model2.map_pane.AbstractJPanelMapPane;
import org.welnoren.swing.model2.process.zoning.fusion.FusionProcessAdapter;
import org.welnoren.swing.model2.process.zoning.fusion.JXTaskPaneFusionProcess;
import org.welnoren.swing.model2.process.zoning.map.MapProcessAdapter;
import org.welnoren.swing.model2.process.zoning.map.selection.JPanelMapSelection;
import org.welnoren.swing.model2.process.zoning.merge.MergeProcessAdapter;
import org.welnoren.swing.model2.process.zoning.neighborhood.NeighborhoodProcessAdapter;
import org.welnoren.swing.model2.process.zoning.voronoi.VoronoiProcessAdapter;
import org.jdesktop.swingx.JXTaskPaneContainer;
import org.util.jgoodies.binding.component.ComponentBindings;
import org.util.spring.BeanProvider;
import org.util.swing.dialog.JDialogPanel;
import org.util.swing.dialog.callback.DialogScreenComponentResizer;
import org.util.swing.scrollpane.JScrollPaneBorderVerticalAdjustment;

public class JPanelZoningProcess extends JDialogPanel {

	private JSplitPane splitPaneZoning;
	private JScrollPane scrollPane;
	private JXTaskPaneContainer taskPaneContainerZoning;
	private JXTaskPaneContourable taskPaneContourable;
	private JButton buttonComputeVoronoi;
	private JPanelDisplayable panelVoronoiDisplayable;
	private AbstractJPanelMapPane panelMapPane;
	private JXTaskPaneNeighborhood taskPaneNeighborhood;
	private JButton buttonComputeNeighborhood;
	private JPanelDisplayable panelNeighborhoodDisplayable;
	private JXTaskPaneFusionProcess taskPaneFusion;
	private JButton buttonZoning;
	private JPanelMapSelection panelMapSelection;
	private JButton buttonExport;
	private JPanelDisplayable panelMapDisplayable;

	/**
	 * This is the default constructor
	 */
	public JPanelZoningProcess() {
		// The map pane is fetched here through its lazy getter before initialize runs; the split
		// pane built later gets the same instance.
		super();
		setResizable(true);
		// Registers a dialog callback that resizes relative to the map pane, using the given
		// factors.
		addDialogCallback(new DialogScreenComponentResizer(getPanelMapPane(),
				4f / 3f, 0.25f));
		initialize();
	}

	private void bindFusionProcessAdapter(
			MergeProcessAdapter mergeProcessAdapter,
			FusionProcessAdapter fusionProcessAdapter) {
		getTaskPaneFusionProcess().bindFusionProcessAdapter(
				mergeProcessAdapter, fusionProcessAdapter);
	}

	private void bindMapProcessAdapter(MapProcessAdapter mapProcessAdapter) {
		getButtonExport().setAction(mapProcessAdapter.getExportAction());
		getPanelMapDisplayable().bindDisplayableAdapter(
				mapProcessAdapter.getDisplayableAdapter());
	}

	private void bindNeighborhoodProcessAdapter(
			NeighborhoodProcessAdapter neighborhoodProcessAdapter) {
		getTaskPaneNeighborhood().bindNeighborhoodAdapter(
				neighborhoodProcessAdapter.getNeighborhoodAdapter());
		getButtonComputeNeighborhood().setAction(
				neighborhoodProcessAdapter.getNeighborhoodAction());
		getPanelNeighborhoodDisplayable().bindDisplayableAdapter(
				neighborhoodProcessAdapter.getDisplayableAdapter());
	}

	private void bindVoronoiProcessAdapter(
			VoronoiProcessAdapter voronoiProcessAdapter) {
		getButtonComputeVoronoi().setAction(
				voronoiProcessAdapter.getVoronoiAction());
		getPanelVoronoiDisplayable().bindDisplayableAdapter(
				voronoiProcessAdapter.getDisplayableAdapter());
	}
	
	/**
	 * Wires every widget to the parts of the given adapter; call after construction, once per
	 * adapter, since each call replaces the buttons' actions and rebinds the panels.
	 */
	public void bindZoningProcessAdapter(
			ZoningProcessAdapter zoningProcessAdapter) {
		getTaskPaneContourable().bindContourableAdapter(
				zoningProcessAdapter.getContourableAdapter());
		bindVoronoiProcessAdapter(zoningProcessAdapter
				.getVoronoiProcessAdapter());
		bindNeighborhoodProcessAdapter(zoningProcessAdapter.getNeighborhoodProcessAdapter());
		bindFusionProcessAdapter(zoningProcessAdapter.getMergeProcessAdapter(),
				zoningProcessAdapter.getFusionProcessAdapter());
		// The zoning button takes the queued zoning action, so pressing it performs ZoningAction,
		// which disables itself, along with the merge action.
		getButtonZoning().setAction(zoningProcessAdapter.getZoningAction());
		bindMapProcessAdapter(zoningProcessAdapter.getMapProcessAdapter());
		getPanelMapSelection().bindMapSelectionAdapter(
				zoningProcessAdapter.getMapSelectionAdapter());
		// Binds the map selection panel's component state to the adapter's component model, which
		// enables it only while mapSize is not zero.
		ComponentBindings.bindComponent(getPanelMapSelection(),
				zoningProcessAdapter.getMapSelectionComponentModel());
		getPanelMapPane().bindMapPaneAdapter(
				zoningProcessAdapter.getMapPaneAdapter());
	}

	private JButton getButtonComputeNeighborhood() {
		if (buttonComputeNeighborhood == null) {
			buttonComputeNeighborhood = new JButton();
		}
		return buttonComputeNeighborhood;
	}

	private JButton getButtonComputeVoronoi() {
		if (buttonComputeVoronoi == null) {
			buttonComputeVoronoi = new JButton();
		}
		return buttonComputeVoronoi;
	}

	private JButton getButtonExport() {
		if (buttonExport == null) {
			buttonExport = new JButton();
		}
		return buttonExport;
	}

	public JButton getButtonZoning() {
		if (buttonZoning == null) {
			buttonZoning = new JButton();
		}
		return buttonZoning;
	}

	/**
	 * This method initializes panelMapDisplayable
	 * 
	 * @return org.welnoren.swing.model2.layer.display.deprecated.JPanelDisplayable
	 */
	public JPanelDisplayable getPanelMapDisplayable() {
		if (panelMapDisplayable == null) {
			panelMapDisplayable = new JPanelDisplayable();
			// The map display panel hides its display checkbox, unlike the Voronoi and
			// neighborhood panels, which hide their style button instead.
			panelMapDisplayable.setCheckBoxDisplayVisible(false);
		}
		return panelMapDisplayable;
	}

	private AbstractJPanelMapPane getPanelMapPane() {
		if (panelMapPane == null) {
			// Obtained from BeanProvider under the name "panelMapPane" with no arguments; the lazy
			// check keeps it to one instance for the resizer, the split pane and binding.
			panelMapPane = BeanProvider.getBean(
					"panelMapPane", AbstractJPanelMapPane.class,
					new Object[] {});
		}
		return panelMapPane;
	}

	private JPanelMapSelection getPanelMapSelection() {
		if (panelMapSelection == null) {
			panelMapSelection = new JPanelMapSelection();
		}
		return panelMapSelection;
	}

	/**
	 * This method initializes panelNeighborhoodDisplayable
	 * 
	 * @return org.welnoren.swing.model2.layer.display.deprecated.JPanelDisplayable
	 */
	public JPanelDisplayable getPanelNeighborhoodDisplayable() {
		if (panelNeighborhoodDisplayable == null) {
			panelNeighborhoodDisplayable = new JPanelDisplayable();
			// The label text comes from the localized resource key, and the style button is hidden
			// for this layer.
			panelNeighborhoodDisplayable.setDisplayText(WelnorenLocale
					.getWelnorenString("DisplayTheNeighborhoodLayer.text"));
			panelNeighborhoodDisplayable.setButtonStyleVisible(false);
		}
		return panelNeighborhoodDisplayable;
	}

	/**
	 * This method initializes panelVoronoiDisplayable
	 * 
	 * @return org.welnoren.swing.model2.layer.display.deprecated.JPanelDisplayable
	 */
	public JPanelDisplayable getPanelVoronoiDisplayable() {
		if (panelVoronoiDisplayable == null) {
			panelVoronoiDisplayable = new JPanelDisplayable();
			panelVoronoiDisplayable.setDisplayText(WelnorenLocale
					.getWelnorenString("DisplayTheVoronoiLayer.text"));
			panelVoronoiDisplayable.setButtonStyleVisible(false);
		}
		return panelVoronoiDisplayable;
	}

	/**
	 * This method initializes scrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getScrollPane() {
		if (scrollPane == null) {
			// The scroll pane shows the task pane container as its viewport view.
			scrollPane = new JScrollPaneBorderVerticalAdjustment();
			scrollPane.setViewportView(getTaskPaneContainerZoning());
		}
		return scrollPane;
	}

	/**
	 * This method initializes splitPaneZoning
	 * 
	 * @return javax.swing.JSplitPane
	 */
	private JSplitPane getSplitPaneZoning() {
		if (splitPaneZoning == null) {
			// Vertical split with the task column on top and the map pane below; continuous layout
			// follows the look-and-feel default.
			splitPaneZoning = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
					UIManager.getBoolean("SplitPane.continuousLayout"),
					getScrollPane(), getPanelMapPane());
			// Removing the border avoids a double border around the split pane.
			splitPaneZoning.setBorder(null);
		}
		return splitPaneZoning;
	}

	private JXTaskPaneContainer getTaskPaneContainerZoning() {
		if (taskPaneContainerZoning == null) {
			taskPaneContainerZoning = new JXTaskPaneContainer();
			GridBagLayout gridBagLayout = new GridBagLayout();
			taskPaneContainerZoning.setLayout(gridBagLayout);
			// Copying the RGB into a new Color yields a plain Color rather than a UIResource, so a
			// look-and-feel update will not replace this background.
			taskPaneContainerZoning.setBackground(new Color(UIManager
					.getDefaults().getColor("Panel.background").getRGB()));
			// A gridwidth of 0 is GridBagConstraints.REMAINDER, so each component ends its row and
			// the column stacks one item per row.
			taskPaneContainerZoning
					.add(getTaskPaneContourable(), new GridBagConstraints(
							GridBagConstraints.RELATIVE,
							GridBagConstraints.RELATIVE, 0, 1, 1.0, 1.0,
							GridBagConstraints.CENTER,
							GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0,
									0), 0, 0));
			// The top inset of 5 spaces this pane from the one above; the first pane has no top
			// inset.
			taskPaneContainerZoning.add(getTaskPaneNeighborhood(),
					new GridBagConstraints(GridBagConstraints.RELATIVE,
							GridBagConstraints.RELATIVE, 0, 1, 1.0, 1.0,
							GridBagConstraints.CENTER,
							GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0,
									0), 0, 0));
			taskPaneContainerZoning
					.add(getTaskPaneFusionProcess(), new GridBagConstraints(
							GridBagConstraints.RELATIVE,
							GridBagConstraints.RELATIVE, 0, 1, 1.0, 1.0,
							GridBagConstraints.CENTER,
							GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0,
									0), 0, 0));
			// Buttons and panels get weighty 0.0, so extra vertical space goes only to the three
			// task panes, which have weighty 1.0.
			taskPaneContainerZoning.add(getButtonZoning(),
					new GridBagConstraints(GridBagConstraints.RELATIVE,
							GridBagConstraints.RELATIVE, 0, 1, 1.0, 0.0,
							GridBagConstraints.CENTER,
							GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0,
									0), 0, 0));
			taskPaneContainerZoning.add(getPanelMapSelection(),
					new GridBagConstraints(GridBagConstraints.RELATIVE,
							GridBagConstraints.RELATIVE, 0, 1, 1.0, 0.0,
							GridBagConstraints.CENTER,
							GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0,
									0), 0, 0));
			taskPaneContainerZoning.add(getButtonExport(),
					new GridBagConstraints(GridBagConstraints.RELATIVE,
							GridBagConstraints.RELATIVE, 0, 1, 1.0, 0.0,
							GridBagConstraints.CENTER,
							GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0,
									0), 0, 0));
			// The last row also has a bottom inset of 5 to leave space below the column.
			taskPaneContainerZoning.add(getPanelMapDisplayable(),
					new GridBagConstraints(GridBagConstraints.RELATIVE,
							GridBagConstraints.RELATIVE, 0, 1, 1.0, 0.0,
							GridBagConstraints.CENTER,
							GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5,
									0), 0, 0));
		}
		return taskPaneContainerZoning;
	}

	/**
	 * This method initializes taskPaneContourable
	 * 
	 * @return org.welnoren.swing.model2.contour.JXTaskPaneContourable
	 */
	private JXTaskPaneContourable getTaskPaneContourable() {
		if (taskPaneContourable == null) {
			taskPaneContourable = new JXTaskPaneContourable();
			// The Voronoi button and display panel are placed inside the contour pane rather than
			// in the outer column.
			taskPaneContourable.addInContourable(getButtonComputeVoronoi(),
					new GridBagConstraints(GridBagConstraints.RELATIVE,
							GridBagConstraints.RELATIVE, 0, 1, 1.0, 0.0,
							GridBagConstraints.CENTER,
							GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0,
									0), 0, 0));
			taskPaneContourable.addInContourable(getPanelVoronoiDisplayable(),
					new GridBagConstraints(GridBagConstraints.RELATIVE,
							GridBagConstraints.RELATIVE, 0, 1, 1.0, 0.0,
							GridBagConstraints.CENTER,
							GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0,
									0), 0, 0));
			// Contour and neighborhood panes start collapsed; the fusion pane starts expanded.
			taskPaneContourable.setCollapsed(true);
		}
		return taskPaneContourable;
	}

	/**
	 * This method initializes taskPaneFusion
	 * 
	 * @return org.welnoren.swing.model2.process.zoning.fusion.JXTaskPaneFusionProcess
	 */
	private JXTaskPaneFusionProcess getTaskPaneFusionProcess() {
		if (taskPaneFusion == null) {
			taskPaneFusion = new JXTaskPaneFusionProcess();
			taskPaneFusion.setCollapsed(false);
		}
		return taskPaneFusion;
	}

	/**
	 * This method initializes taskPaneNeighborhood
	 * 
	 * @return org.welnoren.swing.model2.algorithm.zoning.neighborhood.JXTaskPaneNeighborhood
	 */
	private JXTaskPaneNeighborhood getTaskPaneNeighborhood() {
		if (taskPaneNeighborhood == null) {
			taskPaneNeighborhood = new JXTaskPaneNeighborhood();
			// The neighborhood compute button and display panel live inside the neighborhood pane,
			// each on its own row.
			taskPaneNeighborhood.addInNeighborhood(
					getButtonComputeNeighborhood(), new GridBagConstraints(
							GridBagConstraints.RELATIVE,
							GridBagConstraints.RELATIVE, 0, 1, 1.0, 0.0,
							GridBagConstraints.CENTER,
							GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0,
									0), 0, 0));
			taskPaneNeighborhood.addInNeighborhood(
					getPanelNeighborhoodDisplayable(), new GridBagConstraints(
							GridBagConstraints.RELATIVE,
							GridBagConstraints.RELATIVE, 0, 1, 1.0, 0.0,
							GridBagConstraints.CENTER,
							GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0,
									0), 0, 0));
			taskPaneNeighborhood.setCollapsed(true);
		}
		return taskPaneNeighborhood;
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		// The split pane fills the whole panel in both directions with weights 1.0 and no insets.
		setResizable(true);
		GridBagLayout gridBagLayout = new GridBagLayout();
		this.setLayout(gridBagLayout);
		this.add(getSplitPaneZoning(), new GridBagConstraints(0, 0, 1, 1, 1.0,
				1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
	}
}
