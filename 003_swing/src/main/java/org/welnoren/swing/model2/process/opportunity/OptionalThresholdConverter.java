/*
 * Edits the optional threshold of an opportunity process, trading it off against the process's
 * percentage. Turning the threshold on stores the percentage and clears it; turning it off
 * restores the stored value. Thresholds are kept per attribute in a loading cache that falls back
 * to a default computed from the source. The presentation model pushes attribute and threshold
 * changes into setAttribute and setThreshold.
 */
package org.welnoren.swing.model2.process.opportunity;

import com.google.common.base.Optional;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.jgoodies.binding.value.ValueModel;

import lombok.SneakyThrows;

import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.process.opportunity.OpportunityProcess;
import org.welnoren.model2.process.opportunity.ThresholdUtils;
import org.util.guava.base.AbstractOptionalConverter;
import org.util.jgoodies.binding.value.ValueModelUtils;

public class OptionalThresholdConverter extends
		AbstractOptionalConverter {

	/**
	 * On a cache miss, computes the attribute's default threshold from the process's source.
	 */
	private class ThresholdLoader extends CacheLoader<Attribute, Double> {
		private final FeatureSource featureSource;

		@Override
		public Double load(Attribute attribute) throws Exception {
			return ThresholdUtils.getDefaultThreshold(featureSource, attribute);
		}

		public ThresholdLoader(FeatureSource featureSource) {
			this.featureSource = featureSource;
		}
	}

	private final OpportunityProcess opportunityProcess;

	private final LoadingCache<Attribute, Double> thresholdCache;

	/**
	 * Percentage held while a threshold is in force, restored by absentAction.
	 */
	private double percentageCache;

	public OptionalThresholdConverter(ValueModel optionalModel,
			OpportunityProcess opportunityProcess) {
		super(optionalModel);
		this.opportunityProcess = opportunityProcess;
		thresholdCache = CacheBuilder.newBuilder().build(
				new ThresholdLoader(opportunityProcess.getSource()));
		initializePourcentage();
		initializeThreshold();
	}

	@Override
	protected void absentAction() {
		super.absentAction();
		opportunityProcess.setPercentage(Optional.of(percentageCache));
	}

	private void initializePourcentage() {
		initializePourcentage(opportunityProcess.getPercentage());
	}

	/**
	 * Falls back to DEFAULT_PERCENTAGE when the process has none.
	 */
	private void initializePourcentage(Optional<Double> percentage) {
		this.percentageCache = percentage.isPresent() ? percentage.get()
				: OpportunityProcess.DEFAULT_PERCENTAGE;
	}

	private void initializeThreshold() {
		initializeThreshold(opportunityProcess.getSource(),
				opportunityProcess.getAttribute());
	}

	private void initializeThreshold(FeatureSource featureSource,
			Attribute attribute) {
		thresholdCache.put(attribute,
				ThresholdUtils.getDefaultThreshold(featureSource, attribute));
	}

	/**
	 * Requires a present percentage, since Guava's Optional.get throws IllegalStateException when
	 * it is absent.
	 */
	@Override
	protected void ofAction() {
		super.ofAction();
		percentageCache = opportunityProcess.getPercentage().get();
		opportunityProcess.setPercentage(Optional.<Double>absent());
	}

	/**
	 * Loads the default for an attribute not yet cached, else returns the last threshold stored
	 * for it.
	 */
	@SneakyThrows
	protected Object ofValue() {
		return thresholdCache.get(opportunityProcess.getAttribute());
	}

	/**
	 * Calls the superclass ofAction directly, skipping the override, so changing the attribute
	 * while a threshold is on leaves the stored percentage untouched.
	 */
	public void setAttribute(Attribute attribute) {
		if (ValueModelUtils.getModelValue(subject, Optional.class).isPresent()) {
			super.ofAction();
		}
	}

	/**
	 * Absent values are ignored, keeping the cached threshold for when the option is turned back
	 * on.
	 */
	public void setThreshold(Optional<Double> threshold) {
		if (threshold.isPresent()) {
			thresholdCache.put(opportunityProcess.getAttribute(), threshold.get());
		}
	}
}
