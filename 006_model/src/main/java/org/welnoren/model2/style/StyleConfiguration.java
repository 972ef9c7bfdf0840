/*
 * Defines the Spring beans that brewer styles are built from: a shared cache of sorted channel
 * values, rule builders bound to a source, the classifiers and palette types offered, and the
 * defaults a new style starts with. The cache loads each (source, channel) key once by visiting
 * the source. Prototype beans are built anew for each request from the arguments passed, as
 * BrewerStyleModel.withDefaults does through BeanProvider.
 */
package org.welnoren.model2.style;

import com.google.common.base.Predicate;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.jgoodies.binding.value.ValueModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections.keyvalue.MultiKey;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Scope;
import org.welnoren.model2.feature.Feature;
import org.welnoren.model2.feature.source.FeatureSource;
import org.welnoren.model2.source.Source;
import org.welnoren.model2.source.raster.RasterSource;
import org.welnoren.model2.source.visitor.SourceAdapter;
import org.welnoren.model2.style.brewer.BrewerStyleConstants;
import org.welnoren.model2.style.brewer.channel.Channel;
import org.welnoren.model2.style.brewer.classification.classifier.Classifier;
import org.welnoren.model2.style.brewer.classification.classifier.EqualIntervalClassifier;
import org.welnoren.model2.style.brewer.classification.classifier.NaturalBreaksClassifier;
import org.welnoren.model2.style.brewer.classification.classifier.QuantileClassifier;
import org.welnoren.model2.style.brewer.classification.classifier.UniqueValuesClassifier;
import org.welnoren.model2.style.brewer.classification.palette.Palette;
import org.welnoren.model2.style.brewer.classification.palette.type.PaletteType;
import org.welnoren.model2.style.brewer.rule.builder.feature.FeatureRuleBuilder;
import org.welnoren.model2.style.brewer.rule.builder.raster.RasterRuleBuilder;

/**
 * The beans of the brewer styles.
 */
@Configuration
public class StyleConfiguration {

	private static final String PROTOTYPE = "prototype";

