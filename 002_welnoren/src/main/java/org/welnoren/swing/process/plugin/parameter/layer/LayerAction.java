/*
 * Lets the user pick a shapefile or GeoTIFF file and imports it as a layer named after the
 * parameter. It keeps the map pane and the layer value model in step with that layer. The layer
 * field tracks the layer this action has put on the map. The constructor adds any layer already in
 * the model, and each successful import swaps the old layer for the new one on the map and then
 * writes it to the model. Errors are logged and shown in a dialog.
 */
package org.welnoren.swing.process.plugin.parameter.layer;

import com.jgoodies.binding.value.ValueModel;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model.layer.ImageLayerImporter;
import org.welnoren.model.layer.ShapefileLayerImporter;
import org.welnoren.model2.layer.Layer;
import org.welnoren.swing.DataDirectoryUtils;
import org.welnoren.swing.filechooser.filter.geotiff.GeoTiffFileFilter;
import org.welnoren.swing.geotools.filechooser.filter.shapefile.GTShapefileFileFilter;
import org.welnoren.swing.model2.map_pane.MapPaneAdapter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.util.io.current.CurrentPathFactory;
import org.util.jgoodies.binding.value.ValueModelUtils;
import org.util.swing.SwingUtilities;
import org.util.swing.WindowUtilities;
import org.util.swing.dialog.JOptionPaneException;
import org.util.swing.filechooser.filter.importer.ImporterFileFilter;

public class LayerAction extends AbstractAction {

    private static final Logger log = LoggerFactory.getLogger(LayerAction.class);

    private final String layerName;
    private final MapPaneAdapter mapPaneAdapter;
    private final ValueModel layerModel;
    /**
     * Layer currently added to the map pane by this action, or null; kept so the next import can
     * remove it.
     */
    private Layer layer;

    public LayerAction(String layerName, MapPaneAdapter mapPaneAdapter, ValueModel layerModel) {
        super(WelnorenLocale.getWelnorenString("OpenLayer.text"));
        this.layerName = layerName;
        this.mapPaneAdapter = mapPaneAdapter;
        this.layerModel = layerModel;
        // A layer already held by the model is put on the map at construction, so it shows before
        // any file is chosen.
        layer = ValueModelUtils.getModelValue(this.layerModel, Layer.class);
        if (layer != null) {
            this.mapPaneAdapter.addLayer(layer);
        }
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        try {
            // approveSelection is overridden so the import runs before the dialog closes, and a
            // failure can keep it open.
            JFileChooser chooser = new JFileChooser(CurrentPathFactory.getCurrentPath().getPath()) {
                @SuppressWarnings("unchecked")
                @Override
                public void approveSelection() {
                    try {
                        // The finally block below restores the default cursor on both success and
                        // failure.
                        WindowUtilities.setCursor(this, Cursor.WAIT_CURSOR);
                        File selectedFile = getSelectedFile();
                        log.info("Selecting file {}", selectedFile);
                        // Records the chosen file as the current path, which the chooser
                        // constructor above reads, so the next chooser starts from there.
                        CurrentPathFactory.getCurrentPath().setPath(selectedFile);
                        log.info("Opening file '{}'", selectedFile);
                        // The filter selected in the chooser decides which importer reads the
                        // file; the cast assumes it is an ImporterFileFilter.
                        ImporterFileFilter<Layer> importer = (ImporterFileFilter<Layer>) getFileFilter();
                        Layer importedLayer = importer.importFrom(selectedFile);
                        importedLayer.setName(layerName);
                        // The old layer is removed before the new one is added, so the map never
                        // holds both layers of this parameter.
                        if (layer != null) {
                            mapPaneAdapter.removeLayer(layer);
                        }
                        layer = importedLayer;
                        mapPaneAdapter.addLayer(layer);
                        // The model is written last, after the new layer is already on the map.
                        layerModel.setValue(layer);
                        // Reached only when the import succeeded; on an exception the return skips
                        // it, so the chooser stays open for another choice.
                        super.approveSelection();
                    } catch (Exception exception) {
                        log.error("Error opening file", exception);
                        JOptionPaneException.showExceptionDialog(SwingUtilities.getWindowAncestor(e.getSource()), exception);
                        return;
                    } finally {
                        WindowUtilities.setCursor(this, Cursor.DEFAULT_CURSOR);
                    }
                }
            };
            // The shapefile filter is the initial selection, and the GeoTIFF filter is offered as
            // an alternative.
            chooser.setFileFilter(new ImporterFileFilter<>(new ShapefileLayerImporter(), new GTShapefileFileFilter()));
            chooser.addChoosableFileFilter(new ImporterFileFilter<>(new ImageLayerImporter(), new GeoTiffFileFilter()));
            DataDirectoryUtils.installDataDirectoryInFileChooser(chooser);
            // The return value is ignored because all the work happens in approveSelection.
            chooser.showOpenDialog(SwingUtilities.getWindowAncestor(e.getSource()));
        } catch (Exception exception) {
            log.error("Error opening file", exception);
            JOptionPaneException.showExceptionDialog(SwingUtilities.getWindowAncestor(e.getSource()), exception);
        }
    }
}
