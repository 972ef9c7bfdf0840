/*
 * Presentation model for a RasterStyle that adds a "type" value model to the base raster adapter.
 * It also builds two child adapters on the same style: one for the palette type and palette, and
 * one for the classifier, which is given the raster data.
 */
package org.welnoren.geotools.model.style;

import java.awt.image.Raster;
import java.util.List;

import com.jgoodies.binding.value.ValueModel;

/**
 * Edits a raster style: band, type (ramp or interval), palette and classifier.
 */
@SuppressWarnings("serial")
public class RasterAdapter extends org.welnoren.model.style.RasterAdapter {

	private final PaletteAdapter paletteAdapter;
	private final BrewerClassifierAdapter classifierAdapter;

	public RasterAdapter(RasterStyle rasterStyle, List<Integer> availableBands, Iterable<String> sampleDimensionNames,
			Raster data) {
		super(rasterStyle, availableBands, sampleDimensionNames);
		this.paletteAdapter = new PaletteAdapter(rasterStyle);
		this.classifierAdapter = new BrewerClassifierAdapter(rasterStyle, data);
	}

	public static List<Integer> getAvailableTypes() {
		return List.of(RasterStyle.RAMP, RasterStyle.INTERVAL);
	}

	public ValueModel getTypeModel() {
		return getModel("type");
	}

	public PaletteAdapter getPaletteAdapter() {
		return paletteAdapter;
	}

	public BrewerClassifierAdapter getClassifierAdapter() {
		return classifierAdapter;
	}

	@Override
	public RasterStyle getBean() {
		// Narrows the bean to the RasterStyle type handed to the constructor.
		return (RasterStyle) super.getBean();
	}
}
