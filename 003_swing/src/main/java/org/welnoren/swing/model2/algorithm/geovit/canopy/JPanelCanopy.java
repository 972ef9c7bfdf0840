/*
 * Form panel for canopy data settings: a file chooser row, a sensor offset with its unit, a speed
 * range in miles per hour, a swath width spinner with an info tooltip, and the NDVI minimum and
 * maximum. Components are created lazily by their getters and laid out on a grid by initialize,
 * which the no-argument constructor runs; the boolean constructor lets callers skip it. Binding is
 * separate from layout: bindCanopyAdapter ties each component to a CanopyAdapter's value models,
 * and it works whether or not initialize ran, because the getters create components on demand.
 */
package org.welnoren.swing.model2.algorithm.geovit.canopy;

import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.value.ValueModel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.text.DefaultFormatterFactory;

import org.welnoren.swing.measure.JLabelUnit;
import org.util.jdesktop.swingx.JXPanelInfo;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.swing.guava.collect.RangeAdapter;
import org.util.swing.io.JPanelFileable;
import org.util.swing.spinner.SpinnerBindingUtils;
import org.util.swing.spinner.SpinnerEditorUtils;
import org.util.swing.text.NumberFormatterUtils;
import org.util.swing.tooltip.ToolTipInitialDelayAdapter;

import systems.uom.common.USCustomary;

public class JPanelCanopy extends JPanel {

	private JLabel labelCanopy;
	private JPanelFileable panelFileable;
	private JLabel labelSensorOffset;
	private JFormattedTextField textFieldSensorOffset;
	private JLabelUnit labelSensorOffsetUnit;
	private JLabel labelSpeedRange;
	private JFormattedTextField textFieldSpeedRange;
	private JLabelUnit labelSpeedRangeUnit;
	private JLabel labelSwathWidth;
	private JSpinner spinnerSwathWidth;
	private JXPanelInfo panelInfoSwathWidth;
	private JLabel labelNDVIMinimum;
	private JFormattedTextField textFieldNDVIMinimum;
	private JLabel labelNDVIMaximum;
	private JFormattedTextField textFieldNDVIMaximum;

	public JPanelCanopy() {
		super();
		initialize();
	}

	/**
	 * Passing false leaves the panel empty with no layout set, for callers that arrange the
	 * components themselves through the public getters.
	 */
	public JPanelCanopy(boolean initialize) {
		super();
		if (initialize) {
			initialize();
		}
	}

	/**
	 * Connects every component to the adapter's models; the panel keeps no reference to the
	 * adapter afterwards.
	 */
	public void bindCanopyAdapter(CanopyAdapter canopyAdapter) {

		getPanelFileable().bindFileableAdapter(
				canopyAdapter.getFileableAdapter());

		bindSensorOffset(canopyAdapter);

		// Speed range binds directly to the bean's property model and has no enabled flag, unlike
		// the sensor offset.
		Bindings.bind(getTextFieldSpeedRange(),
				canopyAdapter.getSpeedRangeModel());

		SpinnerBindingUtils.bindSpinner(getSpinnerSwathWidth(),
				canopyAdapter.getSwathWidthSpinnerModel());

		// Widens the spinner's text editor to five columns and makes it read-only, so swath width
		// can only be changed with the arrow buttons.
		SpinnerEditorUtils.getSpinnerTextFieldEditor(getSpinnerSwathWidth())
				.setColumns(5);
		SpinnerEditorUtils.setSpinnerEditable(getSpinnerSwathWidth(), false);

		// The minimum and maximum fields edit the lower and upper bounds of the single NDVI range
		// model through the shared range adapter.
		RangeAdapter ndviRangeAdapter = canopyAdapter.getNDVIRangeAdapter();
		Bindings.bind(getTextFieldNDVIMinimum(),
				ndviRangeAdapter.getLowerModel());
		Bindings.bind(getTextFieldNDVIMaximum(),
				ndviRangeAdapter.getUpperModel());

		PropertySender.connectAndUpdate(canopyAdapter.getUnitModel(),
				getLabelSensorOffsetUnit(), "unit");

	}

