/*
 * Lays out the yield process form in a single grid bag. The yield panel's own label, file, trim,
 * delay and swath width components are lifted out and placed directly into rows 0 to 4, alongside
 * the import and export buttons and the displayable panel. The cleanup and interpolation panels
 * fill rows 5 and 6. Components are created lazily by getters, so initialize and
 * bindYieldProcessAdapter always work on the same instances. Until bindYieldProcessAdapter hands
 * each part its model from a YieldProcessAdapter, the buttons have no action.
 */
package org.welnoren.swing.model2.process.geovit.yield;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.welnoren.swing.model2.algorithm.geovit.yield.JPanelYield;
import org.welnoren.swing.model2.layer.display.deprecated.JPanelDisplayable;
import org.welnoren.swing.model2.process.geovit.cleanup.JPanelCleanupProcess;
import org.welnoren.swing.model2.process.geovit.interpolation.JPanelInterpolationProcess;

public class JPanelYieldProcess extends JPanel {
	private JPanelYield panelYield;
	private JButton buttonImportYield;
	private JPanelDisplayable panelDisplayableYield;
	private JButton buttonExportYield;
	private JPanelCleanupProcess panelCleanupProcess;
	private JPanelInterpolationProcess panelInterpolationProcess;

	/**
	 * This is the default constructor
	 */
	public JPanelYieldProcess() {
		super();
		initialize();
	}

	/**
	 * Call this after construction. Each call rebinds the sub-panels and replaces the button
	 * actions, and setAction also takes the buttons' text and enabled state from those actions.
	 */
	public void bindYieldProcessAdapter(YieldProcessAdapter yieldProcessAdapter) {
		this.getPanelYield().bindYieldAdapter(
				yieldProcessAdapter.getYieldAdapter());
		this.getButtonImportYield().setAction(
				yieldProcessAdapter.getImportYieldAction());
		this.getPanelDisplayableYield().bindDisplayableAdapter(
				yieldProcessAdapter.getYieldDisplayableAdapter());
		this.getButtonExportYield().setAction(
				yieldProcessAdapter.getExportYieldAction());
		this.getPanelCleanupProcess().bindCleanupProcessAdapter(
				yieldProcessAdapter.getCleanupProcessAdapter());
		this.getPanelInterpolationProcess().bindInterpolationProcessAdapter(
				yieldProcessAdapter.getInterpolationProcessAdapter());
	}

	private JButton getButtonExportYield() {
		if (buttonExportYield == null) {
			buttonExportYield = new JButton();
		}
		return buttonExportYield;
	}

	private JButton getButtonImportYield() {
		if (buttonImportYield == null) {
			buttonImportYield = new JButton();
		}
		return buttonImportYield;
	}

	private JPanelCleanupProcess getPanelCleanupProcess() {
		if (panelCleanupProcess == null) {
			panelCleanupProcess = new JPanelCleanupProcess();
		}
		return panelCleanupProcess;
	}

	/**
	 * Only the displayable panel is configured when it is created; all other parts get their
	 * content from the adapter at bind time.
	 */
	private JPanelDisplayable getPanelDisplayableYield() {
		if (panelDisplayableYield == null) {
			panelDisplayableYield = new JPanelDisplayable();
			panelDisplayableYield.setDisplayText("Show yield data");
			panelDisplayableYield.setButtonStyleVisible(false);
		}
		return panelDisplayableYield;
	}

	private JPanelInterpolationProcess getPanelInterpolationProcess() {
		if (panelInterpolationProcess == null) {
			panelInterpolationProcess = new JPanelInterpolationProcess();
		}
		return panelInterpolationProcess;
	}

	private JPanelYield getPanelYield() {
		if (panelYield == null) {
			panelYield = new JPanelYield(false);
		}
		return panelYield;
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		// The grid has columns 0 to 4. Labels sit right-aligned in column 0, fields start at
		// column 1 with a 5 pixel left inset, and rows after the first get a top inset of 5, or 3
		// for swath width.
		GridBagLayout gridBagLayout = new GridBagLayout();
		this.setLayout(gridBagLayout);
		this.add(getPanelYield().getLabelYield(), new GridBagConstraints(0, 0,
				1, 1, 0.0, 0.0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		// The file panel spans columns 1 to 3 and takes all spare width (weightx 1.0), leaving
		// column 4 for the import button.
		this.add(getPanelYield().getPanelFileable(), new GridBagConstraints(1,
				0, 3, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
		this.add(getButtonImportYield(), new GridBagConstraints(4, 0, 1, 1,
				0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
		this.add(getPanelDisplayableYield(), new GridBagConstraints(0, 1, 2, 1,
				0.0, 0.0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
		// The export button spans columns 2 to 4, beside the displayable panel that covers columns
		// 0 and 1.
		this.add(getButtonExportYield(), new GridBagConstraints(2, 1, 3, 1,
				1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));
		this.add(getPanelYield().getLabelTrim(),
				new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
						GridBagConstraints.EAST, GridBagConstraints.NONE,
						new Insets(5, 0, 0, 0), 0, 0));
		this.add(getPanelYield().getTextFieldTrim(),
				new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0,
						GridBagConstraints.WEST,
						GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0),
						0, 0));
		this.add(getPanelYield().getLabelDelay(),
				new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
						GridBagConstraints.EAST, GridBagConstraints.NONE,
						new Insets(5, 0, 0, 0), 0, 0));
		this.add(getPanelYield().getTextFieldDelay(),
				new GridBagConstraints(1, 3, 2, 1, 0.0, 0.0,
						GridBagConstraints.CENTER,
						GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0),
						0, 0));
		// Column 3 holds the trailing extras, the delay unit label and the swath width info, next
		// to the two-column fields.
		this.add(getPanelYield().getLabelDelayUnit(),
				new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST,
						GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		this.add(getPanelYield().getLabelSwathWidth(),
				new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
						GridBagConstraints.EAST, GridBagConstraints.NONE,
						new Insets(3, 0, 0, 0), 0, 0));
		this.add(getPanelYield().getSpinnerSwathWidth(),
				new GridBagConstraints(1, 4, 2, 1, 0.0, 0.0,
						GridBagConstraints.CENTER,
						GridBagConstraints.HORIZONTAL, new Insets(3, 5, 0, 0),
						0, 0));
		this.add(getPanelYield().getPanelInfoSwathWidth(),
				new GridBagConstraints(3, 4, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST,
						GridBagConstraints.NONE, new Insets(3, 5, 0, 0), 0, 0));
		// The sub-process panels span all five columns and stretch horizontally.
		this.add(getPanelCleanupProcess(), new GridBagConstraints(0, 5, 5, 1,
				1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
		this.add(getPanelInterpolationProcess(), new GridBagConstraints(0, 6, 5,
				1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
	}

}
