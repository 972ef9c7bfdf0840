/*
 * Wraps a RuleBaseSource in a JGoodies BeanAdapter and exposes its rule base's conclusions as a
 * SelectionInList. The list's selection is the source's "conclusion" property. A
 * RuleBaseChangeHandler registered on the "ruleBase" property refills that list whenever the rule
 * base is replaced. release removes the listener first, then releases the list and the bean
 * adapter.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.source.rule_base;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.list.SelectionInList;

import java.beans.PropertyChangeListener;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.Conclusion;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.rule_base.RuleBaseSource;

public class DefaultRuleBaseSourceAdapter implements RuleBaseSourceAdapter {

	private final BeanAdapter<RuleBaseSource> ruleBaseSourceAdapter;
	private SelectionInList<Conclusion> conclusionSelectionInList;
	private PropertyChangeListener ruleBaseChangeHandler;

	public DefaultRuleBaseSourceAdapter(RuleBaseSource ruleBaseSource) {
		super();
		ruleBaseSourceAdapter = new BeanAdapter<RuleBaseSource>(ruleBaseSource,
				true);
		// The list starts with the conclusions of the rule base held at construction time; later
		// replacements reach it only through the change handler.
		initializeConclusionSelectionInList(ruleBaseSource.getRuleBase());
		// Must run after the selection list is built, because the handler is constructed with that
		// list and would otherwise hold null.
		initializeRuleBaseChangeHandler();
	}

	private void initializeConclusionSelectionInList(RuleBase ruleBase) {
		conclusionSelectionInList = new SelectionInList<Conclusion>(
				ruleBase.getConclusions(), ruleBaseSourceAdapter
						.getValueModel("conclusion"));
	}

	private void initializeRuleBaseChangeHandler() {
		ruleBaseChangeHandler = new RuleBaseChangeHandler(
				conclusionSelectionInList);
		ruleBaseSourceAdapter.addBeanPropertyChangeListener("ruleBase",
				ruleBaseChangeHandler);
	}

	@Override
	public void release() {
		ruleBaseSourceAdapter.removeBeanPropertyChangeListener("ruleBase",
				ruleBaseChangeHandler);
		conclusionSelectionInList.release();
		ruleBaseSourceAdapter.release();
	}

	@Override
	public SelectionInList<Conclusion> getConclusionSelectionInList() {
		return conclusionSelectionInList;
	}

}