	/**
	 * Besides binding the value, this makes the offset label, field and unit label enable or
	 * disable together from one flag, which DefaultCanopyAdapter starts as false.
	 */
	private void bindSensorOffset(CanopyAdapter canopyAdapter) {
		/* Sensor offset */

		Bindings.bind(getTextFieldSensorOffset(),
				canopyAdapter.getSensorOffsetModel());

		/* Sensor offset components follow the enabled model */
		ValueModel sensorOffsetEnabledModel = canopyAdapter
				.getSensorOffsetEnabledModel();
		PropertySender.connectAndUpdate(sensorOffsetEnabledModel,
				getLabelSensorOffset(), "enabled");
		PropertySender.connectAndUpdate(sensorOffsetEnabledModel,
				getTextFieldSensorOffset(), "enabled");
		PropertySender.connectAndUpdate(sensorOffsetEnabledModel,
				getLabelSensorOffsetUnit(), "enabled");

	}

	/**
	 * Each getter creates its component on the first call and returns that same component
	 * afterwards, so layout and binding code can call them in either order.
	 */
	public JLabel getLabelCanopy() {
		if (labelCanopy == null) {
			labelCanopy = new JLabel("Canopy data");
		}
		return labelCanopy;
	}

	public JLabel getLabelNDVIMaximum() {
		if (labelNDVIMaximum == null) {
			labelNDVIMaximum = new JLabel("NDVI Maximum");
		}
		return labelNDVIMaximum;
	}

	public JLabel getLabelNDVIMinimum() {
		if (labelNDVIMinimum == null) {
			labelNDVIMinimum = new JLabel("NDVI minimum");
		}
		return labelNDVIMinimum;
	}

	public JLabel getLabelSensorOffset() {
		if (labelSensorOffset == null) {
			labelSensorOffset = new JLabel("Sensor offset");
		}
		return labelSensorOffset;
	}

	public JLabelUnit getLabelSensorOffsetUnit() {
		if (labelSensorOffsetUnit == null) {
			labelSensorOffsetUnit = new JLabelUnit();
		}
		return labelSensorOffsetUnit;
	}

	public JLabel getLabelSpeedRange() {
		if (labelSpeedRange == null) {
			labelSpeedRange = new JLabel("Speed range");
		}
		return labelSpeedRange;
	}

	public JLabelUnit getLabelSpeedRangeUnit() {
		if (labelSpeedRangeUnit == null) {
			// The speed range unit is fixed to miles per hour here, whereas the sensor offset unit
			// label gets its unit from the adapter when it is bound.
			labelSpeedRangeUnit = new JLabelUnit(
					USCustomary.MILE_PER_HOUR);
		}
		return labelSpeedRangeUnit;
	}

	public JLabel getLabelSwathWidth() {
		if (labelSwathWidth == null) {
			labelSwathWidth = new JLabel("Swath width");
		}
		return labelSwathWidth;
	}

	public JPanelFileable getPanelFileable() {
		if (panelFileable == null) {
			panelFileable = new JPanelFileable();
		}
		return panelFileable;
	}

	public JXPanelInfo getPanelInfoSwathWidth() {
		if (panelInfoSwathWidth == null) {
			panelInfoSwathWidth = new JXPanelInfo();
			panelInfoSwathWidth
					.setToolTipText("Number of rows in a machine (sensor) operation (Swath width)");
			panelInfoSwathWidth.addMouseListener(new ToolTipInitialDelayAdapter());
		}
		return panelInfoSwathWidth;
	}

	public JSpinner getSpinnerSwathWidth() {
		if (spinnerSwathWidth == null) {
			spinnerSwathWidth = new JSpinner();
		}
		return spinnerSwathWidth;
	}

	public JFormattedTextField getTextFieldNDVIMaximum() {
		if (textFieldNDVIMaximum == null) {
			textFieldNDVIMaximum = new JFormattedTextField();
			textFieldNDVIMaximum
					.setFormatterFactory(new DefaultFormatterFactory(
							NumberFormatterUtils
									.getUnsignedDecimalFormatter()));
			textFieldNDVIMaximum.setColumns(6);
			// Setting the minimum size to the preferred size after setColumns keeps the six-column
			// width when the grid is short of room, because GridBagLayout falls back to minimum
			// sizes in that case.
			textFieldNDVIMaximum.setMinimumSize(textFieldNDVIMaximum
					.getPreferredSize());
		}
		return textFieldNDVIMaximum;
	}

	public JFormattedTextField getTextFieldNDVIMinimum() {
		if (textFieldNDVIMinimum == null) {
			textFieldNDVIMinimum = new JFormattedTextField();
			textFieldNDVIMinimum
					.setFormatterFactory(new DefaultFormatterFactory(
							NumberFormatterUtils
									.getUnsignedDecimalFormatter()));
			textFieldNDVIMinimum.setColumns(6);
			textFieldNDVIMinimum.setMinimumSize(textFieldNDVIMinimum
					.getPreferredSize());
		}
		return textFieldNDVIMinimum;
	}

