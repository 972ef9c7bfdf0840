/*
 * Binds a SamplingProcess to its Swing editors, layers and actions. Parameter models from a
 * DefaultSamplingAdapter are pushed into the process. A raster source derived from the sampling
 * adapter's source choice and the canopy and yield interpolation outputs becomes the process's
 * source raster. The process's source raster and sampling feature source then drive a hidden
 * raster layer and a styled feature layer, each paired with a brewer style action in a displayable
 * adapter. An export action writes the sampling features to files named from the given file model.
 * The constructor order matters, since later steps read values or layers set by earlier ones.
 */
package org.welnoren.swing.model2.process.geovit.sampling;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueModel;

import java.io.File;

import javax.swing.Action;

import net.sf.jga.fn.Generator;

import org.welnoren.model2.algorithm.geovit.sampling.Sampling;
import org.welnoren.model2.export.source.PrefixSourceFileGenerator;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.layer.feature.mutable.MutableFeatureLayer;
import org.welnoren.model2.layer.feature.mutable.MutableFeatureLayerModel;
import org.welnoren.model2.layer.raster.mutable.MutableRasterLayer;
import org.welnoren.model2.layer.raster.mutable.MutableRasterLayerModel;
import org.welnoren.model2.process.geovit.canopy.CanopyProcess;
import org.welnoren.model2.process.geovit.interpolation.InterpolationProcess;
import org.welnoren.model2.process.geovit.sampling.SamplingProcess;
import org.welnoren.model2.process.geovit.yield.YieldProcess;
import org.welnoren.model2.source.raster.RasterSource;
import org.welnoren.model2.style.sld.DefaultSldStyle;
import org.welnoren.swing.model2.algorithm.geovit.sampling.DefaultSamplingAdapter;
import org.welnoren.swing.model2.algorithm.geovit.sampling.SamplingAdapter;
import org.welnoren.swing.model2.layer.display.DefaultDisplayableAdapter;
import org.welnoren.swing.model2.layer.display.DisplayableAdapter;
import org.welnoren.swing.model2.source.export.feature.ExportFeatureSourceAction;
import org.welnoren.swing.model2.style.brewer.action.feature.FeatureBrewerStyleAction;
import org.welnoren.swing.model2.style.brewer.action.raster.RasterBrewerStyleAction;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.jgoodies.binding.converter.filename.FileNameConverterFactory;
import org.util.jgoodies.binding.value.ValueModelUtils;
import org.util.spring.BeanProvider;

public class DefaultSamplingProcessAdapter implements SamplingProcessAdapter {

    private final BeanAdapter<SamplingProcess> samplingProcessAdapter;
    private final BeanAdapter<InterpolationProcess> canopyInterpolationProcessAdapter;
    private final BeanAdapter<InterpolationProcess> yieldInterpolationProcessAdapter;
    private final SamplingAdapter samplingAdapter;
    private final Action samplingAction;
    /**
     * The two layers are created from the process's current outputs and then kept bound to them.
     */
    private MutableRasterLayer sourceLayer;
    private MutableFeatureLayer samplingLayer;
    private DisplayableAdapter sourceDisplayableAdapter;
    private DisplayableAdapter samplingDisplayableAdapter;
    /**
     * Set last in the constructor, after both layers exist.
     */
    private Action exportSamplingAction;

    public DefaultSamplingProcessAdapter(SamplingProcess samplingProcess,
            Sampling sampling, CanopyProcess canopyProcess,
            YieldProcess yieldProcess, ValueModel fileModel) {
        // All three JGoodies bean adapters observe their beans, so the value models read from them
        // follow property changes in the sampling process and in the canopy and yield
        // interpolation processes.
        this.samplingProcessAdapter = new BeanAdapter<>(samplingProcess, true);
        this.canopyInterpolationProcessAdapter = new BeanAdapter<>(canopyProcess
                .getInterpolationProcess(), true);
        this.yieldInterpolationProcessAdapter = new BeanAdapter<>(yieldProcess
                .getInterpolationProcess(), true);
        samplingAdapter = new DefaultSamplingAdapter(sampling);
        // The sampling action works directly on the process rather than through its bean adapter.
        samplingAction = new SamplingAction(samplingProcess);
        // Process bindings come first so that sourceRasterSource is set before the source layer
        // reads it, and each layer is built before the displayable adapter that wraps it.
        initializeSamplingProcess(samplingProcess);
        initializeSourceLayer(samplingProcess);
        initializeSourceDisplayableAdapter();
        initializeSamplingLayer(samplingProcess);
        initializeSamplingDisplayableAdapter();
        initializeExportSamplingAction(fileModel);
    }

    private void initializeExportSamplingAction(ValueModel fileModel) {
        // Export file names derive from the base-name conversion of the file model and from the
        // current sampling feature source.
        ValueModel fileNameModel = FileNameConverterFactory.getBaseNameConverter(fileModel);
        ValueModel samplingFeatureSourceModel = samplingProcessAdapter
                .getValueModel("samplingFeatureSource");//NOI18N
        // The generator produces target files from the file-name model and the sampling feature
        // source model, and the export action reads the features from that same model.
        Generator<File> sourceFileGenerator = new PrefixSourceFileGenerator(
                fileNameModel, samplingFeatureSourceModel);
        exportSamplingAction = new ExportFeatureSourceAction(
                "Export sampling layer", samplingFeatureSourceModel, //NOI18N
                sourceFileGenerator);
    }

