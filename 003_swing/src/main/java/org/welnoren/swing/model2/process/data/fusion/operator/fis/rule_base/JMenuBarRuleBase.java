/*
 * Menu bar for the rule-base editor, holding File, Rule and Conclusion menus in that order. Each
 * menu is created lazily by its getter, and the constructor's initialize adds all three. That lets
 * bindRuleBaseActionAdapter be called at any time after construction to hand each menu its
 * matching part of one RuleBaseActionAdapter.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base;

import javax.swing.JMenuBar;

import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.action.RuleBaseActionAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.conclusion.JMenuConclusion;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.io.JMenuFile;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.rule.JMenuRule;

public class JMenuBarRuleBase extends JMenuBar {
	private JMenuFile menuFile;
	private JMenuRule menuRule;
	private JMenuConclusion menuConclusion;

	/**
	 * This is the default constructor
	 */
	public JMenuBarRuleBase() {
		super();
		initialize();
	}

	/**
	 * Creates no new menus, since initialize already built them; it passes the file, rule and
	 * conclusion adapters to the menus already in the bar.
	 */
	public void bindRuleBaseActionAdapter(RuleBaseActionAdapter ruleBaseActionAdapter) {
		getMenuFile().bindFileActionAdapter(ruleBaseActionAdapter.getFileActionAdapter());
		getMenuRule().bindRuleActionAdapter(ruleBaseActionAdapter.getRuleActionAdapter());
		getMenuConclusion().bindConclusionActionAdapter(
				ruleBaseActionAdapter.getConclusionActionAdapter());
	}

	/**
	 * This method initializes menuConclusion
	 */
	public JMenuConclusion getMenuConclusion() {
		// Public, unlike the other two getters; the null check keeps a single instance, so callers
		// get the same menu that the bar holds.
		if (menuConclusion == null) {
			menuConclusion = new JMenuConclusion();

		}
		return menuConclusion;
	}

	/**
	 * This method initializes menuFile
	 */
	private JMenuFile getMenuFile() {
		if (menuFile == null) {
			menuFile = new JMenuFile();
		}
		return menuFile;
	}

	/**
	 * This method initializes menuRule
	 */
	private JMenuRule getMenuRule() {
		if (menuRule == null) {
			menuRule = new JMenuRule();
		}
		return menuRule;
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		this.add(getMenuFile());
		this.add(getMenuRule());
		this.add(getMenuConclusion());
	}
}
