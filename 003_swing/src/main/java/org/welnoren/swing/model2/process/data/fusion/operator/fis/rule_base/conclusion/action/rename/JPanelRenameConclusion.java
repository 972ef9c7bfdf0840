/*
 * Lays out the rename dialog content as a combo box of conclusions above a rename panel with the
 * new-name field. The getters create each component lazily, and initialize, called from the
 * constructor, places them. bindRenameConclusionAdapter must then be called to connect the combo
 * box to the adapter's selection list and the rename panel to its rename adapter.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.conclusion.action.rename;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.Conclusion;
import org.util.swing.dialog.JDialogPanel;
import org.util.swing.object.NamedListCellRenderer;
import org.util.swing.object.rename.JPanelRename;

@SuppressWarnings("serial")
public class JPanelRenameConclusion extends JDialogPanel {

	private JComboBox<Conclusion> comboBoxConclusion;
	private JPanelRename panelRename;

	public JPanelRenameConclusion() {
		super();
		setResizable(true);
		initialize();
	}

	public void bindRenameConclusionAdapter(RenameConclusionAdapter renameConclusionAdapter) {
		Bindings.bind(getComboBoxConclusion(), renameConclusionAdapter.getConclusionSelectionInList());
		getPanelRename().bindRenameAdapter(renameConclusionAdapter.getRenameAdapter());
	}

	private JComboBox<Conclusion> getComboBoxConclusion() {
		if (comboBoxConclusion == null) {
			comboBoxConclusion = new JComboBox<>();
			comboBoxConclusion.setRenderer(new NamedListCellRenderer());
			// After each selection in the combo box, focus moves to the new-name field so the user
			// can type the name at once.
			comboBoxConclusion.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					getPanelRename().getTextFieldNewName().requestFocusInWindow();
				}
			});
		}
		return comboBoxConclusion;
	}

	private JPanelRename getPanelRename() {
		if (panelRename == null) {
			panelRename = new JPanelRename();
			panelRename.disableTextFieldNewNameKeyStrokeEnter();
			panelRename.requestTextFieldNewNameFocus();
		}
		return panelRename;
	}

	private void initialize() {
		final GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);
		// Both rows fill the width (weightx 1.0, HORIZONTAL) but not the height. The rename panel
		// sits in row 1 with a 5-pixel top gap below the combo box in row 0.
		add(getComboBoxConclusion(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		add(getPanelRename(), new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
	}
}
