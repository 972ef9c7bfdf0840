/*
 * Builds a resizable dialog panel for an opportunity computation: a vertical split with a
 * scrolling stack of settings on top and a map pane below. Each child component is created on
 * demand by its getter, and the constructor plus initialize assemble the tree by calling those
 * getters, so each widget exists once however often it is requested. The panel holds no data
 * itself. bindOpportunityProcessAdapter wires the widgets to the models and actions of an
 * OpportunityProcessAdapter and hands each nested pane its own sub-adapter. The attribute,
 * opportunity and result panels reroute their add calls, so their children are laid out directly
 * in the shared task-pane container's grid.
 */
package org.welnoren.swing.model2.process.opportunity;

import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.value.ConverterFactory;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.UIManager;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.process.opportunity.OpportunityProcess;
import org.welnoren.swing.model2.contour.JXTaskPaneContourable;
import org.welnoren.swing.model2.map_pane.AbstractJPanelMapPane;
import org.welnoren.swing.model2.process.attribute.JPanelAttributeProcess;
import org.welnoren.swing.model2.process.interpolation.JXTaskPaneInterpolation;
import org.welnoren.swing.model2.process.opportunity.machine.JXTaskPaneMachine;
import org.welnoren.swing.model2.process.opportunity.result.JPanelResult;
import org.jdesktop.swingx.JXTaskPaneContainer;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.spring.BeanProvider;
import org.util.swing.dialog.JDialogPanel;
import org.util.swing.dialog.callback.DialogScreenComponentResizer;
import org.util.swing.scrollpane.JScrollPaneBorderVerticalAdjustment;
import org.util.swing.spinner.SpinnerBindingUtils;
import org.util.swing.text.NumberFormatterUtils;
import org.util.text.DoubleFormat;

import tech.units.indriya.unit.Units;

public class JPanelOpportunityProcess extends JDialogPanel {

	/**
	 * Each component field stays null until its getter first runs; reach them only through the
	 * getters so creation happens once and shared instances stay shared.
	 */
	private JScrollPane scrollPane;
	private JPanelAttributeProcess panelAttributeProcess;
	private JXTaskPaneContainer taskPaneContainerOpportunity;
	private JXTaskPaneContourable taskPaneContourable;
	private JXTaskPaneMachine taskPaneMachine;
	private AbstractJPanelMapPane panelMapPane;
	private JSplitPane splitPaneOpportunity;
	private JSlider sliderRotation;
	private JCheckBox checkBoxOptionalThreshold;
	private JPanel panelOpportunity;
	private JFormattedTextField textFieldThreshold;
	private JPanelResult panelResult;
	private JLabel labelRotation;
	private JButton buttonCompute;
	private JXTaskPaneInterpolation taskPaneInterpolation;
	private JLabel labelPercentage;
	private JFormattedTextField textFieldPercentage;
	private JLabel labelPercentageUnit;
	private JSpinner spinnerRotation;
	private JLabel labelUnitRotation;
	private JPanel panelRotation;
	private JButton buttonExportResultMap;

	/**
	 * Create the panel.
	 */
	public JPanelOpportunityProcess() {
		this.setResizable(true);
		// The map pane is fetched here, before initialize, so the resizer callback and the split
		// pane built later refer to the same bean instance held in panelMapPane.
		addDialogCallback(new DialogScreenComponentResizer(getPanelMapPane(), 4f / 3f, 1 / 4f));
		initialize();
	}

