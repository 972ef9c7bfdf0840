/*
 * Lays out the whole canopy process form in one GridBagLayout grid of six columns. It takes the
 * individual labels and fields out of a JPanelCanopy instead of adding that panel, then stacks the
 * cleanup and interpolation panels below. Lazy getters create each component once, so initialize
 * and bindCanopyProcessAdapter work on the same instances. Construction only builds the layout.
 * Models and actions are attached later through bindCanopyProcessAdapter.
 */
package org.welnoren.swing.model2.process.geovit.canopy;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.welnoren.swing.model2.algorithm.geovit.canopy.JPanelCanopy;
import org.welnoren.swing.model2.layer.display.deprecated.JPanelDisplayable;
import org.welnoren.swing.model2.process.geovit.cleanup.JPanelCleanupProcess;
import org.welnoren.swing.model2.process.geovit.interpolation.JPanelInterpolationProcess;

@SuppressWarnings("serial")
public class JPanelCanopyProcess extends JPanel {

	/**
	 * The panel itself is never added here. Only its labels, fields and sub-panels are placed into
	 * this grid, so its own layout does not apply.
	 */
	private JPanelCanopy panelCanopy;
	private JPanelCleanupProcess panelCleanupProcess;
	private JButton buttonImportCanopy;
	private JPanelDisplayable panelDisplayableCanopy;
	private JButton buttonExportCanopy;
	private JPanel panelCanopyResult;
	private JPanelInterpolationProcess panelInterpolationProcess;

	/**
	 * This is the default constructor
	 */
	public JPanelCanopyProcess() {
		super();
		initialize();
	}

	/**
	 * Hands each component its part of the adapter. The buttons get their text and enabled state
	 * from the actions set on them, which is standard Swing setAction behavior. They show nothing
	 * useful before this call. Calling it again with another adapter rebinds the same components.
	 */
	public void bindCanopyProcessAdapter(
			CanopyProcessAdapter canopyProcessAdapter) {
		getPanelCanopy().bindCanopyAdapter(canopyProcessAdapter.getCanopyAdapter());
		getButtonImportCanopy()
				.setAction(canopyProcessAdapter.getImportCanopyAction());
		getPanelDisplayableCanopy().bindDisplayableAdapter(canopyProcessAdapter.getCanopyDisplayableAdapter());
		getButtonExportCanopy()
				.setAction(canopyProcessAdapter.getExportCanopyAction());
		getPanelCleanupProcess().bindCleanupProcessAdapter(
				canopyProcessAdapter.getCleanupProcessAdapter());
		getPanelInterpolationProcess().bindInterpolationProcessAdapter(
				canopyProcessAdapter.getInterpolationProcessAdapter());
	}

	private JButton getButtonExportCanopy() {
		if (buttonExportCanopy == null) {
			buttonExportCanopy = new JButton();
		}
		return buttonExportCanopy;
	}

	private JButton getButtonImportCanopy() {
		if (buttonImportCanopy == null) {
			buttonImportCanopy = new JButton();
		}
		return buttonImportCanopy;
	}

	private JPanelCanopy getPanelCanopy() {
		if (panelCanopy == null) {
			panelCanopy = new JPanelCanopy(false);
		}
		return panelCanopy;
	}

	private JPanelCleanupProcess getPanelCleanupProcess() {
		if (panelCleanupProcess == null) {
			panelCleanupProcess = new JPanelCleanupProcess();
		}
		return panelCleanupProcess;
	}

	private JPanelDisplayable getPanelDisplayableCanopy() {
		if (panelDisplayableCanopy == null) {
			panelDisplayableCanopy = new JPanelDisplayable();
			panelDisplayableCanopy.setDisplayText("Show canopy data");
			panelDisplayableCanopy.setButtonStyleVisible(false);
		}
		return panelDisplayableCanopy;
	}

	private JPanelInterpolationProcess getPanelInterpolationProcess() {
		if (panelInterpolationProcess == null) {
			panelInterpolationProcess = new JPanelInterpolationProcess();
		}
		return panelInterpolationProcess;
	}

