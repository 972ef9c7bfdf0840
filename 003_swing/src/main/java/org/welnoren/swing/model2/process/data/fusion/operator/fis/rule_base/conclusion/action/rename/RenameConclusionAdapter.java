/*
 * Gives the rename dialog its data: a selection list of conclusions, the rename adapter for the
 * new name, dialog options from OptionSupport, and release to end its use.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.conclusion.action.rename;

import com.jgoodies.binding.list.SelectionInList;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.Conclusion;
import org.util.swing.object.rename.RenameAdapter;
import org.util.swing.option.OptionSupport;

public interface RenameConclusionAdapter extends OptionSupport {
	SelectionInList<Conclusion> getConclusionSelectionInList();

	RenameAdapter getRenameAdapter();

	void release();
}
