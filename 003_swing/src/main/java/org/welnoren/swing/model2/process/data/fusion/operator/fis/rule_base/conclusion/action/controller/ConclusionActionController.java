/*
 * Contract for objects that wire state onto the actions of a ConclusionActionAdapter, with release
 * ending that work.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.conclusion.action.controller;

import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.conclusion.action.ConclusionActionAdapter;

public interface ConclusionActionController {
	void control(ConclusionActionAdapter conclusionActionAdapter);

	void release();
}
