package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.conclusion;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.table.AbstractTableModel;

import org.fispro.fis.rule.Rule;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.Conclusion;

/**
 * 
 * Maneja los cambios en una conclusión, y notifica dichos cambios a los
 * modelos de tabla para que actualicen sus UI.
 * 
 */
public class ConclusionChangeHandler implements PropertyChangeListener {

	private final RuleBase ruleBase;
	private final Conclusion conclusion;
	private final AbstractTableModel granularTableModel;
	private final AbstractTableModel ruleTableModel;

	/**
	 * One handler exists per conclusion. It reacts only to "name" and "granularity" and ignores
	 * every other property.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		if (evt.getPropertyName().equals("name")) {
			// A rename changes the column headers, so both tables rebuild their structure and not
			// just their rows.
			granularTableModel.fireTableStructureChanged();
			ruleTableModel.fireTableStructureChanged();
		} else if (evt.getPropertyName().equals("granularity")) {
			// After a granularity change, the earlier values for this conclusion no longer apply.
			// Every rule's value at this conclusion's index is reset to 0.0.
			int conclusionIndex = ruleBase.indexOfConclusion(conclusion);
			for (Rule rule : ruleBase.getRules()) {
				rule.setConclusion(conclusionIndex, 0.0);
			}
			granularTableModel.fireTableDataChanged();
			ruleTableModel.fireTableDataChanged();
		}
	}

	/**
	 * Inicializa con una base de reglas, una conclusión y los modelos de tablas
	 * que deben ser actualizados por este escuchador cuando la conclusión
	 * cambie.
	 * 
	 * @param ruleBase
	 *            base de reglas
	 * @param conclusion
	 *            conclusión
	 * @param granularTableModel
	 *            modelo de tablas de granularidades
	 * @param ruleTableModel
	 *            modelo de tablas de reglas
	 */
	public ConclusionChangeHandler(RuleBase ruleBase, Conclusion conclusion,
			AbstractTableModel granularTableModel,
			AbstractTableModel ruleTableModel) {
		super();
		this.ruleBase = ruleBase;
		this.conclusion = conclusion;
		this.granularTableModel = granularTableModel;
		this.ruleTableModel = ruleTableModel;
	}

}
