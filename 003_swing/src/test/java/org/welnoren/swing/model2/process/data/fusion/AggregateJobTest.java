package org.welnoren.swing.model2.process.data.fusion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableList;
import com.jgoodies.binding.value.ValueHolder;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.TableModel;

import org.fispro.fis.caching.FisCache;
import org.fispro.fis.caching.FisCacheBuilder;
import org.junit.jupiter.api.Test;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.spring.BeanProvider;
import org.welnoren.model2.algorithm.data.fusion.DataFusion;
import org.welnoren.model2.algorithm.data.fusion.DataFusionModel;
import org.welnoren.model2.algorithm.data.fusion.aggregate.Aggregate;
import org.welnoren.model2.algorithm.data.fusion.aggregate.AggregateModel;
import org.welnoren.model2.algorithm.data.fusion.input.Input;
import org.welnoren.model2.algorithm.data.fusion.operator.Operator;
import org.welnoren.model2.algorithm.data.fusion.operator.WeightedOperator;
import org.welnoren.model2.algorithm.data.fusion.operator.owa.OWA;
import org.welnoren.model2.algorithm.data.fusion.operator.wam.WAM;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.attribute.AttributeRangeCache;
import org.welnoren.model2.feature.source.attribute.AttributeRangeCacheBuilder;
import org.welnoren.model2.process.data.fusion.DataFusionProcess;
import org.welnoren.swing.model2.process.data.fusion.aggregate.AggregateAdapter;
import org.welnoren.swing.model2.process.data.fusion.aggregate.DefaultAggregateAdapter;
import org.welnoren.swing.model2.process.data.fusion.aggregate.JPanelAggregate;
import org.welnoren.swing.model2.process.data.fusion.aggregate.RootAggregatesConverter;
import org.welnoren.swing.model2.process.data.fusion.aggregate.controller.AggregateController;
import org.welnoren.swing.model2.process.data.fusion.aggregate.controller.DefaultAggregateController;

/** New and edited aggregates (as NewAggregateAction and EditAggregateAction build them), then the fusion. */
class AggregateJobTest extends FusionJobSupport {

	private final FeatureSource source = BeanProvider.getBean("fusionableSource", FeatureSource.class, points());
	private final AttributeRangeCache<Double> rangeCache = AttributeRangeCacheBuilder
			.getAttributeRangeCacheInstance(source, Double.class);
	private final FisCache fisCache = FisCacheBuilder.getFisCacheInstance();
	private final Input a = input(source, "A", 0, 0, 10);
	private final Input b = input(source, "B", 1, 0, 100);

	/** Ticks the named variables, names the aggregate and gives its WAM the weights; OK. */
	private List<String> edit(DataFusion dataFusion, Aggregate aggregate, String name, List<String> variables,
			List<Double> weights) {
		AggregateAdapter adapter = new DefaultAggregateAdapter(dataFusion, aggregate, fisCache, rangeCache, source);
		AggregateController controller = new DefaultAggregateController(adapter.getBufferedAggregate());
		try {
			JPanelAggregate panel = new JPanelAggregate();
			panel.bindAggregateAdapter(adapter);
			controller.control(adapter);
			controller.control(panel);
			TableModel table = adapter.getVariableAdapter().getVariableTableModel();
			List<String> offered = new ArrayList<String>();
			for (int row = 0; row < table.getRowCount(); row++) {
				String variable = ((Variable) table.getValueAt(row, 1)).getName();
				offered.add(variable);
				table.setValueAt(variables.contains(variable), row, 0);
			}
			// Every operator offered is refitted to the variables ticked.
			for (Operator operator : adapter.getOperatorAdapter().getOperatorSelectionInList().getList()) {
				if (operator instanceof WeightedOperator) {
					assertEquals(variables.size(), ((WeightedOperator) operator).size(), operator.getName());
				}
			}
			adapter.getOperatorAdapter().getOperatorSelectionInList().setSelectionIndex(1);
			((WAM) adapter.getBufferedAggregate().getOperator()).setWeights(weights);
			adapter.getBufferedAggregate().setName(name);
			perform(option(adapter.getOptions(), 0));
			return offered;
		} finally {
			controller.release();
			adapter.release();
		}
	}

	@Test
	void aggregatesNestWithoutCyclesAndTheirRootsAreFused() throws Exception {
		DataFusion dataFusion = new DataFusionModel(source);
		dataFusion.setInputs(ImmutableList.of(a, b));
		Aggregate x = new AggregateModel();
		assertEquals(ImmutableList.of("A", "B"), edit(dataFusion, x, "X", ImmutableList.of("A", "B"),
				ImmutableList.of(0.5, 0.5)));
		dataFusion.addAggregate(x);
		assertSame(a, x.getVariables().get(0));
		Aggregate y = new AggregateModel();
		assertEquals(ImmutableList.of("A", "B", "X"), edit(dataFusion, y, "Y", ImmutableList.of("X", "B"),
				ImmutableList.of(0.2, 0.8)));
		dataFusion.addAggregate(y);
		// X may not combine Y, which already combines X. Editing X in place is told as a change of
		// the aggregates, so the fusion is validated and can be performed again.
		List<Object> changes = new ArrayList<Object>();
		dataFusion.addPropertyChangeListener("aggregates", evt -> changes.add(evt.getNewValue()));
		assertEquals(ImmutableList.of("A", "B"), edit(dataFusion, x, "X", ImmutableList.of("A", "B"),
				ImmutableList.of(1.0, 0.0)));
		assertEquals(ImmutableList.of(1.0, 0.0), ((WAM) x.getOperator()).getWeights());
		assertTrue(changes.size() > 0);

		// The process gets the roots of the aggregates, as the fusion dialog connects them.
		DataFusionProcess process = BeanProvider.getBean("dataFusionProcess", DataFusionProcess.class, source);
		PropertySender.connectAndUpdate(new RootAggregatesConverter(new ValueHolder(dataFusion.getAggregates())),
				process, "aggregates");
		assertEquals(ImmutableList.of(y), process.getAggregates());
		process.performFusion();
		FeatureSource fusion = process.getFusion();
		assertEquals("Y", fusion.getDataAttributes().get(2).getName());
		// Y combines B and X, in the order of the table; X is now A. Point (a = 2, b = 40):
		assertEquals(0.2 * 0.4 + 0.8 * 0.2, (Double) fusion.getFeatures().get(1).getValue(2), 1e-9);
	}

	@Test
	void owaAggregatesTheSortedDegrees() {
		DataFusion dataFusion = new DataFusionModel(source);
		dataFusion.setInputs(ImmutableList.of(a, b));
		Aggregate x = new AggregateModel();
		AggregateAdapter adapter = new DefaultAggregateAdapter(dataFusion, x, fisCache, rangeCache, source);
		try {
			new JPanelAggregate().bindAggregateAdapter(adapter);
			adapter.getVariableAdapter().getVariableTableModel().setValueAt(true, 0, 0);
			adapter.getVariableAdapter().getVariableTableModel().setValueAt(true, 1, 0);
			adapter.getOperatorAdapter().getOperatorSelectionInList().setSelectionIndex(0);
			OWA owa = (OWA) adapter.getBufferedAggregate().getOperator();
			assertEquals(2, owa.size());
			owa.setWeights(ImmutableList.of(1.0, 0.0));
			assertEquals(0.2, owa.aggregate(new double[] { 0.7, 0.2 }), 0);
		} finally {
			adapter.release();
		}
	}
}
