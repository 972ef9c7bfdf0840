/*
 * Builds a default raster brewer style. A fresh style model, with interpolation off, is passed
 * with the rule builder, source and data cache to BrewerStyleModel.withDefaults, whose result is
 * returned.
 */
package org.welnoren.model2.style.brewer.raster;

import com.google.common.cache.LoadingCache;

import org.apache.commons.collections.keyvalue.MultiKey;
import org.welnoren.model2.source.raster.RasterSource;
import org.welnoren.model2.style.brewer.BrewerStyleModel;
import org.welnoren.model2.style.brewer.rule.builder.raster.RasterRuleBuilder;

public final class RasterBrewerStyleUtils {

	private RasterBrewerStyleUtils() {
	}

	/** A new style of the source's first band, classified by the defaults. */
	public static RasterBrewerStyle getDefaultRasterBrewerStyle(RasterRuleBuilder rasterRuleBuilder,
			RasterSource rasterSource, LoadingCache<MultiKey, Object> dataCache) {
		return BrewerStyleModel.withDefaults(new RasterBrewerStyleModel(), rasterRuleBuilder,
				rasterSource, dataCache);
	}
}
