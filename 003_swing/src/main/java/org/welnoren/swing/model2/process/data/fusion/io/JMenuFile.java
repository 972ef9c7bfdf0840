/*
 * A "File" menu with Open, Save and Save As items in that order. The items are created empty in
 * the constructor and get their text and behaviour only when bindFileActionAdapter sets each
 * item's action from a FileActionAdapter.
 */
package org.welnoren.swing.model2.process.data.fusion.io;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.welnoren.i18n.WelnorenLocale;

public class JMenuFile extends JMenu {

	private JMenuItem menuItemOpen;
	private JMenuItem menuItemSave;
	private JMenuItem menuItemSaveAs;

	/**
	 * This is the default constructor
	 */
	public JMenuFile() {
		super(WelnorenLocale.getWelnorenString("File.text"));
		initialize();
	}

	public void bindFileActionAdapter(FileActionAdapter fileActionAdapter) {
		// setAction takes each item's text and enabled state from its action and follows later
		// changes. Calling this method again replaces the earlier actions.
		getMenuItemOpen().setAction(fileActionAdapter.getOpenAction());
		getMenuItemSave().setAction(fileActionAdapter.getSaveAction());
		getMenuItemSaveAs().setAction(fileActionAdapter.getSaveAsAction());
	}

	/**
	 * This method initializes menuItemOpen
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getMenuItemOpen() {
		if (menuItemOpen == null) {
			menuItemOpen = new JMenuItem();
		}
		return menuItemOpen;
	}

	/**
	 * This method initializes menuItemSave
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getMenuItemSave() {
		if (menuItemSave == null) {
			menuItemSave = new JMenuItem();
		}
		return menuItemSave;
	}

	/**
	 * This method initializes menuItemSaveAs
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getMenuItemSaveAs() {
		if (menuItemSaveAs == null) {
			menuItemSaveAs = new JMenuItem();
		}
		return menuItemSaveAs;
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		this.add(getMenuItemOpen());
		this.add(getMenuItemSave());
		this.add(getMenuItemSaveAs());
	}

}
