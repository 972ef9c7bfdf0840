package org.welnoren.swing.model2.process.histogram;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueModel;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.histogram.Histogram;
import org.welnoren.model2.algorithm.histogram.distribution.Distribution;
import org.welnoren.model2.process.histogram.HistogramProcess;
import org.welnoren.swing.model2.algorithm.histogram.DefaultHistogramAdapter;
import org.welnoren.swing.model2.algorithm.histogram.HistogramAdapter;
import org.welnoren.swing.model2.algorithm.histogram.bin.BinAdapter;
import org.welnoren.swing.model2.algorithm.histogram.distribution.DefaultDistributionDataset;
import org.welnoren.swing.model2.algorithm.histogram.distribution.DistributionDataset;
import org.jfree.chart.JFreeChart;
import org.util.jgoodies.binding.beans.PropertySender;

/**
 * Builds the histogram adapter and chart for one histogram process and ties the chart's dataset to
 * the process's distribution.
 */
public class DefaultHistogramProcessAdapter implements HistogramProcessAdapter {

    /**
     * Bean adapter for the histogram process.
     */
    private final BeanAdapter<HistogramProcess> histogramProcessAdapter;

    /**
     * The histogram process histogram adapter.
     */
    public HistogramAdapter histogramAdapter;

    /**
     * The histogram process bin adapter.
     */
    private BinAdapter binAdapter;

    /**
     * The histogram process chart.
     */
    private JFreeChart chart;

    public DefaultHistogramProcessAdapter(final HistogramProcess histogramProcess, final Histogram histogram) {
        // The true flag makes the bean adapter observe the process's property changes, so its
        // value models follow later updates.
        histogramProcessAdapter = new BeanAdapter<HistogramProcess>(histogramProcess, true);
        // Both steps read value models from histogramProcessAdapter, so it must be created before
        // them.
        initializeHistogram(histogram);
        initializeChart(histogramProcess);
    }

    /**
     * Obtiene e inicializa la clase JFreeChart con el histograma de frecuencias
     * usando la distribución contenida en histogramProcess.
     * 
     * @param histogramProcess
     *            El proceso de histograma que contiene la distribución.
     */
    private void initializeChart(final HistogramProcess histogramProcess) {

        final Distribution distribution = histogramProcess.getDistribution();

        final DistributionDataset distributionDataset = new DefaultDistributionDataset(distribution);

        // The title is formatted once from the distribution name at creation. A later distribution
        // change does not retitle the chart.
        final String title = String.format(WelnorenLocale.getWelnorenString("Histogram.pattern"), distribution.getName());

        chart = HistogramChartFactory.createHistogramChart(distributionDataset, title);

        // Connects the process's "distribution" value model to the dataset's "distribution"
        // property.
        PropertySender.connectAndUpdate(histogramProcessAdapter.getValueModel("distribution"), distributionDataset,
                "distribution");

    }

    /**
     * Initialises the histogram adapter, built on the given {@code Histogram}
     * and the process's default bin size model.
     */
    private void initializeHistogram(final Histogram histogram) {
        final ValueModel defaultBinSizeModel = histogramProcessAdapter.getValueModel("defaultBinSize");
        histogramAdapter = new DefaultHistogramAdapter(histogram, defaultBinSizeModel);
    }

    @Override
    public void release() {
        // binAdapter may be null here, so it is released only when set.
        if (binAdapter != null) {
            binAdapter.release();
        }
        // Detaches the bean adapter from the process so the process stops notifying it.
        histogramProcessAdapter.release();
    }

    @Override
    public HistogramAdapter getHistogramAdapter() {
        return histogramAdapter;
    }

    public BinAdapter getBinAdapter() {
        return binAdapter;
    }

    @Override
    public JFreeChart getChart() {
        return chart;
    }

}
