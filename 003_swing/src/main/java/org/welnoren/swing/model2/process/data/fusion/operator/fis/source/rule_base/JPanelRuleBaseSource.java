/*
 * Panel where the user picks a conclusion from a combo box. bindRuleBaseSourceAdapter hooks the
 * combo box to the adapter's SelectionInList, so its items and its selection follow the model.
 * Components are created lazily by their getters and placed by initialize in a single
 * GridBagLayout row.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.source.rule_base;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.Conclusion;
import org.util.swing.object.NamedListCellRenderer;

public class JPanelRuleBaseSource extends JPanel {

	private JLabel labelConclusion;
	private JComboBox<Conclusion> comboBoxConclusion;

	public JPanelRuleBaseSource() {
		super();
		initialize();
	}

	public void bindRuleBaseSourceAdapter(
			RuleBaseSourceAdapter ruleBaseSourceAdapter) {
		// JGoodies binds the combo box to both the list contents and the selection holder, so
		// choosing an item writes the source's conclusion.
		Bindings.bind(getComboBoxConclusion(),
				ruleBaseSourceAdapter.getConclusionSelectionInList());
	}

	private JComboBox<Conclusion> getComboBoxConclusion() {
		if (comboBoxConclusion == null) {
			comboBoxConclusion = new JComboBox<Conclusion>();
			comboBoxConclusion.setRenderer(new NamedListCellRenderer());
		}
		return comboBoxConclusion;
	}

	private JLabel getLabelConclusion() {
		if (labelConclusion == null) {
			labelConclusion = new JLabel(
					WelnorenLocale.getWelnorenString("Conclusion.text"));
		}
		return labelConclusion;
	}

	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);
		// Column 0 with no horizontal weight: the label keeps its preferred width and is anchored
		// right, next to the combo box.
		add(getLabelConclusion(), new GridBagConstraints(0, 0, 1, 1, 0, 0,
				GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5,
						0, 0, 0), 0, 0));
		// Weight 1 with HORIZONTAL fill lets the combo box take all extra width in the row.
		add(getComboBoxConclusion(), new GridBagConstraints(1, 0, 1, 1, 1, 0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 0, 0), 0, 0));
	}

}
