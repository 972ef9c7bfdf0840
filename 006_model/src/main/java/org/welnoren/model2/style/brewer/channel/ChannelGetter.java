/*
 * Lists what a style can classify in the visited source: one channel per data attribute of a
 * feature source, indexed by its position in that list, or one Double channel per raster band with
 * the band's own index. Channels pile up across visits, so a new getter is needed per source.
 */
package org.welnoren.model2.style.brewer.channel;

import java.util.ArrayList;
import java.util.List;

import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.source.raster.RasterSource;
import org.welnoren.model2.source.raster.band.Band;
import org.welnoren.model2.source.visitor.SourceAdapter;

/**
 * The channels of the visited source: its data attributes, or its bands (of doubles).
 */
public class ChannelGetter extends SourceAdapter {

	private final List<Channel> channels = new ArrayList<Channel>();

	@Override
	public void visit(FeatureSource featureSource) {
		List<Attribute> attributes = featureSource.getDataAttributes();
		for (int index = 0; index < attributes.size(); index++) {
			channels.add(new Channel(index, attributes.get(index).getName(),
					attributes.get(index).getBinding()));
		}
	}

	@Override
	public void visit(RasterSource rasterSource) {
		for (Band band : rasterSource.getBands()) {
			channels.add(new Channel(band.getIndex(), band.getName(), Double.class));
		}
	}

	public List<Channel> getChannels() {
		return channels;
	}
}
