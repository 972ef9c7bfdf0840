/*
 * Binds a grayscale raster style to an editor: the band is exposed as a value model on the style's
 * band property, and the band choices and band names are passed through as given.
 */
package org.welnoren.model.style;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.value.ValueModel;

import java.util.List;

/**
 * Edits a grayscale raster style: the band among the raster's bands.
 */
@SuppressWarnings("serial")
public class GrayscaleRasterAdapter extends PresentationModel<GrayscaleRasterStyle> {

	private final List<Integer> availableBands;
	private final Iterable<String> sampleDimensionNames;

	public GrayscaleRasterAdapter(GrayscaleRasterStyle grayscaleRasterStyle,
			List<Integer> availableBands, Iterable<String> sampleDimensionNames) {
		super(grayscaleRasterStyle);
		this.availableBands = availableBands;
		this.sampleDimensionNames = sampleDimensionNames;
	}

	public List<Integer> getAvailableBands() {
		return availableBands;
	}

	/**
	 * A JGoodies presentation model keeps one value model per property name, so every call returns
	 * the same model, and writing to it calls the style's band setter.
	 */
	public ValueModel getBandModel() {
		return getModel(GrayscaleRasterStyle.PROPERTY_BAND);
	}

	public Iterable<String> getSampleDimensionNames() {
		return sampleDimensionNames;
	}
}
