/*
 * Adapts a raster brewer style for binding by adding an interpolation value model to the generic
 * brewer style adapter; that model is read from the raster classification adapter given to the
 * constructor.
 */
package org.welnoren.swing.model2.style.brewer.raster;

import com.jgoodies.binding.value.ValueModel;

import org.welnoren.model2.source.raster.RasterSource;
import org.welnoren.model2.style.brewer.raster.RasterBrewerStyle;
import org.welnoren.swing.model2.style.brewer.DefaultBrewerStyleAdapter;
import org.welnoren.swing.model2.style.brewer.classification.raster.RasterClassificationAdapter;

public class DefaultRasterBrewerStyleAdapter extends
		DefaultBrewerStyleAdapter implements RasterBrewerStyleAdapter {

	@Override
	public ValueModel getInterpolationModel() {
		return getRasterClassificationAdapter().getInterpolationModel();
	}

	private RasterClassificationAdapter getRasterClassificationAdapter() {
		// The cast succeeds as long as the inherited classificationAdapter is the raster adapter
		// passed to this class's constructor.
		return (RasterClassificationAdapter) classificationAdapter;
	}

	public DefaultRasterBrewerStyleAdapter(RasterBrewerStyle rasterBrewerStyle,
			RasterClassificationAdapter rasterClassificationAdapter,
			RasterSource rasterSource) {
		super(rasterBrewerStyle, rasterClassificationAdapter, rasterSource);
	}
}
