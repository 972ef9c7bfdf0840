/*
 * Builds a submenu with two menu items, crisp first and fuzzy second, for adding a conclusion.
 * Both items are created empty in the constructor. bindConclusionActionAdapter must be called
 * afterwards to give them their actions, and it can be called again to replace those actions.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.conclusion.add;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.conclusion.action.ConclusionActionAdapter;

public class JMenuAddConclusion extends JMenu {

	private JMenuItem addCrispConclusionMenuItem;
	private JMenuItem addFuzzyConclusionMenuItem;

	public JMenuAddConclusion() {
		super(WelnorenLocale.getWelnorenString("NewConclusion.text"));
		initialize();
	}

	/**
	 * setAction makes each item take its text, icon and enabled state from the bound action, so
	 * nothing else has to label the items.
	 */
	public void bindConclusionActionAdapter(ConclusionActionAdapter conclusionActionAdapter) {
		getAddCrispConclusionMenuItem().setAction(conclusionActionAdapter.getAddCrispConclusionAction());
		getAddFuzzyConclusionMenuItem().setAction(conclusionActionAdapter.getAddFuzzyConclusionAction());
	}

	/**
	 * Lazy getter; initialize calls it from the constructor, so the field is already set by the
	 * time any binding happens.
	 */
	private JMenuItem getAddCrispConclusionMenuItem() {
		if (addCrispConclusionMenuItem == null) {
			addCrispConclusionMenuItem = new JMenuItem();
		}
		return addCrispConclusionMenuItem;
	}

	private JMenuItem getAddFuzzyConclusionMenuItem() {
		if (addFuzzyConclusionMenuItem == null) {
			addFuzzyConclusionMenuItem = new JMenuItem();
		}
		return addFuzzyConclusionMenuItem;
	}

	private void initialize() {
		add(getAddCrispConclusionMenuItem());
		add(getAddFuzzyConclusionMenuItem());
	}
}
