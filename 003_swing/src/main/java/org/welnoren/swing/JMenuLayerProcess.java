/*
 * Builds a menu of layer processing commands whose items start empty and take their text and
 * behaviour from actions supplied later. The constructor adds seven fixed items in a set order.
 * setLayerProcessActions then gives the menu and each item its action and appends one item per
 * plugin action. translate refreshes the menu's action and the fixed items through
 * TranslatableUtils.
 */
package org.welnoren.swing;

import java.util.List;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.util.i18n.Translatable;
import org.util.i18n.TranslatableUtils;

@SuppressWarnings("serial")
public class JMenuLayerProcess extends JMenu implements Translatable {

	private JMenuItem menuItemFilter;
	private JMenuItem menuItemInterpolation;
	private JMenuItem menuItemInterpolation2;
	private JMenuItem menuItemVariogram;
	private JMenuItem menuItemZoning;
	private JMenuItem menuItemOpportunity;
	private JMenuItem menuItemDataFusion;

	/**
	 * Create the component.
	 */
	public JMenuLayerProcess() {
		super();
		initialize();
	}

	/**
	 * Items are created lazily, so setters and translate reach each one through a single getter;
	 * initialize is the first caller and creates all seven.
	 */
	private JMenuItem getMenuItemDataFusion() {
		if (menuItemDataFusion == null) {
			menuItemDataFusion = new JMenuItem();
		}
		return menuItemDataFusion;
	}

	private JMenuItem getMenuItemFilter() {
		if (menuItemFilter == null) {
			menuItemFilter = new JMenuItem();
		}
		return menuItemFilter;
	}

	private JMenuItem getMenuItemInterpolation() {
		if (menuItemInterpolation == null) {
			menuItemInterpolation = new JMenuItem();
		}
		return menuItemInterpolation;
	}

	private JMenuItem getMenuItemInterpolation2() {
		if (menuItemInterpolation2 == null) {
			menuItemInterpolation2 = new JMenuItem();
		}
		return menuItemInterpolation2;
	}

	private JMenuItem getMenuItemOpportunity() {
		if (menuItemOpportunity == null) {
			menuItemOpportunity = new JMenuItem();
		}
		return menuItemOpportunity;
	}

	private JMenuItem getMenuItemVariogram() {
		if (menuItemVariogram == null) {
			menuItemVariogram = new JMenuItem();
		}
		return menuItemVariogram;
	}

	private JMenuItem getMenuItemZoning() {
		if (menuItemZoning == null) {
			menuItemZoning = new JMenuItem();
		}
		return menuItemZoning;
	}

	/**
	 * The display order is Filter, Variogram, Interpolation, Interpolation2, Zoning, Opportunity,
	 * DataFusion, which differs from the field order; plugin items go after these.
	 */
	private void initialize() {
		add(getMenuItemFilter());
		add(getMenuItemVariogram());
		add(getMenuItemInterpolation());
		add(getMenuItemInterpolation2());
		add(getMenuItemZoning());
		add(getMenuItemOpportunity());
		add(getMenuItemDataFusion());
	}
	
	/**
	 * Setting the menu's own action gives the menu its text. Each fixed item keeps its place and
	 * only swaps its action. Plugin items are added, never replaced, so a second call keeps the
	 * earlier plugin items and appends new ones.
	 */
	public void setLayerProcessActions(LayerProcessActions layerProcessActions) {
		setAction(layerProcessActions.getLayerProcessAction());
		getMenuItemFilter().setAction(layerProcessActions.getLayerFilterAction());
		getMenuItemVariogram().setAction(layerProcessActions.getLayerVariogramAction());
		getMenuItemInterpolation().setAction(layerProcessActions.getLayerInterpolationAction());
		getMenuItemInterpolation2().setAction(layerProcessActions.getInterpolationAction());
		getMenuItemZoning().setAction(layerProcessActions.getZoningAction());
		getMenuItemOpportunity().setAction(layerProcessActions.getOpportunityAction());
		getMenuItemDataFusion().setAction(layerProcessActions.getDataFusionAction());
		setPluginActions(layerProcessActions.getPluginActions());
	}

	/**
	 * An empty list adds nothing; otherwise each action gets a fresh item at the menu's end, in
	 * list order.
	 */
	private void setPluginActions(List<Action> pluginActions) {
		for (Action pluginAction : pluginActions) {
			add(new JMenuItem(pluginAction));
		}
		
	}

	/**
	 * getAction is null until setLayerProcessActions has run; items added for plugins are not
	 * passed here.
	 */
	public void translate() {
		TranslatableUtils.translateAction(getAction());
		TranslatableUtils.translateMenuItem(getMenuItemFilter());
		TranslatableUtils.translateMenuItem(getMenuItemVariogram());
		TranslatableUtils.translateMenuItem(getMenuItemInterpolation());
		TranslatableUtils.translateMenuItem(getMenuItemInterpolation2());
		TranslatableUtils.translateMenuItem(getMenuItemZoning());
		TranslatableUtils.translateMenuItem(getMenuItemOpportunity());
		TranslatableUtils.translateMenuItem(getMenuItemDataFusion());
	}
}
