package org.welnoren.model.style;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.value.ValueModel;

import java.util.List;

/**
 * Edits a classified raster style: the band among the raster's bands, and the breaks.
 */
@SuppressWarnings("serial")
public class RasterAdapter extends PresentationModel<RasterStyle> {

	private final List<Integer> availableBands;
	private final Iterable<String> sampleDimensionNames;

	public RasterAdapter(RasterStyle rasterStyle, List<Integer> availableBands,
			Iterable<String> sampleDimensionNames) {
		super(rasterStyle);
		this.availableBands = availableBands;
		this.sampleDimensionNames = sampleDimensionNames;
	}

	public List<Integer> getAvailableBands() {
		return availableBands;
	}

	public ValueModel getBandModel() {
		return getModel(RasterStyle.PROPERTY_BAND);
	}

	public List<ColoredBreak> getBreaks() {
		return getBean().getBreaks();
	}

	public Iterable<String> getSampleDimensionNames() {
		return sampleDimensionNames;
	}
}
