/*
 * Lays out the OWA learning dialog in a GridBagLayout. From top to bottom it holds the attribute
 * label and combo box, the normalization panel, a perform button, a one-row OWA weight table and
 * the learning result panel. Most of these widgets come from an embedded JPanelLearningProcess.
 * The getters create widgets lazily. bindOWALearningAdapter must be called after construction to
 * connect the widgets to an OWALearningAdapter's models and action.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.learning.owa;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JScrollPane;

import org.welnoren.swing.model2.algorithm.data.fusion.operator.weight.WeightTableCellRenderer;
import org.welnoren.swing.model2.process.data.fusion.operator.learning.JPanelLearningProcess;
import org.jdesktop.swingx.JXTable;
import org.util.swing.dialog.JDialogPanel;
import org.util.swing.table.TableUtils;

public class JPanelOWALearning extends JDialogPanel {

    private JButton buttonPerform;
    private JXTable tableOWA;
    private JScrollPane scrollPaneOWA;
    private JPanelLearningProcess panelLearningProcess;

    /**
     * This is the default constructor
     */
    public JPanelOWALearning() {
        super();
        setResizable(true);
        initialize();
    }

    public void bindOWALearningAdapter(
            OWALearningAdapter owaLearningAdapter) {
        // Binds the embedded process panel first, so that its attribute, normalization and result
        // sub-panels, already placed in this layout, get their models.
        getPanelLearningProcess().bindLearningProcessAdapter(
                owaLearningAdapter.getLearningProcessAdapter());
        // The model is set before packAll so that column widths are computed from the OWA model's
        // columns.
        getTableOWA().setModel(owaLearningAdapter.getTableModel());
        Bindings.bind(getTableOWA(), owaLearningAdapter
                .getWeightSelectionInList());
        getTableOWA().packAll();
        // One visible row, matching the single-element weight selection list.
        TableUtils.setVisibleRowCount(getTableOWA(), 1);
        // Setting the action also gives the button the action's name as its text.
        getButtonPerform().setAction(owaLearningAdapter.getPerformAction());
    }

    private JButton getButtonPerform() {
        if (buttonPerform == null) {
            buttonPerform = new JButton();
        }
        return buttonPerform;
    }

    /**
     * This method initializes panelLearningProcess
     * 
     * @return JPanelLearningProcess
     */
    private JPanelLearningProcess getPanelLearningProcess() {
        if (panelLearningProcess == null) {
            panelLearningProcess = new JPanelLearningProcess(false);
        }
        return panelLearningProcess;
    }

    /**
     * This method initializes scrollPaneOWA
     * 
     * @return javax.swing.JScrollPane
     */
    private JScrollPane getScrollPaneOWA() {
        if (scrollPaneOWA == null) {
            scrollPaneOWA = new JScrollPane();
            scrollPaneOWA.setViewportView(getTableOWA());
        }
        return scrollPaneOWA;
    }

    /**
     * Read-only display. Sorting, row selection, editing, focus and column reordering are all
     * turned off.
     */
    private JXTable getTableOWA() {
        if (tableOWA == null) {
            tableOWA = new JXTable();
            tableOWA.setSortable(false);
            tableOWA.setRowSelectionAllowed(false);
            tableOWA.setEditable(false);
            tableOWA.setFocusable(false);
            tableOWA.getTableHeader().setReorderingAllowed(false);
            // Double cells use a WeightTableCellRenderer that wraps the table's standard Double
            // renderer.
            tableOWA.setDefaultRenderer(Double.class,
                    new WeightTableCellRenderer(tableOWA
                            .getDefaultRenderer(Double.class)));
        }
        return tableOWA;
    }

    /**
     * This method initializes this
     * 
     * @return void
     */
    private void initialize() {
        GridBagLayout gridBagLayout = new GridBagLayout();
        setLayout(gridBagLayout);
        // These components belong to the embedded process panel's sub-panels but are added here
        // directly. Swing removes a component from its previous parent when it is added elsewhere.
        // Row 0 has the right-aligned label in column 0, and the combo box takes all the extra
        // width.
        add(getPanelLearningProcess().getPanelLearning().getLabelAttribute(),
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                        GridBagConstraints.EAST, GridBagConstraints.NONE,
                        new Insets(0, 0, 0, 0), 0, 0));
        add(getPanelLearningProcess().getPanelLearning()
                .getComboBoxAttribute(), new GridBagConstraints(1, 0, 1, 1,
                1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
        // Rows 1 to 4 each span both columns, stretch horizontally and are separated by a 5-pixel
        // top inset.
        add(getPanelLearningProcess().getPanelLearning()
                .getPanelNormalization(), new GridBagConstraints(0, 1, 2, 1,
                1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
        add(getButtonPerform(), new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(5, 0, 0, 0), 0, 0));
        add(getScrollPaneOWA(), new GridBagConstraints(0, 3, 2, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(5, 0, 0, 0), 0, 0));
        add(getPanelLearningProcess().getPanelLearningResult(),
                new GridBagConstraints(0, 4, 2, 1, 1.0, 0.0,
                        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                        new Insets(5, 0, 0, 0), 0, 0));
    }
}
