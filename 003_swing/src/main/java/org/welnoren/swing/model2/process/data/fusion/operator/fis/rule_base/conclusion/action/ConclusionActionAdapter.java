package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.conclusion.action;

import javax.swing.Action;

/**
 * 
 * Acciones basadas en conclusiones de una base de reglas.
 * 
 */
public interface ConclusionActionAdapter {

	/**
	 * Libera los manejadores y oyentes.
	 */
	void release();

	/**
	 * Obtener acción de anadir conclusión crisp.
	 * 
	 * @return acción de añadir conclusión crisp
	 */
	Action getAddCrispConclusionAction();

	/**
	 * Obtener acción de anadir conclusión difusa.
	 * 
	 * @return acción de añadir conclusión difusa
	 */
	Action getAddFuzzyConclusionAction();

	/**
	 * Obtener acción de eliminar una conclusión.
	 * 
	 * @return acción de eliminar conclusión.
	 */
	Action getRemoveConclusionAction();

	/**
	 * Obtener acción de renombrar una conclusión.
	 * 
	 * @return acción de renombrar conclusión.
	 */
	Action getRenameConclusionAction();

}
