/*
 * Wraps a Fusion in a JGoodies PresentationModel and hands out sub-adapters for its aggregation,
 * zone distance, multidimensional distance and attribute settings. The first three are built from
 * the presentation model's value models for "aggregation", "zoneDistance" and
 * "multidimensionalDistance", so their edits go through the binding layer. The attribute adapter
 * instead gets the feature source and the Fusion bean itself. Each sub-adapter is created lazily
 * on first request and cached, and release() releases any that exist before releasing the
 * presentation model.
 */
package org.welnoren.swing.model2.algorithm.zoning.fusion;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.validation.ValidationResultModel;
import com.jgoodies.validation.util.DefaultValidationResultModel;

import org.welnoren.model2.algorithm.zoning.fusion.Fusion;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.swing.model2.algorithm.zoning.fusion.aggregation.AggregationAdapter;
import org.welnoren.swing.model2.algorithm.zoning.fusion.aggregation.DefaultAggregationAdapter;
import org.welnoren.swing.model2.algorithm.zoning.fusion.attribute.DefaultFusionAttributeAdapter;
import org.welnoren.swing.model2.algorithm.zoning.fusion.attribute.FusionAttributeAdapter;
import org.welnoren.swing.model2.algorithm.zoning.fusion.distance.multidimensional.DefaultMultidimensionalDistanceAdapter;
import org.welnoren.swing.model2.algorithm.zoning.fusion.distance.multidimensional.MultidimensionalDistanceAdapter;
import org.welnoren.swing.model2.algorithm.zoning.fusion.distance.zone.DefaultZoneDistanceAdapter;
import org.welnoren.swing.model2.algorithm.zoning.fusion.distance.zone.ZoneDistanceAdapter;

public final class DefaultFusionAdapter implements FusionAdapter {

	/**
	 * PresentationModel over the Fusion bean; its per-property value models feed three of the
	 * sub-adapters, and release() releases it last.
	 */
	private final PresentationModel<Fusion> fusionAdapter;
	/**
	 * Only used to build the attribute adapter.
	 */
	private final FeatureSource featureSource;
	// Related adapters
	private AggregationAdapter aggregationAdapter;
	private ZoneDistanceAdapter zoneDistanceAdapter;
	private MultidimensionalDistanceAdapter multidimensionalDistanceAdapter;
	private FusionAttributeAdapter fusionAttributeAdapter;

	public DefaultFusionAdapter(FeatureSource fs, Fusion fusion) {
		this.fusionAdapter = new PresentationModel<Fusion>(fusion);
		this.featureSource = fs;
	}

	/**
	 * The same instance is returned on every call until release() clears the field; after that,
	 * the next call builds a fresh one.
	 */
	@Override
	public AggregationAdapter getAggregationAdapter() {
		if (this.aggregationAdapter != null) {
			return this.aggregationAdapter;
		} else {
			this.aggregationAdapter = new DefaultAggregationAdapter(
					fusionAdapter.getModel("aggregation"));
			return this.aggregationAdapter;
		}
	}

	@Override
	public FusionAttributeAdapter getFusionAttributeAdapter() {
		if (this.fusionAttributeAdapter != null) {
			return this.fusionAttributeAdapter;
		} else {
			this.fusionAttributeAdapter = new DefaultFusionAttributeAdapter(
					featureSource, this.fusionAdapter.getBean());
			return this.fusionAttributeAdapter;
		}
	}

	/**
	 * Delegates through the lazy getter, so the first call creates the attribute adapter.
	 */
	@Override
	public int getFusionAttributeSize() {
		return this.getFusionAttributeAdapter().getFusionAttributeSize();
	}

	/**
	 * Returns a new, empty result model on each call, so callers never share validation state
	 * through it.
	 */
	@Override
	public ValidationResultModel getFusionValidationModel() {
		return new DefaultValidationResultModel();
	}

	@Override
	public MultidimensionalDistanceAdapter getMultidimensionalDistanceAdapter() {
		if (this.multidimensionalDistanceAdapter != null) {
			return this.multidimensionalDistanceAdapter;
		} else {
			this.multidimensionalDistanceAdapter = new DefaultMultidimensionalDistanceAdapter(
					fusionAdapter
							.getModel("multidimensionalDistance"));
			return this.multidimensionalDistanceAdapter;
		}
	}

	@Override
	public ZoneDistanceAdapter getZoneDistanceAdapter() {
		if (this.zoneDistanceAdapter != null) {
			return this.zoneDistanceAdapter;
		} else {
			this.zoneDistanceAdapter = new DefaultZoneDistanceAdapter(
					fusionAdapter
							.getModel("zoneDistance"));
			return this.zoneDistanceAdapter;
		}
	}

	/**
	 * Sub-adapters are released before the presentation model that three of them draw value models
	 * from. Each field is nulled so the getters rebuild rather than return a released instance.
	 */
	@Override
	public void release() {

		releaseAggregationAdapter();

		releaseZoneDistanceAdapter();

		releaseMultidimensionalDistanceAdapter();

		releaseFusionAttributeAdapter();

		fusionAdapter.release();
	}

	/**
	 * Skips release for an adapter that was never requested but still clears the field; the other
	 * three helpers follow the same pattern.
	 */
	private void releaseAggregationAdapter() {
		if (this.aggregationAdapter != null) {
			aggregationAdapter.release();
		}
		aggregationAdapter = null;
	}

	private void releaseFusionAttributeAdapter() {
		if (this.fusionAttributeAdapter != null) {
			fusionAttributeAdapter.release();
		}
		fusionAttributeAdapter = null;
	}

	private void releaseMultidimensionalDistanceAdapter() {
		if (this.multidimensionalDistanceAdapter != null) {
			multidimensionalDistanceAdapter.release();
		}
		multidimensionalDistanceAdapter = null;
	}

	private void releaseZoneDistanceAdapter() {
		if (this.zoneDistanceAdapter != null) {
			zoneDistanceAdapter.release();
		}
		zoneDistanceAdapter = null;
	}

}