	public JFormattedTextField getTextFieldSensorOffset() {
		if (textFieldSensorOffset == null) {
			textFieldSensorOffset = new JFormattedTextField();
			textFieldSensorOffset
					.setFormatterFactory(new DefaultFormatterFactory(
							NumberFormatterUtils.getDecimalFormatter()));
			textFieldSensorOffset.setColumns(6);
			textFieldSensorOffset.setMinimumSize(textFieldSensorOffset
					.getPreferredSize());
		}
		return textFieldSensorOffset;
	}

	public JFormattedTextField getTextFieldSpeedRange() {
		if (textFieldSpeedRange == null) {
			textFieldSpeedRange = new JFormattedTextField();
			textFieldSpeedRange
					.setFormatterFactory(new DefaultFormatterFactory(
							NumberFormatterUtils.getDecimalFormatter()));
			textFieldSpeedRange.setColumns(6);
			textFieldSpeedRange.setMinimumSize(textFieldSpeedRange
					.getPreferredSize());
		}
		return textFieldSpeedRange;
	}

	/**
	 * Lays out five rows on a GridBagLayout, with y as the row counter: label in column 0 aligned
	 * right, input in column 1, and unit or info in column 2. Rows after the first get a 5-pixel
	 * top inset, and inputs get a 5-pixel left inset.
	 */
	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);

		int y = 0;
		this.add(getLabelCanopy(), new GridBagConstraints(0, y, 1, 1, 0.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		// The file chooser spans columns 1 to 4 and has horizontal weight 1.0, so it stretches
		// with the panel's width.
		this.add(getPanelFileable(), new GridBagConstraints(1, y, 4, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 0, 0), 0, 0));

		y++;
		this.add(getLabelSensorOffset(), new GridBagConstraints(0, y, 1, 1,
				0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(5, 0, 0, 0), 0, 0));
		this.add(getTextFieldSensorOffset(), new GridBagConstraints(1, y, 1, 1,
				0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		this.add(getLabelSensorOffsetUnit(), new GridBagConstraints(2, y, 1, 1,
				0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 5, 0, 0), 0, 0));

		y++;
		this.add(getLabelSpeedRange(), new GridBagConstraints(0, y, 1, 1, 0.0,
				0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(5, 0, 0, 0), 0, 0));
		this.add(getTextFieldSpeedRange(), new GridBagConstraints(1, y, 1, 1,
				0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(5, 5, 0, 0), 0, 0));
		this.add(getLabelSpeedRangeUnit(), new GridBagConstraints(2, y, 1, 1,
				0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 5, 0, 0), 0, 0));

		y++;
		this.add(getLabelSwathWidth(), new GridBagConstraints(0, y, 1, 1, 0.0,
				0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(5, 0, 0, 0), 0, 0));
		// The spinner fills its cell horizontally, so it takes the full width of column 1, which
		// the offset, speed and NDVI minimum fields also occupy.
		this.add(getSpinnerSwathWidth(), new GridBagConstraints(1, y, 1, 1,
				0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));
		this.add(getPanelInfoSwathWidth(), new GridBagConstraints(2, y, 1, 1,
				0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 5, 0, 0), 0, 0));

		y++;
		this.add(getLabelNDVIMinimum(), new GridBagConstraints(0, y, 1, 1, 0.0,
				0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(5, 0, 0, 0), 0, 0));
		this.add(getTextFieldNDVIMinimum(), new GridBagConstraints(1, y, 1, 1,
				0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(5, 5, 0, 0), 0, 0));
		// The last row holds two pairs: the maximum label and field use columns 2 and 3, which the
		// rows above use for units or leave empty.
		this.add(getLabelNDVIMaximum(), new GridBagConstraints(2, y, 1, 1, 0.0,
				0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(5, 5, 0, 0), 0, 0));
		this.add(getTextFieldNDVIMaximum(), new GridBagConstraints(3, y, 1, 1,
				0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(5, 5, 0, 0), 0, 0));
		// Glue in column 4 has horizontal weight 1.0, so spare width goes to the right edge
		// instead of widening the label and field columns.
		this.add(Box.createHorizontalGlue(), new GridBagConstraints(4, y, 1, 1,
				1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
	}

}
