/*
 * Derives a Style from each feature source value held by the subject value model, for a one-way
 * binding where setValue always throws UnsupportedOperationException. An empty source yields a new
 * simple style. A layer already using a brewer style keeps that style with its rules rebuilt for
 * the new source. Any other case gets a default brewer style built around the first selected
 * fusion attribute.
 */
package org.welnoren.swing.model2.process.zoning.style;

import com.google.common.cache.LoadingCache;
import com.jgoodies.binding.value.ValueModel;

import java.util.List;

import org.apache.commons.collections.keyvalue.MultiKey;
import org.welnoren.model2.algorithm.zoning.fusion.attribute.FusionAttribute;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.FeatureSourceUtils;
import org.welnoren.model2.layer.feature.FeatureLayer;
import org.welnoren.model2.style.Style;
import org.welnoren.model2.style.brewer.BrewerStyle;
import org.welnoren.model2.style.simple.feature.FeatureSimpleStyleModel;
import org.welnoren.swing.model2.algorithm.zoning.fusion.attribute.FusionAttributeAdapter;
import org.util.jgoodies.binding.value.AbstractNewValueConverter;
import org.util.jgoodies.binding.value.ValueModelUtils;
import org.util.spring.BeanProvider;

public class StyleConverter extends AbstractNewValueConverter {

	private final FeatureLayer featureLayer;

	private final FusionAttributeAdapter fusionAttributeAdapter;

	public StyleConverter(ValueModel featureSourceModel,
			FeatureLayer featureLayer,
			FusionAttributeAdapter fusionAttributeAdapter) {
		super(featureSourceModel);
		this.featureLayer = featureLayer;
		this.fusionAttributeAdapter = fusionAttributeAdapter;
	}

	private Style convertFromFeatureSource(FeatureSource featureSource) {
		// Checked before the layer's current style is read, so an empty source never reaches the
		// brewer rule building.
		if (FeatureSourceUtils.isEmptyFeatureSource(featureSource)) {
			return new FeatureSimpleStyleModel();
		}
		Style currentStyle = featureLayer.getStyle();
		if (currentStyle instanceof BrewerStyle) {
			// Reuses the layer's existing brewer style object, so its channel, classifier, classes
			// and palette carry over and only the rules change.
			return StyleUtils.getBrewerStyle(featureSource,
					(BrewerStyle) currentStyle);
		}
		// Get first attribute
		@SuppressWarnings("unchecked")
		List<FusionAttribute> selectedFusionAttributes = (List<FusionAttribute>) ValueModelUtils
				.getModelValue(
						fusionAttributeAdapter.getSelectedFusionAttributesModel(),
						List.class);
		// Requires at least one selected fusion attribute; an empty selection list makes get(0)
		// throw.
		Attribute selectedAttribute = selectedFusionAttributes.get(0)
				.getAttribute();
		LoadingCache<MultiKey, Object> dataCache = (LoadingCache<MultiKey, Object>) BeanProvider
				.getBean("dataCache", LoadingCache.class);
		return StyleUtils.getDefaultBrewerStyle(
				featureSource, dataCache, selectedAttribute);
	}

	public Style convertFromSubject(Object subjectValue) {
		return convertFromFeatureSource((FeatureSource) subjectValue);
	}

	public void setValue(Object newValue) {
		throw new UnsupportedOperationException();
	}

}
