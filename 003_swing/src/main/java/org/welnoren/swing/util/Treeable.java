package org.welnoren.swing.util;

import javax.swing.JTree;
import javax.swing.tree.MutableTreeNode;

/**
 * Something shown as a node of a tree.
 */
public interface Treeable {

	MutableTreeNode getTreeNode();

	/** Inserts its node under parent at index. */
	void insertInto(JTree tree, MutableTreeNode parent, int index);
}
