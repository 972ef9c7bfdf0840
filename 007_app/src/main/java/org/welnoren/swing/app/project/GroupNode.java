package org.welnoren.swing.app.project;

import ca.ansir.swing.tristate.TriState;
import ca.ansir.swing.tristate.TriStateTreeNode;

import javax.swing.JPopupMenu;

import org.welnoren.swing.project.tree.JPopupMenuAbstractLayer;
import org.welnoren.swing.util.Popupable;

/**
 * A group of layers in the project tree, named by its user object; its check box shows or hides
 * all its layers.
 */
@SuppressWarnings("serial")
public class GroupNode extends TriStateTreeNode implements Popupable {

	public GroupNode(String name) {
		super(name);
		setState(TriState.SELECTED);
	}

	@Override
	public JPopupMenu getPopupMenu() {
		return new JPopupMenuAbstractLayer();
	}
}
