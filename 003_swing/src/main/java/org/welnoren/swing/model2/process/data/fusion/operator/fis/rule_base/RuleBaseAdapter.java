/*
 * Supplies every model the rule base editor binds to: the granularity and rule tables with their
 * selections, renderers and editors, the menu actions and the dialog options inherited from
 * OptionSupport. RuleBaseAction builds one for each dialog, binds the panel and a controller to it
 * and reads the dialog's options and initial option from it. It releases the adapter after the
 * dialog closes and after the controller.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base;

import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueModel;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.fispro.fis.rule.Rule;
import org.util.swing.option.OptionSupport;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.action.RuleBaseActionAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.granular.GranularElement;

/**
 * Models behind the rule base editor: the granularity table, the rule table and the menu actions.
 */
public interface RuleBaseAdapter extends OptionSupport {

	RuleBaseActionAdapter getRuleBaseActionAdapter();

	AbstractTableModel getGranularTableModel();

	/**
	 * The selection over the rows of the granularity table.
	 */
	SelectionInList<GranularElement> getGranularSelectionInList();

	TableCellRenderer getGranularTableCellRenderer(TableCellRenderer decoratedTableCellRenderer);

	TableCellEditor getGranularTableCellEditor();

	AbstractTableModel getRuleTableModel();

	/**
	 * The selection over the rules shown in the rule table.
	 */
	SelectionInList<Rule> getRuleSelectionInList();

	TableCellRenderer getRulePremisseTableCellRenderer();

	TableCellEditor getRulePremisseTableCellEditor();

	TableCellRenderer getRuleConclusionTableCellRenderer(TableCellRenderer decoratedTableCellRenderer);

	TableCellEditor getRuleConclusionTableCellEditor(TableCellEditor decoratedTableCellEditor);

	/** Whether the rule base has conclusions. */
	ValueModel isNotEmptyConclusionModel();

	/**
	 * Called once after the dialog closes; the adapter's models are not used afterwards.
	 */
	void release();
}
