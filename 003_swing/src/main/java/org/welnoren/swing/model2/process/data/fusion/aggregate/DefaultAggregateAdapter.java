package org.welnoren.swing.model2.process.data.fusion.aggregate;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFormattedTextField;

import org.fispro.fis.caching.FisCache;
import org.util.cloning.ClonerUtils;
import org.util.jgoodies.binding.beans.BeanBufferingSupport2;
import org.util.jgoodies.binding.beans.DefaultBeanBufferingSupport2;
import org.util.object.Named;
import org.util.object.UniqueNotEmptyNamedValidator;
import org.util.spring.BeanProvider;
import org.util.swing.jgoodies.action.DefaultOkCancelTriggerableActionSupport;
import org.util.swing.jgoodies.validation.DefaultBeanValidationSupport2;
import org.util.swing.jgoodies.validation.DefaultOkCancelValidatableActionSupport;
import org.util.swing.jgoodies.validation.ValidationSupport;
import org.util.swing.option.DefaultOptionSupport;
import org.util.swing.option.OptionSupport;
import org.util.swing.panel.nameable.NameableAdapter;
import org.util.swing.panel.nameable.NameablePresentationModel;
import org.welnoren.model2.algorithm.data.fusion.DataFusion;
import org.welnoren.model2.algorithm.data.fusion.aggregate.Aggregate;
import org.welnoren.model2.algorithm.data.fusion.aggregate.AggregateModel;
import org.welnoren.model2.algorithm.data.fusion.aggregate.AggregateUtils;
import org.welnoren.model2.algorithm.data.fusion.aggregate.AggregateValidator;
import org.welnoren.model2.algorithm.data.fusion.operator.Operator;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.attribute.AttributeRangeCache;
import org.welnoren.swing.model2.process.data.fusion.aggregate.variable.DefaultVariableAdapter;
import org.welnoren.swing.model2.process.data.fusion.aggregate.variable.VariableAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.DefaultOperatorAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.OperatorAdapter;
import org.welnoren.swing.model2.process.data.fusion.operator.OperatorUpdater;

/**
 * Edits an aggregate through a buffered copy sharing its variables (they belong to the data
 * fusion) and holding a deep clone of its operator. The variables offered are the inputs and the
 * aggregates that do not already depend on this one, so no cycle can be made.
 */
public class DefaultAggregateAdapter implements AggregateAdapter {

	private final PresentationModel<Aggregate> aggregateAdapter;
	private BeanBufferingSupport2<Aggregate> beanBufferingSupport;
	private NameableAdapter nameableAdapter;
	private VariableAdapter variableAdapter;
	private OperatorAdapter operatorAdapter;
	private final PropertyChangeListener variablesChangeHandler = new VariablesChangeHandler();
	private ValidationSupport validationSupport;
	private OptionSupport optionSupport;

	public DefaultAggregateAdapter(DataFusion dataFusion, Aggregate aggregate, FisCache fisCache,
			AttributeRangeCache<Double> attributeRangeCache, FeatureSource featureSource) {
		aggregateAdapter = new PresentationModel<Aggregate>(aggregate);
		initializeBuffering(aggregate);
		initializeNameableAdapter();
		initializeVariableAdapter(dataFusion, aggregate);
		initializeOperatorAdapter(featureSource, fisCache, attributeRangeCache);
		initializeValidationSupport(dataFusion, aggregate, fisCache);
		initializeOptionSupport();
	}

	private void initializeBuffering(Aggregate aggregate) {
		Aggregate bufferedAggregate = new AggregateModel();
		bufferedAggregate.setName(aggregate.getName());
		bufferedAggregate.setVariables(aggregate.getVariables());
		bufferedAggregate.setOperator(ClonerUtils.deepClone(aggregate.getOperator()));
		beanBufferingSupport = new DefaultBeanBufferingSupport2<Aggregate>(aggregateAdapter, bufferedAggregate);
	}

	private void initializeNameableAdapter() {
		nameableAdapter = new NameablePresentationModel(getBufferedAggregate(),
				BeanProvider.getBean("fusionNameFormatter", JFormattedTextField.AbstractFormatter.class));
	}

	private void initializeVariableAdapter(DataFusion dataFusion, Aggregate aggregate) {
		List<Variable> availableVariables = new ArrayList<Variable>(dataFusion.getInputs());
		for (Aggregate candidate : dataFusion.getAggregates()) {
			if (!AggregateUtils.dependsOn(candidate, aggregate)) {
				availableVariables.add(candidate);
			}
		}
		variableAdapter = new DefaultVariableAdapter(beanBufferingSupport.getModel("variables"),
				availableVariables);
	}

	private void initializeOperatorAdapter(FeatureSource featureSource, FisCache fisCache,
			AttributeRangeCache<Double> attributeRangeCache) {
		operatorAdapter = new DefaultOperatorAdapter(featureSource, beanBufferingSupport.getModel("variables"),
				beanBufferingSupport.getModel("operator"), fisCache, attributeRangeCache);
		beanBufferingSupport.getModel("variables").addValueChangeListener(variablesChangeHandler);
	}

	private void initializeValidationSupport(DataFusion dataFusion, Aggregate aggregate, FisCache fisCache) {
		// The name must differ from the inputs and the other aggregates.
		List<Aggregate> aggregates = Lists.newArrayList(dataFusion.getAggregates());
		aggregates.remove(aggregate);
		UniqueNotEmptyNamedValidator<Named> namedValidator = new UniqueNotEmptyNamedValidator<Named>(
				Iterables.<Named>concat(dataFusion.getInputs(), aggregates));
		validationSupport = new DefaultBeanValidationSupport2<Aggregate>(getBufferedAggregate(),
				new AggregateValidator(namedValidator, fisCache));
	}

	private void initializeOptionSupport() {
		optionSupport = new DefaultOptionSupport(new DefaultOkCancelValidatableActionSupport(validationSupport,
				new DefaultOkCancelTriggerableActionSupport(aggregateAdapter.getTriggerChannel())));
	}

	@Override
	public Aggregate getBufferedAggregate() {
		return beanBufferingSupport.getBufferedBean();
	}

	@Override
	public Object getInitialOption() {
		return optionSupport.getInitialOption();
	}

	@Override
	public Object[] getOptions() {
		return optionSupport.getOptions();
	}

	@Override
	public void release() {
		beanBufferingSupport.getModel("variables").removeValueChangeListener(variablesChangeHandler);
		validationSupport.release();
		operatorAdapter.release();
		variableAdapter.release();
		nameableAdapter.release();
		beanBufferingSupport.release();
		aggregateAdapter.release();
	}

	@Override
	public NameableAdapter getNameableAdapter() {
		return nameableAdapter;
	}

	@Override
	public VariableAdapter getVariableAdapter() {
		return variableAdapter;
	}

	@Override
	public OperatorAdapter getOperatorAdapter() {
		return operatorAdapter;
	}

	/**
	 * Each operator offered is refitted to the new variables (one zero weight per variable, or an
	 * empty rule base), so whichever is chosen matches them.
	 */
	private final class VariablesChangeHandler implements PropertyChangeListener {

		@SuppressWarnings("unchecked")
		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			OperatorUpdater operatorUpdater = new OperatorUpdater((List<Variable>) evt.getNewValue());
			for (Operator operator : operatorAdapter.getOperatorSelectionInList().getList()) {
				operator.accept(operatorUpdater);
			}
		}
	}
}