	/**
	 * The sorted values of a channel of a source, under the key (source, channel): numbers as
	 * Double, other values as they are; empty values and raster no-data (NaN) are left out.
	 */
	@Bean
	public LoadingCache<MultiKey, Object> dataCache() {
		// No size or expiry limit is set, so a loaded list stays cached until it is invalidated.
		return CacheBuilder.newBuilder().build(new CacheLoader<MultiKey, Object>() {
			@Override
			public Object load(MultiKey key) {
				// The key must hold the Source first and the Channel second; the other order fails
				// with a ClassCastException.
				return getSortedValues((Source) key.getKey(0), (Channel) key.getKey(1));
			}
		});
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static List<Object> getSortedValues(Source source, final Channel channel) {
		// Raw Comparable lets numbers and texts share one list and one sort.
		final List<Comparable> values = new ArrayList<Comparable>();
		source.accept(new SourceAdapter() {
			@Override
			public void visit(FeatureSource featureSource) {
				for (Feature feature : featureSource.getFeatures()) {
					Object value = feature.getValue(channel.getIndex());
					// Numbers of any type become Double so Integer and Long values compare with
					// each other; null and texts that print empty are dropped.
					if (value instanceof Number) {
						values.add(((Number) value).doubleValue());
					} else if (value != null && !value.toString().isEmpty()) {
						values.add((Comparable) value);
					}
				}
			}

			@Override
			public void visit(RasterSource rasterSource) {
				// Rows from the north-west cell; NaN samples are skipped, so an all-NaN band or an
				// empty raster gives an empty list.
				for (int y = 0; y < rasterSource.getHeight(); y++) {
					for (int x = 0; x < rasterSource.getWidth(); x++) {
						double sample = rasterSource.getSample(x, y, channel.getIndex());
						if (!Double.isNaN(sample)) {
							values.add(sample);
						}
					}
				}
			}
		});
		// Sorted once here so classifiers can read the minimum, maximum and ranks by index;
		// unmodifiable because the cached list is shared by every reader.
		Collections.sort(values);
		return Collections.unmodifiableList((List) values);
	}

	@Bean
	@Scope(PROTOTYPE)
	public FeatureRuleBuilder featureRuleBuilder(FeatureSource featureSource) {
		// Inside a @Configuration class this call to dataCache() returns the container's
		// singleton, so every rule builder shares one cache.
		return new FeatureRuleBuilder(featureSource, dataCache());
	}

	@Bean
	@Scope(PROTOTYPE)
	public RasterRuleBuilder rasterRuleBuilder(RasterSource rasterSource,
			LoadingCache<MultiKey, Object> dataCache) {
		return new RasterRuleBuilder(rasterSource, dataCache);
	}

	/** The classifiers; they read their values through the rule builders. */
	@Bean
	@Scope(PROTOTYPE)
	public List<Classifier> availableClassifiers(LoadingCache<MultiKey, Object> dataCache) {
		// New classifier objects on each request; Classifier equality is by class, so they still
		// match the classifier a style holds.
		return Arrays.<Classifier> asList(new EqualIntervalClassifier(), new QuantileClassifier(),
				new NaturalBreaksClassifier(), new UniqueValuesClassifier());
	}

	/** Whether the classifier can classify the channel held by the model. */
	@Bean
	@Scope(PROTOTYPE)
	public Predicate<Classifier> classifierEnabled(final ValueModel channelModel) {
		return new Predicate<Classifier>() {
			@Override
			public boolean apply(Classifier classifier) {
				// The model is read at each test, so the predicate follows later channel changes;
				// with no channel no classifier is enabled.
				Channel channel = (Channel) channelModel.getValue();
				return classifier != null && channel != null
						&& classifier.isApplicable(channel.getBinding());
			}
		};
	}

	/** Numbers and texts can be classified. */
	@Bean
	public Predicate<Channel> channelEnabled() {
		return new Predicate<Channel>() {
			@Override
			public boolean apply(Channel channel) {
				return channel != null && (channel.isNumeric() || channel.getBinding() == String.class);
			}
		};
	}

	@Bean
	public List<PaletteType> availablePaletteTypes() {
		return Arrays.asList(PaletteType.values());
	}

	@Bean
	@Scope(PROTOTYPE)
	public Integer paletteSize(PaletteType paletteType) {
		return paletteType.getPaletteSize();
	}

	@Bean
	@Scope(PROTOTYPE)
	public List<Palette> palettes(PaletteType paletteType, Integer classes) {
		return paletteType.getPalettes(classes);
	}

	/** The first channel of numbers, else the first channel that can be classified. */
	@Bean
	@Scope(PROTOTYPE)
	public Channel defaultChannel(List<Channel> channels) {
		// Example: for channels (name: String, area: Double) this first loop returns area although
		// name comes first.
		for (Channel channel : channels) {
			if (channel.isNumeric()) {
				return channel;
			}
		}
		// Reached only when no channel is numeric, so it picks the first String channel.
		for (Channel channel : channels) {
			if (channelEnabled().apply(channel)) {
				return channel;
			}
		}
		// Also thrown for an empty list, such as an empty raster source with no bands.
		throw new IllegalArgumentException("No attribute or band to classify in " + channels);
	}

	/** Equal intervals for numbers, unique values for texts. */
	@Bean
	@Scope(PROTOTYPE)
	public Classifier defaultClassifier(Channel channel, LoadingCache<MultiKey, Object> dataCache) {
		// Matches isApplicable: UniqueValuesClassifier is the shown classifier that accepts a
		// non-numeric binding.
		return channel.isNumeric() ? new EqualIntervalClassifier()
				: new UniqueValuesClassifier();
	}

	@Bean
	@Scope(PROTOTYPE)
	public Integer defaultClasses(Channel channel, Classifier classifier,
			LoadingCache<MultiKey, Object> dataCache) {
		return BrewerStyleConstants.DEFAULT_CLASSES;
	}

	/** The first palette of the first palette type, the one the editor shows first. */
	@Bean
	@Scope(PROTOTYPE)
	public Palette defaultPalette() {
		// Palettes are asked for with DEFAULT_CLASSES colours, the same count defaultClasses
		// returns.
		return availablePaletteTypes().get(0).getPalettes(BrewerStyleConstants.DEFAULT_CLASSES).get(0);
	}
}
