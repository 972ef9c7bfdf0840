/*
 * Contract for the file actions a rule-base editor binds to its menu, plus release to free their
 * resources afterwards.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.io;

import javax.swing.Action;

import org.util.swing.action.PerformableAction;

public interface FileActionAdapter {

	Action getOpenAction();

	PerformableAction getSaveableAction();

	Action getSaveAction();

	Action getSaveAsAction();

	Action getExportFisAction();

	void release();
}
