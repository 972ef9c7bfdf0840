/*
 * Builds a TreePath by walking parent links up from a node and putting each one first, so the
 * array runs from the root down to the node itself.
 */
package org.util.swing.tree;

import java.util.LinkedList;

import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class TreeUtils {

	private TreeUtils() {
	}

	/**
	 * The path from the root to the node.
	 */
	public static TreePath getTreePath(TreeNode treeNode) {
		LinkedList<TreeNode> nodes = new LinkedList<TreeNode>();
		for (TreeNode node = treeNode; node != null; node = node.getParent()) {
			nodes.addFirst(node);
		}
		return new TreePath(nodes.toArray());
	}
}
