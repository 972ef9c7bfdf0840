/*
 * Builds the Rules menu with three items, add, remove and generate, that start without actions;
 * bindRuleActionAdapter later gives each item its action, which then supplies the item's text and
 * enabled state.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.action.RuleActionAdapter;

public class JMenuRule extends JMenu {

    private JMenuItem addRuleMenuItem;
    private JMenuItem removeRuleMenuItem;
    private JMenuItem generateRulesMenuItem;

    public JMenuRule() {
        super(WelnorenLocale.getWelnorenString("Rules.text"));
        initialize();
    }

    /**
     * Can be called again with another adapter; each call replaces the items' actions while the
     * menu order set in initialize stays unchanged.
     */
    public void bindRuleActionAdapter(RuleActionAdapter ruleActionAdapter) {
        getAddRuleMenuItem().setAction(ruleActionAdapter.getAddRuleAction());
        getRemoveRuleMenuItem().setAction(ruleActionAdapter.getRemoveRuleAction());
        getGenerateRulesMenuItem().setAction(ruleActionAdapter.getGenerateRulesAction());
    }

    /**
     * The lazy getters create each item once, so initialize and bindRuleActionAdapter work on the
     * same instances.
     */
    private JMenuItem getGenerateRulesMenuItem() {
        if (generateRulesMenuItem == null) {
            generateRulesMenuItem = new JMenuItem();
        }
        return generateRulesMenuItem;
    }

    private JMenuItem getAddRuleMenuItem() {
        if (addRuleMenuItem == null) {
            addRuleMenuItem = new JMenuItem();
        }
        return addRuleMenuItem;
    }

    private JMenuItem getRemoveRuleMenuItem() {
        if (removeRuleMenuItem == null) {
            removeRuleMenuItem = new JMenuItem();
        }
        return removeRuleMenuItem;
    }

    private void initialize() {
        add(getAddRuleMenuItem());
        add(getRemoveRuleMenuItem());
        add(getGenerateRulesMenuItem());
    }

}
