/*
 * Swing form for editing a plot: its name, the interrow distance with its unit, an optional row
 * orientation in degrees, and a border entered through a nested file-contour panel. Each getter
 * creates its component on first call. initialize lays the components out in a four-row grid, and
 * bindPlotAdapter wires them to a PlotAdapter's models. Because the getters create on demand,
 * binding works whether or not the layout was built.
 */
package org.welnoren.swing.model2.algorithm.geovit.plot;

import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.value.ValueModel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.text.DefaultFormatterFactory;

import org.welnoren.swing.measure.JLabelUnit;
import org.welnoren.swing.model2.contour.file.JPanelFileContour;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.swing.text.NumberFormatterUtils;

import tech.units.indriya.unit.Units;

public class JPanelPlot extends JPanel {

	private JLabel labelName;
	private JFormattedTextField textFieldName;
	private JLabel labelInterrowDistance;
	private JFormattedTextField textFieldInterrowDistance;
	private JLabelUnit labelInterrowDistanceUnit;
	private JCheckBox checkBoxRowOrientation;
	private JFormattedTextField textFieldRowOrientation;
	private JLabel labelRowOrientationUnit;
	private JLabel labelBorder;
	private JPanelFileContour panelFileContour;

	public JPanelPlot() {
		initialize();
	}

	/**
	 * With false, nothing is added or laid out, but the getters still create each component when
	 * first called, so the fields can be fetched and placed elsewhere.
	 */
	public JPanelPlot(boolean initialize) {
		if (initialize) {
			initialize();
		}
	}

	public void bindPlotAdapter(PlotAdapter plotAdapter) {
		// Uses the text-component overload; with false the name is written to the model as it is
		// typed instead of being held until focus is lost.
		Bindings.bind(getTextFieldName(), plotAdapter.getNameModel(), false);
		// Binds the field's formatted value, so the model receives the number parsed by the
		// unsigned decimal formatter.
		Bindings.bind(getTextFieldInterrowDistance(), plotAdapter.getInterrowDistanceModel());
		// The same flag model is bound to the check box and then passed to connectAndUpdate for
		// the visible property of the orientation field and of the degree label.
		ValueModel isRowOrientationModel = plotAdapter.isRowOrientationModel();
		Bindings.bind(getCheckBoxRowOrientation(), isRowOrientationModel);
		Bindings.bind(getTextFieldRowOrientation(), plotAdapter.getRowOrientationModel());
		PropertySender.connectAndUpdate(isRowOrientationModel, getTextFieldRowOrientation(), "visible");
		PropertySender.connectAndUpdate(isRowOrientationModel, getLabelRowOrientationUnit(), "visible");
		getPanelFileContour().bindFileContourAdapter(plotAdapter.getFileContourAdapter());
		// Ties the label's unit property, which starts at metre, to the plot's unit model.
		PropertySender.connectAndUpdate(plotAdapter.getUnitModel(), getLabelInterrowDistanceUnit(), "unit");
	}

	public JCheckBox getCheckBoxRowOrientation() {
		if (checkBoxRowOrientation == null) {
			checkBoxRowOrientation = new JCheckBox("Row orientation");
		}
		return checkBoxRowOrientation;
	}

	public JLabel getLabelBorder() {
		if (labelBorder == null) {
			labelBorder = new JLabel("Border");
		}
		return labelBorder;
	}

	public JLabel getLabelInterrowDistance() {
		if (labelInterrowDistance == null) {
			labelInterrowDistance = new JLabel("Interrow distance");
		}
		return labelInterrowDistance;
	}

	/**
	 * Starts with metres so the label shows a unit before any adapter is bound.
	 */
	public JLabelUnit getLabelInterrowDistanceUnit() {
		if (labelInterrowDistanceUnit == null) {
			labelInterrowDistanceUnit = new JLabelUnit(Units.METRE);
		}
		return labelInterrowDistanceUnit;
	}

	public JLabel getLabelName() {
		if (labelName == null) {
			labelName = new JLabel("Field name");
		}
		return labelName;
	}

	public JLabel getLabelRowOrientationUnit() {
		if (labelRowOrientationUnit == null) {
			labelRowOrientationUnit = new JLabel("°");
		}
		return labelRowOrientationUnit;
	}

	public JPanelFileContour getPanelFileContour() {
		if (panelFileContour == null) {
			panelFileContour = new JPanelFileContour();
		}
		return panelFileContour;
	}

	public JFormattedTextField getTextFieldInterrowDistance() {
		if (textFieldInterrowDistance == null) {
			textFieldInterrowDistance = new JFormattedTextField();
			textFieldInterrowDistance
					.setFormatterFactory(new DefaultFormatterFactory(NumberFormatterUtils.getUnsignedDecimalFormatter()));
			textFieldInterrowDistance.setColumns(10);
		}
		return textFieldInterrowDistance;
	}

	public JFormattedTextField getTextFieldName() {
		if (textFieldName == null) {
			textFieldName = new JFormattedTextField();
		}
		return textFieldName;
	}

	public JFormattedTextField getTextFieldRowOrientation() {
		if (textFieldRowOrientation == null) {
			textFieldRowOrientation = new JFormattedTextField();
			// Row orientation uses the integer formatter, while interrow distance uses the
			// unsigned decimal one.
			textFieldRowOrientation.setFormatterFactory(new DefaultFormatterFactory(NumberFormatterUtils.getIntegerFormatter()));
			textFieldRowOrientation.setColumns(10);
		}
		return textFieldRowOrientation;
	}

	/**
	 * Three-column grid: labels anchored east in column 0, editors in column 1, unit labels in
	 * column 2. Rows after the first get a 5-pixel top inset, and each editor gets a 5-pixel left
	 * gap.
	 */
	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);

		int i = 0;
		add(getLabelName(),
				new GridBagConstraints(0, i, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		// Spans columns 1 and 2 with weightx 1, which gives those columns the extra width; the
		// horizontal fill stretches the field across both.
		add(getTextFieldName(),
				new GridBagConstraints(1, i, 2, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
		i++;
		add(getLabelInterrowDistance(),
				new GridBagConstraints(0, i, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
		add(getTextFieldInterrowDistance(),
				new GridBagConstraints(1, i, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));
		add(getLabelInterrowDistanceUnit(),
				new GridBagConstraints(2, i, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		i++;
		add(getCheckBoxRowOrientation(),
				new GridBagConstraints(0, i, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
		// No fill here, unlike the interrow field, so the orientation field keeps its ten-column
		// width.
		add(getTextFieldRowOrientation(),
				new GridBagConstraints(1, i, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		add(getLabelRowOrientationUnit(),
				new GridBagConstraints(2, i, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		i++;
		add(getLabelBorder(),
				new GridBagConstraints(0, i, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
		// The border panel spans the editor and unit columns and fills its cell both ways. No row
		// has weighty, so extra height is left around the grid rather than given to it.
		add(getPanelFileContour(),
				new GridBagConstraints(1, i, 2, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 0, 0), 0, 0));
	}
}
