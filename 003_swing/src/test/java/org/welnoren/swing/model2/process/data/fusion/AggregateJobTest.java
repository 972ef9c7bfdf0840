/*
 * Drives the aggregate dialog's adapter, controller and panel without showing them, then runs the
 * fusion process on what they committed. edit builds a DefaultAggregateAdapter over a DataFusion,
 * ticks variables in its table, selects an operator by list index and hands the adapter to a
 * parameters callback before pressing OK; wam and fisParameters are such callbacks. The source,
 * range cache, FIS cache and inputs A and B are built per test instance and shared by every dialog
 * a test opens, so each adapter and controller is released in a finally block. A's function spans
 * 0 to 10 and B's 0 to 100, so the point (a = 2, b = 40) gives the degrees 0.2 and 0.4 that the
 * expected results are built from.
 */
package org.welnoren.swing.model2.process.data.fusion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableList;
import com.jgoodies.binding.value.ValueHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.Action;
import javax.swing.table.TableModel;

import org.fispro.fis.caching.FisCache;
import org.fispro.fis.caching.FisCacheBuilder;
import org.fispro.fis.rule.Rule;
import org.fispro.fis.rule.RuleUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.spring.BeanProvider;
import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.DataFusion;
import org.welnoren.model2.algorithm.data.fusion.DataFusionModel;
import org.welnoren.model2.algorithm.data.fusion.aggregate.Aggregate;
import org.welnoren.model2.algorithm.data.fusion.aggregate.AggregateModel;
import org.welnoren.model2.algorithm.data.fusion.input.Input;
import org.welnoren.model2.algorithm.data.fusion.operator.Operator;
import org.welnoren.model2.algorithm.data.fusion.operator.WeightedOperator;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.Fis;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.RuleBase;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.conclusion.crisp.CrispConclusionModel;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.premisse.Premisse;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.premisse.PremisseModel;
import org.welnoren.model2.algorithm.data.fusion.operator.fis.source.rule_base.RuleBaseSource;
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
import org.welnoren.swing.model2.process.data.fusion.operator.fis.DefaultFisAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.FisAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.JPanelFis;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.controller.DefaultFisController;
import org.welnoren.swing.model2.process.data.fusion.operator.fis.controller.FisController;

/** New and edited aggregates (as NewAggregateAction and EditAggregateAction build them), then the fusion. */
@Timeout(30) // an OK refused shows a modal message, which only the timeout ends
class AggregateJobTest extends FusionJobSupport {

	/**
	 * The fusionable source keeps the numeric attributes a and b at data indices 0 and 1, as
	 * InputJobTest asserts.
	 */
	private final FeatureSource source = BeanProvider.getBean("fusionableSource", FeatureSource.class, points());
	private final AttributeRangeCache<Double> rangeCache = AttributeRangeCacheBuilder
			.getAttributeRangeCacheInstance(source, Double.class);
	private final FisCache fisCache = FisCacheBuilder.getFisCacheInstance();
	/**
	 * A reads data attribute 0 (a) over [0, 10]; B reads data attribute 1 (b) over [0, 100].
	 */
	private final Input a = input(source, "A", 0, 0, 10);
	private final Input b = input(source, "B", 1, 0, 100);

	/**
	 * Ticks the named variables, names the aggregate, picks its operator and sets its parameters last, as
	 * their dialog commits them; OK.
	 */
	private List<String> edit(DataFusion dataFusion, Aggregate aggregate, String name, List<String> variables,
			int operatorIndex, Consumer<AggregateAdapter> parameters) {
		// The controller is built on the adapter's buffered aggregate, the copy that the table,
		// the operator list and the parameters callback edit before OK.
		AggregateAdapter adapter = new DefaultAggregateAdapter(dataFusion, aggregate, fisCache, rangeCache, source);
		AggregateController controller = new DefaultAggregateController(adapter.getBufferedAggregate());
		try {
			JPanelAggregate panel = new JPanelAggregate();
			panel.bindAggregateAdapter(adapter);
			// The controller takes both the adapter and the panel, so changes made through the
			// adapter reach the panel's bindings as in the real dialog.
			controller.control(adapter);
			controller.control(panel);
			// Column 1 holds each offered Variable and column 0 its tick; rows follow the order in
			// which variables are offered, and that order is the one the aggregate keeps.
			TableModel table = adapter.getVariableAdapter().getVariableTableModel();
			List<String> offered = new ArrayList<String>();
			for (int row = 0; row < table.getRowCount(); row++) {
				String variable = ((Variable) table.getValueAt(row, 1)).getName();
				offered.add(variable);
				// Every row is set, ticked or not, so a re-edit such as the third edit of X states
				// the whole selection rather than adding to it.
				table.setValueAt(variables.contains(variable), row, 0);
			}
			// Every operator offered is refitted to the variables ticked.
			for (Operator operator : adapter.getOperatorAdapter().getOperatorSelectionInList().getList()) {
				if (operator instanceof WeightedOperator) {
					assertEquals(variables.size(), ((WeightedOperator) operator).size(), operator.getName());
				}
			}
			// Index 0 is OWA, 1 WAM and 2 FIS, as the tests cast them; the operator has to be
			// chosen before parameters runs, since wam and fisParameters cast the buffered
			// aggregate's current operator.
			adapter.getOperatorAdapter().getOperatorSelectionInList().setSelectionIndex(operatorIndex);
			adapter.getBufferedAggregate().setName(name);
			parameters.accept(adapter);
			// Option 0 is OK, which commits the buffered aggregate.
			perform(option(adapter.getOptions(), 0));
			// The offered names let callers see that an aggregate is offered neither to itself nor
			// to the aggregates that already combine it.
			return offered;
		} finally {
			controller.release();
			adapter.release();
		}
	}

