/*
 * Swing panel that shows one OWA operator in a table that can't be sorted or row-selected, with a
 * learning button below it. Each component is created lazily by its getter, and the constructor
 * lays them out once. The models arrive later through bindOWAAdapter, which must be called before
 * the panel is shown with data.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.owa;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

import org.welnoren.swing.model2.algorithm.data.fusion.operator.weight.WeightTableCellEditor;
import org.welnoren.swing.model2.algorithm.data.fusion.operator.weight.WeightTableCellRenderer;
import org.jdesktop.swingx.JXTable;
import org.util.swing.dialog.JDialogPanel;
import org.util.swing.table.TableUtils;

public class JPanelOWA extends JDialogPanel {

    private JXTable tableOWA;
    private JScrollPane scrollPaneOWA;
    private JButton buttonLearning;

    public JPanelOWA() {
        super();
        setResizable(true);
        initialize();
    }

    /**
     * The model is set first so that packAll sizes the columns to its content. The viewport is
     * then limited to one row, because the OWA adapter's list holds a single bean.
     */
    public void bindOWAAdapter(OWAAdapter owaAdapter) {
        getTableOWA().setModel(owaAdapter.getTableModel());
        // Binds the table's selection to the adapter's selection list, even though row selection
        // is switched off for this table.
        Bindings.bind(getTableOWA(), owaAdapter.getSelectionInList());
        getTableOWA().packAll();
        TableUtils.setVisibleRowCount(getTableOWA(), 1);
        // The button takes its text and behavior from the learning action, so it stays blank until
        // this is called.
        getButtonLearning().setAction(owaAdapter.getLearningAction());
    }

    private JButton getButtonLearning() {
        if (buttonLearning == null) {
            buttonLearning = new JButton();
        }
        return buttonLearning;
    }

    private JScrollPane getScrollPaneOWA() {
        if (scrollPaneOWA == null) {
            scrollPaneOWA = new JScrollPane();
            scrollPaneOWA.setViewportView(getTableOWA());
        }
        return scrollPaneOWA;
    }

    private JXTable getTableOWA() {
        if (tableOWA == null) {
            tableOWA = new JXTable();
            // Sorting, row selection and column reordering are all off, so the view's column order
            // always matches the model.
            tableOWA.setSortable(false);
            tableOWA.setRowSelectionAllowed(false);
            tableOWA.getTableHeader().setReorderingAllowed(false);

            // Double cells keep JXTable's default renderer and editor, wrapped by the weight
            // classes.
            tableOWA.setDefaultRenderer(Double.class,
                    new WeightTableCellRenderer(tableOWA
                            .getDefaultRenderer(Double.class)));
            tableOWA.setDefaultEditor(
                    Double.class,
                    new WeightTableCellEditor(tableOWA
                            .getDefaultEditor(Double.class)));

            InputMap inputMap = tableOWA
                    .getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            // Mapping SPACE to "none", an action name with no entry in the action map, keeps the
            // key from reaching the table's own binding while any child has focus.
            inputMap.put(KeyStroke.getKeyStroke("SPACE"), "none");
        }
        return tableOWA;
    }

    private void initialize() {
        GridBagLayout gridBagLayout = new GridBagLayout();
        this.setLayout(gridBagLayout);
        // A vertical weight of 0 with horizontal fill keeps the table at its one-row height when
        // the dialog grows, so only its width follows.
        this.add(getScrollPaneOWA(), new GridBagConstraints(0, 0, 1, 1, 1, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 0, 0), 0, 0));
        // The button sits in row 1 under the table, with a 5 pixel gap above.
        this.add(getButtonLearning(), new GridBagConstraints(0, 1, 1, 1, 1.0,
                0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(5, 0, 0, 0), 0, 0));
    }
}
