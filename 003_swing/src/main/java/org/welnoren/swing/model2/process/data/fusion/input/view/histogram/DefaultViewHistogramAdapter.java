/*
 * Builds the models behind the input histogram dialog: a bin selector plus two histogram charts.
 * One chart shows the input's values with its membership function overlaid, and the other shows
 * membership degrees. The InputHistogram and the InputHistogramProcess are each wrapped in an
 * observing BeanAdapter, and their properties are tied through PropertySender to the bin selection
 * and to the chart datasets. Both BeanAdapters must exist before the init methods run, since each
 * method reads value models from them. Call release when the dialog closes to drop the bean
 * bindings.
 */
package org.welnoren.swing.model2.process.data.fusion.input.view.histogram;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueModel;

import java.awt.Font;

import org.fispro.fis.mf.Mf;
import org.fispro.jfree.chart.axis.MfAxisFactory;
import org.fispro.jfree.chart.renderer.MfRenderer;
import org.fispro.jfree.data.DefaultMfDataset;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.input.histogram.InputHistogram;
import org.welnoren.model2.algorithm.histogram.distribution.Distribution;
import org.welnoren.model2.process.data.fusion.input.InputHistogramProcess;
import org.welnoren.swing.model2.algorithm.histogram.bin.BinAdapter;
import org.welnoren.swing.model2.algorithm.histogram.bin.DefaultBinAdapter;
import org.welnoren.swing.model2.algorithm.histogram.bin.supplier.BinSupplier;
import org.welnoren.swing.model2.algorithm.histogram.distribution.DefaultDistributionDataset;
import org.welnoren.swing.model2.algorithm.histogram.distribution.DistributionDataset;
import org.welnoren.swing.model2.process.histogram.HistogramChartFactory;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.StandardChartTheme;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.xy.XYDataset;
import org.util.jgoodies.binding.beans.PropertySender;

public class DefaultViewHistogramAdapter implements ViewHistogramAdapter {

    private final BeanAdapter<InputHistogramProcess> inputHistogramProcessAdapter;
    private final BeanAdapter<InputHistogram> inputHistogramAdapter;
    private BinAdapter binAdapter;
    private JFreeChart inputChart;
    private JFreeChart degreeChart;

    public DefaultViewHistogramAdapter(InputHistogramProcess inputHistogramProcess,
            InputHistogram inputHistogram) {
        // The true flag makes each BeanAdapter listen for its bean's property changes, so the
        // value models it hands out follow updates to that bean.
        inputHistogramAdapter = new BeanAdapter<>(inputHistogram, true);
        inputHistogramProcessAdapter = new BeanAdapter<>(inputHistogramProcess, true);
        initializeBin(inputHistogramProcess);
        initializeInputChart(inputHistogramProcess, inputHistogram.getMf());
        initializeDegreeChart(inputHistogramProcess);
    }

    private void initializeBin(InputHistogramProcess inputHistogramProcess) {
        ValueModel binModel = inputHistogramAdapter.getValueModel("bin");
        ValueModel defaultBinSizeModel = inputHistogramProcessAdapter.getValueModel("defaultBinSize");
        BinSupplier inputBinSupplier = new InputBinSupplier();
        binAdapter = new DefaultBinAdapter(binModel, defaultBinSizeModel, inputBinSupplier);
        // Ties the histogram's "bin" value model to the process's "bin" property, so the bin
        // picked through binAdapter and the one the process holds are linked from the start.
        PropertySender.connectAndUpdate(binModel, inputHistogramProcess, "bin");
    }

    private void initializeDegreeChart(InputHistogramProcess inputHistogramProcess) {
        Distribution degreeDistribution = inputHistogramProcess.getDegreeDistribution();
        DistributionDataset degreeDistributionDataset
                = new DefaultDistributionDataset(degreeDistribution);
        String degreeTitle = String.format(
                WelnorenLocale.getWelnorenString("Histogram.pattern"),
                degreeDistribution.getName());
        degreeChart = HistogramChartFactory.createHistogramChart(degreeDistributionDataset,
                degreeTitle);
        // Ties the process's degreeDistribution property to the dataset's "distribution" property,
        // keeping the chart's dataset linked to the distribution the process exposes; the input
        // chart below is wired the same way.
        PropertySender
                .connectAndUpdate(
                        inputHistogramProcessAdapter.getValueModel("degreeDistribution"),
                        degreeDistributionDataset, "distribution");
    }

    private void initializeInputChart(InputHistogramProcess inputHistogramProcess,
            Mf mf) {
        Distribution inputDistribution = inputHistogramProcess.getInputDistribution();
        DistributionDataset inputDistributionDataset
                = new DefaultDistributionDataset(inputDistribution);
        String inputTitle = String.format(
                WelnorenLocale.getWelnorenString("Histogram.pattern"),
                inputDistribution.getName());
        inputChart = HistogramChartFactory.createHistogramChart(inputDistributionDataset,
                inputTitle);
        PropertySender
                .connectAndUpdate(
                        inputHistogramProcessAdapter.getValueModel("inputDistribution"),
                        inputDistributionDataset, "distribution");
        // This runs last because initializeMf reads the plot of inputChart, which is assigned just
        // above.
        initializeMf(mf);
    }

    private void initializeMf(Mf mf) {
        XYPlot inputPlot = (XYPlot) inputChart.getPlot();
        XYDataset mfDataset = new DefaultMfDataset(mf,
                WelnorenLocale.getWelnorenString("MF.text"));
        // The membership function goes in as the plot's dataset 1 with its own MfRenderer, leaving
        // index 0 untouched.
        inputPlot.setDataset(1, mfDataset);
        XYItemRenderer mfRenderer = new MfRenderer();
        inputPlot.setRenderer(1, mfRenderer);
        ValueAxis mfAxis
                = MfAxisFactory.createMfAxis(WelnorenLocale
                        .getWelnorenString("MembershipDegree.text"));
        // The cast requires the current chart theme to be a StandardChartTheme; any other theme
        // throws ClassCastException here. The theme's large and regular fonts are copied to the
        // new axis label and tick labels.
        StandardChartTheme chartTheme
                = (StandardChartTheme) ChartFactory.getChartTheme();
        Font largeFont = chartTheme.getLargeFont();
        mfAxis.setLabelFont(largeFont);
        Font regularFont = chartTheme.getRegularFont();
        mfAxis.setTickLabelFont(regularFont);
        inputPlot.setRangeAxis(1, mfAxis);
        // Maps dataset 1 onto range axis 1, so membership degrees are scaled on their own
        // secondary axis rather than on the histogram's primary axis.
        inputPlot.mapDatasetToRangeAxis(1, 1);
        // FORWARD draws dataset 0 first and dataset 1 after it, so the membership curve is painted
        // over the histogram.
        inputPlot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);
    }

    @Override
    public void release() {
        // The bin adapter is released before the BeanAdapters whose value models it was built
        // from.
        binAdapter.release();
        inputHistogramProcessAdapter.release();
        inputHistogramAdapter.release();
    }

    @Override
    public BinAdapter getBinAdapter() {
        return binAdapter;
    }

    @Override
    public JFreeChart getInputChart() {
        return inputChart;
    }

    @Override
    public JFreeChart getDegreeChart() {
        return degreeChart;
    }
}
