/*
 * Gives the histogram panel its bin adapter and the input and degree charts, plus a release hook.
 */
package org.welnoren.swing.model2.process.data.fusion.input.view.histogram;

import org.welnoren.swing.model2.algorithm.histogram.bin.BinAdapter;
import org.jfree.chart.JFreeChart;

public interface ViewHistogramAdapter {

    BinAdapter getBinAdapter();

    JFreeChart getDegreeChart();

    JFreeChart getInputChart();

    void release();
}
