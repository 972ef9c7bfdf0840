/*
 * Shows an interpolation result as a GeoTools raster layer on a map and as a node in a Swing
 * project tree. The result's grid is copied into a single-band double raster, flipped vertically,
 * placed on the result's rectangle in the source CRS, and cached as a GridCoverage2D. A
 * GridCoverageLayer is then built from that coverage and cached. It is styled with the stored
 * style and made visible only when the selection state is SELECTED. Map add, remove and reorder,
 * selection changes and style changes all work on that one cached layer instance.
 */
package org.welnoren.swing.geotools.model.process.interpolation;

import ca.ansir.swing.tristate.TriState;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import java.awt.geom.Rectangle2D;
import java.awt.image.DataBuffer;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

import javax.media.jai.RasterFactory;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;

import org.welnoren.geotools.GridCoverageUtils;
import org.welnoren.geotools.model.LayerReorderer;
import org.welnoren.geotools.model.Layerable;
import org.welnoren.geotools.model.RasterStylable;
import org.welnoren.geotools.model.Rasterable;
import org.welnoren.model.Style;
import org.welnoren.model2.process.interpolation.result.InterpolationResult;
import org.welnoren.swing.project.tree.JPopupMenuAbstractLayer;
import org.welnoren.swing.project.tree.TreeNodeSelectable;
import org.welnoren.swing.util.Popupable;
import org.welnoren.swing.util.Treeable;
import org.geotools.coverage.CoverageFactoryFinder;
import org.geotools.coverage.grid.GridCoverage2D;
import org.geotools.coverage.grid.GridCoverageFactory;
import org.geotools.geometry.jts.ReferencedEnvelope;
import org.geotools.map.GridCoverageLayer;
import org.geotools.map.MapContent;
import org.opengis.geometry.Envelope;
import org.opengis.referencing.crs.CoordinateReferenceSystem;

