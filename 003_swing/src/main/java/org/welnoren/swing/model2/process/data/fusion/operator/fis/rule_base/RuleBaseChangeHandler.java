/*
 * Listens to a rule base and keeps the editor's listeners and tables in step with it. For a change
 * of premisses or conclusions it compares the old and new lists. Each element that leaves has its
 * change listener detached and its cache entries dropped, and each element that arrives gets a
 * listener attached. Both tables then get a structure change. A change of rules only replaces the
 * rule selection list and refreshes the rule table's data. The caches are passed in and shared
 * with the creator, so an entry dropped here is rebuilt on its next get.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base;

import com.google.common.cache.LoadingCache;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.list.SelectionInList;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;

import lombok.SneakyThrows;

import org.fispro.fis.rule.Rule;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.Conclusion;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.granular.Granular;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.premisse.Premisse;

/**
 * Follows the premisses, conclusions and rules of the edited rule base: new elements get their
 * adapter and change handler, removed ones lose them, and both tables are rebuilt.
 */
public class RuleBaseChangeHandler implements PropertyChangeListener {

	private final AbstractTableModel granularTableModel;
	private final AbstractTableModel ruleTableModel;
	private final SelectionInList<Rule> ruleSelectionInList;
	/**
	 * For each premisse, the bean adapter whose property changes are followed; update fetches from
	 * here both to attach and to detach listeners.
	 */
	private final LoadingCache<Premisse, BeanAdapter<Premisse>> premisseAdapterCache;
	private final LoadingCache<Premisse, PropertyChangeListener> premisseChangeCache;
	private final LoadingCache<Conclusion, BeanAdapter<Conclusion>> conclusionAdapterCache;
	private final LoadingCache<Conclusion, PropertyChangeListener> conclusionChangeCache;
	private final LoadingCache<Granular, TableCellEditor> granularTableCellEditorCache;

	public RuleBaseChangeHandler(AbstractTableModel granularTableModel, AbstractTableModel ruleTableModel,
			SelectionInList<Rule> ruleSelectionInList,
			LoadingCache<Premisse, BeanAdapter<Premisse>> premisseAdapterCache,
			LoadingCache<Premisse, PropertyChangeListener> premisseChangeCache,
			LoadingCache<Conclusion, BeanAdapter<Conclusion>> conclusionAdapterCache,
			LoadingCache<Conclusion, PropertyChangeListener> conclusionChangeCache,
			LoadingCache<Granular, TableCellEditor> granularTableCellEditorCache) {
		this.granularTableModel = granularTableModel;
		this.ruleTableModel = ruleTableModel;
		this.ruleSelectionInList = ruleSelectionInList;
		this.premisseAdapterCache = premisseAdapterCache;
		this.premisseChangeCache = premisseChangeCache;
		this.conclusionAdapterCache = conclusionAdapterCache;
		this.conclusionChangeCache = conclusionChangeCache;
		this.granularTableCellEditorCache = granularTableCellEditorCache;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// Property names other than the three below are ignored.
		switch (evt.getPropertyName()) {
		case "premisses":
			update((List<Premisse>) evt.getOldValue(), (List<Premisse>) evt.getNewValue(), premisseAdapterCache,
					premisseChangeCache);
			// A structure change, unlike a data change, makes a JTable that creates its columns
			// from the model rebuild them, so both tables are refreshed this way.
			fireTableStructureChanged();
			break;
		case "conclusions":
			update((List<Conclusion>) evt.getOldValue(), (List<Conclusion>) evt.getNewValue(),
					conclusionAdapterCache, conclusionChangeCache);
			fireTableStructureChanged();
			break;
		case "rules":
			// The list is read from the event's source rather than from the new value, so the
			// source of a "rules" event must be the RuleBase itself.
			ruleSelectionInList.setList(((RuleBase) evt.getSource()).getRules());
			ruleTableModel.fireTableDataChanged();
			break;
		default:
		}
	}

	private void fireTableStructureChanged() {
		granularTableModel.fireTableStructureChanged();
		ruleTableModel.fireTableStructureChanged();
	}

	@SneakyThrows
	private <E> void update(List<E> oldElements, List<E> newElements,
			LoadingCache<? super E, ? extends BeanAdapter<? extends Object>> adapterCache,
			LoadingCache<? super E, PropertyChangeListener> changeCache) {
		// Example: old [p1, p2] and new [p2, p3]. p1 has its listener removed and its entries
		// dropped from all three caches, p3 gets a listener, and p2 is left alone. Membership uses
		// List.contains, so elements are matched by equals. The adapter and listener are fetched
		// before invalidating, so the listener removed is the one that was added. SneakyThrows
		// lets the checked exception of get pass through undeclared.
		for (E element : oldElements) {
			if (!newElements.contains(element)) {
				adapterCache.get(element).removeBeanPropertyChangeListener(changeCache.get(element));
				adapterCache.invalidate(element);
				changeCache.invalidate(element);
				// invalidate takes any object and ignores a missing key, so this call is harmless
				// for element types the editor cache never holds.
				granularTableCellEditorCache.invalidate(element);
			}
		}
		for (E element : newElements) {
			if (!oldElements.contains(element)) {
				adapterCache.get(element).addBeanPropertyChangeListener(changeCache.get(element));
			}
		}
	}
}
