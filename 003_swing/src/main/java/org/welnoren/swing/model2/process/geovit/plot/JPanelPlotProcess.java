/*
 * Arranges editing widgets for a plot process in one GridBagLayout grid of four columns and five
 * rows: name, interrow distance with unit, optional row orientation with unit, border contour with
 * an import button, and a border visibility checkbox. The widgets are taken from a JPanelPlot and
 * a JPanelDisplayable, which are never added themselves; only their child components are placed
 * here. All components are created lazily by getters during construction. bindPlotProcessAdapter
 * can therefore later attach a PlotProcessAdapter's models and action to widgets that are already
 * laid out.
 */
package org.welnoren.swing.model2.process.geovit.plot;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.welnoren.swing.model2.algorithm.geovit.plot.JPanelPlot;
import org.welnoren.swing.model2.layer.display.deprecated.JPanelDisplayable;

public class JPanelPlotProcess extends JPanel {

    private JPanelPlot panelPlot;
    private JButton buttonImportBorder;
    private JPanelDisplayable panelDisplayableBorder;

    public JPanelPlotProcess() {
        initialize();
    }

    /**
     * Binding can happen at any time after construction because the widgets already exist;
     * setAction makes the button take its text and behaviour from the adapter's import action.
     */
    public void bindPlotProcessAdapter(PlotProcessAdapter plotProcessAdapter) {
        getPanelPlot().bindPlotAdapter(plotProcessAdapter.getPlotAdapter());
        getButtonImportBorder().setAction(plotProcessAdapter.getImportBorderAction());
        getPanelDisplayableBorder().bindDisplayableAdapter(plotProcessAdapter.getBorderDisplayableAdapter());
    }

    public JButton getButtonImportBorder() {
        if (buttonImportBorder == null) {
            buttonImportBorder = new JButton();
        }
        return buttonImportBorder;
    }

    private JPanelDisplayable getPanelDisplayableBorder() {
        if (panelDisplayableBorder == null) {
            panelDisplayableBorder = new JPanelDisplayable(false);
            panelDisplayableBorder.setDisplayText("Show border");//NOI18N
            panelDisplayableBorder.setButtonStyleVisible(false);
        }
        return panelDisplayableBorder;
    }

    private JPanelPlot getPanelPlot() {
        if (panelPlot == null) {
            panelPlot = new JPanelPlot(false);
        }
        return panelPlot;
    }

    private void initialize() {
        GridBagLayout gridBagLayout = new GridBagLayout();
        setLayout(gridBagLayout);
        // Column 0 holds right-aligned labels and checkboxes, columns 1 and 2 hold fields and unit
        // labels, and column 3 holds the import button.
        add(getPanelPlot().getLabelName(), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0));
        // The name field spans columns 1 to 3 and, with weight 1.0, takes the extra horizontal
        // space.
        add(getPanelPlot().getTextFieldName(), new GridBagConstraints(1, 0, 3, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(0, 5, 0, 0), 0, 0));
        add(getPanelPlot().getLabelInterrowDistance(), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE,
                new Insets(5, 0, 0, 0), 0, 0));
        add(getPanelPlot().getTextFieldInterrowDistance(), new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(5, 5, 0, 0), 0, 0));
        add(getPanelPlot().getLabelInterrowDistanceUnit(), new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 5, 0, 0), 0, 0));
        // The negative right inset pulls the row orientation checkbox 4 pixels toward its text
        // field.
        add(getPanelPlot().getCheckBoxRowOrientation(), new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE,
                new Insets(3, 0, 0, -4), 0, 0));
        add(getPanelPlot().getTextFieldRowOrientation(), new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(3, 5, 0, 0), 0, 0));
        add(getPanelPlot().getLabelRowOrientationUnit(), new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(3, 5, 0, 0), 0, 0));
        add(getPanelPlot().getLabelBorder(), new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0));
        // The contour panel spans columns 1 and 2 and also has weight 1.0, leaving column 3 for
        // the import button.
        add(getPanelPlot().getPanelFileContour(), new GridBagConstraints(1, 3, 2, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(0, 5, 0, 0), 0, 0));
        add(getButtonImportBorder(), new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(0, 5, 0, 0), 0, 0));
        // Row 4 holds only the border visibility checkbox, right-aligned under the labels with the
        // same -4 inset as the row orientation checkbox.
        add(getPanelDisplayableBorder().getCheckBoxVisible(), new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE,
                new Insets(0, 0, 0, -4), 0, 0));
    }
}