	/**
	 * Call after construction; the attribute, contour, machine, interpolation, map and result
	 * panes each receive their own sub-adapter, while the plain widgets are bound to individual
	 * models and actions.
	 */
	public void bindOpportunityProcessAdapter(OpportunityProcessAdapter opportunityProcessAdapter) {
		getPanelAttributeProcess().bindAttributeProcessAdapter(opportunityProcessAdapter.getAttributeProcessAdapter());
		getTaskPaneContourable().bindContourableAdapter(opportunityProcessAdapter.getContourableAdapter());
		getTaskPaneMachine().bindMachineAdapter(opportunityProcessAdapter.getMachineAdapter());
		getTaskPaneInterpolation().bindInterpolationAdapter(opportunityProcessAdapter.getInterpolationAdapter());
		// The slider and the spinner are attached to two separate rotation models from the
		// adapter; the spinner also gets the adapter's formatter for its text.
		getSliderRotation().setModel(opportunityProcessAdapter.getRotationBoundedRangeModel());
		SpinnerBindingUtils.bindSpinner(getSpinnerRotation(), opportunityProcessAdapter.getRotationSpinnerModel(),
				opportunityProcessAdapter.getRotationFormatter());
		Bindings.bind(getCheckBoxOptionalThreshold(), opportunityProcessAdapter.getOptionalThresholdModel());
		Bindings.bind(getTextFieldThreshold(), opportunityProcessAdapter.getThresholdModel());
		Bindings.bind(getTextFieldPercentage(), opportunityProcessAdapter.getPercentageModel());
		// One optional-threshold model drives four properties: when it is true the threshold field
		// is editable and focusable and, through the Boolean negator, the percentage field is not;
		// when it is false the roles swap, so only one of the two fields accepts input at a time.
		PropertySender.connectAndUpdate(opportunityProcessAdapter.getOptionalThresholdModel(),
				getTextFieldThreshold(), "editable");
		PropertySender.connectAndUpdate(opportunityProcessAdapter.getOptionalThresholdModel(),
				getTextFieldThreshold(), "focusable");
		PropertySender.connectAndUpdate(
				ConverterFactory.createBooleanNegator(opportunityProcessAdapter.getOptionalThresholdModel()),
				getTextFieldPercentage(), "editable");
		PropertySender.connectAndUpdate(
				ConverterFactory.createBooleanNegator(opportunityProcessAdapter.getOptionalThresholdModel()),
				getTextFieldPercentage(), "focusable");
		// setAction takes the button's text, icon and enabled state from the adapter's action, so
		// the button needs no label of its own.
		getButtonCompute().setAction(opportunityProcessAdapter.getComputeAction());
		getPanelMapPane().bindMapPaneAdapter(opportunityProcessAdapter.getMapPaneAdapter());
		getPanelResult().bindResultAdapter(opportunityProcessAdapter.getResultAdapter());
		getButtonExportResultMap().setAction(opportunityProcessAdapter.getExportResultMapAction());
	}

	private JButton getButtonCompute() {
		if (buttonCompute == null) {
			buttonCompute = new JButton();
		}
		return buttonCompute;
	}

	private JButton getButtonExportResultMap() {
		if (buttonExportResultMap == null) {
			buttonExportResultMap = new JButton();
		}
		return buttonExportResultMap;
	}

	private JCheckBox getCheckBoxOptionalThreshold() {
		if (checkBoxOptionalThreshold == null) {
			checkBoxOptionalThreshold = new JCheckBox(WelnorenLocale.getWelnorenString("Threshold.text"));
		}
		return checkBoxOptionalThreshold;
	}

	private JLabel getLabelPercentage() {
		if (labelPercentage == null) {
			labelPercentage = new JLabel(WelnorenLocale.getWelnorenString("Percentage.text"));
		}
		return labelPercentage;
	}

	private JLabel getLabelPercentageUnit() {
		if (labelPercentageUnit == null) {
			labelPercentageUnit = new JLabel(Units.PERCENT.toString());
		}
		return labelPercentageUnit;
	}

	private JLabel getLabelRotation() {
		if (labelRotation == null) {
			labelRotation = new JLabel(WelnorenLocale.getWelnorenString("Rotation.text"));
		}
		return labelRotation;
	}

	private JLabel getLabelUnitRotation() {
		if (labelUnitRotation == null) {
			labelUnitRotation = new JLabel(OpportunityProcess.UNIT_ROTATION.toString());
		}
		return labelUnitRotation;
	}

	private JPanelAttributeProcess getPanelAttributeProcess() {
		if (panelAttributeProcess == null) {
			// The anonymous subclass reroutes add(Component, Object) into the task-pane container,
			// so anything added to this panel that way lands in that container's grid rather than
			// inside the panel.
			panelAttributeProcess = new JPanelAttributeProcess() {
				@Override
				public void add(Component comp, Object constraints) {
					getTaskPaneContainerOpportunity().add(comp, constraints);
				}
			};
		}
		return panelAttributeProcess;
	}

	private AbstractJPanelMapPane getPanelMapPane() {
		if (panelMapPane == null) {
			panelMapPane = BeanProvider.getBean("panelMapPane", AbstractJPanelMapPane.class);
		}
		return panelMapPane;
	}

