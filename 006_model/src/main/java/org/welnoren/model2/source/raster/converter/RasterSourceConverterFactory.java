package org.welnoren.model2.source.raster.converter;

import com.jgoodies.binding.value.ValueModel;

import org.welnoren.model2.source.converter.EmptySourceConverter;

public class RasterSourceConverterFactory {

	private RasterSourceConverterFactory() {
	}

	/** True while the model holds a raster source with data. */
	public static ValueModel isNotEmptyRasterSourceConverter(ValueModel rasterSourceModel) {
		return EmptySourceConverter.isNotEmptySourceConverter(rasterSourceModel);
	}
}
