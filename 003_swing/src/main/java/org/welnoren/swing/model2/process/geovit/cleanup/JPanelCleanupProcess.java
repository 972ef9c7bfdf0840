/*
 * Lays out the cleanup controls: a full-width cleanup button, a full-width summary button below
 * it, and a bottom row holding the trimmed and removed display panels and an export button. The
 * getters create the widgets lazily, and the constructor places them. bindCleanupProcessAdapter
 * must then be called to give the buttons their actions and the display panels their adapters.
 */
package org.welnoren.swing.model2.process.geovit.cleanup;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.welnoren.swing.model2.layer.display.deprecated.JPanelDisplayable;

public class JPanelCleanupProcess extends JPanel {

	private JButton buttonCleanup;
	private JButton buttonCleanupSummary;
	private JPanelDisplayable panelDisplayableTrimmed;
	private JPanelDisplayable panelDisplayableRemoved;
	private JButton buttonExportTrimmed;

	/**
	 * This is the default constructor
	 */
	public JPanelCleanupProcess() {
		super();
		initialize();
	}

	/**
	 * JButton.setAction takes the button's text and enabled state from the action and tracks later
	 * changes to them. Enabling done elsewhere, as in DefaultCanopyController, therefore shows up
	 * here without further code, and calling this method again replaces the earlier actions.
	 */
	public void bindCleanupProcessAdapter(
			CleanupProcessAdapter cleanupProcessAdapter) {
		// Cleanup action
		getButtonCleanup().setAction(cleanupProcessAdapter.getCleanupAction());
		// Cleanup summary action
		getButtonCleanupSummary().setAction(
				cleanupProcessAdapter.getCleanupSummaryAction());
		// Trimmed displayable adapter
		getPanelDisplayableTrimmed()
				.bindDisplayableAdapter(
						cleanupProcessAdapter.getTrimmedDisplayableAdapter());
		// Removed displayable adapter
		getPanelDisplayableRemoved()
				.bindDisplayableAdapter(
						cleanupProcessAdapter.getRemovedDisplayableAdapter());
		// Export trimmed action
		getButtonExportTrimmed().setAction(
				cleanupProcessAdapter.getExportTrimmedAction());
	}

	/**
	 * This method initializes buttonCleanup
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getButtonCleanup() {
		// The first call, made from initialize, builds the button, and later calls return that
		// same instance.
		if (buttonCleanup == null) {
			buttonCleanup = new JButton();
		}
		return buttonCleanup;
	}

	/**
	 * This method initializes buttonCleanupSummary
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getButtonCleanupSummary() {
		if (buttonCleanupSummary == null) {
			buttonCleanupSummary = new JButton();
		}
		return buttonCleanupSummary;
	}

	private JButton getButtonExportTrimmed() {
		if (buttonExportTrimmed == null) {
			buttonExportTrimmed = new JButton();
		}
		return buttonExportTrimmed;
	}

	/**
	 * This method initializes panelDisplayableRemoved
	 * 
	 * @return JPanelDisplayable
	 */
	public JPanelDisplayable getPanelDisplayableRemoved() {
		// This getter is public, so outside code reaches the same instance that initialize placed
		// in the layout. The panel is created with its style button hidden and its display text
		// set.
		if (panelDisplayableRemoved == null) {
			panelDisplayableRemoved = new JPanelDisplayable();
			panelDisplayableRemoved.setDisplayText("Show removed data");
			panelDisplayableRemoved.setButtonStyleVisible(false);
		}
		return panelDisplayableRemoved;
	}

	/**
	 * This method initializes panelDisplayableTrimmed
	 * 
	 * @return JPanelDisplayable
	 */
	public JPanelDisplayable getPanelDisplayableTrimmed() {
		if (panelDisplayableTrimmed == null) {
			panelDisplayableTrimmed = new JPanelDisplayable();
			panelDisplayableTrimmed.setDisplayText("Show trimmed data");
			panelDisplayableTrimmed.setButtonStyleVisible(false);
		}
		return panelDisplayableTrimmed;
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		// Rows 0 and 1 span all three columns and stretch horizontally with weightx 1.0. In row 2,
		// the trimmed and removed panels sit in columns 0 and 1 at natural size, while the export
		// button in column 2 takes the spare width. Insets add 5 pixels above rows 1 and 2 and 5
		// pixels to the left of columns 1 and 2.
		GridBagLayout gridBagLayout = new GridBagLayout();
		this.setLayout(gridBagLayout);
		this.add(getButtonCleanup(), new GridBagConstraints(0, 0, 3, 1, 1.0,
				0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		this.add(getButtonCleanupSummary(), new GridBagConstraints(0, 1, 3, 1,
				1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
		this.add(getPanelDisplayableTrimmed(), new GridBagConstraints(0, 2, 1,
				1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
		this.add(getPanelDisplayableRemoved(), new GridBagConstraints(1, 2, 1,
				1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		this.add(getButtonExportTrimmed(), new GridBagConstraints(2, 2, 1, 1,
				1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));

	}
}
