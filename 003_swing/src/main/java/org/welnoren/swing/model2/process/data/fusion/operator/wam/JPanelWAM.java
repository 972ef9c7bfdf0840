/*
 * Swing panel that shows a WAM operator as a table of variables and weights, with a learning
 * button below it. The table, scroll pane and button are created lazily by their getters and laid
 * out once in the constructor. Data comes only through bindWAMAdapter, which installs the
 * adapter's table model, selection list and learning action. Unlike the OWA panel, the table here
 * grows with the dialog and shows up to ten rows before scrolling.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.wam;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.welnoren.swing.model2.algorithm.data.fusion.operator.weight.WeightTableCellEditor;
import org.welnoren.swing.model2.algorithm.data.fusion.operator.weight.WeightTableCellRenderer;
import org.jdesktop.swingx.JXTable;
import org.util.swing.dialog.JDialogPanel;
import org.util.swing.object.NamedTableCellRenderer;
import org.util.swing.table.TableUtils;

public class JPanelWAM extends JDialogPanel {

    private JXTable tableWAM;
    private JScrollPane scrollPaneWAM;
    private JButton buttonLearning;

    public JPanelWAM() {
        super();
        setResizable(true);
        initialize();
    }

    /**
     * The model must be set before packAll and before the row count is read, because both depend
     * on its rows.
     */
    public void bindWAMAdapter(WAMAdapter wamAdapter) {
        getTableWAM().setModel(wamAdapter.getTableModel());
        Bindings.bind(getTableWAM(), wamAdapter.getSelectionInList());
        getTableWAM().packAll();
        // The viewport is sized to the row count, capped at 10. Four variables give a four-row
        // viewport, while 25 give ten rows and a scroll bar.
        TableUtils.setVisibleRowCount(getTableWAM(), Math.min(
                getTableWAM().getRowCount(), 10));
        // The button stays blank until this assigns the learning action's text and behavior.
        getButtonLearning().setAction(wamAdapter.getLearningAction());
    }

    private JButton getButtonLearning() {
        if (buttonLearning == null) {
            buttonLearning = new JButton();
        }
        return buttonLearning;
    }

    private JScrollPane getScrollPaneWAM() {
        if (scrollPaneWAM == null) {
            scrollPaneWAM = new JScrollPane();
            scrollPaneWAM.setViewportView(getTableWAM());
        }
        return scrollPaneWAM;
    }

    private JXTable getTableWAM() {
        if (tableWAM == null) {
            tableWAM = new JXTable();
            // Sorting, row selection and column reordering are off, so view and model indices stay
            // the same.
            tableWAM.setSortable(false);
            tableWAM.setRowSelectionAllowed(false);
            tableWAM.getTableHeader().setReorderingAllowed(false);

            // Variable cells are drawn by NamedTableCellRenderer.
            tableWAM.setDefaultRenderer(Variable.class,
                    new NamedTableCellRenderer());
            // Weight cells keep JXTable's default Double renderer and editor, wrapped by the
            // weight classes.
            tableWAM.setDefaultRenderer(Double.class,
                    new WeightTableCellRenderer(tableWAM
                            .getDefaultRenderer(Double.class)));
            tableWAM.setDefaultEditor(
                    Double.class,
                    new WeightTableCellEditor(tableWAM
                            .getDefaultEditor(Double.class)));
            TableUtils.initializeTableCellEditableChangeSelectionAction(tableWAM);

            InputMap inputMap = tableWAM
                    .getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            // "none" has no entry in the action map, so SPACE does nothing in the table while any
            // of its children has focus.
            inputMap.put(KeyStroke.getKeyStroke("SPACE"), "none");
        }
        return tableWAM;
    }

    private void initialize() {
        GridBagLayout gridBagLayout = new GridBagLayout();
        this.setLayout(gridBagLayout);
        // Horizontal and vertical weight of 1 with BOTH fill lets the table take any extra width
        // and height when the dialog is resized.
        this.add(getScrollPaneWAM(), new GridBagConstraints(0, 0, 1, 1, 1.0,
                1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0,
                0));
        // The button stays one row high under the table, with a 5 pixel gap, and stretches only
        // horizontally.
        this.add(getButtonLearning(), new GridBagConstraints(0, 1, 1, 1, 1.0,
                0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(5, 0, 0, 0), 0, 0));
    }
}
