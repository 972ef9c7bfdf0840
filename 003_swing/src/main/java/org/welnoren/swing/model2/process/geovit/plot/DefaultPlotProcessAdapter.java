/*
 * Exposes a PlotProcess to the Swing layer by pairing it with a Plot editing model. Edits to the
 * name, interrow distance, row orientation and border models of a DefaultPlotAdapter are pushed
 * into the process. In the other direction, the process's unit is pushed into the plot, and its
 * border feature source drives a feature layer and a displayable adapter. The constructor steps
 * depend on each other: the plot adapter must exist before its models are connected, and the
 * border layer must exist before the displayable adapter wraps it.
 */
package org.welnoren.swing.model2.process.geovit.plot;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;

import org.welnoren.model2.algorithm.geovit.plot.Plot;
import org.welnoren.model2.feature.source.converter.EmptyFeatureSourceConverter;
import org.welnoren.model2.layer.Layer;
import org.welnoren.model2.layer.feature.mutable.MutableFeatureLayerModel;
import org.welnoren.model2.process.geovit.plot.PlotProcess;
import org.welnoren.swing.model2.algorithm.geovit.plot.DefaultPlotAdapter;
import org.welnoren.swing.model2.algorithm.geovit.plot.PlotAdapter;
import org.welnoren.swing.model2.contour.file.FileContourImportAction;
import org.welnoren.swing.model2.layer.display.deprecated.DefaultDisplayableAdapter;
import org.welnoren.swing.model2.layer.display.deprecated.DisplayableAdapter;
import org.util.jgoodies.binding.beans.PropertySender;

public class DefaultPlotProcessAdapter implements PlotProcessAdapter {

    private final BeanAdapter<PlotProcess> plotProcessAdapter;
    private PlotAdapter plotAdapter;
    private Action importBorderAction;
    private Layer borderLayer;
    private DisplayableAdapter borderDisplayableAdapter;

    public DefaultPlotProcessAdapter(PlotProcess plotProcess, Plot plot) {
        // The true flag makes the JGoodies BeanAdapter observe the process's property changes, so
        // value models taken from it follow updates made elsewhere.
        this.plotProcessAdapter = new BeanAdapter<>(plotProcess, true);
        // Order matters here: initializePlotProcess reads plotAdapter, and
        // initializeBorderDisplayableAdapter wraps borderLayer.
        initializePlotAdapter(plot);
        initializePlotProcess(plotProcess, plot);
        initializeImportBorderAction(plot);
        initializeBorderLayer(plotProcess);
        initializeBorderDisplayableAdapter();
    }

    @SuppressWarnings("unchecked")
    @Override
    public DisplayableAdapter getBorderDisplayableAdapter() {
        return borderDisplayableAdapter;
    }

    private void initializeBorderDisplayableAdapter() {
        // EmptyFeatureSourceConverter turns the border feature source model into the model that
        // the displayable adapter receives alongside the border layer.
        ValueModel borderFeatureSourceModel = plotProcessAdapter
                .getValueModel("borderFeatureSource");//NOI18N
        borderDisplayableAdapter = new DefaultDisplayableAdapter(
                borderLayer, EmptyFeatureSourceConverter
                .isNotEmptyFeatureSourceConverter(borderFeatureSourceModel));
    }

    private void initializeBorderLayer(PlotProcess plotProcess) {
        // The layer starts with the process's current border source, and the connection below
        // keeps its featureSource property in step with later changes.
        borderLayer = new MutableFeatureLayerModel(plotProcess
                .getBorderFeatureSource());
        PropertySender.connectAndUpdate(
                plotProcessAdapter.getValueModel("borderFeatureSource"),
                borderLayer, "featureSource");
    }

    private void initializeImportBorderAction(Plot plot) {
        importBorderAction = new FileContourImportAction(plot);
    }

    private void initializePlotAdapter(Plot plot) {
        plotAdapter = new DefaultPlotAdapter(plot);
    }

    @SuppressWarnings("unchecked")
    private void initializePlotProcess(PlotProcess plotProcess, Plot plot) {
        PropertySender.connectAndUpdate(plotAdapter.getNameModel(), plotProcess, "name");//NOI18N
        PropertySender.connectAndUpdate(plotAdapter.getInterrowDistanceModel(),
                plotProcess, "interrowDistance");//NOI18N
        PropertySender.connectAndUpdate(
                plotAdapter.getOptionalRowOrientationModel(), plotProcess,
                "rowOrientation");//NOI18N
        PropertySender.connectAndUpdate(plotAdapter.getBorderModel(), plotProcess,
                "border");
        // Unlike the bindings above, this one runs from the process to the plot: the process's
        // unit model feeds the plot's unit property.
        PropertySender.connectAndUpdate(
                plotProcessAdapter.getValueModel("unit"), plot, "unit");//NOI18N
    }

    @Override
    public void release() {
        // Objects built on top of the bean adapter are released first, and the bean adapter last.
        borderDisplayableAdapter.release();
        plotAdapter.release();
        plotProcessAdapter.release();
    }

    @Override
    public PlotAdapter getPlotAdapter() {
        return plotAdapter;
    }

    @Override
    public Action getImportBorderAction() {
        return importBorderAction;
    }

    @Override
    public Layer getBorderLayer() {
        return borderLayer;
    }
}
