/*
 * Builds the style menu: import and export items, a separator, then default, geometry, two brewer
 * and raster style items. Items start without actions. setStyleActions supplies the menu's own
 * action and one action per item from a StyleActions source, and translate refreshes them through
 * TranslatableUtils. The set of items is fixed at construction.
 */
package org.welnoren.swing;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

import org.util.i18n.Translatable;
import org.util.i18n.TranslatableUtils;

@SuppressWarnings("serial")
public class JMenuStyle extends JMenu implements Translatable {
    private JMenuItem menuItemImportStyle;
    private JMenuItem menuItemDefaultStyle;
    private JMenuItem menuItemExportStyle;
    /**
     * Divides the import and export items from the style choices; it carries no action and is not
     * translated.
     */
    private JSeparator separator;
    private JMenuItem menuItemBrewerStyle;
    private JMenuItem menuItemBrewerStyle2;
	private JMenuItem menuItemGeometryStyle;
	private JMenuItem menuItemRasterStyle;
	
    /**
     * Create the component.
     */
    public JMenuStyle() {
        super();
        initialize();
    }

	/**
	 * Each getter creates its component on first use. initialize is the first caller, so later
	 * calls return the instance already placed in the menu.
	 */
	private JMenuItem getMenuItemBrewerStyle() {
		if (menuItemBrewerStyle == null) {
			menuItemBrewerStyle = new JMenuItem();
		}
		return menuItemBrewerStyle;
	}
	private JMenuItem getMenuItemBrewerStyle2() {
		if (menuItemBrewerStyle2 == null) {
			menuItemBrewerStyle2 = new JMenuItem();
		}
		return menuItemBrewerStyle2;
	}
	private JMenuItem getMenuItemDefaultStyle() {
		if (menuItemDefaultStyle == null) {
			menuItemDefaultStyle = new JMenuItem();
		}
		return menuItemDefaultStyle;
	}
	private JMenuItem getMenuItemExportStyle() {
		if (menuItemExportStyle == null) {
			menuItemExportStyle = new JMenuItem();
		}
		return menuItemExportStyle;
	}
	private JMenuItem getMenuItemGeometryStyle() {
		if (menuItemGeometryStyle == null) {
			menuItemGeometryStyle = new JMenuItem();
		}
		return menuItemGeometryStyle;
	}

	private JMenuItem getMenuItemImportStyle() {
		if (menuItemImportStyle == null) {
			menuItemImportStyle = new JMenuItem();
		}
		return menuItemImportStyle;
	}

	private JMenuItem getMenuItemRasterStyle() {
		if (menuItemRasterStyle == null) {
			menuItemRasterStyle = new JMenuItem();
		}
		return menuItemRasterStyle;
	}

	private JSeparator getSeparator() {
		if (separator == null) {
			separator = new JSeparator();
		}
		return separator;
	}
    /**
     * The order of the add calls sets the visible order, which differs from the field order; the
     * separator sits third.
     */
    private void initialize() {
		add(getMenuItemImportStyle());
		add(getMenuItemExportStyle());
		add(getSeparator());
		add(getMenuItemDefaultStyle());
		add(getMenuItemGeometryStyle());
		add(getMenuItemBrewerStyle());
		add(getMenuItemBrewerStyle2());
		add(getMenuItemRasterStyle());
	}
	
	/**
	 * Reads eight of the nine StyleActions getters; getEditStyleAction is not read, so no item
	 * here shows it. Setting an item's action replaces its text and behaviour but keeps its place.
	 */
	public void setStyleActions(StyleActions styleActions) {
		setAction(styleActions.getStyleAction());
		getMenuItemImportStyle().setAction(styleActions.getImportStyleAction());
		getMenuItemExportStyle().setAction(styleActions.getExportStyleAction());
		getMenuItemDefaultStyle().setAction(styleActions.getDefaultStyleAction());
		getMenuItemGeometryStyle().setAction(styleActions.getGeometryStyleAction());
		getMenuItemBrewerStyle().setAction(styleActions.getBrewerStyleAction());
		getMenuItemBrewerStyle2().setAction(styleActions.getBrewerStyleAction2());
		getMenuItemRasterStyle().setAction(styleActions.getRasterStyleAction());
	}
	
	/**
	 * The separator is skipped since it has no text; getAction stays null until setStyleActions
	 * has run.
	 */
	public void translate() {
		TranslatableUtils.translateAction(getAction());		
		TranslatableUtils.translateMenuItem(getMenuItemImportStyle());
		TranslatableUtils.translateMenuItem(getMenuItemExportStyle());
		TranslatableUtils.translateMenuItem(getMenuItemDefaultStyle());
		TranslatableUtils.translateMenuItem(getMenuItemGeometryStyle());
		TranslatableUtils.translateMenuItem(getMenuItemBrewerStyle());
		TranslatableUtils.translateMenuItem(getMenuItemBrewerStyle2());
		TranslatableUtils.translateMenuItem(getMenuItemRasterStyle());
	}
	
}
