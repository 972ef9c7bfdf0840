package org.welnoren.swing.app.project;

import ca.ansir.swing.tristate.TriStateTreeNode;

import com.jgoodies.binding.beans.PropertyConnector;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

import edu.rice.cs.plt.tuple.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.Action;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.geotools.map.MapContent;
import org.util.jgoodies.binding.converter.IsPredicateConverter;
import org.util.jgoodies.binding.value.AbstractNewValueConverter;
import org.welnoren.geotools.model.LayerReorderer;
import org.welnoren.geotools.model.Layerable;
import org.welnoren.model.Map;
import org.welnoren.model.SelectionUtils;
import org.welnoren.model.StylableLayer;
import org.welnoren.swing.util.Treeable;

/**
 * The project: its layers in a tree, the top one first, drawn on the map in that order. The layer
 * selection model holds the selected (map, layer) pairs, the layer model the selected layer and
 * the node model the selected tree node (a layer or a group).
 */
public class Project {

	private final Map map = new Map("WelnoRen");
	private final JTree tree;
	private final MapContent mapContent;
	private final ValueHolder layerSelectionModel = new ValueHolder(Collections.emptyList(), true);
	private final ValueHolder nodeSelectionModel = new ValueHolder(null, true);
	private final ValueModel layerModel = new AbstractNewValueConverter(layerSelectionModel) {

		@Override
		public Object convertFromSubject(Object subjectValue) {
			return SelectionUtils.getSelectedLayer(layerSelectionModel);
		}

		@Override
		public void setValue(Object newValue) {
			throw new UnsupportedOperationException();
		}
	};

	public Project(JTree tree, MapContent mapContent) {
		this.tree = tree;
		this.mapContent = mapContent;
		tree.setModel(new DefaultTreeModel(new TriStateTreeNode(map)));
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		tree.addTreeSelectionListener(e -> updateSelection());
	}

	private DefaultTreeModel getTreeModel() {
		return (DefaultTreeModel) tree.getModel();
	}

	private DefaultMutableTreeNode getRoot() {
		return (DefaultMutableTreeNode) getTreeModel().getRoot();
	}

	public Map getMap() {
		return map;
	}

	public ValueModel getLayerSelectionModel() {
		return layerSelectionModel;
	}

	public ValueModel getLayerModel() {
		return layerModel;
	}

	public ValueModel getNodeSelectionModel() {
		return nodeSelectionModel;
	}

	public DefaultMutableTreeNode getSelectedNode() {
		return (DefaultMutableTreeNode) nodeSelectionModel.getValue();
	}

	public StylableLayer getSelectedLayer() {
		return (StylableLayer) layerModel.getValue();
	}

	/** Enables the action while the predicate holds for the selected layer. */
	public void enable(Action action, Predicate<StylableLayer> predicate) {
		PropertyConnector.connectAndUpdate(new IsPredicateConverter(layerModel,
				layer -> layer != null && predicate.test((StylableLayer) layer)), action, "enabled");
	}

	/** Enables the action while the predicate holds for the selected tree node. */
	public void enableOnNode(Action action, Predicate<DefaultMutableTreeNode> predicate) {
		PropertyConnector.connectAndUpdate(new IsPredicateConverter(nodeSelectionModel,
				node -> node != null && predicate.test((DefaultMutableTreeNode) node)), action, "enabled");
	}

	private void updateSelection() {
		TreePath path = tree.getSelectionPath();
		DefaultMutableTreeNode node = path == null ? null : (DefaultMutableTreeNode) path.getLastPathComponent();
		nodeSelectionModel.setValue(node);
		layerSelectionModel.setValue(node != null && node.getUserObject() instanceof StylableLayer
				? List.of(Pair.make(map, node.getUserObject()))
				: Collections.emptyList());
	}

	private void select(TreeNode node) {
		TreePath path = new TreePath(getTreeModel().getPathToRoot(node));
		tree.setSelectionPath(path);
		tree.scrollPathToVisible(path);
	}

	/** Adds the layer on top of the selected group, or of the project. */
	public void addLayer(StylableLayer layer) {
		DefaultMutableTreeNode selectedNode = getSelectedNode();
		MutableTreeNode parent = selectedNode instanceof GroupNode ? selectedNode : getRoot();
		((Treeable) layer).insertInto(tree, parent, 0);
		((Layerable) layer).addToMapContent(mapContent, LayerReorderer.of(mapContent));
		reorder();
		select(((Treeable) layer).getTreeNode());
	}

	public void addGroup(String name) {
		GroupNode groupNode = new GroupNode(name);
		getTreeModel().insertNodeInto(groupNode, getRoot(), 0);
		select(groupNode);
	}

	/** Removes the node, and the layers under it from the map. */
	public void remove(DefaultMutableTreeNode node) {
		for (StylableLayer layer : getLayers(node)) {
			((Layerable) layer).removeFromMapContent(mapContent);
		}
		getTreeModel().removeNodeFromParent(node);
		reorder();
	}

	public boolean isMovable(DefaultMutableTreeNode node, int offset) {
		int index = node.getParent() == null ? -1 : node.getParent().getIndex(node) + offset;
		return index >= 0 && index < node.getParent().getChildCount();
	}

	/** Moves the node among its siblings: a negative offset moves it up. */
	public void move(DefaultMutableTreeNode node, int offset) {
		MutableTreeNode parent = (MutableTreeNode) node.getParent();
		int index = parent.getIndex(node) + offset;
		getTreeModel().removeNodeFromParent(node);
		getTreeModel().insertNodeInto(node, parent, index);
		reorder();
		// selected again, so that the actions follow its new place
		tree.clearSelection();
		select(node);
	}

	public void rename(DefaultMutableTreeNode node, String name) {
		if (node.getUserObject() instanceof StylableLayer) {
			((StylableLayer) node.getUserObject()).setName(name);
		} else {
			node.setUserObject(name);
		}
		getTreeModel().nodeChanged(node);
	}

	/** The layers of the project, the top one first. */
	public List<StylableLayer> getLayers() {
		return getLayers(getRoot());
	}

	@SuppressWarnings("unchecked")
	private static List<StylableLayer> getLayers(DefaultMutableTreeNode node) {
		List<StylableLayer> layers = new ArrayList<StylableLayer>();
		for (Enumeration<TreeNode> e = node.preorderEnumeration(); e.hasMoreElements();) {
			Object userObject = ((DefaultMutableTreeNode) e.nextElement()).getUserObject();
			if (userObject instanceof StylableLayer) {
				layers.add((StylableLayer) userObject);
			}
		}
		return layers;
	}

	/** Puts the map's layers (bottom first) and the map content's in the order of the tree. */
	private void reorder() {
		List<StylableLayer> layers = getLayers();
		List<Layerable> layerables = new ArrayList<Layerable>();
		layers.forEach(layer -> layerables.add((Layerable) layer));
		LayerReorderer.of(mapContent).reorder(layerables);
		map.getLayers().clear();
		map.getLayers().addAll(layers);
		Collections.reverse(map.getLayers());
	}
}
