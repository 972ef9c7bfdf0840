/*
 * A resizable dialog panel for editing a fuzzy conclusion's name and granularity in a two-row
 * grid. The name label and text field are taken out of a JPanelNameable and placed directly in
 * this panel's grid, rather than adding that panel as a whole. After construction,
 * bindFuzzyConclusionAdapter connects the name fields and the spinner to an adapter's models.
 */
package org.welnoren.swing.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.fuzzy;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JSpinner;

import org.welnoren.i18n.WelnorenLocale;
import org.util.swing.dialog.JDialogPanel;
import org.util.swing.panel.nameable.JPanelNameable;
import org.util.swing.spinner.SpinnerBindingUtils;

public class JPanelFuzzyConclusion extends JDialogPanel {

    private JPanelNameable panelNameable;
    private JLabel labelGranularity;
    private JSpinner spinnerGranularity;

    public JPanelFuzzyConclusion() {
        setResizable(true);
        initialize();
    }

    /**
     * Binds both editors to the adapter. Until this call, the spinner keeps the default model it
     * was created with.
     */
    public void bindFuzzyConclusionAdapter(
            FuzzyConclusionAdapter fuzzyConclusionAdapter) {
        getPanelNameable().bindNameableAdapter(
                fuzzyConclusionAdapter.getNameableAdapter());

        SpinnerBindingUtils.bindSpinner(getSpinnerGranularity(),
                fuzzyConclusionAdapter.getGranularitySpinnerModel(), false);
    }

    private JLabel getLabelGranularity() {
        if (labelGranularity == null) {
            labelGranularity = new JLabel(
                    WelnorenLocale.getWelnorenString("Granularity.text"));
        }
        return labelGranularity;
    }

    /**
     * Creates the name panel lazily, once, and asks for focus on its name text field at creation.
     */
    private JPanelNameable getPanelNameable() {
        if (panelNameable == null) {
            panelNameable = new JPanelNameable(false);
            panelNameable.requestTextFieldNameFocus();
        }
        return panelNameable;
    }

    /**
     * Created with a default model; its real model is supplied later by bindFuzzyConclusionAdapter
     * through SpinnerBindingUtils.
     */
    private JSpinner getSpinnerGranularity() {
        if (spinnerGranularity == null) {
            spinnerGranularity = new JSpinner();
        }
        return spinnerGranularity;
    }

    private void initialize() {
        GridBagLayout gbLayout = new GridBagLayout();
        setLayout(gbLayout);
        // Column 0 holds labels anchored east and not stretched, while column 1 has weightx 1 and
        // fills horizontally with a 5-pixel left gap. Row 1 adds a 5-pixel top gap to separate it
        // from the name row.
        add(getPanelNameable().getLabelName(), new GridBagConstraints(0, 0, 1,
                1, 0.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        add(getPanelNameable().getTextFieldName(), new GridBagConstraints(1, 0, 1,
                1, 1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0),
                0, 0));
        add(getLabelGranularity(), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE,
                new Insets(5, 0, 0, 0), 0, 0));
        add(getSpinnerGranularity(), new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(5, 5, 0, 0), 0, 0));
    }
}
