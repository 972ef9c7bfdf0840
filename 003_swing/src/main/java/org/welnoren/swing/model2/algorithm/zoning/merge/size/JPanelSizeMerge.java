/*
 * Panel for the maximum number of points used when merging polygons. It shows a spinner, a
 * lowercased localized points label and a read-only range label in one row. The constructor lays
 * out components that are created lazily. bindSizeMergeAdapter then gives the spinner the
 * adapter's model and formatter, hooks a document listener on the spinner's text editor and binds
 * the range label.
 */
package org.welnoren.swing.model2.algorithm.zoning.merge.size;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.event.DocumentListener;

import org.welnoren.i18n.WelnorenLocale;
import org.util.swing.JPanelEnableable;
import org.util.swing.spinner.SpinnerBindingUtils;
import org.util.swing.spinner.SpinnerEditorUtils;
import org.util.swing.text.JFormattedTextFieldDocumentChangedListener;

/**
 * Implementa un panel o contenedor para manejar la configuración del parámetro
 * correspondiente a la herramienta que unifica polígonos a partir del número de
 * puntos.
 *
 */
public class JPanelSizeMerge extends JPanelEnableable {

    private JSpinner spinnerSize;
    private JLabel labelUnit;
    private JLabel labelRange;

    /**
     * Crea una instancia de {@link JPanelSizeMerge}.
     */
    public JPanelSizeMerge() {
        initialize();
    }

    public void bindSizeMergeAdapter(SizeMergeAdapter sizeMergeAdapter) {
        // Puts the adapter's spinner model and bounded formatter on the spinner, replacing the
        // default model created in getSpinnerSize.
        SpinnerBindingUtils.bindSpinner(getSpinnerSize(),
                sizeMergeAdapter.getSizeSpinnerModel(), sizeMergeAdapter.getSizeFormatter());

        // The editor field is looked up only after the spinner holds its new model and formatter,
        // so the listener is attached to the editor actually in use.
        JFormattedTextField sizeFormattedTextField = SpinnerEditorUtils.getSpinnerTextFieldEditor(getSpinnerSize());

        // Combines the editor field, the size model and the adapter-supplied listener into one
        // listener, which is registered on the spinner editor.
        DocumentListener sizeDocumentListener = new JFormattedTextFieldDocumentChangedListener(sizeFormattedTextField,
                sizeMergeAdapter.getSizeModel(), sizeMergeAdapter.getSizeDocumentListener());
        SpinnerEditorUtils.addSpinnerEditorDocumentListener(getSpinnerSize(), sizeDocumentListener);

        // With DefaultSizeMergeAdapter this shows the closed range from 1 to the current maximum
        // and follows changes to that maximum.
        Bindings.bind(getLabelRange(), sizeMergeAdapter.getRangeModel());
    }

    private JLabel getLabelRange() {
        if (labelRange == null) {
            labelRange = new JLabel();
        }
        return labelRange;
    }

    private JLabel getLabelUnit() {
        if (labelUnit == null) {
            // The localized text is lowercased with the JVM default locale, so it reads as a unit
            // placed after the number.
            labelUnit = new JLabel(WelnorenLocale.getWelnorenString("Points.text").toLowerCase());
        }
        return labelUnit;
    }

    private JSpinner getSpinnerSize() {
        if (spinnerSize == null) {
            // Starts with JSpinner's default model; the real bounds arrive only when
            // bindSizeMergeAdapter is called.
            spinnerSize = new JSpinner();
        }
        return spinnerSize;
    }

    private void initialize() {
        GridBagLayout gridBagLayout = new GridBagLayout();
        // No column weights are set, so the three components keep their preferred widths and
        // GridBagLayout centers the row as a group. Anchors 10 and 17 are CENTER and WEST.
        setLayout(gridBagLayout);
        add(getSpinnerSize(), new GridBagConstraints(1, 0, 1, 1, 0.0D, 0.0D,
                10, 0, new Insets(0, 5, 0, 0), 0, 0));
        add(getLabelUnit(), new GridBagConstraints(2, 0, 1, 1, 0.0D, 0.0D, 17,
                0, new Insets(0, 5, 0, 0), 0, 0));
        add(getLabelRange(), new GridBagConstraints(3, 0, 1, 1, 0.0D, 0.0D, 17,
                0, new Insets(0, 5, 0, 0), 0, 0));
    }
}