	private JPanel getPanelOpportunity() {
		if (panelOpportunity == null) {
			// Like the attribute and result panels, this panel forwards add(Component, Object) to
			// the task-pane container, so the children added below become cells of that
			// container's GridBagLayout, not of this panel.
			panelOpportunity = new JPanel() {
				@Override
				public void add(Component comp, Object constraints) {
					getTaskPaneContainerOpportunity().add(comp, constraints);
				}
			};
			GridBagLayout panelOpportunityGridBagLayout = new GridBagLayout();
			panelOpportunity.setLayout(panelOpportunityGridBagLayout);
			// The constraints use RELATIVE positions with gridwidth 0 (REMAINDER) to end a row:
			// the rotation label and rotation panel form one row; the checkbox, threshold field,
			// two glue cells, percentage label, field and unit form the next; the compute button
			// and the result panel then each take a full row.
			panelOpportunity.add(getLabelRotation(), new GridBagConstraints(GridBagConstraints.RELATIVE,
					GridBagConstraints.RELATIVE, 1, 1, 0, 0, GridBagConstraints.EAST,
					GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
			panelOpportunity.add(getPanelRotation(),
					new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 1,
							0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 0),
							0, 0));
			panelOpportunity.add(getCheckBoxOptionalThreshold(),
					new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0, 0,
							GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
			panelOpportunity.add(getTextFieldThreshold(),
					new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0, 0,
							GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
			// The two glue cells carry weightx 1, so spare width is given to them and opens a gap
			// between the threshold group on the left and the percentage group on the right.
			panelOpportunity.add(Box.createGlue(),
					new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 1, 0,
							GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0),
							0, 0));
			panelOpportunity.add(Box.createGlue(),
					new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 1, 0,
							GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0),
							0, 0));
			panelOpportunity.add(getLabelPercentage(),
					new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0, 0,
							GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
			panelOpportunity.add(getTextFieldPercentage(),
					new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1, 0, 0,
							GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
			panelOpportunity.add(getLabelPercentageUnit(),
					new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 0, 0,
							GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
			// The compute button spans the full row and stretches horizontally, with 5 pixels
			// above and below.
			panelOpportunity.add(getButtonCompute(),
					new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 1,
							0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 0),
							0, 0));
			panelOpportunity.add(getPanelResult(), new GridBagConstraints(GridBagConstraints.RELATIVE,
					GridBagConstraints.RELATIVE, 0, 1, 1, 0, GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		}
		return panelOpportunity;
	}

	private JPanelResult getPanelResult() {
		if (panelResult == null) {
			// The result panel also forwards add(Component, Object) to the task-pane container.
			panelResult = new JPanelResult() {
				@Override
				public void add(Component comp, Object constraints) {
					getTaskPaneContainerOpportunity().add(comp, constraints);
				}
			};
		}
		return panelResult;
	}

	private JPanel getPanelRotation() {
		if (panelRotation == null) {
			panelRotation = new JPanel();
			panelRotation.setLayout(new GridBagLayout());
			// The slider has weightx 1 and fills the spare width; the spinner and unit label keep
			// their preferred sizes, and the label ends the row.
			panelRotation
					.add(
							getSliderRotation(), new GridBagConstraints(GridBagConstraints.RELATIVE,
									GridBagConstraints.RELATIVE, 1, 1, 1, 0, GridBagConstraints.CENTER,
									GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
			panelRotation
					.add(getSpinnerRotation(),
							new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1,
									0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0),
									0, 0));
			panelRotation
					.add(getLabelUnitRotation(),
							new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1,
									0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0),
									0, 0));
		}
		return panelRotation;
	}

	private JScrollPane getScrollPane() {
		if (scrollPane == null) {
			scrollPane = new JScrollPaneBorderVerticalAdjustment();
			// The whole settings stack is the viewport view, so it scrolls when the split gives it
			// less height than it needs.
			scrollPane.setViewportView(getTaskPaneContainerOpportunity());
		}
		return scrollPane;
	}

	private JSlider getSliderRotation() {
		if (sliderRotation == null) {
			sliderRotation = new JSlider();
		}
		return sliderRotation;
	}

	private JSpinner getSpinnerRotation() {
		if (spinnerRotation == null) {
			spinnerRotation = new JSpinner();
		}
		return spinnerRotation;
	}

	private JSplitPane getSplitPaneOpportunity() {
		if (splitPaneOpportunity == null) {
			// The top side scrolls the settings and the bottom side shows the map; continuous
			// layout follows the look-and-feel default read from UIManager.
			splitPaneOpportunity = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
					UIManager.getBoolean("SplitPane.continuousLayout"), getScrollPane(), getPanelMapPane());
			splitPaneOpportunity.setBorder(null);
		}
		return splitPaneOpportunity;
	}

	private JXTaskPaneContainer getTaskPaneContainerOpportunity() {
		if (taskPaneContainerOpportunity == null) {
			// The field is assigned before any child is added, so the rerouted add methods of the
			// sub-panels, which call this getter, receive this same instance instead of recursing.
			taskPaneContainerOpportunity = new JXTaskPaneContainer();
			taskPaneContainerOpportunity
					.setBackground(new Color(UIManager.getDefaults().getColor("Panel.background").getRGB()));
			taskPaneContainerOpportunity.setLayout(new GridBagLayout());
			taskPaneContainerOpportunity.add(getPanelAttributeProcess(),
					new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 0, 0,
							GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
			// The three task panes have weighty 1 and so share any spare height, while the
			// attribute panel above keeps its preferred size, aligned west.
			taskPaneContainerOpportunity.add(getTaskPaneContourable(),
					new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 1, 1,
							GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
			taskPaneContainerOpportunity.add(getTaskPaneMachine(),
					new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 1, 1,
							GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
			taskPaneContainerOpportunity.add(getTaskPaneInterpolation(),
					new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 1, 1,
							GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 0), 0, 0));
			// Evaluating getPanelOpportunity() here first adds its rotation, threshold, compute
			// and result rows to this container; the panel itself is placed after them, followed
			// by the export button.
			taskPaneContainerOpportunity.add(getPanelOpportunity(), new GridBagConstraints(
					GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 1, 0, GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
			taskPaneContainerOpportunity.add(getButtonExportResultMap(),
					new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 1, 0,
							GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		}
		return taskPaneContainerOpportunity;
	}

	private JXTaskPaneContourable getTaskPaneContourable() {
		if (taskPaneContourable == null) {
			taskPaneContourable = new JXTaskPaneContourable();
		}
		return taskPaneContourable;
	}

	private JXTaskPaneInterpolation getTaskPaneInterpolation() {
		if (taskPaneInterpolation == null) {
			taskPaneInterpolation = new JXTaskPaneInterpolation();
			// The interpolation pane's own compute button is hidden, and computing goes through
			// buttonCompute here; the pane starts folded.
			taskPaneInterpolation.setButtonComputeVisible(false);
			taskPaneInterpolation.setCollapsed(true);
		}
		return taskPaneInterpolation;
	}

	private JXTaskPaneMachine getTaskPaneMachine() {
		if (taskPaneMachine == null) {
			taskPaneMachine = new JXTaskPaneMachine();
			taskPaneMachine.setCollapsed(true);
		}
		return taskPaneMachine;
	}

	private JFormattedTextField getTextFieldPercentage() {
		if (textFieldPercentage == null) {
			// The minimum size is pinned to the six-column preferred size because GridBagLayout
			// falls back to minimum sizes when space is short, which would otherwise shrink the
			// field.
			textFieldPercentage = new JFormattedTextField(NumberFormatterUtils.getUnsignedDecimalFormatter());
			textFieldPercentage.setColumns(6);
			textFieldPercentage.setMinimumSize(textFieldPercentage.getPreferredSize());
		}
		return textFieldPercentage;
	}

	private JFormattedTextField getTextFieldThreshold() {
		if (textFieldThreshold == null) {
			// The threshold formatter shows at most three fraction digits.
			DoubleFormat doubleFormat = new DoubleFormat();
			doubleFormat.setMaximumFractionDigits(3);
			textFieldThreshold = new JFormattedTextField(NumberFormatterUtils.getDecimalFormatter(doubleFormat));
			textFieldThreshold.setColumns(6);
			textFieldThreshold.setMinimumSize(textFieldThreshold.getPreferredSize());
		}
		return textFieldThreshold;
	}

	private void initialize() {
		this.setResizable(true);
		GridBagLayout gridBagLayout = new GridBagLayout();
		this.setLayout(gridBagLayout);
		// The split pane fills this panel's only cell in both directions, with weight 1 on each
		// axis.
		this.add(getSplitPaneOpportunity(), new GridBagConstraints(0,
				0, 1, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
	}
}
