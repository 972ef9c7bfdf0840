/*
 * A resizable dialog panel for editing a crisp conclusion, holding only a name editor that takes
 * the whole row and stretches horizontally. After construction, a caller passes a
 * CrispConclusionAdapter to bindCrispConclusionAdapter to connect the name editor to that
 * adapter's name model.
 */
package org.welnoren.swing.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.crisp;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import org.util.swing.dialog.JDialogPanel;
import org.util.swing.panel.nameable.JPanelNameable;

public class JPanelCrispConclusion extends JDialogPanel {

    private JPanelNameable panelNameable;

    public JPanelCrispConclusion() {
        setResizable(true);
        initialize();
    }

    /**
     * Only binds the name; a crisp conclusion panel has no other editable field here.
     */
    public void bindCrispConclusionAdapter(
            CrispConclusionAdapter crispConclusionAdapter) {

        getPanelNameable().bindNameableAdapter(
                crispConclusionAdapter.getNameableAdapter());
    }

    /**
     * Creates the name panel lazily, once, and asks for focus on its name text field at creation
     * so the dialog opens ready for typing.
     */
    private JPanelNameable getPanelNameable() {
        if (panelNameable == null) {
            panelNameable = new JPanelNameable();
            panelNameable.requestTextFieldNameFocus();
        }
        return panelNameable;
    }

    private void initialize() {
        GridBagLayout gbLayout = new GridBagLayout();
        setLayout(gbLayout);
        add(getPanelNameable(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 0, 0), 0, 0));
    }
}
