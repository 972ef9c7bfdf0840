/*
 * Presents a range-filtered set of features as a map layer, a project-tree node and a popup
 * target. The features come from the featurable process's source features, limited to an inclusive
 * range on the process attribute. They are fetched once into a cached collection, which a
 * CollectionFeatureSource wraps. That source, the GeoTools FeatureLayer and the tree node are each
 * built lazily and then reused. The constructor and readResolve both build a model2 filter layer
 * over that source and link its style, through a converter, to the map layer's style, while the
 * selection state drives the map layer's visibility.
 */
package org.welnoren.swing.geotools.model.process.filter;

import ca.ansir.swing.tristate.TriState;

import com.google.common.collect.Range;
import com.jgoodies.binding.beans.BeanAdapter;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import java.io.IOException;

import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;

import net.sf.jga.fn.Visitor;

import org.welnoren.geotools.AttributeUtils;
import org.welnoren.geotools.FeatureUtils;
import org.welnoren.geotools.model.Featurable;
import org.welnoren.geotools.model.FeatureStylable;
import org.welnoren.geotools.model.LayerReorderer;
import org.welnoren.geotools.model.Layerable;
import org.welnoren.geotools.model.process.FeaturableProcess;
import org.welnoren.geotools.model.process.filter.FilterProcessModel;
import org.welnoren.geotools.model2.feature.source.filter.GTFilterSource;
import org.welnoren.geotools.styling.feature.GTFeatureStyleConverter;
import org.welnoren.model.Style;
import org.welnoren.model2.feature.source.filter.FilterSource;
import org.welnoren.model2.layer.feature.filter.FilterLayerModel;
import org.welnoren.model2.layer.visitor.LayerVisitor;
import org.welnoren.swing.project.tree.JPopupMenuAbstractLayer;
import org.welnoren.swing.project.tree.TreeNodeSelectable;
import org.welnoren.swing.util.Popupable;
import org.welnoren.swing.util.Treeable;
import org.geotools.data.collection.CollectionFeatureSource;
import org.geotools.data.simple.SimpleFeatureCollection;
import org.geotools.data.simple.SimpleFeatureSource;
import org.geotools.factory.CommonFactoryFinder;
import org.geotools.map.FeatureLayer;
import org.geotools.map.MapContent;
import org.locationtech.jts.geom.Geometry;
import org.opengis.filter.Filter;
import org.opengis.filter.FilterFactory2;
import org.util.jgoodies.binding.beans.PropertySender;

