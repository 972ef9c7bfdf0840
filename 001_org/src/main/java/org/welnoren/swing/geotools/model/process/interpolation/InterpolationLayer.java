/*
 * Turns an interpolation result grid into a GeoTools grid coverage and shows it as a map layer, a
 * project-tree node and a popup target. getGridCoverage2D copies the result cells into a
 * single-band double raster, row-flipped, and records their minimum and maximum. Those bounds then
 * define the value category of the coverage's only sample dimension, next to a NaN no-data
 * category. The coverage and the GridCoverageLayer are built lazily and reused, and a model2
 * interpolation layer over the coverage is linked to the map layer's style. Selection drives
 * visibility, and setPreviewStyle can apply a temporary style.
 */
package org.welnoren.swing.geotools.model.process.interpolation;

import ca.ansir.swing.tristate.TriState;

import com.jgoodies.binding.beans.BeanAdapter;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.awt.image.DataBuffer;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

import javax.media.jai.RasterFactory;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;

import net.sf.jga.fn.Visitor;

import org.apache.commons.lang3.ArrayUtils;
import org.welnoren.geotools.GridCoverageUtils;
import org.welnoren.geotools.coverage.category.NoDataCategoryUtils;
import org.welnoren.geotools.model.LayerReorderer;
import org.welnoren.geotools.model.Layerable;
import org.welnoren.geotools.model.RasterStylable;
import org.welnoren.geotools.model.Rasterable;
import org.welnoren.geotools.model.process.interpolation.InterpolationProcess;
import org.welnoren.geotools.model2.source.raster.interpolation.GTInterpolationSource;
import org.welnoren.geotools.styling.raster.GTRasterStyleConverter;
import org.welnoren.model.Style;
import org.welnoren.model2.layer.raster.interpolation.InterpolationLayerModel;
import org.welnoren.model2.layer.visitor.LayerVisitor;
import org.welnoren.model2.process.interpolation.result.InterpolationResult;
import org.welnoren.model2.source.raster.interpolation.InterpolationSource;
import org.welnoren.swing.project.tree.JPopupMenuAbstractLayer;
import org.welnoren.swing.project.tree.TreeNodeSelectable;
import org.welnoren.swing.util.Popupable;
import org.welnoren.swing.util.Treeable;
import org.geotools.coverage.Category;
import org.geotools.coverage.CoverageFactoryFinder;
import org.geotools.coverage.GridSampleDimension;
import org.geotools.coverage.grid.GridCoverage2D;
import org.geotools.geometry.jts.ReferencedEnvelope;
import org.geotools.map.GridCoverageLayer;
import org.geotools.map.MapContent;
import org.geotools.util.NumberRange;
import org.opengis.geometry.Envelope;
import org.opengis.referencing.crs.CoordinateReferenceSystem;
import org.util.jgoodies.binding.beans.PropertySender;

