/*
 * Builds the layer menu once in the constructor and fills its texts, but leaves every item without
 * an action until setLayerActions maps each one to its counterpart in a LayerActions. The
 * new-layer submenu holds the data, shapefile and raster items; the group item, then the remove,
 * rename, up and down items, then the export item follow in blocks split by separators. Each item
 * is created empty by a lazy getter, so initialize, setLayerActions and translate reach the same
 * instances whatever order they are called in.
 */
package org.welnoren.swing.app;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.util.i18n.Translatable;
import org.util.i18n.TranslatableUtils;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.swing.LayerActions;
import org.welnoren.swing.project.tree.LayerActionable;

/**
 * Layer menu: the new layers, then the actions on the selected layer. Its items get their actions
 * through setLayerActions.
 */
@SuppressWarnings("serial")
public class JMenuLayer extends JMenu implements LayerActionable, Translatable {

	private JMenu menuNewLayer;
	private JMenuItem menuItemNewDataLayer;
	private JMenuItem menuItemNewShapefileLayer;
	private JMenuItem menuItemNewRasterLayer;
	private JMenuItem menuItemNewGroupLayer;
	private JMenuItem menuItemRemoveLayer;
	private JMenuItem menuItemRenameLayer;
	private JMenuItem menuItemLayerUp;
	private JMenuItem menuItemLayerDown;
	private JMenuItem menuItemExportLayer;

	/**
	 * This first translate runs before any action is set; JFrameWelnoRen calls translate again
	 * after binding the actions.
	 */
	public JMenuLayer() {
		initialize();
		translate();
	}

	/**
	 * Built with its three items the first time it is asked for, so adding it in initialize also
	 * fills the submenu.
	 */
	private JMenu getMenuNewLayer() {
		if (menuNewLayer == null) {
			menuNewLayer = new JMenu();
			menuNewLayer.add(getMenuItemNewDataLayer());
			menuNewLayer.add(getMenuItemNewShapefileLayer());
			menuNewLayer.add(getMenuItemNewRasterLayer());
		}
		return menuNewLayer;
	}

	private JMenuItem getMenuItemNewDataLayer() {
		if (menuItemNewDataLayer == null) {
			menuItemNewDataLayer = new JMenuItem();
		}
		return menuItemNewDataLayer;
	}

	private JMenuItem getMenuItemNewShapefileLayer() {
		if (menuItemNewShapefileLayer == null) {
			menuItemNewShapefileLayer = new JMenuItem();
		}
		return menuItemNewShapefileLayer;
	}

	private JMenuItem getMenuItemNewRasterLayer() {
		if (menuItemNewRasterLayer == null) {
			menuItemNewRasterLayer = new JMenuItem();
		}
		return menuItemNewRasterLayer;
	}

	private JMenuItem getMenuItemNewGroupLayer() {
		if (menuItemNewGroupLayer == null) {
			menuItemNewGroupLayer = new JMenuItem();
		}
		return menuItemNewGroupLayer;
	}

	private JMenuItem getMenuItemRemoveLayer() {
		if (menuItemRemoveLayer == null) {
			menuItemRemoveLayer = new JMenuItem();
		}
		return menuItemRemoveLayer;
	}

	private JMenuItem getMenuItemRenameLayer() {
		if (menuItemRenameLayer == null) {
			menuItemRenameLayer = new JMenuItem();
		}
		return menuItemRenameLayer;
	}

	private JMenuItem getMenuItemLayerUp() {
		if (menuItemLayerUp == null) {
			menuItemLayerUp = new JMenuItem();
		}
		return menuItemLayerUp;
	}

	private JMenuItem getMenuItemLayerDown() {
		if (menuItemLayerDown == null) {
			menuItemLayerDown = new JMenuItem();
		}
		return menuItemLayerDown;
	}

	private JMenuItem getMenuItemExportLayer() {
		if (menuItemExportLayer == null) {
			menuItemExportLayer = new JMenuItem();
		}
		return menuItemExportLayer;
	}

	private void initialize() {
		add(getMenuNewLayer());
		add(getMenuItemNewGroupLayer());
		// Separators split creating layers, editing the selected layer, and exporting it.
		addSeparator();
		add(getMenuItemRemoveLayer());
		add(getMenuItemRenameLayer());
		add(getMenuItemLayerUp());
		add(getMenuItemLayerDown());
		addSeparator();
		add(getMenuItemExportLayer());
	}

	@Override
	public void setLayerActions(LayerActions layerActions) {
		// setAction on a menu item takes the action's name and enabled state and follows their
		// later changes, so the enabling rules set on the actions appear in this menu; the submenu
		// itself takes the NewLayerAction, and its three items the data, shapefile and raster
		// actions.
		getMenuNewLayer().setAction(layerActions.getNewLayerActions().getNewLayerAction());
		getMenuItemNewDataLayer().setAction(layerActions.getNewLayerActions().getNewDataLayerAction());
		getMenuItemNewShapefileLayer().setAction(layerActions.getNewLayerActions().getNewShapefileLayerAction());
		getMenuItemNewRasterLayer().setAction(layerActions.getNewLayerActions().getNewRasterLayerAction());
		getMenuItemNewGroupLayer().setAction(layerActions.getNewGroupLayerAction());
		getMenuItemRemoveLayer().setAction(layerActions.getRemoveLayerAction());
		getMenuItemRenameLayer().setAction(layerActions.getRenameLayerAction());
		getMenuItemLayerUp().setAction(layerActions.getLayerUpAction());
		getMenuItemLayerDown().setAction(layerActions.getLayerDownAction());
		getMenuItemExportLayer().setAction(layerActions.getExportLayerAction());
	}

	/** The menu's own text, then each item's action. */
	@Override
	public void translate() {
		// The menu has no action, so its own text comes directly from the Layer.text key.
		setText(WelnorenLocale.getWelnorenString("Layer.text"));
		TranslatableUtils.translateMenuItem(getMenuNewLayer());
		TranslatableUtils.translateMenuItem(getMenuItemNewGroupLayer());
		TranslatableUtils.translateMenuItem(getMenuItemRemoveLayer());
		TranslatableUtils.translateMenuItem(getMenuItemRenameLayer());
		TranslatableUtils.translateMenuItem(getMenuItemLayerUp());
		TranslatableUtils.translateMenuItem(getMenuItemLayerDown());
		TranslatableUtils.translateMenuItem(getMenuItemExportLayer());
	}
}
