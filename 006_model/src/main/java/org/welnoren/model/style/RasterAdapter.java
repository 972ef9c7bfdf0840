package org.welnoren.model.style;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.common.collect.ArrayListModel;

import java.util.List;

/**
 * Edits a classified raster style: the band among the raster's bands, and the breaks (one list
 * that follows the style's breaks as they are replaced).
 */
@SuppressWarnings("serial")
public class RasterAdapter extends PresentationModel<RasterStyle> {

	private final List<Integer> availableBands;
	private final Iterable<String> sampleDimensionNames;
	private final ArrayListModel<ColoredBreak> breaks;

	public RasterAdapter(RasterStyle rasterStyle, List<Integer> availableBands,
			Iterable<String> sampleDimensionNames) {
		super(rasterStyle);
		this.availableBands = availableBands;
		this.sampleDimensionNames = sampleDimensionNames;
		this.breaks = new ArrayListModel<ColoredBreak>(rasterStyle.getBreaks());
		addBeanPropertyChangeListener(RasterStyle.PROPERTY_BREAKS, evt -> {
			breaks.clear();
			breaks.addAll(getBean().getBreaks());
		});
	}

	public List<Integer> getAvailableBands() {
		return availableBands;
	}

	public ValueModel getBandModel() {
		return getModel(RasterStyle.PROPERTY_BAND);
	}

	public List<ColoredBreak> getBreaks() {
		return breaks;
	}

	public Iterable<String> getSampleDimensionNames() {
		return sampleDimensionNames;
	}
}
