/*
 * Builds a resizable dialog panel that stacks a menu bar, a labelled granularity table and a
 * labelled rule table in one GridBag column. Each component is created lazily by its getter, so
 * initialize and bindRuleBaseAdapter work on the same instances whichever reaches them first. The
 * constructor only lays the panel out. bindRuleBaseAdapter must then be called to give both tables
 * their models, selection bindings and typed cell renderers and editors.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JScrollPane;

import org.jdesktop.swingx.JXTable;
import org.util.swing.dialog.JDialogPanel;
import org.welnoren.i18n.WelnorenLocale;

/**
 * Rule base editor: the File, Rules and Conclusions menus, the granularity of each premisse and
 * conclusion, and the rules (one column per premisse, then per conclusion).
 */
@SuppressWarnings("serial")
public class JPanelRuleBase extends JDialogPanel {

	private JMenuBarRuleBase menuBarRuleBase;
	private JLabel labelGranularity;
	private JXTable tableGranular;
	private JScrollPane scrollPaneGranular;
	private JLabel labelRules;
	private JXTable tableRule;
	private JScrollPane scrollPaneRule;

	public JPanelRuleBase() {
		super();
		setResizable(true);
		initialize();
	}

	/**
	 * The adapter's granular renderer and both conclusion factories receive the table's current
	 * default for their type. That default is read before the replacement is set on the same line,
	 * so the adapter can wrap the standard rendering.
	 */
	public void bindRuleBaseAdapter(RuleBaseAdapter ruleBaseAdapter) {
		getMenuBarRuleBase().bindRuleBaseActionAdapter(ruleBaseAdapter.getRuleBaseActionAdapter());
		getTableGranular().setModel(ruleBaseAdapter.getGranularTableModel());
		Bindings.bind(getTableGranular(), ruleBaseAdapter.getGranularSelectionInList());
		getTableGranular().setDefaultRenderer(Integer.class,
				ruleBaseAdapter.getGranularTableCellRenderer(getTableGranular().getDefaultRenderer(Integer.class)));
		getTableGranular().setDefaultEditor(Integer.class, ruleBaseAdapter.getGranularTableCellEditor());
		getTableRule().setModel(ruleBaseAdapter.getRuleTableModel());
		Bindings.bind(getTableRule(), ruleBaseAdapter.getRuleSelectionInList());
		// The column class picks the pair a rule cell uses: Integer cells get the premisse
		// renderer and editor, Double cells the conclusion ones.
		getTableRule().setDefaultRenderer(Integer.class, ruleBaseAdapter.getRulePremisseTableCellRenderer());
		getTableRule().setDefaultEditor(Integer.class, ruleBaseAdapter.getRulePremisseTableCellEditor());
		getTableRule().setDefaultRenderer(Double.class,
				ruleBaseAdapter.getRuleConclusionTableCellRenderer(getTableRule().getDefaultRenderer(Double.class)));
		getTableRule().setDefaultEditor(Double.class,
				ruleBaseAdapter.getRuleConclusionTableCellEditor(getTableRule().getDefaultEditor(Double.class)));
	}

	private JMenuBarRuleBase getMenuBarRuleBase() {
		if (menuBarRuleBase == null) {
			menuBarRuleBase = new JMenuBarRuleBase();
		}
		return menuBarRuleBase;
	}

	private JLabel getLabelGranularity() {
		if (labelGranularity == null) {
			labelGranularity = new JLabel(WelnorenLocale.getWelnorenString("Granularity.text"));
		}
		return labelGranularity;
	}

	private JXTable getTableGranular() {
		if (tableGranular == null) {
			tableGranular = newTable();
			// Unlike the rule table, the granularity table does not allow whole-row selection.
			tableGranular.setRowSelectionAllowed(false);
		}
		return tableGranular;
	}

	private JScrollPane getScrollPaneGranular() {
		if (scrollPaneGranular == null) {
			// Preferred height is three row heights plus 8 pixels: with 16-pixel rows that is 3 *
			// 16 + 8 = 56. HORIZONTAL fill stretches only the width.
			scrollPaneGranular = new JScrollPane(getTableGranular());
			// A header and one row.
			scrollPaneGranular.setPreferredSize(new Dimension(400, 3 * getTableGranular().getRowHeight() + 8));
		}
		return scrollPaneGranular;
	}

	private JLabel getLabelRules() {
		if (labelRules == null) {
			labelRules = new JLabel(WelnorenLocale.getWelnorenString("Rules.text"));
		}
		return labelRules;
	}

	private JXTable getTableRule() {
		if (tableRule == null) {
			tableRule = newTable();
			// Ten visible rows set the preferred viewport height of the rule scroll pane.
			tableRule.setVisibleRowCount(10);
		}
		return tableRule;
	}

	/**
	 * Sorting and column dragging stay off so that view indexes equal model indexes. The granular
	 * editor and renderer look up the premisse or conclusion by the column index the table passes
	 * them.
	 */
	private static JXTable newTable() {
		JXTable table = new JXTable();
		table.setSortable(false);
		table.getTableHeader().setReorderingAllowed(false);
		// Makes the table stop the current edit when focus leaves it, so a value still in the
		// editor is committed when, for example, a menu is used.
		table.putClientProperty("terminateEditOnFocusLost", true);
		return table;
	}

	private JScrollPane getScrollPaneRule() {
		if (scrollPaneRule == null) {
			scrollPaneRule = new JScrollPane(getTableRule());
		}
		return scrollPaneRule;
	}

	/**
	 * Every row has weightx 1.0 in column 0. Labels keep their size anchored west, and each row
	 * below the menu bar gets a 5-pixel top inset.
	 */
	private void initialize() {
		setLayout(new GridBagLayout());
		add(getMenuBarRuleBase(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		add(getLabelGranularity(), new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
		add(getScrollPaneGranular(), new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
		add(getLabelRules(), new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
		// Only the rule table takes extra height.
		add(getScrollPaneRule(), new GridBagConstraints(0, 4, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(5, 0, 0, 0), 0, 0));
	}
}