    /**
     * Each layer gets a displayable adapter with a matching brewer style action: a feature action
     * here, and a raster action for the source layer.
     */
    private void initializeSamplingDisplayableAdapter() {
        samplingDisplayableAdapter = new DefaultDisplayableAdapter(
                samplingLayer, new FeatureBrewerStyleAction(samplingLayer));
    }

    @SuppressWarnings("unchecked")
    private void initializeSamplingLayer(SamplingProcess samplingProcess) {
        ValueModel samplingFeatureSourceModel = samplingProcessAdapter
                .getValueModel("samplingFeatureSource");//NOI18N
        // The layer is created with the model's current value, and connect then carries later
        // changes, unlike the source layer, which uses connectAndUpdate.
        samplingLayer = new MutableFeatureLayerModel(ValueModelUtils.getModelValue(
                samplingFeatureSourceModel, FeatureSource.class));
        // The .sld must be on the class path; getResource returns null when it is missing.
        samplingLayer.setStyle(new DefaultSldStyle(DefaultSamplingProcessAdapter.class
                .getResource("/org/welnoren/model2/process/geovit/sampling/sampling-data.sld")));//NOI18N
        PropertySender
                .connect(samplingFeatureSourceModel, samplingLayer, "featureSource");//NOI18N
    }

    @SuppressWarnings("unchecked")
    private void initializeSamplingProcess(SamplingProcess samplingProcess) {
        PropertySender.connectAndUpdate(samplingAdapter.getSamplingSizeModel(),
                samplingProcess, "sampleSize");//NOI18N
        PropertySender.connectAndUpdate(samplingAdapter.getMaxRowSampledModel(),
                samplingProcess, "maxRowSampled");//NOI18N
        PropertySender.connectAndUpdate(samplingAdapter.getBufferRowsModel(),
                samplingProcess, "bufferRows");//NOI18N
        PropertySender.connectAndUpdate(samplingAdapter.getBufferVinesModel(),
                samplingProcess, "bufferVines");//NOI18N
        // The canopy and yield interpolation processes' rasterSource models, together with the
        // sampling adapter's source model, go to a bean named rasterSourceConverter obtained from
        // BeanProvider; the resulting model feeds the process's sourceRasterSource.
        ValueModel canopyRasterSourceModel = canopyInterpolationProcessAdapter
                .getValueModel("rasterSource");//NOI18N
        ValueModel yieldRasterSourceModel = yieldInterpolationProcessAdapter
                .getValueModel("rasterSource");//NOI18N
        ValueModel rasterSourceConverter = BeanProvider.getBean(
                "rasterSourceConverter",//NOI18N
                ValueModel.class, samplingAdapter.getSourceModel(),
                canopyRasterSourceModel, yieldRasterSourceModel);
        PropertySender.connectAndUpdate(rasterSourceConverter, samplingProcess,
                "sourceRasterSource");//NOI18N
    }

    @SuppressWarnings("unchecked")
    private void initializeSourceDisplayableAdapter() {
        sourceDisplayableAdapter = new DefaultDisplayableAdapter(sourceLayer,
                new RasterBrewerStyleAction(sourceLayer));
    }

    @SuppressWarnings("unchecked")
    private void initializeSourceLayer(SamplingProcess samplingProcess) {
        ValueModel sourceRasterSourceModel = samplingProcessAdapter.getValueModel(
                "sourceRasterSource");//NOI18N
        sourceLayer = new MutableRasterLayerModel(ValueModelUtils.getModelValue(
                sourceRasterSourceModel, RasterSource.class));
        // The source raster layer starts hidden, before it is bound to the process.
        sourceLayer.setVisible(false);
        PropertySender.connectAndUpdate(sourceRasterSourceModel, sourceLayer,
                "rasterSource");
    }

    @Override
    public void release() {
        // The sampling adapter is released before the three bean adapters whose models fed the
        // bindings.
        samplingAdapter.release();
        canopyInterpolationProcessAdapter.release();
        yieldInterpolationProcessAdapter.release();
        samplingProcessAdapter.release();
    }

    @Override
    public SamplingAdapter getSamplingAdapter() {
        return samplingAdapter;
    }

    @Override
    public Action getSamplingAction() {
        return samplingAction;
    }

    @Override
    public MutableRasterLayer getSourceLayer() {
        return sourceLayer;
    }

    @Override
    public MutableFeatureLayer getSamplingLayer() {
        return samplingLayer;
    }

    @SuppressWarnings("unchecked")
    @Override
    public DisplayableAdapter getSourceDisplayableAdapter() {
        return sourceDisplayableAdapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public DisplayableAdapter getSamplingDisplayableAdapter() {
        return samplingDisplayableAdapter;
    }

    @Override
    public Action getExportSamplingAction() {
        return exportSamplingAction;
    }
}
