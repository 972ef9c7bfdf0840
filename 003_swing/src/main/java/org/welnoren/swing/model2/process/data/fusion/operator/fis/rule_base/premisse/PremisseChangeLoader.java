/*
 * Guava cache loader that makes one PremisseChangeHandler per premisse, all sharing the rule base
 * given here.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.premisse;

import com.google.common.cache.CacheLoader;

import java.beans.PropertyChangeListener;

import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.premisse.Premisse;

public class PremisseChangeLoader extends
		CacheLoader<Premisse, PropertyChangeListener> {

	private final RuleBase ruleBase;

	@Override
	public PropertyChangeListener load(Premisse key) throws Exception {
		// A LoadingCache calls this only on a miss, so each premisse key maps to a single handler
		// that later lookups return again.
		return new PremisseChangeHandler(ruleBase, key);
	}

	public PremisseChangeLoader(RuleBase ruleBase) {
		super();
		this.ruleBase = ruleBase;
	}

}
