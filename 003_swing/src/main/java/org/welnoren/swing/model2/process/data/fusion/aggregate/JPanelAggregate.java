package org.welnoren.swing.model2.process.data.fusion.aggregate;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import org.util.swing.dialog.JDialogPanel;
import org.util.swing.panel.nameable.JPanelNameable;
import org.welnoren.swing.model2.process.data.fusion.aggregate.variable.JPanelVariable;
import org.welnoren.swing.model2.process.data.fusion.operator.JPanelOperator;

/**
 * Aggregate dialog: the name, the variables to combine and the operator combining them.
 */
@SuppressWarnings("serial")
public class JPanelAggregate extends JDialogPanel {

	private JPanelNameable panelNameable;
	private JPanelVariable panelVariable;
	private JPanelOperator panelOperator;

	public JPanelAggregate() {
		super();
		setResizable(true);
		initialize();
	}

	public void bindAggregateAdapter(AggregateAdapter aggregateAdapter) {
		getPanelNameable().bindNameableAdapter(aggregateAdapter.getNameableAdapter());
		getPanelVariable().bindVariableAdapter(aggregateAdapter.getVariableAdapter());
		getPanelOperator().bindOperatorAdapter(aggregateAdapter.getOperatorAdapter());
	}

	private JPanelNameable getPanelNameable() {
		if (panelNameable == null) {
			panelNameable = new JPanelNameable();
		}
		return panelNameable;
	}

	private JPanelVariable getPanelVariable() {
		if (panelVariable == null) {
			panelVariable = new JPanelVariable();
		}
		return panelVariable;
	}

	public JPanelOperator getPanelOperator() {
		if (panelOperator == null) {
			panelOperator = new JPanelOperator();
		}
		return panelOperator;
	}

	private void initialize() {
		setLayout(new GridBagLayout());
		add(getPanelNameable(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		// Only the variable table takes extra height.
		add(getPanelVariable(), new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(5, 0, 0, 0), 0, 0));
		add(getPanelOperator(), new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
	}
}
