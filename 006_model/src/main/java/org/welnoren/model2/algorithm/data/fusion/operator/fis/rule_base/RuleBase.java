package org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base;

import com.jgoodies.common.bean.ObservableBean2;

import java.util.List;

import org.fispro.fis.rule.Rule;
import org.util.object.io.save.Saveable;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.Conclusion;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.premisse.Premisse;

/**
 * Premisses (one partition per variable), conclusions and the rules linking them. Fires
 * "premisses", "conclusions" and "rules".
 */
public interface RuleBase extends Saveable, ObservableBean2 {

	List<Premisse> getPremisses();

	void setPremisses(List<Premisse> premisses);

	Premisse getPremisse(int index);

	int getPremisseSize();

	int indexOfPremisse(Premisse premisse);

	List<Conclusion> getConclusions();

	void setConclusions(List<Conclusion> conclusions);

	Conclusion getConclusion(int index);

	int getConclusionSize();

	int indexOfConclusion(Conclusion conclusion);

	/** Appends the conclusion, with value 0 in every rule. */
	void addConclusion(Conclusion conclusion);

	/** Removes the conclusion and its values from every rule. */
	void removeConclusion(Conclusion conclusion);

	List<Rule> getRules();

	void setRules(List<Rule> rules);

	void addRule(Rule rule);

	void removeRule(int index);
}