@XStreamAlias("interpolation_result_layer")
public class InterpolationResultLayer extends org.welnoren.model.process.interpolation.InterpolationResultLayer
        implements Rasterable, Treeable, Popupable, Layerable {

    /**
     * Fields marked XStreamOmitField are not written by XStream; the cached coverage, layer and
     * tree node are rebuilt lazily on first use.
     */
    @XStreamOmitField
    private final CoordinateReferenceSystem sourceCoordinateReferenceSystem;
    @XStreamOmitField
    private MutableTreeNode treeNode;
    @XStreamOmitField
    private GridCoverageLayer gridCoverageLayer;
    @XStreamOmitField
    private GridCoverage2D gridCoverage2D;

    public InterpolationResultLayer(CoordinateReferenceSystem sourceCoordinateReferenceSystem, InterpolationResult result,
            String name, Style style) {
        super(result, name, style);
        this.sourceCoordinateReferenceSystem = sourceCoordinateReferenceSystem;
    }

    @Override
    public void addToMapContent(MapContent mapcontent, LayerReorderer layerReorderer) {
        mapcontent.addLayer(getGridCoverageLayer());
    }

    /**
     * Appliquer le style à la couche
     *
     * @param style
     * @throws Exception
     */
    private void applyToLayer(Style style) throws Exception {
        ((RasterStylable) style).applyToLayer(getGridCoverageLayer());
    }

    @Override
    public Raster getData() {
        return getGridCoverage2D().getRenderedImage().getData();
    }

    private Envelope getEnveloppe() {
        return new ReferencedEnvelope(getResultRectangle2D(), sourceCoordinateReferenceSystem);
    }

    /**
     * @return the gridCoverage2D
     */
    @Override
    public GridCoverage2D getGridCoverage2D() {
        // The coverage is built once, so later changes to the interpolation result do not reach
        // it.
        if (gridCoverage2D != null) {
            return gridCoverage2D;
        }
        // Passing null hints asks for the default coverage factory.
        GridCoverageFactory gcf = CoverageFactoryFinder.getGridCoverageFactory(null);
        WritableRaster raster = getRaster();

        // The envelope maps the raster's pixel extent onto the result rectangle, so each cell
        // covers an equal share of it.
        gridCoverage2D = gcf.create(getName(), raster, getEnveloppe());
        return gridCoverage2D;
    }

    /**
     * @return the gridCoverageLayer
     */
    private GridCoverageLayer getGridCoverageLayer() {
        // The style and visibility are applied only when the layer is created; after that,
        // setStyle, setPreviewStyle and setSelected keep it current. A checked exception, or a
        // ClassCastException when the style is not a RasterStylable, is rethrown wrapped in a
        // RuntimeException because the callers declare no exceptions.
        if (gridCoverageLayer == null) {
            try {
                gridCoverageLayer = new GridCoverageLayer(getGridCoverage2D(), null);
                /**
                 * Appliquer le style par défaut
                 */
                ((RasterStylable) getStyle()).applyToLayer(gridCoverageLayer);

                /**
                 * Appliquer l'état de sélection
                 */
                gridCoverageLayer.setVisible(getSelected() == TriState.SELECTED);
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        }
        return gridCoverageLayer;
    }

    @Override
    public InterpolationResult getInterpolationResult() {
        return super.getInterpolationResult();
    }

    @Override
    public int getNumSampleDimensions() {
        return getGridCoverage2D().getNumSampleDimensions();
    }

    @Override
    public JPopupMenu getPopupMenu() {
        return new JPopupMenuAbstractLayer();
    }

    private WritableRaster getRaster() {
        int rows = getResult().getRows();
        int cols = getResult().getColumns();

        // The raster is width cols by height rows with one band, and its origin is at 0,0 because
        // the location is null.
        WritableRaster raster = RasterFactory.createBandedRaster(DataBuffer.TYPE_DOUBLE, cols, rows, 1, null);

        for (int col = 0; col < cols; col++) {
            for (int row = 0; row < rows; row++) {
                // setSample takes x (column), y (row) and band, so band 0 holds the single value
                // per cell.
                raster.setSample(col, row, 0, getValue(col, row));
            }
        }
        return raster;
    }

    private InterpolationResult getResult() {
        return getInterpolationResult();
    }

    private Rectangle2D getResultRectangle2D() {
        return getResult().getRectangle2D();
    }

    @Override
    public Iterable<String> getSampleDimensionNames() {
        return GridCoverageUtils.getSampleDimensionNames(getGridCoverage2D());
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

    private double getValue(int col, int row) {
        // Raster row 0 is the top edge, but the result counts rows from the bottom and takes (row,
        // column). With 3 rows, raster row 0 reads result row 2 and raster row 2 reads result row
        // 0.
        return getResult().getValue(getResult().getRows() - row - 1, col);
    }

    @Override
    public boolean hasCRS(Class<? extends CoordinateReferenceSystem> crsClass) {
        // This is false when no CRS was given. It is true when the CRS object is an instance of
        // the requested class or one of its subclasses.
        return sourceCoordinateReferenceSystem != null
                && crsClass.isAssignableFrom(sourceCoordinateReferenceSystem.getClass());
    }

    @Override
    public void insertInto(JTree tree, MutableTreeNode parentNode, int childIndex) {
        ((DefaultTreeModel) tree.getModel()).insertNodeInto(getTreeNode(), parentNode, childIndex);
    }

    @Override
    public void removeFromMapContent(MapContent mapcontent) {
        mapcontent.removeLayer(getGridCoverageLayer());
    }

    /**
     * Réordonnancement des couches
     *
     * @param mc
     */
    @Override
    public void reordering(MapContent mc) {
        // The layer is moved down one slot at a time until it sits at index 0. Arguments are read
        // before the decrement, so starting at 3 the calls are moveLayer(3,2), moveLayer(2,1) and
        // moveLayer(1,0).
        int index = mc.layers().indexOf(getGridCoverageLayer());
        while (index != 0) {
            mc.moveLayer(index--, index);
        }
    }

    @Override
    public void setPreviewStyle(Style previewStyle) throws Exception {
        System.out.println(this + ".setPreviewStyle " + previewStyle);
        // A null preview restores the stored style on the layer.
        applyToLayer(previewStyle != null ? previewStyle : getStyle());
    }

    /**
     * Action de sélection de la couche
     *
     * @param selected
     */
    @Override
    public void setSelected(TriState selected) {
        // The state is stored first and then read back, so visibility matches what the superclass
        // kept. This call may create the layer and coverage.
        super.setSelected(selected);
        getGridCoverageLayer().setVisible(getSelected() == TriState.SELECTED);
    }

    @Override
    public void setStyle(Style style) throws Exception {
        // The style is applied before it is stored, so a failing apply leaves the stored style
        // unchanged.
        applyToLayer(style);
        super.setStyle(style);
    }

    @Override
    public void setStyle2(org.welnoren.model2.style.Style style) {
        throw new UnsupportedOperationException();
    }
}
