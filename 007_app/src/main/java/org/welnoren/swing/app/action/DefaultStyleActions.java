/*
 * Builds the style actions of the selected project layer and, through Project.enable, enables each
 * one only while the selected layer suits it. Styles are saved and loaded as XStream XML files
 * with the .style extension, and the default style is derived from a feature layer's geometry
 * type. The geometry and brewer editors change the layer's style in place inside a modal dialog
 * and then set it again. The raster editor previews a buffered copy on the map and commits it only
 * on OK. The edit action and the second brewer action work on the layer's model2 layer.
 */
package org.welnoren.swing.app.action;

import com.thoughtworks.xstream.XStream;

import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JOptionPane;

import org.geotools.geometry.jts.Geometries;
import org.util.swing.SwingUtilities;
import org.util.swing.filechooser.filter.extension.DefaultExtensionFileFilter;
import org.welnoren.geotools.model.Featurable;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model.FeaturableLayer;
import org.welnoren.model.ProjectFactory;
import org.welnoren.model.RasterableLayer;
import org.welnoren.model.StylableLayer;
import org.welnoren.model.Style;
import org.welnoren.model.StyleFactory;
import org.welnoren.model2.layer.LayerUtils;
import org.welnoren.swing.StyleActions;
import org.welnoren.swing.app.project.Project;
import org.welnoren.swing.geotools.model.RasterableAdapter;
import org.welnoren.swing.geotools.style.JPanelBrewerStyle;
import org.welnoren.swing.geotools.style.JPanelGeometryStyle;
import org.welnoren.swing.geotools.style.raster.JPanelRasterStyleSelection;
import org.welnoren.swing.model.BufferedRasterableAdapter;
import org.welnoren.swing.model2.style.StyleActionProvider;
import org.welnoren.swing.model2.style.brewer.action.BrewerStyleAction;

/**
 * The style actions on the selected layer: style files, the default style, the geometry, brewer
 * and raster style editors of the project layers, and the brewer editors of their model2 layers.
 */
public class DefaultStyleActions implements StyleActions {

	/**
	 * The same extension is used by the file filter and appended when saving, so exported files
	 * can be imported again.
	 */
	private static final String EXTENSION = "style";

	private final Project project;
	private final Action styleAction = new ProjectAction("Style.text", "", e -> {
	});
	private final Action importStyleAction = new ProjectAction("Import.text", "...", this::importStyle);
	private final Action exportStyleAction = new ProjectAction("Export.text", "...", this::exportStyle);
	private final Action editStyleAction = new ProjectAction("Edit.text", "...", this::editStyle);
	private final Action defaultStyleAction = new ProjectAction("DefaultStyle.text", "", this::defaultStyle);
	private final Action geometryStyleAction = new ProjectAction("GeometryStyle.text", "...", this::geometryStyle);
	private final Action brewerStyleAction = new ProjectAction("Palette.text", "...", this::brewerStyle);
	private final Action brewerStyleAction2;
	private final Action rasterStyleAction = new ProjectAction("RasterStyle.text", "...", this::rasterStyle);

	public DefaultStyleActions(Project project) {
		this.project = project;
		brewerStyleAction2 = new BrewerStyleAction(project.getLayerSelectionModel());
		// Project.enable also disables each action while no layer is selected; the predicates only
		// add the kind of layer each action needs, for example a RasterableLayer for
		// rasterStyleAction.
		project.enable(importStyleAction, layer -> true);
		project.enable(exportStyleAction, layer -> true);
		// The edit action and the second brewer action need LayerUtils.getSource to find a source
		// for the layer.
		project.enable(editStyleAction, layer -> LayerUtils.getSource(layer) != null);
		project.enable(defaultStyleAction, layer -> layer instanceof Featurable || layer instanceof RasterableLayer);
		project.enable(geometryStyleAction, layer -> layer instanceof Featurable);
		project.enable(brewerStyleAction, layer -> layer instanceof Featurable);
		project.enable(brewerStyleAction2, layer -> LayerUtils.getSource(layer) != null);
		project.enable(rasterStyleAction, layer -> layer instanceof RasterableLayer);
	}

	/** The default style of the layer's kind: by its geometry for features, else the default raster style. */
	public static Style getDefaultStyle(StylableLayer layer) {
		StyleFactory styleFactory = ProjectFactory.getInstance().getStyleFactory();
		// Any layer that is not Featurable, such as a GeoTIFF, gets the default raster style.
		if (!(layer instanceof Featurable)) {
			return styleFactory.createDefaultRasterStyle();
		}
		switch (Geometries.getForBinding(((Featurable) layer).getSimpleFeatureSource().getSchema()
				.getGeometryDescriptor().getType().getBinding())) {
		case POLYGON:
		case MULTIPOLYGON:
			return styleFactory.createPolygonStyle();
		case LINESTRING:
		case MULTILINESTRING:
			return styleFactory.createLineStyle();
		// Points, multipoints and any other geometry binding get the point style.
		default:
			return styleFactory.createPointStyle();
		}
	}

	private void defaultStyle(ActionEvent e) throws Exception {
		project.getSelectedLayer().setStyle(getDefaultStyle(project.getSelectedLayer()));
	}

