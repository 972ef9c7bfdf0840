/*
 * Shows an interpolation result's grid as a GeoTools point layer and as a selectable node in the
 * project tree. The result's X and Y values become point features of a one-attribute "grid" schema
 * in the given coordinate reference system. These features are collected once into a list feature
 * collection and wrapped in one FeatureLayer, which map adding, removal, reordering, selection and
 * styling all share. The tree selection drives the layer's visibility, and the attribute and
 * geometry queries run against a feature source over the same cached collection.
 */
package org.welnoren.swing.geotools.model.process.interpolation.grid;

import ca.ansir.swing.tristate.TriState;

import com.google.common.base.Function;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.google.common.primitives.Doubles;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import edu.rice.cs.plt.tuple.Pair;

import java.util.Collection;

import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;

import org.welnoren.geotools.AttributeUtils;
import org.welnoren.geotools.FeatureUtils;
import org.welnoren.geotools.model.Featurable;
import org.welnoren.geotools.model.FeatureStylable;
import org.welnoren.geotools.model.LayerReorderer;
import org.welnoren.geotools.model.Layerable;
import org.welnoren.model.Style;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.process.interpolation.result.InterpolationResult;
import org.welnoren.swing.project.tree.JPopupMenuAbstractLayer;
import org.welnoren.swing.project.tree.TreeNodeSelectable;
import org.welnoren.swing.util.Popupable;
import org.welnoren.swing.util.Treeable;
import org.geotools.data.DataUtilities;
import org.geotools.data.collection.ListFeatureCollection;
import org.geotools.data.simple.SimpleFeatureCollection;
import org.geotools.data.simple.SimpleFeatureSource;
import org.geotools.feature.simple.SimpleFeatureBuilder;
import org.geotools.feature.simple.SimpleFeatureTypeBuilder;
import org.geotools.geometry.jts.JTSFactoryFinder;
import org.geotools.map.FeatureLayer;
import org.geotools.map.MapContent;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.Point;
import org.opengis.feature.simple.SimpleFeature;
import org.opengis.feature.simple.SimpleFeatureType;
import org.opengis.referencing.crs.CoordinateReferenceSystem;
import org.util.iterator.PairIterator;

/**
 * XStream writes this under the alias grid_layer; the tree node, GeoTools layer and feature
 * collection are skipped and built on first use.
 */
