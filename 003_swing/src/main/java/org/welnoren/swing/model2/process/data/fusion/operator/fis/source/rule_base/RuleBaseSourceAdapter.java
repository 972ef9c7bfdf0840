/*
 * Contract for an adapter that offers a rule-base source's conclusions as a selection list and
 * releases its bindings when done.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.source.rule_base;

import com.jgoodies.binding.list.SelectionInList;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.Conclusion;

public interface RuleBaseSourceAdapter {

	public void release();

	public SelectionInList<Conclusion> getConclusionSelectionInList();

}
