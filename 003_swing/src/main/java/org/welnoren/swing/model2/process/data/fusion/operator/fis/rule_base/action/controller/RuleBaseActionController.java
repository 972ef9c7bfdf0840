package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.action.controller;

import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.action.RuleBaseActionAdapter;

/**
 * 
 * Controla las acciones basadas en la base de reglas.
 * 
 */
public interface RuleBaseActionController {

	/**
	 * Controlar las acciones de una base de reglas.
	 * 
	 * @param ruleBaseActionAdapter
	 *            adaptador de acciones de base de reglas
	 */
	void control(RuleBaseActionAdapter ruleBaseActionAdapter);

	/**
	 * Libera los manejadores y oyentes.
	 */
	void release();

}
