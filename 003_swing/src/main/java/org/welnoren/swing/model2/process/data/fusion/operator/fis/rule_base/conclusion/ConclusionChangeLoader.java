package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.conclusion;

import com.google.common.cache.CacheLoader;

import java.beans.PropertyChangeListener;

import javax.swing.table.AbstractTableModel;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.Conclusion;

/**
 * 
 * Carga escuchadores de cambios de conclusiones.
 * 
 */
public class ConclusionChangeLoader extends
		CacheLoader<Conclusion, PropertyChangeListener> {

	/**
	 * The rule base and both table models are shared by every handler this loader creates.
	 */
	private final RuleBase ruleBase;
	private final AbstractTableModel granularTableModel;
	private final AbstractTableModel ruleTableModel;

	@Override
	public PropertyChangeListener load(Conclusion conclusion) throws Exception {
		// The cache calls load for a conclusion it does not hold yet. Each conclusion then gets
		// its own handler tied to it and to the shared tables.
		return new ConclusionChangeHandler(
				ruleBase, conclusion, granularTableModel, ruleTableModel);
	}

	/**
	 * Inicializar el cargador con una base de reglas, un modelo de tabla de
	 * granularidades y otro de reglas.
	 * 
	 * Debido a que son inicializados por este cargador, el escuchador de cambio
	 * en las conclusiones puede actualizar directamente los modelos de tablas
	 * indicados.
	 * 
	 * @param ruleBase
	 *            base de reglas
	 * @param granularTableModel
	 *            modelo de tablas de granularidades
	 * @param ruleTableModel
	 *            modelo de tablas de reglas
	 */
	public ConclusionChangeLoader(final RuleBase ruleBase,
			AbstractTableModel granularTableModel,
			AbstractTableModel ruleTableModel) {
		super();
		this.ruleBase = ruleBase;
		this.granularTableModel = granularTableModel;
		this.ruleTableModel = ruleTableModel;
	}

}
