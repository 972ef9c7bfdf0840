/*
 * Presentation logic for a dialog that edits one input of a data fusion. Edits go to a deep-cloned
 * buffered copy of the input, held by a buffering support built on a PresentationModel. The
 * attribute list, name field, membership-function editor and view popup all bind to models of that
 * buffer. Validation requires a name that is unique and not empty and a selected attribute, and
 * the OK/Cancel options combine that validation with the presentation model's trigger channel. The
 * constructor's steps run in a fixed order because each step reads fields set by earlier ones.
 */
package org.welnoren.swing.model2.process.data.fusion.input;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.validation.ValidationResult;
import com.jgoodies.validation.Validator;

import java.util.List;

import javax.swing.Action;
import javax.swing.JFormattedTextField;
import javax.swing.SwingUtilities;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.DataFusion;
import org.welnoren.model2.algorithm.data.fusion.input.Input;
import org.welnoren.model2.algorithm.data.fusion.input.InputValidator;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.attribute.AttributeRangeCache;
import org.welnoren.swing.model2.process.data.fusion.input.mf.DefaultInputMfAdapter;
import org.welnoren.swing.model2.process.data.fusion.input.mf.InputMfAdapter;
import org.welnoren.swing.model2.process.data.fusion.input.view.DefaultViewAdapter;
import org.welnoren.swing.model2.process.data.fusion.input.view.ViewAction;
import org.welnoren.swing.model2.process.data.fusion.input.view.ViewAdapter;
import org.util.cloning.ClonerUtils;
import org.util.jgoodies.binding.beans.BeanBufferingSupport2;
import org.util.jgoodies.binding.beans.DefaultBeanBufferingSupport2;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.jgoodies.validation.ValidationResultUtils;
import org.util.object.Nameable;
import org.util.object.Named;
import org.util.object.UniqueNotEmptyNamedValidator;
import org.util.spring.BeanProvider;
import org.util.swing.action.ActionSupport;
import org.util.swing.jgoodies.action.DefaultOkCancelTriggerableActionSupport;
import org.util.swing.jgoodies.binding.list.IndirectListModelReleaser;
import org.util.swing.jgoodies.validation.DefaultBeanValidationSupport2;
import org.util.swing.jgoodies.validation.DefaultOkCancelValidatableActionSupport;
import org.util.swing.jgoodies.validation.OkCancelValidatableActionSupport;
import org.util.swing.jgoodies.validation.ValidatableAction;
import org.util.swing.jgoodies.validation.ValidationSupport;
import org.util.swing.option.DefaultOptionSupport;
import org.util.swing.option.OptionSupport;
import org.util.swing.panel.nameable.NameableAdapter;
import org.util.swing.panel.nameable.NameablePresentationModel;

public class DefaultInputAdapter implements InputAdapter {

	/**
	 * Wraps the original input; only its trigger channel and bean are used directly, and all
	 * editing models come from the buffering support.
	 */
	private final PresentationModel<Input> inputAdapter;

	private BeanBufferingSupport2<Input> beanBufferingSupport;
	private SelectionInList<Attribute> attributeSelectionInList;
	private NameableAdapter nameableAdapter;
	private InputMfAdapter inputMfAdapter;
	private ViewAdapter viewAdapter;
	private Action viewAction;

	private ValidationSupport validationSupport;
	private OptionSupport optionSupport;

	public DefaultInputAdapter(DataFusion dataFusion, Input input,
			AttributeRangeCache<Double> attributeRangeCache,
			FeatureSource featureSource) {
		super();
		this.inputAdapter = new PresentationModel<Input>(input);
		// Order matters: buffering must exist before any step asks for its models, the attribute
		// list before the nameable adapter reads it, and validation before the view action and
		// option support wrap it.
		initializeBuffering(input);
		initializeAttributeSelectionInList(featureSource);
		initializeNameableAdapter();
		initializeInputMfAdapter(attributeRangeCache);
		initializeValidationSupport(dataFusion);
		initializeView(featureSource);
		initializeOptionSupport();
	}

	@Override
	public Object getInitialOption() {
		return optionSupport.getInitialOption();
	}

	@Override
	public Object[] getOptions() {
		return optionSupport.getOptions();
	}

	/**
	 * @param featureSource
	 */
	@SuppressWarnings("unchecked")
	private void initializeAttributeSelectionInList(FeatureSource featureSource) {
		// The selection holder is the buffered "attribute" model, so picking a list row changes
		// only the buffered copy.
		List<Attribute> attributes = featureSource.getDataAttributes();
		attributeSelectionInList = new SelectionInList<Attribute>(attributes,
				beanBufferingSupport.getModel("attribute"));
	}

