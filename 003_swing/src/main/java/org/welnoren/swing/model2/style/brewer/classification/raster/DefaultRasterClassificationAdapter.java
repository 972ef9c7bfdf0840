package org.welnoren.swing.model2.style.brewer.classification.raster;

import com.google.common.cache.LoadingCache;
import com.jgoodies.binding.value.ValueModel;

import org.apache.commons.collections.keyvalue.MultiKey;
import org.welnoren.model2.style.brewer.classification.raster.RasterClassification;
import org.welnoren.swing.model2.style.brewer.classification.DefaultClassificationAdapter;

/** Default implementation of a raster classification decorator to provide interoperability 
 * at view projected over an existing raster classification instance.
 * 
 */
public class DefaultRasterClassificationAdapter extends DefaultClassificationAdapter implements RasterClassificationAdapter {

	public DefaultRasterClassificationAdapter(RasterClassification rasterClassification,
			LoadingCache<MultiKey, Object> dataCache) {
		super(rasterClassification,dataCache);
	}
	
	@Override
	public ValueModel getInterpolationModel() {
		// Delegates by property name, so the string must match the classification's
		// 'interpolation' property or the model will not bind.
		return classificationAdapter.getValueModel("interpolation");
	}

}