@XStreamAlias(value = "grid_layer")
public class GridLayer extends org.welnoren.model.process.interpolation.grid.GridLayer implements Treeable, Popupable, Layerable,
		Featurable {

	@XStreamOmitField
	private final CoordinateReferenceSystem coordinateReferenceSystem;

	@XStreamOmitField
	private MutableTreeNode treeNode;

	@XStreamOmitField
	private FeatureLayer layer;

	@XStreamOmitField
	private ListFeatureCollection featureCollection;

	public GridLayer(CoordinateReferenceSystem coordinateReferenceSystem, InterpolationResult interpolationResult,
			String name, Style style) {
		super(interpolationResult, name, style);
		this.coordinateReferenceSystem = coordinateReferenceSystem;
	}

	@Override
	public void addToMapContent(MapContent mapContent, LayerReorderer layerReorderer) {
		mapContent.addLayer(getFeatureLayer());
	}

	private CoordinateReferenceSystem getCoordinateReferenceSystem() {
		return coordinateReferenceSystem;
	}

	/**
	 * Builds the FeatureLayer once with no style of its own, then styles it through the stored
	 * style, which must be a FeatureStylable or the cast fails. Any checked failure comes back
	 * wrapped in a RuntimeException.
	 */
	private FeatureLayer getFeatureLayer() {
		if (layer == null) {
			try {
				layer = new FeatureLayer(getSimpleFeatureCollection(), null);
				((FeatureStylable) getStyle()).applyToLayer(layer);
				// Only TriState.SELECTED makes the layer visible, so a partly selected node leaves
				// it hidden.
				layer.setVisible(getSelected() == TriState.SELECTED);
			} catch (Exception exception) {
				throw new RuntimeException(exception);
			}
		}
		return layer;
	}

	@Override
	public FeatureSource getFeatureSource() {
		return null;
	}

	/**
	 * Each Pair that PairIterator yields from the X and Y value lists becomes one point feature
	 * with a generated id. The builder is reused across pairs because buildFeature resets it after
	 * each feature. Lists.newArrayList drains the lazy transform here, so every feature exists
	 * before the caller adds them.
	 */
	private Collection<? extends SimpleFeature> getGridFeatures() {
		final SimpleFeatureBuilder featureBuilder = new SimpleFeatureBuilder(getGridSchema());
		return Lists.newArrayList(Iterators.transform(new PairIterator(Doubles.asList(getInterpolationResult().getX()).iterator(),
				Doubles.asList(getInterpolationResult().getY()).iterator()),
				new Function<Pair<Double, Double>, SimpleFeature>() {

					@Override
					public SimpleFeature apply(Pair<Double, Double> input) {
						featureBuilder.add(JTSFactoryFinder.getGeometryFactory(null)
								.createPoint(new Coordinate(input.first(), input.second())));
						return featureBuilder.buildFeature(null);
					}
				}));
	}

	/**
	 * A new but equal feature type is built on each call; the collection and the feature builder
	 * both use it, so their schemas match.
	 */
	private SimpleFeatureType getGridSchema() {
		SimpleFeatureTypeBuilder builder = new SimpleFeatureTypeBuilder();
		builder.crs(getCoordinateReferenceSystem());
		builder.setName("grid");
		builder.add("geom", Point.class);
		return builder.buildFeatureType();
	}

	@Override
	public JPopupMenu getPopupMenu() {
		return new JPopupMenuAbstractLayer();
	}

	/**
	 * The features are built only once, so later changes to the interpolation result do not reach
	 * an already built collection.
	 */
	private SimpleFeatureCollection getSimpleFeatureCollection() {
		if (featureCollection == null) {
			featureCollection = new ListFeatureCollection(getGridSchema());
			featureCollection.addAll(getGridFeatures());
		}
		return featureCollection;
	}

	@Override
	public SimpleFeatureSource getSimpleFeatureSource() {
		// Each call wraps the same cached collection in a fresh feature source, which the
		// attribute and geometry checks below query.
		return DataUtilities.source(getSimpleFeatureCollection());
	}

	@Override
	public org.welnoren.model2.style.Style getStyle2() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Creates one TreeNodeSelectable on first call and returns that same node afterwards, so tree
	 * inserts and selection use one node.
	 */
	@Override
	public MutableTreeNode getTreeNode() {
		MutableTreeNode treeNode;
		if (this.treeNode != null) {
			treeNode = this.treeNode;
		} else {
			this.treeNode = treeNode = new TreeNodeSelectable(this);
		}
		return treeNode;
	}

	@Override
	public boolean hasAttribute(Class<?> binding) {
		return AttributeUtils.hasAttribute(getSimpleFeatureSource(), binding);
	}

	@Override
	public boolean hasDataAttribute() {
		return AttributeUtils.hasDataAttribute(getSimpleFeatureSource());
	}

	@Override
	public boolean hasFeature() {
		return FeatureUtils.hasFeature(getSimpleFeatureSource());
	}

	@Override
	public boolean hasGeometry(Class<? extends Geometry> binding) {
		return AttributeUtils.hasGeometry(getSimpleFeatureSource(), binding);
	}

	/**
	 * Going through DefaultTreeModel makes the tree fire a node-inserted event, rather than only
	 * changing the parent node.
	 */
	@Override
	public void insertInto(JTree tree, MutableTreeNode parent, int index) {
		((DefaultTreeModel) tree.getModel()).insertNodeInto(getTreeNode(), parent, index);
	}

	@Override
	public void removeFromMapContent(MapContent mapContent) {
		mapContent.removeLayer(getFeatureLayer());
	}

	/**
	 * Moves the layer, when present, to the bottom of the draw order one step at a time:
	 * moveLayer(index--, index) passes the old index and then the decremented one, so index 3
	 * gives moves 3→2, 2→1, 1→0.
	 */
	@Override
	public void reordering(MapContent mapContent) {
		int index = mapContent.layers().indexOf(getFeatureLayer());
		while (index != 0) {
			mapContent.moveLayer(index--, index);
		}
	}

	@Override
	public void setPreviewStyle(Style previewStyle) throws Exception {
	}

	@Override
	public void setSelected(TriState selected) {
		super.setSelected(selected);
		// Keeps the layer's visibility in step with the new selection state.
		getFeatureLayer().setVisible(getSelected() == TriState.SELECTED);
	}

	/**
	 * The style is applied to the layer before it is stored, so if applyToLayer throws, the stored
	 * style stays the old one.
	 */
	@Override
	public void setStyle(Style style) throws Exception {
		((FeatureStylable) style).applyToLayer(getFeatureLayer());
		super.setStyle(style);
	}

	@Override
	public void setStyle2(org.welnoren.model2.style.Style style) {
		throw new UnsupportedOperationException();
	}

}
