/*
 * Dialog panel for editing a Fis: one column holding an import button, the file source panel, a
 * rule base button and the rule base source panel. Components are created lazily by their getters
 * during initialize(), and bindFisAdapter later plugs the adapter's actions and sub-adapters into
 * them.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;

import org.welnoren.swing.model2.process.data.fusion.operator.fis.source.file.JPanelFileSource;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.source.rule_base.JPanelRuleBaseSource;
import org.util.swing.dialog.JDialogPanel;

public class JPanelFis extends JDialogPanel {

    // Import
    private JButton buttonImport;

    // File Source
    private JPanelFileSource panelFileSource;

    // RuleBase
    private JButton buttonRuleBase;

    // RuleBase Source
    private JPanelRuleBaseSource panelRuleBaseSource;

    /**
     * This is the default constructor
     */
    public JPanelFis() {
	super();
	this.setResizable(true);
	initialize();
    }

    /**
     * Bindear los datos al panel
     */
    public void bindFisAdapter(FisAdapter fisAdapter) {
	// Call after construction with a fully built adapter; setAction takes each button's text and
	// enabled state from its action, so the buttons carry no action until this runs.
	getButtonImport().setAction(fisAdapter.getImportAction());
	getPanelFileSource().bindFileSourceAdapter(
		fisAdapter.getFileSourceAdapter());
	getButtonRuleBase().setAction(fisAdapter.getRuleBaseAction());
	getPanelRuleBaseSource().bindRuleBaseSourceAdapter(
		fisAdapter.getRuleBaseSourceAdapter());
    }

    /**
     * This method initializes buttonImport
     * 
     * @return javax.swing.JButton
     */
    private JButton getButtonImport() {
	// Lazy getter shared by initialize() and bindFisAdapter(), so both work on the same button;
	// the other three components follow the same pattern.
	if (buttonImport == null) {
	    buttonImport = new JButton();
	}
	return buttonImport;
    }

    /**
     * This method initializes buttonRuleBase
     * 
     * @return javax.swing.JButton
     */
    public JButton getButtonRuleBase() {
	if (buttonRuleBase == null) {
	    buttonRuleBase = new JButton();
	}
	return buttonRuleBase;
    }

    /**
     * This method initializes panelFileSource
     * 
     * @return org.welnoren.swing.model2.process.data.fusion.operator.fis.source.file.JPanelFileSource
     */
    public JPanelFileSource getPanelFileSource() {
	if (panelFileSource == null) {
	    panelFileSource = new JPanelFileSource();
	}
	return panelFileSource;
    }

    /**
     * This method initializes panelRuleBaseSource
     * 
     * @return org.welnoren.swing.model2.process.data.fusion.operator.fis.source.rule_base.JPanelRuleBaseSource
     */
    public JPanelRuleBaseSource getPanelRuleBaseSource() {
	if (panelRuleBaseSource == null) {
	    panelRuleBaseSource = new JPanelRuleBaseSource();
	}
	return panelRuleBaseSource;
    }

    /**
     * This method initializes this
     * 
     */
    private void initialize() {
	// Rows 0 to 3 in a single column, each with weightx 1.0 and horizontal fill so it spans the
	// panel width; weighty is 0 everywhere, so extra height goes to no row, and rows 1 to 3 get a
	// 5-pixel top inset as spacing.
	GridBagLayout gridBagLayout = new GridBagLayout();
	this.setLayout(gridBagLayout);
	this.add(getButtonImport(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
		GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
		new Insets(0, 0, 0, 0), 0, 0));
	this.add(
		getPanelFileSource(),
		new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
			GridBagConstraints.CENTER,
			GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0),
			0, 0));
	this.add(getButtonRuleBase(), new GridBagConstraints(0, 2, 1, 1, 1.0,
		0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
		new Insets(5, 0, 0, 0), 0, 0));
	this.add(
		getPanelRuleBaseSource(),
		new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0,
			GridBagConstraints.CENTER,
			GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0),
			0, 0));
    }

}
