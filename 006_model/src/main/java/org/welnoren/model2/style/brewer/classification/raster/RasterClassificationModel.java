/*
 * Holds a pending interpolation choice for a raster brewer style next to the base classification.
 * The constructor copies the style's current flag. setInterpolation changes only this copy and
 * fires "interpolation". classify runs the base classification and then writes the copy back to
 * the style, so the style's flag changes only when classify is called.
 */
package org.welnoren.model2.style.brewer.classification.raster;

import com.google.common.cache.LoadingCache;

import org.apache.commons.collections.keyvalue.MultiKey;
import org.welnoren.model2.source.raster.RasterSource;
import org.welnoren.model2.style.brewer.classification.ClassificationModel;
import org.welnoren.model2.style.brewer.raster.RasterBrewerStyle;
import org.welnoren.model2.style.brewer.rule.builder.raster.RasterRuleBuilder;

/**
 * The classification of a raster brewer style; the rule builder reads the band samples through
 * the data cache.
 */
@SuppressWarnings("serial")
public class RasterClassificationModel extends ClassificationModel implements RasterClassification {

	private boolean interpolation;

	public RasterClassificationModel(RasterRuleBuilder rasterRuleBuilder,
			RasterBrewerStyle rasterBrewerStyle, RasterSource rasterSource,
			LoadingCache<MultiKey, Object> dataCache) {
		super(rasterRuleBuilder, rasterBrewerStyle);
		this.interpolation = rasterBrewerStyle.isInterpolation();
	}

	@Override
	public void classify() throws Exception {
		// Runs first, so if the base classification throws, the style keeps its old interpolation
		// flag.
		super.classify();
		((RasterBrewerStyle) getBrewerStyle()).setInterpolation(interpolation);
	}

	@Override
	public boolean isInterpolation() {
		return interpolation;
	}

	@Override
	public void setInterpolation(boolean interpolation) {
		boolean oldInterpolation = this.interpolation;
		this.interpolation = interpolation;
		firePropertyChange("interpolation", oldInterpolation, interpolation);
	}
}