	private static XStream getXStream() {
		XStream xStream = new XStream();
		// XStream refuses to read any type outside these packages, so a style file can only hold
		// types from the program, GeoTools or AWT.
		xStream.allowTypesByWildcard(new String[] { "org.welnoren.**", "org.geotools.**", "java.awt.**" });
		return xStream;
	}

	private static DefaultExtensionFileFilter getStyleFileFilter() {
		return new DefaultExtensionFileFilter(WelnorenLocale.getWelnorenString("StyleFile.text"), EXTENSION);
	}

	private void importStyle(ActionEvent e) throws Exception {
		File file = ProjectFileChooser.open(e, getStyleFileFilter());
		if (file != null) {
			// A file whose root object is not a Style fails in the cast, and ProjectAction shows
			// the exception.
			project.getSelectedLayer().setStyle((Style) getXStream().fromXML(file));
		}
	}

	private void exportStyle(ActionEvent e) throws Exception {
		// save appends the extension and asks before replacing an existing file; null means the
		// user gave up.
		File file = ProjectFileChooser.save(e, getStyleFileFilter(), EXTENSION);
		if (file != null) {
			// The style is written as UTF-8 text, which importStyle reads back through XStream.
			Files.writeString(file.toPath(), getXStream().toXML(project.getSelectedLayer().getStyle()),
					StandardCharsets.UTF_8);
		}
	}

	/** The brewer editor of the layer's model2 layer. */
	private void editStyle(ActionEvent e) {
		StyleActionProvider styleActionProvider = new StyleActionProvider();
		// The selected layer fills the provider through accept; its style action then runs with
		// the same event, so its dialogs get the same parent window.
		project.getSelectedLayer().accept(styleActionProvider);
		styleActionProvider.getStyleAction().actionPerformed(e);
	}

	/** The editor changes the layer's style in place; setting it again draws it. */
	private void showStyleEditor(ActionEvent e, JComponent editor, Action action, StylableLayer layer)
			throws Exception {
		JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(e.getSource()), editor,
				(String) action.getValue(Action.NAME), JOptionPane.PLAIN_MESSAGE);
		layer.setStyle(layer.getStyle());
	}

	private void geometryStyle(ActionEvent e) throws Exception {
		// The panel edits the layer's style directly and is released even if the dialog fails.
		FeaturableLayer layer = (FeaturableLayer) project.getSelectedLayer();
		JPanelGeometryStyle panelGeometryStyle = new JPanelGeometryStyle(layer);
		try {
			showStyleEditor(e, panelGeometryStyle, geometryStyleAction, layer);
		} finally {
			panelGeometryStyle.release();
		}
	}

	private void brewerStyle(ActionEvent e) throws Exception {
		FeaturableLayer layer = (FeaturableLayer) project.getSelectedLayer();
		JPanelBrewerStyle panelBrewerStyle = new JPanelBrewerStyle(layer);
		try {
			showStyleEditor(e, panelBrewerStyle, brewerStyleAction, layer);
		} finally {
			panelBrewerStyle.release();
		}
	}

	/** Edits a copy of the layer, previewed on the map; OK keeps its style. */
	private void rasterStyle(ActionEvent e) throws Exception {
		RasterableLayer layer = (RasterableLayer) project.getSelectedLayer();
		// The buffer is committed only on OK; otherwise it is released uncommitted.
		BufferedRasterableAdapter bufferedRasterableAdapter = new BufferedRasterableAdapter(layer);
		RasterableAdapter rasterableAdapter = new RasterableAdapter(bufferedRasterableAdapter, layer);
		try {
			JPanelRasterStyleSelection panelRasterStyleSelection = new JPanelRasterStyleSelection();
			panelRasterStyleSelection.bind(rasterableAdapter);
			if (JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(e.getSource()),
					panelRasterStyleSelection, (String) rasterStyleAction.getValue(Action.NAME),
					JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION) {
				// This commits the buffered changes to the layer; Cancel or closing the dialog
				// skips it.
				bufferedRasterableAdapter.triggerCommit();
			}
		} finally {
			// The adapter built on the buffer is released before the buffer itself.
			rasterableAdapter.release();
			bufferedRasterableAdapter.release();
			// This runs after OK and Cancel alike, so the map shows the layer's style as it now
			// stands, either the committed one or the unchanged one.
			layer.setPreviewStyle(layer.getStyle());
		}
	}

	@Override
	public Action getStyleAction() {
		return styleAction;
	}

	@Override
	public Action getImportStyleAction() {
		return importStyleAction;
	}

	@Override
	public Action getExportStyleAction() {
		return exportStyleAction;
	}

	@Override
	public Action getEditStyleAction() {
		return editStyleAction;
	}

	@Override
	public Action getDefaultStyleAction() {
		return defaultStyleAction;
	}

	@Override
	public Action getGeometryStyleAction() {
		return geometryStyleAction;
	}

	@Override
	public Action getBrewerStyleAction() {
		return brewerStyleAction;
	}

	@Override
	public Action getBrewerStyleAction2() {
		return brewerStyleAction2;
	}

	@Override
	public Action getRasterStyleAction() {
		return rasterStyleAction;
	}
}
