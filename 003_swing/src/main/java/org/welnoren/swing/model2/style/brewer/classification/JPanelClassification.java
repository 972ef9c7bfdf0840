/*
 * Swing panel for classification settings: a classifier combo box, a class count spinner, a
 * palette type combo box, a scrollable palette list and a classify button. The constructor only
 * builds and lays out the components. bindClassificationAdapter must then be called to connect
 * them to the adapter's models and action. Each component is created lazily by its getter and
 * reused afterwards, so layout and binding work on the same instances.
 */
package org.welnoren.swing.model2.style.brewer.classification;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.style.brewer.classification.classifier.Classifier;
import org.welnoren.model2.style.brewer.classification.palette.Palette;
import org.welnoren.model2.style.brewer.classification.palette.type.PaletteType;
import org.welnoren.swing.model2.style.brewer.palette.PaletteListCellRenderer;
import org.util.swing.list.EnsureSelectedIsVisibleHandler;
import org.util.swing.object.NamedListCellRenderer;
import org.util.swing.spinner.SpinnerBindingUtils;

public class JPanelClassification extends JPanel {

    private JLabel labelClassifier;
    private JComboBox<Classifier> comboBoxClassifier;
    private JLabel labelClasses;
    private JSpinner spinnerClasses;
    private JLabel labelPaletteType;
    private JComboBox<PaletteType> comboBoxPaletteType;
    private JList<Palette> listPalette;
    private JScrollPane scrollPanePalette;
    private JButton buttonClassify;

    public JPanelClassification() {
        initialize();
    }

    /**
     * Each control is bound to its matching adapter model. The palette list is bound before its
     * selected index is read, since that index comes from the bound selection.
     */
    public void bindClassificationAdapter(ClassificationAdapter classificationAdapter) {
        // Classifier
        Bindings
                .bind(getComboBoxClassifier(), classificationAdapter
                        .getClassifierSelectionInList());
        // The adapter supplies the classifier renderer, which replaces the default one the combo
        // box was created with.
        getComboBoxClassifier().setRenderer(
                classificationAdapter.getClassifierListCellRenderer());
        // Classes
        SpinnerBindingUtils.bindSpinner(getSpinnerClasses(),
                classificationAdapter.getClassesSpinnerModel(),
                classificationAdapter.getClassesFormatter());
        // Palettes
        Bindings.bind(getComboBoxPaletteType(), classificationAdapter
                .getPaletteTypeSelectionInList());
        Bindings.bind(getListPalette(), classificationAdapter
                .getPaletteSelectionInList());
        // Scrolls the bound selection into view; with no selection the index is -1 and JList does
        // nothing.
        getListPalette().ensureIndexIsVisible(getListPalette().getSelectedIndex());
        // Classify
        getButtonClassify().setAction(classificationAdapter.getClassifyAction());
    }

    private JButton getButtonClassify() {
        // Lazy getter: the field is created on the first call and the same instance is returned
        // after that.
        if (buttonClassify == null) {
            buttonClassify = new JButton();
        }
        return buttonClassify;
    }

    private JComboBox<Classifier> getComboBoxClassifier() {
        if (comboBoxClassifier == null) {
            comboBoxClassifier = new JComboBox<Classifier>();
        }
        return comboBoxClassifier;
    }

    private JComboBox<PaletteType> getComboBoxPaletteType() {
        if (comboBoxPaletteType == null) {
            comboBoxPaletteType = new JComboBox<PaletteType>();
            // Palette types are drawn by a renderer built for named objects.
            comboBoxPaletteType.setRenderer(new NamedListCellRenderer());
        }
        return comboBoxPaletteType;
    }

    private JLabel getLabelClasses() {
        if (labelClasses == null) {
            labelClasses = new JLabel(WelnorenLocale
                    .getWelnorenString("Classes.text"));
        }
        return labelClasses;
    }

    private JLabel getLabelClassifier() {
        if (labelClassifier == null) {
            labelClassifier = new JLabel(WelnorenLocale
                    .getWelnorenString("Classifier.text"));
        }
        return labelClassifier;
    }

    private JLabel getLabelPaletteType() {
        if (labelPaletteType == null) {
            labelPaletteType = new JLabel(WelnorenLocale
                    .getWelnorenString("Palettes.text"));
        }
        return labelPaletteType;
    }

    private JList<Palette> getListPalette() {
        if (listPalette == null) {
            listPalette = new JList<Palette>();
            // Palettes get their own renderer, and the selection listener is added only once, when
            // the list is first created.
            listPalette.setCellRenderer(new PaletteListCellRenderer());
            listPalette.addListSelectionListener(new EnsureSelectedIsVisibleHandler());
        }
        return listPalette;
    }

    private JScrollPane getScrollPanePalette() {
        if (scrollPanePalette == null) {
            scrollPanePalette = new JScrollPane();
            // The list sits inside the scroll pane, so the pane, not the list, is added to the
            // layout.
            scrollPanePalette.setViewportView(getListPalette());
        }
        return scrollPanePalette;
    }

    private JSpinner getSpinnerClasses() {
        if (spinnerClasses == null) {
            spinnerClasses = new JSpinner();
        }
        return spinnerClasses;
    }

    private void initialize() {
        // Cells are placed with RELATIVE positions, so the order of the add calls fixes the grid.
        // A grid width of 0 is REMAINDER and ends the current row.
        GridBagLayout gridBagLayout = new GridBagLayout();
        setLayout(gridBagLayout);
        // Row one holds the classifier label and combo box, then the classes label and spinner.
        // Labels have no weight and sit to the east, while inputs take a horizontal weight of 1.0
        // and share the extra width.
        add(getLabelClassifier(), new GridBagConstraints(
                GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1,
                0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0));
        add(getComboBoxClassifier(), new GridBagConstraints(
                GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1,
                1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        // A five-pixel left inset separates each cell from the one before it.
        add(getLabelClasses(), new GridBagConstraints(
                GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1,
                0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
                new Insets(0, 5, 0, 0), 0, 0));
        add(getSpinnerClasses(), new GridBagConstraints(
                GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1,
                1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        // Glue with REMAINDER width closes row one, so the palette type row starts in column zero.
        add(Box.createHorizontalGlue(), new GridBagConstraints(
                GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1,
                0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        // Row two opens with a top inset of five to space it from row one.
        add(getLabelPaletteType(), new GridBagConstraints(
                GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1,
                0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
                new Insets(5, 0, 0, 0), 0, 0));
        add(getComboBoxPaletteType(), new GridBagConstraints(
                GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 1, 1,
                1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));
        // Closes row two after the palette type combo box.
        add(Box.createHorizontalGlue(), new GridBagConstraints(
                GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1,
                0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        // Full-width row holding the palette list. Its vertical weight of 1.0 makes it the only
        // row that grows when the panel is taller than needed.
        add(getScrollPanePalette(), new GridBagConstraints(
                GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1,
                1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                new Insets(5, 0, 0, 0), 0, 0));
        // The classify button spans the last row and stretches across it horizontally.
        add(getButtonClassify(), new GridBagConstraints(
                GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1,
                1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
    }
}
