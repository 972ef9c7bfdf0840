package org.welnoren.swing.model2.process.data.fusion.aggregate;

import org.util.swing.option.OptionSupport;
import org.util.swing.panel.nameable.NameableAdapter;
import org.welnoren.model2.algorithm.data.fusion.aggregate.Aggregate;
import org.welnoren.swing.model2.process.data.fusion.aggregate.variable.VariableAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.OperatorAdapter;

/**
 * Models behind the aggregate dialog: name, variables and operator of a buffered aggregate.
 */
public interface AggregateAdapter extends OptionSupport {

	/** The working copy that the dialog edits; OK copies it into the aggregate. */
	Aggregate getBufferedAggregate();

	NameableAdapter getNameableAdapter();

	VariableAdapter getVariableAdapter();

	OperatorAdapter getOperatorAdapter();

	void release();
}
