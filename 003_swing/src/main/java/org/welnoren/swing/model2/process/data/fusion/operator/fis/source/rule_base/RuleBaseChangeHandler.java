/*
 * Listens for a replaced rule base on a RuleBaseSource. It swaps the conclusions shown by the
 * shared list model and moves the source's conclusion to the first new entry.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.source.rule_base;

import com.jgoodies.binding.list.IndirectListModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.Conclusion;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.rule_base.RuleBaseSource;

public class RuleBaseChangeHandler implements PropertyChangeListener {

	private final IndirectListModel<Conclusion> conclusionListModel;

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// Expects a RuleBaseSource as the event source and a non-null RuleBase as the new value.
		RuleBaseSource ruleBaseSource = (RuleBaseSource) evt.getSource();
		RuleBase ruleBase = (RuleBase) evt.getNewValue();
		List<Conclusion> conclusions = ruleBase.getConclusions();
		conclusionListModel.setList(conclusions);
		// For conclusions [A, B], A becomes the source's conclusion. With an empty list the old
		// conclusion is left unchanged even though it no longer appears in the list.
		if (!conclusions.isEmpty()) {
			ruleBaseSource.setConclusion(conclusions.get(0));
		}
	}

	public RuleBaseChangeHandler(
			IndirectListModel<Conclusion> conclusionListModel) {
		super();
		this.conclusionListModel = conclusionListModel;
	}

}
