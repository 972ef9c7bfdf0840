/*
 * Dialog panel that lays out controls taken from a JPanelLearningProcess around a perform button
 * and a read-only weight table. Those controls are the attribute label and combo box, the
 * normalization panel and the result panel. The components are created lazily by their getters, so
 * initialize() and bindWAMLearningAdapter() reach the same instances. The constructor builds only
 * the layout. bindWAMLearningAdapter() must be called afterwards to attach the table model, the
 * selection list and the perform action.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.learning.wam;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JScrollPane;

import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.welnoren.swing.model2.algorithm.data.fusion.operator.weight.WeightTableCellRenderer;
import org.welnoren.swing.model2.process.data.fusion.operator.learning.JPanelLearningProcess;
import org.jdesktop.swingx.JXTable;
import org.util.swing.dialog.JDialogPanel;
import org.util.swing.object.NamedTableCellRenderer;
import org.util.swing.table.TableUtils;

public class JPanelWAMLearning extends JDialogPanel {

	private JButton buttonPerform;

	private JXTable tableWAM;

	private JScrollPane scrollPaneWAM;

	private JPanelLearningProcess panelLearningProcess;

	public JPanelWAMLearning() {
		super();
		setResizable(true);
		initialize();
	}

	/**
	 * The model is set before packAll so column widths come from the adapter's data. The visible
	 * row count is capped at 10: four variables show four rows, while 25 show ten and the rest
	 * scroll.
	 */
	public void bindWAMLearningAdapter(WAMLearningAdapter wamLearningAdapter) {
		getPanelLearningProcess().bindLearningProcessAdapter(
				wamLearningAdapter.getLearningProcessAdapter());
		getTableWAM().setModel(wamLearningAdapter.getTableModel());
		Bindings.bind(getTableWAM(), wamLearningAdapter.getWeightSelectionInList());
		getTableWAM().packAll();
		TableUtils.setVisibleRowCount(getTableWAM(),
				Math.min(getTableWAM().getRowCount(), 10));
		getButtonPerform().setAction(wamLearningAdapter.getPerformAction());
	}

	private JButton getButtonPerform() {
		if (buttonPerform == null) {
			buttonPerform = new JButton();
		}
		return buttonPerform;
	}

	private JPanelLearningProcess getPanelLearningProcess() {
		if (panelLearningProcess == null) {
			panelLearningProcess = new JPanelLearningProcess(false);
		}
		return panelLearningProcess;
	}

	private JScrollPane getScrollPaneWAM() {
		if (scrollPaneWAM == null) {
			scrollPaneWAM = new JScrollPane();
			scrollPaneWAM.setViewportView(getTableWAM());
		}
		return scrollPaneWAM;
	}

	private JXTable getTableWAM() {
		if (tableWAM == null) {
			tableWAM = new JXTable();
			// The table is display-only, with no sorting, selection, editing, focus or column
			// reordering. This keeps view rows in model order, as the index-based selection
			// binding expects.
			tableWAM.setSortable(false);
			tableWAM.setRowSelectionAllowed(false);
			tableWAM.setEditable(false);
			tableWAM.setFocusable(false);
			tableWAM.getTableHeader().setReorderingAllowed(false);
			tableWAM.setDefaultRenderer(Variable.class,
					new NamedTableCellRenderer());
			// The current default Double renderer is read before it is replaced, so the weight
			// renderer can delegate to it.
			tableWAM.setDefaultRenderer(Double.class,
					new WeightTableCellRenderer(tableWAM
							.getDefaultRenderer(Double.class)));
		}
		return tableWAM;
	}

	/**
	 * The grid has two columns and five rows. Column 1 takes extra width, and only the weight
	 * table in row 3 takes extra height when the dialog is resized.
	 */
	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();

		setLayout(gridBagLayout);

		add(getPanelLearningProcess().getPanelLearning()
				.getLabelAttribute(),
				new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.EAST, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 0));

		add(getPanelLearningProcess().getPanelLearning()
				.getComboBoxAttribute(),
				new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
						GridBagConstraints.CENTER,
						GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0),
						0, 0));

		add(getPanelLearningProcess().getPanelLearning()
				.getPanelNormalization(),
				new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0,
						GridBagConstraints.CENTER,
						GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0),
						0, 0));

		add(getButtonPerform(), new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 0, 0, 0), 0, 0));

		// Vertical weight 1.0 here is the only one in the layout, so the scroll pane absorbs all
		// added height.
		add(getScrollPaneWAM(), new GridBagConstraints(0, 3, 2, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(5, 0, 0, 0), 0, 0));

		add(getPanelLearningProcess().getPanelLearningResult(),
				new GridBagConstraints(0, 4, 2, 1, 1.0, 0.0,
						GridBagConstraints.CENTER,
						GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0),
						0, 0));

	}

}
