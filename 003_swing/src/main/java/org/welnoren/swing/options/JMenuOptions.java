/*
 * Builds an options menu holding one action item and a locale submenu; both are created lazily and
 * added once by the constructor. A caller hands in an OptionsAdapter through bindOptionsAdapter to
 * give the item its action and the submenu its locale model. translate sets the menu's own text
 * and then retranslates the locale submenu.
 */
package org.welnoren.swing.options;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.welnoren.i18n.WelnorenLocale;
import org.util.i18n.Translatable;
import org.util.i18n.TranslatableUtils;
import org.util.swing.i18n.JMenuLocale;

public class JMenuOptions extends JMenu implements Translatable {
	private JMenuItem menuItemROption;
	private JMenuLocale menuLocale;

	public JMenuOptions() {
		super();
		initialize();
		// Runs after initialize so the locale submenu already exists when its labels are
		// translated.
		translate();
	}
	
	public void bindOptionsAdapter(OptionsAdapter optionsAdapter){
		getMenuItemROption().setAction(optionsAdapter.getRAction());
		getMenuLocale().bindLocaleModel(optionsAdapter.getLocaleModel());
	}

	private JMenuItem getMenuItemROption() {
		if (menuItemROption == null) {
			menuItemROption = new JMenuItem();
		}
		return menuItemROption;
	}
	
	/**
	 * This method initializes menuLocale	
	 * 	
	 * @return org.util.swing.i18n.JMenuLocale	
	 */
	private JMenuLocale getMenuLocale() {
		if (menuLocale == null) {
			menuLocale = new JMenuLocale();
		}
		return menuLocale;
	}
	
	private void initialize() {
		add(getMenuItemROption());
		add(getMenuLocale());
	}
	
	public void translate(){
		setText(WelnorenLocale.getWelnorenString("Options.text"));
		TranslatableUtils.translateMenuItem(getMenuLocale());
	}
}
