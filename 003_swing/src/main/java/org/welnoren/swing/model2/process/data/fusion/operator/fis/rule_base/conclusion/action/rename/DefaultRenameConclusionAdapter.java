/*
 * Holds the state behind the rename dialog. One value model holds the selected conclusion and is
 * shared by a SelectionInList over the rule base's conclusions, by the name converter and by
 * ConclusionRenameValidator. Choosing another conclusion in the list therefore changes which
 * conclusion is renamed and whose name the validator leaves out. Options and release are forwarded
 * to the inner rename adapter.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.conclusion.action.rename;

import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.Conclusion;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.conclusion.ConclusionNameFormatter;
import org.util.object.NameableConverter;
import org.util.swing.object.rename.DefaultRenameAdapter;
import org.util.swing.object.rename.RenameAdapter;

public class DefaultRenameConclusionAdapter implements RenameConclusionAdapter {
	private final ValueModel conclusionModel;
	private final SelectionInList<Conclusion> conclusionSelectionInList;
	private final RenameAdapter renameAdapter;

	public DefaultRenameConclusionAdapter(RuleBase ruleBase) {
		// The first conclusion is the starting selection, so construction expects the rule base to
		// hold at least one conclusion.
		conclusionModel = new ValueHolder(ruleBase.getConclusion(0));
		conclusionSelectionInList = new SelectionInList<>(ruleBase.getConclusions(), conclusionModel);
		renameAdapter = new DefaultRenameAdapter(new NameableConverter(conclusionModel),
				new ConclusionNameFormatter(), new ConclusionRenameValidator(ruleBase, conclusionModel));
	}

	@Override
	public Object getInitialOption() {
		return renameAdapter.getInitialOption();
	}

	@Override
	public Object[] getOptions() {
		return renameAdapter.getOptions();
	}

	@Override
	public void release() {
		renameAdapter.release();
	}

	@Override
	public SelectionInList<Conclusion> getConclusionSelectionInList() {
		return conclusionSelectionInList;
	}

	@Override
	public RenameAdapter getRenameAdapter() {
		return renameAdapter;
	}
}
