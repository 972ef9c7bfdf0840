/*
 * Shows an interpolation envelope polygon as a one-feature GeoTools vector layer on a map and as a
 * node in a Swing project tree. A schema with a single Polygon attribute in the given CRS is used
 * to build one feature from the envelope's polygon. That feature goes into a cached list
 * collection. A FeatureLayer is built lazily on that collection, styled with the stored style, and
 * made visible only when the selection state is SELECTED. Attribute and feature queries wrap the
 * same cached collection in a new feature source on each call, so they never create the layer.
 */
package org.welnoren.swing.geotools.model.process.interpolation.envelope;

import ca.ansir.swing.tristate.TriState;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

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
import org.welnoren.model.process.interpolation.envelope.InterpolationEnvelope;
import org.welnoren.model2.feature.source.FeatureSource;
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
import org.geotools.map.FeatureLayer;
import org.geotools.map.MapContent;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.Polygon;
import org.opengis.feature.simple.SimpleFeature;
import org.opengis.feature.simple.SimpleFeatureType;
import org.opengis.referencing.crs.CoordinateReferenceSystem;

@XStreamAlias("envelope_layer")
public class EnvelopeLayer extends org.welnoren.model.process.interpolation.envelope.EnvelopeLayer
        implements Treeable, Popupable, Layerable, Featurable {

    /**
     * Fields marked XStreamOmitField are not written by XStream; the layer, collection and tree
     * node are rebuilt lazily on first use.
     */
    @XStreamOmitField
    private final CoordinateReferenceSystem coordinateReferenceSystem;
    @XStreamOmitField
    private MutableTreeNode treeNode;
    @XStreamOmitField
    private FeatureLayer layer;
    @XStreamOmitField
    private ListFeatureCollection featureCollection;

    public EnvelopeLayer(CoordinateReferenceSystem coordinateReferenceSystem, InterpolationEnvelope interpolationEnvelope,
            String name, Style style) {
        super(interpolationEnvelope, name, style);
        this.coordinateReferenceSystem = coordinateReferenceSystem;
    }

    @Override
    public void addToMapContent(MapContent mapcontent, LayerReorderer layerReorderer) {
        mapcontent.addLayer(getFeatureLayer());
    }

    private CoordinateReferenceSystem getCoordinateReferenceSystem() {
        return coordinateReferenceSystem;
    }

    private SimpleFeature getEnvelopeFeature() {
        // Values are added in schema attribute order; the schema has only the_geom, so the polygon
        // fills it. A null ID lets the builder generate a feature ID.
        SimpleFeatureBuilder builder = new SimpleFeatureBuilder(getEnvelopeSchema());
        builder.add(getEnvelope().getPolygon());
        return builder.buildFeature(null);
    }

    private SimpleFeatureType getEnvelopeSchema() {
        // A new but identical feature type is built on every call, once for the collection and
        // once for its feature.
        SimpleFeatureTypeBuilder builder = new SimpleFeatureTypeBuilder();

        builder.crs(getCoordinateReferenceSystem());
        builder.setName("enveloppe");

        builder.add("the_geom", Polygon.class);

        return builder.buildFeatureType();
    }

    private FeatureLayer getFeatureLayer() {
        if (layer == null) {
            try {
                // The style and visibility are applied only at creation. Failures, including a
                // ClassCastException when the style is not a FeatureStylable, are rethrown as
                // RuntimeException because the callers declare no exceptions.
                layer = new FeatureLayer(getSimpleFeatureCollection(), null);
                /**
                 * Appliquer le style par défaut
                 */
                ((FeatureStylable) getStyle()).applyToLayer(layer);

                /**
                 * Appliquer l'état de sélection
                 */
                layer.setVisible(getSelected() == TriState.SELECTED);
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        }
        return layer;
    }

    @Override
    public FeatureSource getFeatureSource() {
        // This returns null; the envelope feature is exposed only through getSimpleFeatureSource.
        return null;
    }

    @Override
    public JPopupMenu getPopupMenu() {
        return new JPopupMenuAbstractLayer();
    }

    private SimpleFeatureCollection getSimpleFeatureCollection() {
        // The collection is filled once with the single envelope feature, so later changes to the
        // envelope polygon are not reflected.
        if (featureCollection == null) {
            featureCollection = new ListFeatureCollection(getEnvelopeSchema());
            featureCollection.add(getEnvelopeFeature());
        }
        return featureCollection;
    }

    @Override
    public SimpleFeatureSource getSimpleFeatureSource() {
        // A new read-only source wrapping the same cached collection is returned on each call.
        return DataUtilities.source(getSimpleFeatureCollection());
    }

    @Override
    public org.welnoren.model2.style.Style getStyle2() {
        throw new UnsupportedOperationException();
    }

    @Override
    public MutableTreeNode getTreeNode() {
        if (treeNode != null) {
            return treeNode;
        }
        treeNode = new TreeNodeSelectable(this);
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

    @Override
    public void insertInto(JTree tree, MutableTreeNode parentNode, int childIndex) {
        ((DefaultTreeModel) tree.getModel()).insertNodeInto(getTreeNode(), parentNode, childIndex);
    }

    @Override
    public void removeFromMapContent(MapContent mapcontent) {
        mapcontent.removeLayer(getFeatureLayer());
    }

    /**
     * Réordonnancement des couches
     *
     * @param mc
     */
    @Override
    public void reordering(MapContent mc) {
        // The layer moves down one slot per call until it reaches index 0. For example, starting
        // at index 2 the calls are moveLayer(2,1) and then moveLayer(1,0).
        int index = mc.layers().indexOf(getFeatureLayer());
        while (index != 0) {
            mc.moveLayer(index--, index);
        }
    }

    @Override
    public void setPreviewStyle(org.welnoren.model.Style previewStyle) throws Exception {
        // FIXME Non implémenté
    }

    /**
     * Action de sélection de la couche
     *
     * @param selected
     */
    @Override
    public void setSelected(TriState selected) {
        super.setSelected(selected);
        // This may create the feature layer; visibility follows the state the superclass just
        // stored.
        getFeatureLayer().setVisible(getSelected() == TriState.SELECTED);
    }

    @Override
    public void setStyle(org.welnoren.model.Style style) throws Exception {
        // If the layer is not built yet, nothing is applied here, because getFeatureLayer applies
        // the stored style when it creates the layer.
        if (layer != null) {
            ((FeatureStylable) style).applyToLayer(layer);
        }
        // The style is stored only after applying it to the layer, if one exists, succeeds.
        super.setStyle(style);
    }

    @Override
    public void setStyle2(org.welnoren.model2.style.Style style) {
        throw new UnsupportedOperationException();
    }
}
