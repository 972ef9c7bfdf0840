/*
 * Lays out the histogram dialog as a bin selector row above the input chart and the degree chart,
 * stacked vertically. Parts are created lazily by their getters and placed once in the
 * constructor. bindViewHistogramAdapter later hands the bin adapter to the selector and sets each
 * chart into its existing ChartPanel, so binding needs no relayout.
 */
package org.welnoren.swing.model2.process.data.fusion.input.view.histogram;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import org.welnoren.swing.model2.algorithm.histogram.bin.JPanelBin;
import org.welnoren.swing.model2.process.histogram.HistogramChartPanelFactory;
import org.jfree.chart.ChartPanel;
import org.util.swing.dialog.JDialogPanel;
import org.util.swing.dialog.callback.DialogScreenComponentResizer;

public class JPanelViewHistogram extends JDialogPanel {

    private JPanelBin panelBin;
    private ChartPanel chartPanelInput;
    private ChartPanel chartPanelDegree;

    public JPanelViewHistogram() {
        setResizable(true);
        addDialogCallback(new DialogScreenComponentResizer(this, 1, 0.25f));
        initialize();
    }

    public void bindViewHistogramAdapter(ViewHistogramAdapter viewHistogramAdapter) {
        getPanelBin().bindBinAdapter(viewHistogramAdapter.getBinAdapter());
        getChartPanelInput().setChart(viewHistogramAdapter.getInputChart());
        getChartPanelDegree().setChart(viewHistogramAdapter.getDegreeChart());
    }

    public ChartPanel getChartPanelDegree() {
        if (chartPanelDegree == null) {
            chartPanelDegree = HistogramChartPanelFactory
                    .createHistogramChartPanel();
        }
        return chartPanelDegree;
    }

    public ChartPanel getChartPanelInput() {
        if (chartPanelInput == null) {
            chartPanelInput = HistogramChartPanelFactory
                    .createHistogramChartPanel();
        }
        return chartPanelInput;
    }

    private JPanelBin getPanelBin() {
        if (panelBin == null) {
            panelBin = new JPanelBin(false);
        }
        return panelBin;
    }

    private void initialize() {
        GridBagLayout gridBagLayout = new GridBagLayout();
        setLayout(gridBagLayout);
        // The bin label, combo box and equal-width panel, taken from panelBin, are placed directly
        // in cells 0 to 2 of row 0. In Swing a component has a single parent, so each add moves it
        // out of panelBin into this grid.
        add(getPanelBin().getLabelBin(), new GridBagConstraints(0, 0, 1, 1, 0.0,
                0.0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        add(getPanelBin().getComboBoxBin(), new GridBagConstraints(1, 0, 1, 1,
                0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
        add(getPanelBin().getPanelEqualWidth(),
                new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                                GridBagConstraints.WEST,
                                GridBagConstraints.NONE,
                                new Insets(0, 5, 0, 0), 0, 0));
        // panelBin itself shares row 0, spanning columns 0 to 3 with zero weight, so it never
        // grows.
        add(getPanelBin(), new GridBagConstraints(0, 0, 4, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0));
        // Both charts get weights of 1.0 in each direction and BOTH fill, so they split any extra
        // width and height equally; the 10-pixel top insets set each chart apart from the row
        // above.
        add(getChartPanelInput(), new GridBagConstraints(0, 1, 4, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH, new Insets(
                                        10, 0, 0, 0), 0, 0));
        add(getChartPanelDegree(), new GridBagConstraints(0, 2, 4, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH, new Insets(
                                        10, 0, 0, 0), 0, 0));
    }
}