@XStreamAlias("interpolation_layer")
public final class InterpolationLayer
        extends org.welnoren.model.process.interpolation.InterpolationLayer
        implements Rasterable, Treeable, Popupable, Layerable {

    @XStreamOmitField
    private MutableTreeNode treeNode;
    @XStreamOmitField
    private GridCoverageLayer gridCoverageLayer;
    @XStreamOmitField
    private GridCoverage2D gridCoverage2D;
    @XStreamOmitField
    private InterpolationSource interpolationSource;
    @XStreamOmitField
    private org.welnoren.model2.layer.raster.interpolation.InterpolationLayer interpolationLayer;
    @XStreamOmitField
    private BeanAdapter<org.welnoren.model2.layer.raster.interpolation.InterpolationLayer> interpolationLayerAdapter;
    /**
     * Starts at the largest double so the first non-NaN cell lowers it; getRaster updates it and
     * the sample dimensions read it afterwards.
     */
    @XStreamOmitField
    private double minimum = Double.MAX_VALUE;
    /**
     * Starts at the most negative double so the first non-NaN cell raises it; with values 3.0, NaN
     * and 7.5 the pair ends as 3.0 and 7.5.
     */
    @XStreamOmitField
    private double maximum = -Double.MAX_VALUE;

    public InterpolationLayer(
            InterpolationProcess interpolationProcessModel, String name,
            Style style) {
        super(interpolationProcessModel, name, style);
        // Building the coverage here runs the raster copy, and initializeInterpolationLayer then
        // creates the map layer that setSelected and setStyle use.
        initializeInterpolationLayer(getGridCoverage2D());
    }

    @Override
    public void accept(Visitor visitor) {
        // A LayerVisitor receives the model2 layer instead of this object; other visitors go to
        // the superclass.
        if (visitor instanceof LayerVisitor) {
            ((LayerVisitor) visitor).visit(this.interpolationLayer);
        } else {
            super.accept(visitor);
        }
    }

    @Override
    public void addToMapContent(MapContent mapContent,
            LayerReorderer layerReorderer) {
        mapContent.addLayer(getGridCoverageLayer());
    }

    private void applyToLayer(Style style)
            throws Exception {
        ((RasterStylable) style).applyToLayer(getGridCoverageLayer());
    }

    private String getAttributeName() {
        return getInterpolationProcessModel().getAttribute().getName();
    }

    public Raster getData() {
        return getGridCoverage2D().getRenderedImage().getData();
    }

    private Envelope getEnveloppe() {
        // Places the result's rectangle in the source coordinate reference system of the process,
        // so the coverage lines up with the input features.
        return new ReferencedEnvelope(getResultRectangle2D(),
                getInterpolationProcessModel().getSourceCoordinateReferenceSystem());
    }

    public GridCoverage2D getGridCoverage2D() {
        if (this.gridCoverage2D == null) {
            // The raster must be built before the sample dimensions, because getRaster fills the
            // minimum and maximum that getGridSampleDimensions reads.
            WritableRaster raster = getRaster();
            GridSampleDimension[] gridSampleDimensions = getGridSampleDimensions();
            // The attribute name becomes the coverage name; the built coverage is cached and later
            // changes to the result are not read again.
            this.gridCoverage2D =
                    CoverageFactoryFinder.getGridCoverageFactory(null).create(
                            getAttributeName(), raster, getEnveloppe(),
                            gridSampleDimensions);
        }
        return this.gridCoverage2D;
    }

    private GridCoverageLayer getGridCoverageLayer() {
        if (this.gridCoverageLayer == null) {
            try {
                this.gridCoverageLayer =
                        new GridCoverageLayer(getGridCoverage2D(), null);
                ((RasterStylable) getStyle()).applyToLayer(this.gridCoverageLayer);
                // Visible only when the tri-state is SELECTED.
                this.gridCoverageLayer.setVisible(getSelected() == TriState.SELECTED);
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        }
        return this.gridCoverageLayer;
    }

    private GridSampleDimension[] getGridSampleDimensions() {
        // The value category spans the observed minimum to maximum with no color; together with
        // the NaN no-data category below it forms the single sample dimension.
        Category category =
                new Category(getAttributeName(), (Color) null,
                        NumberRange.create(this.minimum, this.maximum));
        Category noDataCategory = NoDataCategoryUtils.getNoDataCategory(Double.NaN);
        GridSampleDimension gridSampleDimension =
                new GridSampleDimension(getAttributeName(),
                        ArrayUtils.toArray(category,
                                noDataCategory), null);
        return ArrayUtils.toArray(gridSampleDimension);
    }

    @Override
    public InterpolationProcess getInterpolationProcessModel() {
        return (InterpolationProcess) super.getInterpolationProcessModel();
    }

    public int getNumSampleDimensions() {
        return getGridCoverage2D().getNumSampleDimensions();
    }

    public JPopupMenu getPopupMenu() {
        return new JPopupMenuAbstractLayer();
    }

    private WritableRaster getRaster() {
        // The raster has columns as its width, rows as its height and one band of doubles; for a 4
        // by 3 result it is 4 wide and 3 high.
        int dataType = DataBuffer.TYPE_DOUBLE;
        int rows = getResult().getRows();
        int columns = getResult().getColumns();
        WritableRaster writableRaster =
                RasterFactory.createBandedRaster(dataType, columns, rows, 1,
                        null);
        for (int i = 0; i < columns; i++) {
            for (int j = 0; j < rows; j++) {
                double value = getValue(i, j);
                // NaN cells are still written to the raster but kept out of the range, so they
                // fall into the no-data category rather than widening the value category.
                if (!Double.isNaN(value)) {
                    this.minimum = Math.min(value, this.minimum);
                    this.maximum = Math.max(value, this.maximum);
                }
                writableRaster.setSample(i, j, 0, value);
            }
        }
        return writableRaster;
    }

    private InterpolationResult getResult() {
        return getInterpolationProcessModel().getResult();
    }

    private Rectangle2D getResultRectangle2D() {
        return getResult().getRectangle2D();
    }

    public Iterable<String> getSampleDimensionNames() {
        return GridCoverageUtils.getSampleDimensionNames(getGridCoverage2D());
    }

    public org.welnoren.model2.style.Style getStyle2() {
        return this.interpolationLayer.getStyle();
    }

    public MutableTreeNode getTreeNode() {
        if (this.treeNode != null) {
            return this.treeNode;
        } else {
            this.treeNode = new TreeNodeSelectable(this);
            return this.treeNode;
        }
    }

    private double getValue(int x, int y) {
        // The result row is flipped: with 3 rows, raster row 0 reads result row 2 and raster row 2
        // reads result row 0, so result row 0 ends up at the bottom of the image.
        return getResult().getValue(getResult().getRows() - y - 1, x);
    }

    public boolean hasCRS(Class<? extends CoordinateReferenceSystem> crsClass) {
        // Compares the runtime class of the source CRS, so a subclass or implementation of the
        // requested type also matches.
        return crsClass.isAssignableFrom(getInterpolationProcessModel().getSourceCoordinateReferenceSystem().getClass());
    }

    private void initializeInterpolationLayer(
            GridCoverage2D gridCoverage2D) {
        // The source, the model2 layer and its bean adapter all wrap the coverage passed in, which
        // is the cached one.
        this.interpolationSource = new GTInterpolationSource(gridCoverage2D);
        this.interpolationLayer =
                new InterpolationLayerModel(this.interpolationSource);
        this.interpolationLayerAdapter =
                new BeanAdapter<org.welnoren.model2.layer.raster.interpolation.InterpolationLayer>(
                        this.interpolationLayer, true);
        // Links the model2 layer's "style" value model, converted against the coverage, to the map
        // layer's "style" property, so setStyle2 changes reach the GeoTools layer.
        PropertySender.connect(
                new GTRasterStyleConverter(
                        this.interpolationLayerAdapter.getValueModel("style"),
                        gridCoverage2D), getGridCoverageLayer(), "style");
    }

    public void insertInto(JTree tree, MutableTreeNode parent, int index) {
        ((DefaultTreeModel) tree.getModel()).insertNodeInto(getTreeNode(),
                parent, index);
    }

    protected Object readResolve() {
        // Reset to the same sentinels as the field initializers before the coverage is rebuilt, so
        // the scan in getRaster starts from a clean range.
        this.minimum = Double.MAX_VALUE;
        this.maximum = -Double.MAX_VALUE;
        initializeInterpolationLayer(getGridCoverage2D());
        return this;
    }

    public void removeFromMapContent(MapContent mapContent) {
        mapContent.removeLayer(getGridCoverageLayer());
    }

    @Override
    public void reordering(MapContent mapContent) {
        GridCoverageLayer gridCoverageLayer = getGridCoverageLayer();
        int layerIndex = mapContent.layers().indexOf(gridCoverageLayer);

        while (layerIndex != 0) {
            mapContent.moveLayer(layerIndex--, layerIndex);
        }
    }

    public void setPreviewStyle(Style previewStyle)
            throws Exception {
        System.out.println(this + ".setPreviewStyle " + previewStyle);
        // A null preview style restores the layer's stored style.
        applyToLayer(previewStyle != null ? previewStyle : getStyle());
    }

    @Override
    public void setSelected(TriState selected) {
        super.setSelected(selected);
        // Goes through the lazy getter, so the map layer is created here if it does not exist yet.
        getGridCoverageLayer().setVisible(this.getSelected() == TriState.SELECTED);
    }

    @Override
    public void setStyle(Style style)
            throws Exception {
        // Applied before super.setStyle, so a failed cast or apply leaves the stored style
        // unchanged.
        applyToLayer(style);
        super.setStyle(style);
    }

    public void setStyle2(org.welnoren.model2.style.Style style) {
        this.interpolationLayer.setStyle(style);
    }
}