	/**
	 * The weights follow the ticked variables in table order; the cast fails unless WAM, index 1,
	 * was selected.
	 */
	private static Consumer<AggregateAdapter> wam(List<Double> weights) {
		return adapter -> ((WAM) adapter.getBufferedAggregate().getOperator()).setWeights(weights);
	}

	/**
	 * The FIS parameters dialog, as FisParametersAction builds it: its rule base gets premisses A and B, one
	 * conclusion c and the rules c = mean of the set indices over [0, 1], as the rule base editor's OK tells
	 * it; OK.
	 */
	private void fisParameters(AggregateAdapter aggregateAdapter) {
		// The FIS adapter takes the buffered aggregate's variables and Fis, so the rule base is
		// built for the variables just ticked.
		Aggregate aggregate = aggregateAdapter.getBufferedAggregate();
		FisAdapter adapter = new DefaultFisAdapter(source, aggregate.getVariables(), (Fis) aggregate.getOperator(),
				fisCache);
		FisController controller = new DefaultFisController(adapter.getSourceModel());
		try {
			JPanelFis panel = new JPanelFis();
			panel.bindFisAdapter(adapter);
			controller.control(adapter);
			controller.control(panel);
			// Before a rule base is given the action reads BuildTheRuleBase; the check after
			// setValue shows it turning into EditTheRuleBase.
			assertEquals(WelnorenLocale.getWelnorenString("BuildTheRuleBase.text"),
					adapter.getRuleBaseAction().getValue(Action.NAME));
			RuleBaseSource ruleBaseSource = (RuleBaseSource) adapter.getSourceModel().getValue();
			RuleBase ruleBase = ruleBaseSource.getRuleBase();
			ruleBase.setPremisses(ImmutableList.<Premisse>of(new PremisseModel("A", 2), new PremisseModel("B", 2)));
			CrispConclusionModel conclusion = new CrispConclusionModel();
			conclusion.setName("c");
			ruleBase.addConclusion(conclusion);
			// For granularities 2 and 2 and one conclusion, each rule gets c = (i + j - 2) / 2
			// from its 1-based set indices: (1, 1) gives 0, (1, 2) and (2, 1) give 0.5, (2, 2)
			// gives 1.
			for (Rule rule : RuleUtils.generateRules(ImmutableList.of(2, 2), 1)) {
				rule.setConclusion(0, (rule.getPremisse(0) + rule.getPremisse(1) - 2) / 2.0);
				ruleBase.addRule(rule);
			}
			// The source is told its rule base, then handed back to the source model; that second
			// step is what the name check after it observes.
			ruleBaseSource.setRuleBase(ruleBase);
			adapter.getSourceModel().setValue(ruleBaseSource);
			assertEquals(WelnorenLocale.getWelnorenString("EditTheRuleBase.text"),
					adapter.getRuleBaseAction().getValue(Action.NAME));
			// OK of the FIS dialog; edit then presses the aggregate dialog's OK.
			perform(option(adapter.getOptions(), 0));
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
		// X is the first aggregate, so only A and B are offered; WAM with equal weights.
		assertEquals(ImmutableList.of("A", "B"), edit(dataFusion, x, "X", ImmutableList.of("A", "B"), 1,
				wam(ImmutableList.of(0.5, 0.5))));
		dataFusion.addAggregate(x);
		// The committed aggregate holds the very Input instance A.
		assertSame(a, x.getVariables().get(0));
		Aggregate y = new AggregateModel();
		// X is now offered after A and B; ticking X and B gives Y the variables B then X, so 0.2
		// weights B and 0.8 weights X.
		assertEquals(ImmutableList.of("A", "B", "X"), edit(dataFusion, y, "Y", ImmutableList.of("X", "B"), 1,
				wam(ImmutableList.of(0.2, 0.8))));
		dataFusion.addAggregate(y);
		// X may not combine Y, which already combines X. Editing X in place is told as a change of
		// the aggregates, so the fusion is validated and can be performed again.
		List<Object> changes = new ArrayList<Object>();
		// The listener is added only now, so changes records just the re-edit of X.
		dataFusion.addPropertyChangeListener("aggregates", evt -> changes.add(evt.getNewValue()));
		assertEquals(ImmutableList.of("A", "B"), edit(dataFusion, x, "X", ImmutableList.of("A", "B"), 1,
				wam(ImmutableList.of(1.0, 0.0))));
		assertEquals(ImmutableList.of(1.0, 0.0), ((WAM) x.getOperator()).getWeights());
		assertTrue(changes.size() > 0);

		// The process gets the roots of the aggregates, as the fusion dialog connects them.
		DataFusionProcess process = BeanProvider.getBean("dataFusionProcess", DataFusionProcess.class, source);
		PropertySender.connectAndUpdate(new RootAggregatesConverter(new ValueHolder(dataFusion.getAggregates())),
				process, "aggregates");
		// X is a variable of Y, so Y is the single root and the process never gets X directly.
		assertEquals(ImmutableList.of(y), process.getAggregates());
		process.performFusion();
		FeatureSource fusion = process.getFusion();
		// The fusion's data attribute at index 2 is named after the root aggregate.
		assertEquals("Y", fusion.getDataAttributes().get(2).getName());
		// Y combines B and X, in the order of the table; X is now A. Point (a = 2, b = 40):
		assertEquals(0.2 * 0.4 + 0.8 * 0.2, (Double) fusion.getFeatures().get(1).getValue(2), 1e-9);
	}

	@Test
	void fisAggregateInfersFromTheRulesOfItsParametersDialog() throws Exception {
		DataFusion dataFusion = new DataFusionModel(source);
		dataFusion.setInputs(ImmutableList.of(a, b));
		Aggregate f = new AggregateModel();
		// Index 2 selects the FIS; its parameters dialog completes before the aggregate's OK.
		edit(dataFusion, f, "F", ImmutableList.of("A", "B"), 2, this::fisParameters);
		dataFusion.addAggregate(f);
		DataFusionProcess process = BeanProvider.getBean("dataFusionProcess", DataFusionProcess.class, source);
		// F is the only aggregate and therefore its own root, so it is set without the converter.
		process.setAggregates(ImmutableList.of(f));
		process.performFusion();
		// Point (a = 2, b = 40): the mean of the degrees 0.2 and 0.4.
		assertEquals(0.3, (Double) process.getFusion().getFeatures().get(1).getValue(2), 1e-9);
	}

	@Test
	void owaAggregatesTheSortedDegrees() {
		DataFusion dataFusion = new DataFusionModel(source);
		dataFusion.setInputs(ImmutableList.of(a, b));
		Aggregate x = new AggregateModel();
		// No controller here; the table and the operator list are driven directly after binding
		// the panel.
		AggregateAdapter adapter = new DefaultAggregateAdapter(dataFusion, x, fisCache, rangeCache, source);
		try {
			new JPanelAggregate().bindAggregateAdapter(adapter);
			// Rows 0 and 1 are A and B.
			adapter.getVariableAdapter().getVariableTableModel().setValueAt(true, 0, 0);
			adapter.getVariableAdapter().getVariableTableModel().setValueAt(true, 1, 0);
			adapter.getOperatorAdapter().getOperatorSelectionInList().setSelectionIndex(0);
			OWA owa = (OWA) adapter.getBufferedAggregate().getOperator();
			assertEquals(2, owa.size());
			owa.setWeights(ImmutableList.of(1.0, 0.0));
			// With weights (1, 0) the expected 0.2 is the lower of 0.7 and 0.2, so the first
			// weight falls on the smallest degree after sorting.
			assertEquals(0.2, owa.aggregate(new double[] { 0.7, 0.2 }), 0);
		} finally {
			adapter.release();
		}
	}
}
