/*
 * Builds brewer styles for zoning feature sources, with every rule list produced by a
 * featureRuleBuilder bean created for the given source. One path refreshes the rules of an
 * existing style. The other assembles a full default style from beans for channel, classifier,
 * class count and palette, preferring a channel whose name starts with a selected attribute's
 * name.
 */
package org.welnoren.swing.model2.process.zoning.style;

import com.google.common.base.Predicate;
import com.google.common.cache.LoadingCache;
import com.google.common.collect.Iterables;

import java.util.List;

import org.apache.commons.collections.keyvalue.MultiKey;
import org.welnoren.model2.attribute.Attribute;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.style.brewer.BrewerStyle;
import org.welnoren.model2.style.brewer.channel.Channel;
import org.welnoren.model2.style.brewer.channel.ChannelGetter;
import org.welnoren.model2.style.brewer.classification.classifier.Classifier;
import org.welnoren.model2.style.brewer.classification.palette.Palette;
import org.welnoren.model2.style.brewer.feature.FeatureBrewerStyleModel;
import org.welnoren.model2.style.brewer.rule.builder.feature.FeatureRuleBuilder;
import org.util.spring.BeanProvider;

public class StyleUtils {

	/**
	 * Matches by prefix, so an attribute named area selects a channel named area or one named
	 * area_sum alike.
	 */
	private static Predicate<Channel> defaultSelectedChannel(
			final Attribute selectedAttribute) {
		return new Predicate<Channel>() {
			@Override
			public boolean apply(Channel channel) {
				return channel.getName().startsWith(selectedAttribute.getName());
			}
		};
	}

	public static BrewerStyle getBrewerStyle(FeatureSource featureSource,
			BrewerStyle brewerStyle) {
		FeatureRuleBuilder featureRuleBuilder = BeanProvider
				.getBean("featureRuleBuilder", FeatureRuleBuilder.class,
						featureSource);
		// Mutates the passed style in place and returns that same instance.
		brewerStyle.setRules(featureRuleBuilder.getRules(
				brewerStyle.getChannel(), brewerStyle.getClassifier(),
				brewerStyle.getClasses(), brewerStyle.getPalette()));
		return brewerStyle;
	}

	public static BrewerStyle getDefaultBrewerStyle(FeatureSource featureSource,
			LoadingCache<MultiKey, Object> dataCache,
			Attribute selectedAttribute) {
		FeatureRuleBuilder featureRuleBuilder = BeanProvider
				.getBean("featureRuleBuilder", FeatureRuleBuilder.class,
						featureSource);
		BrewerStyle brewerStyle = new FeatureBrewerStyleModel();
		ChannelGetter channelGetter = new ChannelGetter();
		featureSource.accept(channelGetter);
		List<Channel> channels = channelGetter.getChannels();
		// Fallback channel, used when no channel name starts with the selected attribute's name.
		Channel defaultChannel = BeanProvider.getBean(
				"defaultChannel", Channel.class, channels);
		// Prefer the channel named after the selected attribute
		defaultChannel = Iterables.find(channels,
				defaultSelectedChannel(selectedAttribute), defaultChannel);
		brewerStyle.setChannel(defaultChannel);
		// Each later default depends on earlier choices: the classifier takes the chosen channel,
		// and the class count takes both channel and classifier, so this order must hold.
		Classifier defaultClassifier = BeanProvider.getBean(
				"defaultClassifier", Classifier.class, defaultChannel,
				dataCache);
		brewerStyle.setClassifier(defaultClassifier);
		int defaultClasses = BeanProvider.getBean("defaultClasses",
				Integer.class, defaultChannel, defaultClassifier, dataCache)
				.intValue();
		brewerStyle.setClasses(defaultClasses);
		brewerStyle.setPalette(BeanProvider.getBean(
				"defaultPalette", Palette.class, new Object[0]));
		brewerStyle.setOpacity(0.8D);
		// Rules are built last because they read back all four settings just stored on the style.
		brewerStyle.setRules(featureRuleBuilder.getRules(
				brewerStyle.getChannel(), brewerStyle.getClassifier(),
				brewerStyle.getClasses(), brewerStyle.getPalette()));
		return brewerStyle;
	}
}
