/*
 * Shows the project's layers and groups in a tree whose cells render as check boxes carrying each
 * node's tri-state. A left click on a cell's check box area flips the node's state. A right click
 * selects the node and opens its popup menu, handing it the layer actions set on the tree.
 */
package org.welnoren.swing.app.project;

import ca.ansir.swing.tristate.TriState;
import ca.ansir.swing.tristate.TriStateTreeNode;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

import org.welnoren.swing.LayerActions;
import org.welnoren.swing.project.tree.LayerActionable;
import org.welnoren.swing.util.Popupable;

/**
 * The project tree: each layer or group with its tri-state check box, which shows or hides it; a
 * right click opens the node's own popup menu with the layer actions.
 */
@SuppressWarnings("serial")
public class JTreeProject extends JTree implements LayerActionable {

	/**
	 * This is null until setLayerActions is called, so popups opened before then receive null.
	 */
	private LayerActions layerActions;

	private static class TriStateTreeCellRenderer extends JCheckBox implements TreeCellRenderer {

		@Override
		public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
				boolean expanded, boolean leaf, int row, boolean hasFocus) {
			TriState state = value instanceof TriStateTreeNode ? ((TriStateTreeNode) value).getState() : null;
			setText(String.valueOf(value));
			// Nodes that are not TriStateTreeNode have a null state and show as checked.
			setSelected(state != TriState.NOT_SELECTED);
			// a group of shown and hidden layers looks pressed
			getModel().setArmed(state == TriState.DONT_CARE);
			getModel().setPressed(state == TriState.DONT_CARE);
			// The background is painted only for the selected row.
			setOpaque(selected);
			setBackground(UIManager.getColor("Tree.selectionBackground"));
			return this;
		}
	}

	public JTreeProject() {
		setRootVisible(false);
		setShowsRootHandles(true);
		setCellRenderer(new TriStateTreeCellRenderer());
		addMouseListener(new MouseAdapter() {

			@Override
			public void mousePressed(MouseEvent e) {
				TreePath path = getPathForLocation(e.getX(), e.getY());
				// A click outside any row does nothing.
				if (path == null) {
					return;
				}
				Object node = path.getLastPathComponent();
				Rectangle bounds = getPathBounds(path);
				if (javax.swing.SwingUtilities.isRightMouseButton(e)) {
					// The node is selected first, so the project's selection, and the actions it
					// enables, refer to this node when the menu opens.
					setSelectionPath(path);
					showPopupMenu(node, e.getX(), e.getY());
				} else if (node instanceof TriStateTreeNode
						&& e.getX() < bounds.x + UIManager.getIcon("CheckBox.icon").getIconWidth() + 4) {
					toggle((TriStateTreeNode) node);
				}
			}
		});
	}

	/** Shows a hidden or partly shown node, and hides a shown one. */
	public void toggle(TriStateTreeNode node) {
		node.setState(node.getState() == TriState.SELECTED ? TriState.NOT_SELECTED : TriState.SELECTED);
		// Repainted so the renderer shows the node's new state.
		repaint();
	}

	private void showPopupMenu(Object node, int x, int y) {
		if (node instanceof Popupable) {
			JPopupMenu popupMenu = ((Popupable) node).getPopupMenu();
			if (popupMenu instanceof LayerActionable) {
				((LayerActionable) popupMenu).setLayerActions(layerActions);
			}
			popupMenu.show(this, x, y);
		}
	}

	@Override
	public void setLayerActions(LayerActions layerActions) {
		this.layerActions = layerActions;
	}
}
