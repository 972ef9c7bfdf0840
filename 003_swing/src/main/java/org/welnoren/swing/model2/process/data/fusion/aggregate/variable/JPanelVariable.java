/*
 * Swing panel that shows a labelled, scrollable, headerless table of variables taken from a
 * variable adapter. The table, label and scroll pane are created lazily by their getters.
 * initialize lays them out, and bindVariableAdapter must be called afterwards to supply the table
 * model and the selection binding.
 */
package org.welnoren.swing.model2.process.data.fusion.aggregate.variable;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.jdesktop.swingx.JXTable;
import org.util.swing.object.NamedTableCellRenderer;
import org.util.swing.table.TableUtils;

public class JPanelVariable extends JPanel {

	private JLabel labelVariable;
	private JScrollPane scrollPaneVariable;
	private JXTable tableVariable;

	/**
	 * Default Constructor
	 */
	public JPanelVariable() {
		super();
		initialize();
	}

	public void bindVariableAdapter(VariableAdapter variableAdapter) {
		// The model is set before binding and packing, because column sizing and the row count
		// depend on it.
		getTableVariable().setModel(variableAdapter.getVariableTableModel());
		Bindings.bind(getTableVariable(),
				variableAdapter.getVariableSelectionInList());
		// packAll sizes columns to their content first, so the next line can cap column 0 at its
		// packed preferred width.
		getTableVariable().packAll();
		getTableVariable().getColumn(0).setMaxWidth(
				getTableVariable().getColumn(0).getPreferredWidth());
		// Visible rows are capped at ten. For example, 25 rows show 10 rows with a scroll bar, and
		// 3 rows show 3.
		TableUtils.setVisibleRowCount(getTableVariable(), Math.min(
				getTableVariable().getRowCount(), 10));
	}

	private JLabel getLabelVariable() {
		if (labelVariable == null) {
			labelVariable = new JLabel(
					WelnorenLocale.getWelnorenString("Inputs.text"));
		}
		return labelVariable;
	}

	private JScrollPane getScrollPaneVariable() {
		if (scrollPaneVariable == null) {
			scrollPaneVariable = new JScrollPane();
			scrollPaneVariable.setViewportView(getTableVariable());
		}
		return scrollPaneVariable;
	}

	private JXTable getTableVariable() {
		if (tableVariable == null) {
			tableVariable = new JXTable();
			// With no header, the scroll pane shows only the rows.
			tableVariable.setTableHeader(null);
			tableVariable.setRowSelectionAllowed(false);
			tableVariable.setColumnSelectionAllowed(false);
			// This client property makes a cell edit stop when the table loses focus.
			tableVariable.putClientProperty("terminateEditOnFocusLost", true);
			// Cells of type Variable are drawn by the named-object renderer.
			tableVariable.setDefaultRenderer(Variable.class,
					new NamedTableCellRenderer());
			tableVariable.setRowMargin(5);
			tableVariable.setColumnMargin(5);
			tableVariable.setShowGrid(true, false);
			// This installs the table's editable-change selection action.
			TableUtils.initializeTableCellEditableChangeSelectionAction(tableVariable);

			// SPACE is handled by the editable-change action, not by the table
			InputMap inputMap = tableVariable
					.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
			inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), "none");

		}
		return tableVariable;
	}

	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);
		// The label takes one cell anchored at the top right, with no weight and no fill.
		add(getLabelVariable(), new GridBagConstraints(
				GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1,
				0, 0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		// A gridwidth of 0 gives the scroll pane the rest of the row, and with weights 1 and fill
		// BOTH it takes all extra space.
		add(getScrollPaneVariable(), new GridBagConstraints(
				GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0,
				1, 1, 1, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(5, 5, 0, 0), 0, 0));
	}
}
