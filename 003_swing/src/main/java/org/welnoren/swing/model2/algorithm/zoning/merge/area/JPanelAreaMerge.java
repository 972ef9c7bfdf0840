/*
 * Panel where the user enters the maximum area for merging polygons. It shows a formatted number
 * field, a label with the area unit and a label with the allowed range, all in one row. The
 * constructor places components that are built lazily. bindAreaMergeAdapter then wires them to an
 * AreaMergeAdapter's models and listener.
 */
package org.welnoren.swing.model2.algorithm.zoning.merge.area;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.event.DocumentListener;

import org.welnoren.swing.measure.JLabelUnit;
import org.util.swing.JPanelEnableable;
import org.util.swing.text.JFormattedTextFieldDocumentChangedListener;
import org.util.swing.text.JFormattedTextFieldUtils;
import org.util.swing.text.NumberFormatterUtils;
import org.util.text.DoubleFormat;

/**
 * Implementa un panel o contenedor para el manejo de la configuración del
 * parámetro correspondiente a la herramienta que unifica polígonos a partir de
 * un área máxima.
 *
 */
public class JPanelAreaMerge extends JPanelEnableable {

    private JLabelUnit labelUnit;
    private JFormattedTextField textFieldArea;
    private JLabel labelRange;

    /**
     * Crea una instancia de {@link JPanelAreaMerge}.
     */
    public JPanelAreaMerge() {
        initialize();
    }

    public void bindAreaMergeAdapter(AreaMergeAdapter areaMergeAdapter) {
        // Two-way binding: values committed in the field update the adapter's area model, and
        // changes to the model refresh the field.
        Bindings.bind(getTextFieldArea(), areaMergeAdapter.getAreaModel());

        // Wraps the field, the same area model and the adapter-supplied listener into one
        // listener, which the next line registers on the field. The adapter's listener is driven
        // through this wrapper instead of being added to the field directly.
        DocumentListener areaDocumentListener = new JFormattedTextFieldDocumentChangedListener(getTextFieldArea(),
                areaMergeAdapter.getAreaModel(), areaMergeAdapter.getAreaDocumentListener());
        JFormattedTextFieldUtils.addFormattedTextFieldDocumentListener(getTextFieldArea(), areaDocumentListener);

        // The adapter supplies the unit. DefaultAreaMergeAdapter passes the square of its length
        // unit, so metre becomes square metre.
        getLabelUnit().setUnit(areaMergeAdapter.getAreaUnit());
        // The range label is read-only. With DefaultAreaMergeAdapter its text is the closed range
        // from 0 to the current maximum area, and that converter rejects setValue.
        Bindings.bind(getLabelRange(), areaMergeAdapter.getRangeModel());
    }

    private JLabel getLabelRange() {
        if (labelRange == null) {
            labelRange = new JLabel();
        }
        return labelRange;
    }

    private JLabelUnit getLabelUnit() {
        if (labelUnit == null) {
            labelUnit = new JLabelUnit();
        }
        return labelUnit;
    }

    private JFormattedTextField getTextFieldArea() {
        if (textFieldArea == null) {
            DoubleFormat doubleFormat = new DoubleFormat();
            // Without grouping the field shows 12500.5 rather than a grouped form such as
            // 12,500.5, so the text stays a plain number.
            doubleFormat.setGroupingUsed(false);
            textFieldArea = new JFormattedTextField(NumberFormatterUtils
                    .getUnsignedDecimalFormatter(doubleFormat));
            textFieldArea.setColumns(10);
            // Setting the minimum to the ten-column preferred width stops GridBagLayout from
            // collapsing the field when the panel is narrower than preferred.
            textFieldArea.setMinimumSize(textFieldArea.getPreferredSize());
        }
        return textFieldArea;
    }

    private void initialize() {
        GridBagLayout gridBagLayout = new GridBagLayout();
        // Only column 1, which holds the field, gets extra width. With fill 0 (NONE) and anchor 10
        // (CENTER), the field keeps its size and sits centered in that column.
        gridBagLayout.columnWeights = new double[]{0.0D, 1.0D, 0.0D};
        setLayout(gridBagLayout);
        add(getTextFieldArea(), new GridBagConstraints(1, 0, 1, 1, 0.0D, 0.0D, 10, 0, new Insets(0, 5, 0, 0), 0, 0));
        // Anchor 17 is WEST, so the unit and range labels keep to the left edge of their cells.
        // Each has a 5-pixel left inset for spacing.
        add(getLabelUnit(), new GridBagConstraints(2, 0, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(0, 5, 0, 0), 0, 0));
        add(getLabelRange(), new GridBagConstraints(3, 0, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(0, 5, 0, 0), 0, 0));
    }
}
