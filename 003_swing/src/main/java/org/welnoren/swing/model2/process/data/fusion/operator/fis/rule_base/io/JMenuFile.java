/*
 * File menu whose items are created empty and receive their actions later from a
 * FileActionAdapter. The constructor adds Open, Save, Save As, a separator and Export in that
 * order; bindFileActionAdapter then sets the action on each item.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.io;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

import org.welnoren.i18n.WelnorenLocale;

public class JMenuFile extends JMenu {

	private JMenuItem menuItemOpen;
	private JMenuItem menuItemSave;
	private JMenuItem menuItemSaveAs;
	private JMenuItem menuItemExport;

	public JMenuFile() {
		super(WelnorenLocale.getWelnorenString("File.text"));
		initialize();
	}

	public void bindFileActionAdapter(final FileActionAdapter fileActionAdapter) {
		// setAction also takes each item's text and icon from its action, so the items stay blank
		// until this method runs; calling it again with another adapter replaces all four actions.
		getMenuItemOpen().setAction(fileActionAdapter.getOpenAction());
		getMenuItemSave().setAction(fileActionAdapter.getSaveAction());
		getMenuItemSaveAs().setAction(fileActionAdapter.getSaveAsAction());
		getMenuItemExport().setAction(fileActionAdapter.getExportFisAction());
	}

	private JMenuItem getMenuItemExport() {
		// Lazy creation lets initialize and bindFileActionAdapter share a single instance of each
		// item.
		if (menuItemExport == null) {
			menuItemExport = new JMenuItem();
		}
		return menuItemExport;
	}

	private JMenuItem getMenuItemOpen() {
		if (menuItemOpen == null) {
			menuItemOpen = new JMenuItem();
		}
		return menuItemOpen;
	}

	private JMenuItem getMenuItemSave() {
		if (menuItemSave == null) {
			menuItemSave = new JMenuItem();
		}
		return menuItemSave;
	}

	private JMenuItem getMenuItemSaveAs() {
		if (menuItemSaveAs == null) {
			menuItemSaveAs = new JMenuItem();
		}
		return menuItemSaveAs;
	}

	private void initialize() {
		this.add(getMenuItemOpen());
		this.add(getMenuItemSave());
		this.add(getMenuItemSaveAs());
		this.add(new JSeparator());
		this.add(getMenuItemExport());
	}

}