	/**
	 * The grid has six columns. Row 0 holds the label, the file panel across columns 1 to 4, and
	 * the import button in column 5. Row 1 holds the display toggle across columns 0 to 1 and the
	 * export button across columns 2 to 5. Rows 2 to 5 each hold a label, a field and a unit or
	 * second field. Rows 6 and 7 span all six columns. Extra width goes to the columns spanned by
	 * the components with weightx 1.0.
	 */
	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		this.setLayout(gridBagLayout);
		// Labels in column 0 are anchored EAST so they sit right-aligned against their fields.
		this.add(getPanelCanopy().getLabelCanopy(), new GridBagConstraints(0, 0, 1, 1, 0, 0,
				GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(
						0, 0, 0, 0), 0, 0));
		// A left inset of 5 separates each field from its label. The top insets of 5 or 3 on later
		// rows space the rows apart.
		this.add(getPanelCanopy().getPanelFileable(), new GridBagConstraints(1, 0, 4, 1, 1.0, 0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 0, 0), 0, 0));
		this.add(getButtonImportCanopy(), new GridBagConstraints(5, 0, 1, 1, 0, 0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						0, 5, 0, 0), 0, 0));
		this.add(getPanelDisplayableCanopy(), new GridBagConstraints(0, 1, 2, 1, 0, 0,
				GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(
						5, 0, 0, 0), 0, 0));
		// Spans columns 2 to 5 so the export button fills the rest of row 1 beside the display
		// toggle.
		this.add(getButtonExportCanopy(), new GridBagConstraints(2, 1, 4, 1, 1.0, 0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 0, 0), 0, 0));
		this.add(getPanelCanopy().getLabelSensorOffset(), new GridBagConstraints(0, 2, 1, 1, 0, 0,
				GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(5, 0, 0, 0), 0, 0));
		this.add(getPanelCanopy().getTextFieldSensorOffset(), new GridBagConstraints(1, 2, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 0, 0), 0, 0));
		this.add(getPanelCanopy().getLabelSensorOffsetUnit(), new GridBagConstraints(2, 2, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 5, 0, 0), 0, 0));
		this.add(getPanelCanopy().getLabelSpeedRange(), new GridBagConstraints(0, 3, 1, 1, 0, 0,
				GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(5, 0, 0, 0), 0, 0));
		this.add(getPanelCanopy().getTextFieldSpeedRange(), new GridBagConstraints(1, 3, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 0, 0), 0, 0));
		this.add(getPanelCanopy().getLabelSpeedRangeUnit(), new GridBagConstraints(2, 3, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 5, 0, 0), 0, 0));
		this.add(getPanelCanopy().getLabelSwathWidth(), new GridBagConstraints(0, 4, 1, 1, 0, 0,
				GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(3, 0, 0, 0), 0, 0));
		this.add(getPanelCanopy().getSpinnerSwathWidth(), new GridBagConstraints(1, 4, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(3, 5, 0, 0), 0, 0));
		this.add(getPanelCanopy().getPanelInfoSwathWidth(), new GridBagConstraints(2, 4, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(3, 5, 0, 0), 0, 0));
		this.add(getPanelCanopy().getLabelNDVIMinimum(), new GridBagConstraints(0, 5, 1, 1, 0, 0,
				GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(3, 0, 0, 0), 0, 0));
		this.add(getPanelCanopy().getTextFieldNDVIMinimum(), new GridBagConstraints(1, 5, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(3, 5, 0, 0), 0, 0));
		// NDVI minimum and maximum share row 5. The maximum label takes column 2, where other rows
		// show a unit, and its field spans columns 3 to 4.
		this.add(getPanelCanopy().getLabelNDVIMaximum(), new GridBagConstraints(2, 5, 1, 1, 0, 0,
				GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(
						3, 5, 0, 0), 0, 0));
		this.add(getPanelCanopy().getTextFieldNDVIMaximum(), new GridBagConstraints(3, 5, 2, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(3, 5, 0, 0), 0, 0));		
		// The cleanup and interpolation panels span all six columns at full width below the
		// parameter rows.
		this.add(getPanelCleanupProcess(), new GridBagConstraints(0, 6, 6, 1, 1.0, 0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 0, 0, 0), 0, 0));
		this.add(getPanelInterpolationProcess(), new GridBagConstraints(0, 7, 6, 1, 1.0, 0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 0, 0, 0), 0, 0));
	}
	
}
