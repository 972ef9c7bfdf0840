/*
 * Source visitor that picks the word for a data channel: attribute for feature sources and band
 * for raster sources, both from localized strings.
 */
package org.welnoren.swing.model2.style.brewer.channel;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.source.raster.RasterSource;
import org.welnoren.model2.source.visitor.SourceAdapter;

public class ChannelLabelGetter extends SourceAdapter {

	private String channelLabel;

	public void visit(FeatureSource featureSource) {
		channelLabel = WelnorenLocale
				.getWelnorenString("Attribute.text");
	}

	public void visit(RasterSource rasterSource) {
		channelLabel = WelnorenLocale
				.getWelnorenString("Band.text");
	}

	/**
	 * Null until one of the two visit methods has run.
	 */
	public String getChannelLabel() {
		return channelLabel;
	}

}