	private void initializeBuffering(Input input) {
		// The buffered bean is a deep clone of the input, so nested objects are not shared with
		// the original.
		this.beanBufferingSupport = new DefaultBeanBufferingSupport2<Input>(inputAdapter,
				ClonerUtils.deepClone(input));
	}

	private void initializeInputMfAdapter(
			AttributeRangeCache<Double> attributeRangeCache) {
		this.inputMfAdapter = new DefaultInputMfAdapter(
				beanBufferingSupport.getModel("attribute"),
				beanBufferingSupport.getModel("mf"),
				beanBufferingSupport.getModel("name"),
				attributeRangeCache);
	}

	private void initializeNameableAdapter() {
		// The name formatter is looked up by bean name through BeanProvider.
		this.nameableAdapter = new NameablePresentationModel(
				(Nameable) beanBufferingSupport.getBufferedBean(),
				BeanProvider
						.getBean(
								"fusionNameFormatter",
								JFormattedTextField.AbstractFormatter.class));
		// The buffered name is fed from an AttributeNameConverter over the buffered attribute.
		// Selecting an attribute therefore fills in its name unless the user typed a name that is
		// not blank and not an attribute name. The attribute names it checks come from the list
		// already held by attributeSelectionInList.
		PropertySender.connectAndUpdate(new AttributeNameConverter(
				beanBufferingSupport.getModel("attribute"),
				beanBufferingSupport.getModel("name"), attributeSelectionInList
						.getList()), beanBufferingSupport.getModel("name"));
	}

	private void initializeOptionSupport() {
		// Three layers: the trigger support wraps the presentation model's trigger channel, the
		// validatable support adds validation to it, and the option support exposes the result as
		// dialog options.
		DefaultOkCancelTriggerableActionSupport okCancelTriggerableActionSupport = new DefaultOkCancelTriggerableActionSupport(
				this.inputAdapter.getTriggerChannel());
		OkCancelValidatableActionSupport okCancelValidatableActionSupport = new DefaultOkCancelValidatableActionSupport(
				validationSupport, okCancelTriggerableActionSupport);
		this.optionSupport = new DefaultOptionSupport(
				(ActionSupport) okCancelValidatableActionSupport);
	}

	// The edited input is excluded so that it does not clash with its own name
	private void initializeValidationSupport(DataFusion dataFusion) {
		// The inputs are copied into a new list, so removing the edited input leaves the fusion's
		// own list untouched. The name must be unique across the remaining inputs and all
		// aggregates together.
		List<Input> inputs = Lists.newArrayList(dataFusion.getInputs());
		inputs.remove(inputAdapter.getBean());
		Validator<Named> namedValidator = new UniqueNotEmptyNamedValidator(
				Iterables.<Named>concat(inputs, dataFusion.getAggregates()));
		// Validation runs against the buffered bean, so it checks the pending edits rather than
		// the original input.
		validationSupport = new DefaultBeanValidationSupport2<Input>(beanBufferingSupport.getBufferedBean(),
				new InputValidator(namedValidator, new AttributeValidator()));
	}

	private void initializeView(FeatureSource featureSource) {
		this.viewAdapter = new DefaultViewAdapter(featureSource,
				beanBufferingSupport.getBufferedBean());
		// The view action is wrapped together with the validation result model.
		this.viewAction = new ValidatableAction(
				validationSupport.getValidationResultModel(), new ViewAction());
	}

	@Override
	public void release() {
		validationSupport.release();
		viewAdapter.release();
		nameableAdapter.release();
		// The attribute list model is released on the event dispatch thread, after events already
		// queued there.
		SwingUtilities
				.invokeLater(new IndirectListModelReleaser(
						attributeSelectionInList));
		inputMfAdapter.release();
	}

	@Override
	public SelectionInList<Attribute> getAttributeSelectionInList() {
		return attributeSelectionInList;
	}

	@Override
	public NameableAdapter getNameableAdapter() {
		return nameableAdapter;
	}

	@Override
	public InputMfAdapter getInputMfAdapter() {
		return inputMfAdapter;
	}

	@Override
	public ViewAdapter getViewAdapter() {
		return viewAdapter;
	}

	@Override
	public Action getViewAction() {
		return viewAction;
	}

	/**
	 * Fails only when no attribute is selected, using the localized "SelectAnAttribute.text"
	 * message.
	 */
	private static class AttributeValidator implements Validator<Attribute> {
		@Override
		public ValidationResult validate(Attribute attribute) {
			return attribute != null ? ValidationResult.EMPTY : ValidationResultUtils
					.validationResultError(WelnorenLocale
							.getWelnorenString("SelectAnAttribute.text"));
		}

	}

}
