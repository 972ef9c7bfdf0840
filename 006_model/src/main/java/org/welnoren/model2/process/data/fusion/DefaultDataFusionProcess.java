/*
 * Builds a new feature source that copies the source's geometries and data and adds one column of
 * membership degrees for each aggregate. setAggregates stores an immutable copy of the aggregates.
 * performFusion evaluates every aggregate with a single FusionEvaluator, assembles the attributes
 * and features, and replaces the fusion property. Because that evaluator is shared, a variable
 * used by several aggregates is computed once per fusion. Both aggregates and fusion are bound
 * properties whose changes are fired as events.
 */
package org.welnoren.model2.process.data.fusion;

import com.google.common.collect.ImmutableList;
import com.jgoodies.binding.beans.Model;

import java.util.ArrayList;
import java.util.List;

import org.fispro.fis.caching.FisCache;
import org.fispro.fis.caching.FisCacheBuilder;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.welnoren.model2.algorithm.data.fusion.aggregate.Aggregate;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.DefaultFeatureSource;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.feature.source.empty.EmptyFeatureSource;

@Component("dataFusionProcess")
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
@SuppressWarnings("serial")
public class DefaultDataFusionProcess extends Model implements DataFusionProcess {

	private final FeatureSource featureSource;

	/**
	 * Cache of parsed FIS files handed to each evaluator. It is emptied at the start of every
	 * fusion and on release.
	 */
	private final FisCache fisCache = FisCacheBuilder.getFisCacheInstance();

	/**
	 * Starts empty, so a fusion run before setAggregates gives the source's data with no added
	 * column.
	 */
	private List<Aggregate> aggregates = ImmutableList.of();

	private FeatureSource fusion;

	public DefaultDataFusionProcess(FeatureSource featureSource) {
		this.featureSource = featureSource;
		// Placeholder so that getFusion never returns null before the first fusion. It carries the
		// source's name with the suffix, its geometry type and its coordinate system, but no
		// attributes.
		this.fusion = new EmptyFeatureSource(getFusionName(), featureSource.getGeometryAttribute().getBinding(),
				featureSource.getCoordinateSystem());
	}

	private String getFusionName() {
		return featureSource.getName() + "_fusion";
	}

	@Override
	public List<Aggregate> getAggregates() {
		return aggregates;
	}

	@Override
	public void setAggregates(List<Aggregate> aggregates) {
		List<Aggregate> old = this.aggregates;
		// Copied so that later changes to the caller's list leave the aggregates untouched.
		// ImmutableList.copyOf rejects null elements.
		this.aggregates = ImmutableList.copyOf(aggregates);
		firePropertyChange("aggregates", old, this.aggregates);
	}

	@Override
	public FeatureSource getFusion() {
		return fusion;
	}

	private void setFusion(FeatureSource fusion) {
		FeatureSource old = this.fusion;
		this.fusion = fusion;
		firePropertyChange("fusion", old, fusion);
	}

	/**
	 * The source's features with their data, plus one Double field per root aggregate named after
	 * it (a data field of that name is left out); no value where a degree is missing.
	 */
	@Override
	public void performFusion() throws Exception {
		// .fis files are read again, so a file changed since the last fusion is taken as it is now.
		fisCache.invalidateAll();
		FusionEvaluator evaluator = new FusionEvaluator(featureSource, fisCache);
		List<double[]> degrees = new ArrayList<>();
		List<String> names = new ArrayList<>();
		for (Aggregate aggregate : aggregates) {
			degrees.add(evaluator.getDegrees(aggregate));
			names.add(aggregate.getName());
		}
		List<Attribute> attributes = new ArrayList<>();
		// Positions of the kept data attributes within the source's attribute list. They are used
		// below to read the same positions from each feature.
		List<Integer> kept = new ArrayList<>();
		for (int a = 0; a < featureSource.getDataAttributes().size(); a++) {
			Attribute attribute = featureSource.getDataAttributes().get(a);
			// A data attribute named like an aggregate is dropped, so the output has only one
			// column of that name. For example, data columns a and b with an aggregate named b
			// give columns a and b, where b now holds degrees.
			if (!names.contains(attribute.getName())) {
				attributes.add(attribute);
				kept.add(a);
			}
		}
		for (String name : names) {
			attributes.add(new Attribute(name, Double.class));
		}
		List<Feature> features = new ArrayList<>();
		List<Feature> sourceFeatures = featureSource.getFeatures();
		for (int i = 0; i < sourceFeatures.size(); i++) {
			List<Object> values = new ArrayList<>();
			for (int a : kept) {
				values.add(sourceFeatures.get(i).getValue(a));
			}
			for (double[] aggregateDegrees : degrees) {
				// aggregateDegrees[i] belongs to feature i because the evaluator walks the same
				// source's feature list. A NaN degree becomes null, so the output shows a missing
				// value rather than a number.
				values.add(Double.isNaN(aggregateDegrees[i]) ? null : aggregateDegrees[i]);
			}
			features.add(new Feature(sourceFeatures.get(i).getGeometry(), values));
		}
		// The geometry attribute and coordinate system are the source's own. Firing "fusion" lets
		// bound views pick up the new source.
		setFusion(new DefaultFeatureSource(getFusionName(), featureSource.getGeometryAttribute(), attributes,
				features, featureSource.getCoordinateSystem()));
	}

	@Override
	public void release() {
		fisCache.invalidateAll();
	}
}
