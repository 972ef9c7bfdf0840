/*
 * Listens for property changes on one premisse and, when its granularity changes, sets that
 * premisse's entry to 0 in every rule of the rule base; other property names are ignored.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.premisse;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.fispro.fis.rule.Rule;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.premisse.Premisse;

public class PremisseChangeHandler implements PropertyChangeListener {

    private final RuleBase ruleBase;

    private final Premisse premisse;

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if (evt.getPropertyName().equals("granularity")) {
            // The premisse's position in the rule base is the index passed to each rule's
            // setPremisse below.
            int premisseIndex = ruleBase.indexOfPremisse(premisse);
            /*
             * Reset to 0
             */
            for (Rule rule : ruleBase.getRules()) {
                rule.setPremisse(premisseIndex, 0);
            }
        }
    }

    public PremisseChangeHandler(RuleBase ruleBase, Premisse premisse) {
        this.ruleBase = ruleBase;
        this.premisse = premisse;
    }

}
