/*
 * Swing action that removes from the data fusion the aggregate currently held in a value model. It
 * reads the model at click time, so it always acts on the current selection, and it shows no
 * confirmation.
 */
package org.welnoren.swing.model2.process.data.fusion.aggregate.remover;

import com.jgoodies.binding.value.ValueModel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.DataFusion;
import org.welnoren.model2.algorithm.data.fusion.aggregate.Aggregate;
import org.util.jgoodies.binding.value.ValueModelUtils;

public class RemoveAggregateAction extends AbstractAction {

	private final DataFusion dataFusion;
	private final ValueModel aggregateModel;

	public RemoveAggregateAction(DataFusion dataFusion,
			ValueModel aggregateModel) {
		super(WelnorenLocale.getWelnorenString("Remove.text"));
		this.dataFusion = dataFusion;
		this.aggregateModel = aggregateModel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The value is read as an Aggregate at the moment of the click, not when the action is
		// built.
		dataFusion.removeAggregate(ValueModelUtils.getModelValue(
				aggregateModel, Aggregate.class));
	}
}
