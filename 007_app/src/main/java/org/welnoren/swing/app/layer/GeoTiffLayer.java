/*
 * Wraps a GeoTIFF file as a project raster layer shown on a GeoTools map. The file is read through
 * a GTGeoTiffSource, which backs both a model2 RasterLayer and one lazily built GridCoverageLayer.
 * That grid layer is the object actually added to and removed from the map content. Styles reach
 * it in two ways: setStyle and setPreviewStyle apply an old-style Style to it, while changes to
 * the model2 layer's style are converted and pushed into its style property. Its visibility
 * follows the layer's check box state.
 */
package org.welnoren.swing.app.layer;

import ca.ansir.swing.tristate.TriState;

import com.jgoodies.binding.beans.BeanAdapter;

import java.awt.image.Raster;
import java.io.File;
import java.io.IOException;

import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;

import lombok.SneakyThrows;
import net.sf.jga.fn.Visitor;

import org.apache.commons.io.FilenameUtils;
import org.geotools.coverage.grid.GridCoverage2D;
import org.geotools.map.GridCoverageLayer;
import org.geotools.map.MapContent;
import org.opengis.referencing.crs.CoordinateReferenceSystem;
import org.util.jgoodies.binding.beans.PropertySender;
import org.welnoren.geotools.GridCoverageUtils;
import org.welnoren.geotools.model.LayerReorderer;
import org.welnoren.geotools.model.Layerable;
import org.welnoren.geotools.model.RasterStylable;
import org.welnoren.geotools.model.Rasterable;
import org.welnoren.geotools.model2.source.raster.geotiff.GTGeoTiffSource;
import org.welnoren.geotools.styling.raster.GTRasterStyleConverter;
import org.welnoren.model.RasterableLayer;
import org.welnoren.model.Style;
import org.welnoren.model2.layer.raster.RasterLayer;
import org.welnoren.model2.layer.raster.RasterLayerModel;
import org.welnoren.model2.layer.visitor.LayerVisitor;
import org.welnoren.swing.project.tree.JPopupMenuAbstractLayer;
import org.welnoren.swing.project.tree.TreeNodeSelectable;
import org.welnoren.swing.util.Popupable;
import org.welnoren.swing.util.Treeable;

/**
 * A project layer of a GeoTIFF raster, named after its file. A LayerVisitor visits its model2
 * raster layer, whose style is drawn too.
 */
@SuppressWarnings("serial")
public class GeoTiffLayer extends RasterableLayer implements Treeable, Popupable, Layerable, Rasterable {

	private final GTGeoTiffSource geoTiffSource;
	private final RasterLayer rasterLayer;
	private MutableTreeNode treeNode;
	private GridCoverageLayer gridCoverageLayer;

	public GeoTiffLayer(File file, Style style) throws IOException {
		super(FilenameUtils.getBaseName(file.getName()), style);
		geoTiffSource = new GTGeoTiffSource(file);
		rasterLayer = new RasterLayerModel(geoTiffSource);
		// From here on, every change to the model2 layer's style is converted against the coverage
		// and set as the grid layer's style; building the grid layer here also applies the initial
		// style.
		PropertySender.connect(new GTRasterStyleConverter(new BeanAdapter<RasterLayer>(rasterLayer, true)
				.getValueModel("style"), getGridCoverage2D()), getGridCoverageLayer(), "style");
	}

	@Override
	public void accept(Visitor visitor) {
		// Model2 visitors see the raster layer instead of this layer; other visitors get the usual
		// handling.
		if (visitor instanceof LayerVisitor) {
			((LayerVisitor) visitor).visit(rasterLayer);
		} else {
			super.accept(visitor);
		}
	}

	@Override
	public GridCoverage2D getGridCoverage2D() {
		return geoTiffSource.getGridCoverage2D();
	}

	@SneakyThrows
	private GridCoverageLayer getGridCoverageLayer() {
		if (gridCoverageLayer == null) {
			// The title follows getName, so renaming the layer changes the title too.
			gridCoverageLayer = new GridCoverageLayer(getGridCoverage2D(), null) {

				@Override
				public String getTitle() {
					return getName();
				}
			};
			((RasterStylable) getStyle()).applyToLayer(gridCoverageLayer);
			// Only SELECTED shows the grid layer; NOT_SELECTED and DONT_CARE hide it.
			gridCoverageLayer.setVisible(getSelected() == TriState.SELECTED);
		}
		return gridCoverageLayer;
	}

	@Override
	public Raster getData() {
		// Copies the whole rendered image into one raster.
		return getGridCoverage2D().getRenderedImage().getData();
	}

	@Override
	public int getNumSampleDimensions() {
		return getGridCoverage2D().getNumSampleDimensions();
	}

	@Override
	public Iterable<String> getSampleDimensionNames() {
		return GridCoverageUtils.getSampleDimensionNames(getGridCoverage2D());
	}

	@Override
	public boolean hasCRS(Class<? extends CoordinateReferenceSystem> binding) {
		CoordinateReferenceSystem crs = getGridCoverage2D().getCoordinateReferenceSystem();
		// A coverage without a CRS matches no binding.
		return crs != null && binding.isAssignableFrom(crs.getClass());
	}

	@Override
	public org.welnoren.model2.style.Style getStyle2() {
		return rasterLayer.getStyle();
	}

	@Override
	public void setStyle2(org.welnoren.model2.style.Style style) {
		rasterLayer.setStyle(style);
	}

	@Override
	public void setStyle(Style style) throws Exception {
		((RasterStylable) style).applyToLayer(getGridCoverageLayer());
		super.setStyle(style);
	}

	/** A null preview shows the layer's style again. */
	@Override
	public void setPreviewStyle(Style previewStyle) throws Exception {
		((RasterStylable) (previewStyle != null ? previewStyle : getStyle())).applyToLayer(getGridCoverageLayer());
	}

	@Override
	public void setSelected(TriState selected) {
		super.setSelected(selected);
		// The state is read back from getSelected, so the grid layer shows what the superclass
		// stored.
		getGridCoverageLayer().setVisible(getSelected() == TriState.SELECTED);
	}

	@Override
	public void addToMapContent(MapContent mapContent, LayerReorderer layerReorderer) {
		mapContent.addLayer(getGridCoverageLayer());
	}

	@Override
	public void removeFromMapContent(MapContent mapContent) {
		mapContent.removeLayer(getGridCoverageLayer());
	}

	@Override
	public void reordering(MapContent mapContent) {
		// Moves the grid layer down one place at a time until it is first in the list. index--
		// passes the old index as the source and the decreased one as the target, so from 3 the
		// calls are 3 to 2, 2 to 1 and 1 to 0. A layer that is not in the content gives -1 and is
		// left out.
		int index = mapContent.layers().indexOf(getGridCoverageLayer());
		while (index > 0) {
			mapContent.moveLayer(index--, index);
		}
	}

	@Override
	public JPopupMenu getPopupMenu() {
		return new JPopupMenuAbstractLayer();
	}

	@Override
	public MutableTreeNode getTreeNode() {
		// The node is built once, so insertInto and the project's selection always deal with the
		// same node.
		if (treeNode == null) {
			treeNode = new TreeNodeSelectable(this);
		}
		return treeNode;
	}

	@Override
	public void insertInto(JTree tree, MutableTreeNode parent, int index) {
		((DefaultTreeModel) tree.getModel()).insertNodeInto(getTreeNode(), parent, index);
	}
}
