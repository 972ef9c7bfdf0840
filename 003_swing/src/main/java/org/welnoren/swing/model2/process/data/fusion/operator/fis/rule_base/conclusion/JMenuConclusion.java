/*
 * Menu holding an add submenu and remove and rename items for conclusions. The items are created
 * empty by lazy getters during construction and get their actions only when
 * bindConclusionActionAdapter is called; until then the remove and rename items have no action.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.conclusion;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.conclusion.action.ConclusionActionAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.conclusion.add.JMenuAddConclusion;

/**
 * 
 * Menú de gestión de conclusiones de una base de reglas.
 * 
 */
public class JMenuConclusion extends JMenu {

	private JMenuAddConclusion addConclusionMenu;
	private JMenuItem removeConclusionMenuItem;
	private JMenuItem renameConclusionMenuItem;

	public JMenuConclusion() {
		// The menu title comes from the locale string key.
		super(WelnorenLocale.getWelnorenString("Conclusions.text"));
		initialize();
	}

	/**
	 * Vincula las acciones de conclusión.
	 * 
	 * @param conclusionActionAdapter
	 *            adaptador de las acciones relacionadas con conclusiones de la
	 *            UI.
	 */
	public void bindConclusionActionAdapter(
			final ConclusionActionAdapter conclusionActionAdapter) {
		// The add submenu binds its own items from the same adapter.
		getAddConclusionMenu()
				.bindConclusionActionAdapter(conclusionActionAdapter);
		// setAction also takes the item's text and enabled state from the action, so these come
		// from the adapter's actions.
		getRemoveConclusionMenuItem().setAction(
				conclusionActionAdapter.getRemoveConclusionAction());
		getRenameConclusionMenuItem().setAction(
				conclusionActionAdapter.getRenameConclusionAction());
	}

	/**
	 * Public and lazy, so callers and initialize() share the single submenu instance.
	 */
	public JMenuAddConclusion getAddConclusionMenu() {
		if (addConclusionMenu == null) {
			addConclusionMenu = new JMenuAddConclusion();
		}
		return addConclusionMenu;
	}

	private JMenuItem getRemoveConclusionMenuItem() {
		if (removeConclusionMenuItem == null) {
			removeConclusionMenuItem = new JMenuItem();
		}
		return removeConclusionMenuItem;
	}

	private JMenuItem getRenameConclusionMenuItem() {
		if (renameConclusionMenuItem == null) {
			renameConclusionMenuItem = new JMenuItem();
		}
		return renameConclusionMenuItem;
	}

	/**
	 * The order of these calls is the order the entries appear in the menu.
	 */
	private void initialize() {
		add(getAddConclusionMenu());
		add(getRemoveConclusionMenuItem());
		add(getRenameConclusionMenuItem());
	}

}
