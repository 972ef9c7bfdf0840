/*
 * Builds the presentation model behind the learning panel from a FeatureSource, a Learning bean
 * and an attribute range cache. A BeanAdapter over the bean supplies the attribute and
 * normalization range value models. The attribute list, the range adapter, the normalization range
 * converter and the validators are all built on those two models, so the constructor creates the
 * bean adapter before anything else. The range adapter and the bean validation support are merged
 * into one expandable validation result model, and release detaches these models again.
 */
package org.welnoren.swing.model2.algorithm.data.fusion.operator.learning;

import com.google.common.collect.Iterables;
import com.google.common.io.Resources;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.validation.Severity;
import com.jgoodies.validation.ValidationResultModelProvider;

import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.Action;
import javax.swing.ImageIcon;

import lombok.SneakyThrows;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.data.fusion.operator.learning.Learning;
import org.welnoren.model2.algorithm.data.fusion.operator.learning.LearningValidator;
import org.welnoren.model2.algorithm.data.fusion.operator.learning.NormalizationRangeConverter;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.attribute.AttributeRangeCache;
import org.welnoren.model2.feature.source.attribute.AttributeRangeConverter;
import org.util.jdesktop.swingx.net.LinkAction;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.jgoodies.validation.binary.BinaryValidator;
import org.util.jgoodies.validation.binary.jga.BinaryFunctorValidatorUtils;
import org.util.jgoodies.validation.util.DefaultValidationResultModelExpander;
import org.util.jgoodies.validation.util.ValidationResultModelExpander;
import org.util.net.DefaultLink;
import org.util.net.Link;
import org.util.swing.guava.collect2.DefaultRangeAdapter;
import org.util.swing.guava.collect2.RangeAdapter;
import org.util.swing.jgoodies.validation.DefaultBeanValidationSupport2;
import org.util.swing.jgoodies.validation.ValidationSupport;
import org.util.swing.text.NumberFormatterUtils;

public class DefaultLearningAdapter implements LearningAdapter {

	/**
	 * Observes the Learning bean (second argument true), so property changes made directly on the
	 * bean reach the value models handed out below.
	 */
	private final BeanAdapter<Learning> learningAdapter;
	private SelectionInList<Attribute> attributeSelectionInList;
	private RangeAdapter rangeAdapter;
	private Action normalizationHelpAction;
	private ValidationResultModelExpander validationResultModel;
	private ValidationSupport validationSupport;

	public DefaultLearningAdapter(FeatureSource featureSource,
			Learning learning,
			AttributeRangeCache<Double> attributeRangeCache) {
		this.learningAdapter = new BeanAdapter<Learning>(
				learning, true);
		// Order matters: the selection list and the converters read the bean adapter's value
		// models, and initializeValidation takes rangeAdapter as a result provider, so
		// initializeRangeAdapter must run before it.
		initializeAttributeSelectionInList(featureSource, learning);
		initializeRangeAdapter();
		initializeNormalizationRange(attributeRangeCache);
		initializeNormalizationHelp();
		initializeValidation(learning, attributeRangeCache);
	}

	@Override
	public ValueModel getAttributeModel() {
		return learningAdapter
				.getValueModel("attribute");
	}

	@Override
	public ValueModel getNormalizationRangeModel() {
		return learningAdapter
				.getValueModel("normalizationRange");
	}

	private void initializeAttributeSelectionInList(
			FeatureSource featureSource, Learning learning) {
		List<Attribute> attributes = featureSource.getDataAttributes();
		// Preselects the last data attribute before the selection list is bound, so the list
		// starts with a selection; Iterables.getLast throws NoSuchElementException when the
		// feature source has no data attributes.
		learning.setAttribute(Iterables.getLast(attributes));
		attributeSelectionInList = new SelectionInList<Attribute>(
				attributes, getAttributeModel());
	}

	/**
	 * SneakyThrows lets an IOException from ImageIO.read escape unchecked, and
	 * Resources.getResource throws IllegalArgumentException if the icon is not on the classpath.
	 */
	@SneakyThrows
	private void initializeNormalizationHelp() {
		ImageIcon helpIcon = new ImageIcon(
				ImageIO
						.read(Resources
								.getResource(getClass(),
										"/org/util/resources/icons/24x24/help_24.png")));
		Link normalizationHelpLink = new DefaultLink(
				null,
				"https://docs.example/en/documentation-en/data-fusion/#learning");
		normalizationHelpAction = new LinkAction(normalizationHelpLink);
		normalizationHelpAction.putValue(Action.SMALL_ICON, helpIcon);
	}

	private void initializeNormalizationRange(
			AttributeRangeCache<Double> attributeRangeCache) {
		// The converter is given the attribute model together with the range cache, so the
		// normalization range it feeds depends on whichever attribute is currently selected.
		AttributeRangeConverter attributeRangeConverter = new AttributeRangeConverter(
				getAttributeModel(), attributeRangeCache, 0d);
		NormalizationRangeConverter normalizationRangeConverter = new NormalizationRangeConverter(
				attributeRangeConverter);
		PropertySender.connectAndUpdate(normalizationRangeConverter,
				getNormalizationRangeModel());
	}

	private void initializeRangeAdapter() {
		String minimumText = WelnorenLocale.getWelnorenString("Minimum.text");
		String maximumText = WelnorenLocale.getWelnorenString("Maximum.text");
		// Reports an ERROR-severity result, labelled with the localized minimum and maximum texts,
		// when the two Double endpoints fail the less-than check, for example a minimum of 5.0
		// with a maximum of 2.0.
		BinaryValidator<Double, Double> rangeEndpointValidator = BinaryFunctorValidatorUtils
				.createLessValidator(
						minimumText,
						maximumText,
						Severity.ERROR, Double.class);
		rangeAdapter = new DefaultRangeAdapter(
				getNormalizationRangeModel(), minimumText,
				maximumText,
				NumberFormatterUtils.getDecimalFormatter(), rangeEndpointValidator);
	}

	private void initializeValidation(Learning learning,
			AttributeRangeCache<Double> attributeRangeCache) {
		validationSupport = new DefaultBeanValidationSupport2(learning,
				new LearningValidator(attributeRangeCache));
		// Merges the results of the range editor and the bean validator into one model, which
		// starts collapsed.
		validationResultModel = new DefaultValidationResultModelExpander(
				new ValidationResultModelProvider[] { rangeAdapter, validationSupport });
		validationResultModel.setExpanded(false);
	}

	@Override
	public void release() {
		// Released in roughly reverse order of creation: the combined result model before the
		// providers it wraps, and the bean adapter last because the other models were built on its
		// value models.
		validationResultModel.release();
		validationSupport.release();
		rangeAdapter.release();
		attributeSelectionInList.release();
		learningAdapter.release();
	}

	@Override
	public SelectionInList<Attribute> getAttributeSelectionInList() {
		return attributeSelectionInList;
	}

	@Override
	public RangeAdapter getRangeAdapter() {
		return rangeAdapter;
	}

	@Override
	public Action getNormalizationHelpAction() {
		return normalizationHelpAction;
	}

	@Override
	public ValidationResultModelExpander getValidationResultModel() {
		return validationResultModel;
	}

}