@XStreamAlias("filter_layer")
public final class FilterLayer extends org.welnoren.model.process.filter.FilterLayer
        implements Treeable, Popupable, Layerable, Featurable {

    @XStreamOmitField
    private MutableTreeNode treeNode;
    @XStreamOmitField
    private FeatureLayer layer;
    @XStreamOmitField
    private SimpleFeatureCollection featureCollection;
    @XStreamOmitField
    private CollectionFeatureSource collectionFeatureSource;
    /**
     * Model2 counterpart of this layer, handed to a LayerVisitor in accept and holding the style
     * that getStyle2 and setStyle2 read and write; like the other omitted fields it is not
     * serialized and is rebuilt in readResolve.
     */
    @XStreamOmitField
    private org.welnoren.model2.layer.feature.filter.FilterLayer filterLayer;
    @XStreamOmitField
    private BeanAdapter<org.welnoren.model2.layer.feature.filter.FilterLayer> filterLayerAdapter;

    public FilterLayer(
            FilterProcessModel filterProcessModel, String name,
            Style style) {
        // super must run first so the process model, name and style are set; initializeFilterLayer
        // then runs the filtering query and creates the map layer, which setSelected and setStyle
        // use directly through the layer field.
        super(filterProcessModel, name, style);
        initializeFilterLayer(getFeatureSource());
    }

    @Override
    public void accept(Visitor visitor) {
        // A LayerVisitor is given the model2 layer rather than this object; every other visitor
        // goes to the superclass.
        if (visitor instanceof LayerVisitor) {
            ((LayerVisitor) visitor).visit(this.filterLayer);
        } else {
            super.accept(visitor);
        }
    }

    @Override
    public void addToMapContent(MapContent mapContent,
            LayerReorderer layerReorderer) {
        mapContent.addLayer(getFeatureLayer());
    }

    private String getAttribute() {
        return getFeaturableProcess().getAttribute().getName();
    }

    private FeaturableProcess getFeaturableProcess() {
        return getFilterProcessModel().getFeaturableProcess();
    }

    private SimpleFeatureCollection
            getFeatureCollection(SimpleFeatureSource featureSource,
                    Filter filter) throws IOException {
        // Once a collection is cached it is returned whatever source and filter are passed, so
        // later calls do not query again.
        if (this.featureCollection != null) {
            return this.featureCollection;
        } else {
            return this.featureCollection = featureSource.getFeatures(filter);
        }
    }

    public FeatureLayer getFeatureLayer() {
        if (this.layer == null) {
            try {
                this.layer =
                        new FeatureLayer(getSimpleFeatureSource(), null) {
                            @Override
                            public java.lang.String getTitle() {
                                return FilterLayer.this.getName();
                            }
                        };
                ((FeatureStylable) getStyle()).applyToLayer(this.layer);
                // Only the SELECTED tri-state makes the layer visible; the other states hide it.
                this.layer.setVisible(getSelected() == TriState.SELECTED);
            } catch (Exception ex) {
                // Any failure from the source or the style cast is rethrown unchecked, and the
                // layer field stays null so the next call tries again.
                throw new RuntimeException(ex);
            }
        }
        return this.layer;
    }

    @Override
    public FilterSource getFeatureSource() {
        // Creates a new wrapper on each call, but each wrapper wraps the same cached filtered
        // source.
        return new GTFilterSource(getSimpleFeatureSource());
    }

    private Filter getFilter() {
        FilterFactory2 ff = CommonFactoryFinder.getFilterFactory2(null);
        // Both bounds are inclusive; with a range of 2.0 to 5.0 on the attribute, features whose
        // value is 2.0, 3.7 or 5.0 are kept and 1.9 or 5.1 are dropped. The Guava endpoint calls
        // need a range bounded at both ends.
        return ff.and(ff.greaterOrEqual(ff.property(getAttribute()),
                ff.literal(getRange().lowerEndpoint())),
                ff.lessOrEqual(ff.property(getAttribute()),
                        ff.literal(getRange().upperEndpoint())));
    }

    @Override
    protected FilterProcessModel getFilterProcessModel() {
        return (FilterProcessModel) super.getFilterProcessModel();
    }

    public JPopupMenu getPopupMenu() {
        return new JPopupMenuAbstractLayer();
    }

    private Range<Double> getRange() {
        return getFilterProcessModel().getRange();
    }

    /**
     * Built once from the filtered source features and then reused. On IOException this rethrows
     * it unchecked and caches nothing, so the next call tries again.
     */
    @Override
    public SimpleFeatureSource getSimpleFeatureSource() {
        try {
            if (this.collectionFeatureSource != null) {
                return this.collectionFeatureSource;
            } else {
                this.collectionFeatureSource =
                        new CollectionFeatureSource(getFeatureCollection(
                                getSourceFeatureSource(), getFilter()));
                return this.collectionFeatureSource;
            }
        } catch (java.io.IOException ex) {
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
    }

    private SimpleFeatureSource getSourceFeatureSource() {
        return getFeaturableProcess().getSourceFeatureSource();
    }

    public org.welnoren.model2.style.Style getStyle2() {
        return this.filterLayer.getStyle();
    }

    public MutableTreeNode getTreeNode() {
        if (this.treeNode != null) {
            return this.treeNode;
        } else {
            this.treeNode = new TreeNodeSelectable(this);
            return this.treeNode;
        }
    }

    public boolean hasAttribute(Class<?> bindingClass) {
        // Checks the unfiltered source features, so an attribute counts as present even when the
        // range filter keeps no feature.
        return AttributeUtils.hasAttribute(getSourceFeatureSource(),
                bindingClass);
    }

    public boolean hasDataAttribute() {
        return AttributeUtils.hasDataAttribute(getSourceFeatureSource());
    }

    public boolean hasFeature() {
        // Unlike the attribute checks above, this and hasGeometry look at the filtered features,
        // so a range that matches nothing gives false.
        return FeatureUtils.hasFeature(getSimpleFeatureSource());
    }

    public boolean hasGeometry(Class<? extends Geometry> bindingClass) {
        return AttributeUtils.hasGeometry(getSimpleFeatureSource(),
                bindingClass);
    }

    private void initializeFilterLayer(
            FilterSource featureSource) {
        // The model2 layer wraps the feature source passed in, which is built from the same cached
        // filtered source the map layer shows.
        this.filterLayer = new FilterLayerModel(featureSource);
        this.filterLayerAdapter =
                new BeanAdapter<org.welnoren.model2.layer.feature.filter.FilterLayer>(
                        this.filterLayer, true);
        // The "style" value model of the model2 layer goes through a converter, which needs the
        // filtered schema, into the map layer's "style" property, so a style set through setStyle2
        // is meant to reach the GeoTools layer.
        PropertySender.connect(
                new GTFeatureStyleConverter(
                        this.filterLayerAdapter.getValueModel("style"),
                        getSimpleFeatureSource().getSchema()),
                getFeatureLayer(), "style");
    }

    public void insertInto(JTree tree, MutableTreeNode parent, int index) {
        ((DefaultTreeModel) tree.getModel()).insertNodeInto(getTreeNode(),
                parent, index);
    }

    protected Object readResolve() {
        // Fields marked XStreamOmitField come back null after deserialization; rebuilding here
        // re-runs the filter query and recreates the model2 layer and the map layer before the
        // object is used.
        initializeFilterLayer(getFeatureSource());
        return this;
    }

    public void removeFromMapContent(MapContent mapContent) {
        mapContent.removeLayer(getFeatureLayer());
    }

    @Override
    public void reordering(MapContent mapContent) {
        int layerIndex = mapContent.layers().indexOf(getFeatureLayer());

        // Moves the layer one step toward index 0 per pass; the left argument reads the index
        // before the decrement. Index 2 gives moveLayer(2, 1) then moveLayer(1, 0), leaving the
        // layer first in the list.
        while (layerIndex != 0) {
            mapContent.moveLayer(layerIndex--, layerIndex);
        }
    }

    public void setPreviewStyle(Style previewStyle) throws Exception {
    }

    @Override
    public void setSelected(TriState selected) {
        super.setSelected(selected);
        // Uses the field directly, relying on the constructor or readResolve having created the
        // map layer.
        this.layer.setVisible(this.getSelected() == TriState.SELECTED);
    }

    @Override
    public void setStyle(Style style) throws Exception {
        ((FeatureStylable) style).applyToLayer(this.layer);
        // The style is applied to the map layer first; if the cast or applyToLayer throws,
        // super.setStyle is not reached and the stored style is unchanged.
        super.setStyle(style);
    }

    public void setStyle2(org.welnoren.model2.style.Style style) {
        // Changes only the model2 layer; the map layer follows through the style link made in
        // initializeFilterLayer.
        this.filterLayer.setStyle(style);
    }
}
