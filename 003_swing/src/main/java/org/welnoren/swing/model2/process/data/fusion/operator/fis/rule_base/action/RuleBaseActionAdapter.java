package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.action;

import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.conclusion.action.ConclusionActionAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.io.FileActionAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.action.RuleActionAdapter;
import org.util.swing.action.PerformableAction;

/**
 * 
 * Acciones basadas en la base de reglas.
 * 
 */
public interface RuleBaseActionAdapter {

	/**
	 * Operaciones de base de reglas guardable.
	 * 
	 * @return operación guardable
	 */
	PerformableAction getSaveableAction();

	/**
	 * Libera los manejadores y oyentes.
	 */
	void release();

	/**
	 * Obtiene el adaptador de acciones relacionadas con archivos de base de
	 * reglas.
	 * 
	 * @return adaptador de archivos
	 */
	FileActionAdapter getFileActionAdapter();

	/**
	 * Obtiene el adaptador de acciones relacionadas con reglas.
	 * 
	 * @return adaptador de reglas
	 */
	RuleActionAdapter getRuleActionAdapter();

	/**
	 * Obtiene el adaptador de acciones relacionadas con conclusiones.
	 * 
	 * @return adaptador de conclusiones
	 */
	ConclusionActionAdapter getConclusionActionAdapter();

}
