/*
 * Builds a layer context popup whose entries start empty and only gain text and behaviour when
 * setLayerActions gives each one its action. initialize adds the entries once, in a fixed order.
 * Each lazy getter returns the same instance on every call, so setLayerActions configures the very
 * components already placed in the popup. The style and process submenus take whole groups of
 * actions rather than a single one.
 */
package org.welnoren.swing.project.tree;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

import org.welnoren.swing.JMenuLayerProcess;
import org.welnoren.swing.JMenuStyle;
import org.welnoren.swing.LayerActions;

public class JPopupMenuAbstractLayer extends JPopupMenu implements
		LayerActionable {

	private JMenuItem menuItemRemoveLayer;
	private JSeparator separator;
	private JMenuItem menuItemRenameLayer;
	private JMenuItem menuItemLayerUp;
	private JMenuItem menuItemLayerDown;
	private JMenuStyle menuStyle;
	private JMenuLayerProcess menuLayerProcess;
	private JMenuItem menuItemExportTiffLayer;
	
	/**
	 * This is the default constructor
	 */
	public JPopupMenuAbstractLayer() {
		super();
		initialize();
	}
	
	/**
	 * This method initializes menuItemExportTiffLayer	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getMenuItemExportTiffLayer() {
		// Created on first call only; every later call returns this same item, which is how
		// setLayerActions reaches the entry already added to the popup.
		if (menuItemExportTiffLayer == null) {
			menuItemExportTiffLayer = new JMenuItem();
		}
		return menuItemExportTiffLayer;
	}

	/**
	 * This method initializes menuItemLayerDown	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getMenuItemLayerDown() {
		if (menuItemLayerDown == null) {
			menuItemLayerDown = new JMenuItem();
		}
		return menuItemLayerDown;
	}

	/**
	 * This method initializes menuItemLayerUp	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getMenuItemLayerUp() {
		if (menuItemLayerUp == null) {
			menuItemLayerUp = new JMenuItem();
		}
		return menuItemLayerUp;
	}

	/**
	 * This method initializes menuItemRemoveLayer	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getMenuItemRemoveLayer() {
		if (menuItemRemoveLayer == null) {
			menuItemRemoveLayer = new JMenuItem();
		}
		return menuItemRemoveLayer;
	}

	/**
	 * This method initializes menuItemRenameLayer	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getMenuItemRenameLayer() {
		if (menuItemRenameLayer == null) {
			menuItemRenameLayer = new JMenuItem();
		}
		return menuItemRenameLayer;
	}


	/**
	 * This method initializes menuLayerProcess	
	 * 	
	 * @return org.welnoren.swing.JMenuLayerProcess	
	 */
	private JMenuLayerProcess getMenuLayerProcess() {
		if (menuLayerProcess == null) {
			menuLayerProcess = new JMenuLayerProcess();
		}
		return menuLayerProcess;
	}

	/**
	 * This method initializes menuStyle	
	 * 	
	 * @return org.welnoren.swing.JMenuStyle	
	 */
	private JMenuStyle getMenuStyle() {
		// Like the other getters, this keeps one submenu per popup, so its style actions can be
		// replaced without rebuilding the popup.
		if (menuStyle == null) {
			menuStyle = new JMenuStyle();
			
		}
		return menuStyle;
	}

	/**
	 * This method initializes separator	
	 * 	
	 * @return javax.swing.JSeparator	
	 */
	private JSeparator getSeparator() {
		if (separator == null) {
			separator = new JSeparator();
		}
		return separator;
	}

	/**
	 * The add order is the order shown on screen: remove, a separator, rename, up, down, the style
	 * submenu, the process submenu, then export.
	 */
	private void initialize() {
		add(getMenuItemRemoveLayer());
		add(getSeparator());
		add(getMenuItemRenameLayer());
		add(getMenuItemLayerUp());
		add(getMenuItemLayerDown());
		add(getMenuStyle());
		add(getMenuLayerProcess());
		add(getMenuItemExportTiffLayer());
	}
	
	
	@Override
	public void setLayerActions(LayerActions layerActions) {
		// Calling this again replaces every entry's action rather than adding new entries; a null
		// layerActions fails with a NullPointerException at this first call.
		getMenuItemRemoveLayer().setAction(layerActions.getRemoveLayerAction());
		getMenuItemRenameLayer().setAction(layerActions.getRenameLayerAction());
		getMenuItemLayerUp().setAction(layerActions.getLayerUpAction());
		getMenuItemLayerDown().setAction(layerActions.getLayerDownAction());
		// The submenus receive their own action groups, while the plain items each get a single
		// action.
		getMenuStyle().setStyleActions(layerActions.getStyleActions());
		getMenuLayerProcess().setLayerProcessActions(layerActions.getLayerProcessActions());
		getMenuItemExportTiffLayer().setAction(layerActions.getExportLayerAction());
	}
}
