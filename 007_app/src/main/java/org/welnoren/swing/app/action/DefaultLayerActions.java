/*
 * Builds each layer action once around one Project and gives it out through the getters. Remove,
 * rename, up, down and new group act on the project's selected tree node, while export acts on the
 * selected layer's source. Their enabled state is wired here through project.enableOnNode and
 * project.enable. The new-layer, style and process actions are built by their own classes over the
 * same project.
 */
package org.welnoren.swing.app.action;

import com.jgoodies.binding.value.ValueHolder;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;

import org.util.swing.SwingUtilities;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.export.source.SourceFileGenerator;
import org.welnoren.model2.layer.LayerUtils;
import org.welnoren.model2.source.Source;
import org.welnoren.swing.LayerActions;
import org.welnoren.swing.LayerProcessActions;
import org.welnoren.swing.NewLayerActions;
import org.welnoren.swing.StyleActions;
import org.welnoren.swing.app.project.Project;
import org.welnoren.swing.model2.source.export.ExportActionProvider;

/**
 * The actions on the project's layers; each acts on the selected layer (or group) and is enabled
 * only when it applies to it.
 */
public class DefaultLayerActions implements LayerActions {

	private final Project project;
	private final Action removeLayerAction;
	private final Action renameLayerAction;
	private final Action layerUpAction;
	private final Action layerDownAction;
	private final Action exportLayerAction;
	private final Action newGroupLayerAction;
	private final NewLayerActions newLayerActions;
	private final StyleActions styleActions;
	private final LayerProcessActions layerProcessActions;

	public DefaultLayerActions(Project project) {
		this.project = project;
		removeLayerAction = new ProjectAction("Remove.text", "", e -> project.remove(project.getSelectedNode()));
		renameLayerAction = new ProjectAction("Rename.text", "...", this::renameLayer);
		// Up moves the selected node by -1 and down by +1; the same offsets feed isMovable below,
		// so each action is enabled by the same check as the move it makes.
		layerUpAction = new ProjectAction("Up.text", "", e -> project.move(project.getSelectedNode(), -1));
		layerDownAction = new ProjectAction("Down.text", "", e -> project.move(project.getSelectedNode(), 1));
		exportLayerAction = new ProjectAction("ExportLayer.text", "...", this::exportLayer);
		newGroupLayerAction = new ProjectAction("NewGroupLayer.text", "",
				e -> project.addGroup(WelnorenLocale.getWelnorenString("Group.text")));
		// Remove and rename have predicates that accept any node.
		project.enableOnNode(removeLayerAction, node -> true);
		project.enableOnNode(renameLayerAction, node -> true);
		project.enableOnNode(layerUpAction, node -> project.isMovable(node, -1));
		project.enableOnNode(layerDownAction, node -> project.isMovable(node, 1));
		// Export is enabled only for a layer with a source, which exportLayer needs, since it
		// passes the source on without a null check.
		project.enable(exportLayerAction, layer -> LayerUtils.getSource(layer) != null);
		newLayerActions = new DefaultNewLayerActions(project);
		styleActions = new DefaultStyleActions(project);
		layerProcessActions = new DefaultLayerProcessActions(project);
	}

	private void renameLayer(ActionEvent e) {
		DefaultMutableTreeNode node = project.getSelectedNode();
		// The dialog starts with the node's current text; it returns null on cancel, and a null or
		// blank answer leaves the name unchanged.
		Object name = JOptionPane.showInputDialog(SwingUtilities.getWindowAncestor(e.getSource()),
				WelnorenLocale.getWelnorenString("Name.text"), (String) renameLayerAction.getValue(Action.NAME),
				JOptionPane.PLAIN_MESSAGE, null, null, node.toString());
		if (name != null && !name.toString().isBlank()) {
			project.rename(node, name.toString());
		}
	}

	/** Exports the layer's source: a feature source as a shapefile or CSV file, a raster as GeoTIFF. */
	private void exportLayer(ActionEvent e) {
		Source source = LayerUtils.getSource(project.getSelectedLayer());
		ExportActionProvider exportActionProvider = new ExportActionProvider(
				(String) exportLayerAction.getValue(Action.NAME), new ValueHolder(source),
				new SourceFileGenerator(source));
		// accept lets the provider choose the export action that fits this kind of source; that
		// action then runs with the menu event, so its dialogs get the same parent window.
		source.accept(exportActionProvider);
		exportActionProvider.getExportAction().actionPerformed(e);
	}

	@Override
	public Action getRemoveLayerAction() {
		return removeLayerAction;
	}

	@Override
	public Action getExportLayerAction() {
		return exportLayerAction;
	}

	@Override
	public Action getNewGroupLayerAction() {
		return newGroupLayerAction;
	}

	@Override
	public Action getRenameLayerAction() {
		return renameLayerAction;
	}

	@Override
	public Action getLayerUpAction() {
		return layerUpAction;
	}

	@Override
	public Action getLayerDownAction() {
		return layerDownAction;
	}

	@Override
	public LayerProcessActions getLayerProcessActions() {
		return layerProcessActions;
	}

	@Override
	public NewLayerActions getNewLayerActions() {
		return newLayerActions;
	}

	@Override
	public StyleActions getStyleActions() {
		return styleActions;
	}
}
