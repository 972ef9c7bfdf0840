/*
 * Holds a brewer style's channel, classifier, class count, palette, opacity and rules as bound
 * properties, each setter firing its change. The rules live in one list model that views keep;
 * setRules swaps its contents and moves a shared listener from the old rules to the new, so a
 * change inside any rule is fired again as a "rules" change of the style. withDefaults fills a
 * style from the Spring default beans and a rule builder, and readObject puts the listener back
 * after deserialization.
 */
package org.welnoren.model2.style.brewer;

import com.google.common.cache.LoadingCache;
import com.jgoodies.binding.beans.Model;
import com.jgoodies.common.collect.ArrayListModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ListModel;

import org.apache.commons.collections.keyvalue.MultiKey;
import org.util.spring.BeanProvider;
import org.welnoren.model2.source.Source;
import org.welnoren.model2.style.brewer.channel.Channel;
import org.welnoren.model2.style.brewer.channel.ChannelGetter;
import org.welnoren.model2.style.brewer.classification.classifier.Classifier;
import org.welnoren.model2.style.brewer.classification.palette.Palette;
import org.welnoren.model2.style.brewer.rule.Rule;
import org.welnoren.model2.style.brewer.rule.builder.RuleBuilder;

@SuppressWarnings("serial")
public abstract class BrewerStyleModel extends Model implements BrewerStyle {

	private Channel channel;
	private Classifier classifier;
	/**
	 * Starts at DEFAULT_CLASSES (5), the count the defaultClasses bean also returns.
	 */
	private int classes = BrewerStyleConstants.DEFAULT_CLASSES;
	private Palette palette;
	private Double opacity = 1d;
	/**
	 * Final and never replaced, so a view holding getRuleListModel keeps seeing the current rules.
	 */
	private final ArrayListModel<Rule> rules = new ArrayListModel<Rule>();
	/** Fires "rules" when a rule changes; not kept by copies, readObject adds it again. */
	private transient PropertyChangeListener ruleChangeHandler;

	@Override
	public Channel getChannel() {
		return channel;
	}

	@Override
	public void setChannel(Channel channel) {
		Channel oldChannel = this.channel;
		this.channel = channel;
		firePropertyChange(PROPERTY_CHANNEL, oldChannel, channel);
	}

	@Override
	public Classifier getClassifier() {
		return classifier;
	}

	@Override
	public void setClassifier(Classifier classifier) {
		Classifier oldClassifier = this.classifier;
		this.classifier = classifier;
		firePropertyChange(PROPERTY_CLASSIFIER, oldClassifier, classifier);
	}

	@Override
	public int getClasses() {
		return classes;
	}

	@Override
	public void setClasses(int classes) {
		int oldClasses = this.classes;
		this.classes = classes;
		firePropertyChange(PROPERTY_CLASSES, oldClasses, classes);
	}

	@Override
	public Palette getPalette() {
		return palette;
	}

	@Override
	public void setPalette(Palette palette) {
		Palette oldPalette = this.palette;
		this.palette = palette;
		firePropertyChange(PROPERTY_PALETTE, oldPalette, palette);
	}

	@Override
	public Double getOpacity() {
		return opacity;
	}

	@Override
	public void setOpacity(Double opacity) {
		Double oldOpacity = this.opacity;
		this.opacity = opacity;
		firePropertyChange(PROPERTY_OPACITY, oldOpacity, opacity);
	}

	@Override
	public List<Rule> getRules() {
		return rules;
	}

	/** Replaces the rules in the one list model the views hold. */
	@Override
	public void setRules(List<Rule> newRules) {
		// A copy, because the list model is cleared below and the event still needs the old
		// contents.
		List<Rule> oldRules = new ArrayList<Rule>(rules);
		for (Rule rule : oldRules) {
			// Detached first so dropped rules stop firing style changes; a rule kept in newRules
			// is detached and attached again, ending with one listener.
			rule.removePropertyChangeListener(getRuleChangeHandler());
		}
		// Copied before the clear, so passing getRules() itself as newRules does not empty it
		// before it is read.
		List<Rule> addedRules = new ArrayList<Rule>(newRules);
		rules.clear();
		rules.addAll(addedRules);
		for (Rule rule : rules) {
			rule.addPropertyChangeListener(getRuleChangeHandler());
		}
		firePropertyChange(PROPERTY_RULES, oldRules, new ArrayList<Rule>(rules));
	}

	@Override
	public ListModel<Rule> getRuleListModel() {
		return rules;
	}

	private PropertyChangeListener getRuleChangeHandler() {
		// Made lazily because the transient field is null after deserialization; the same instance
		// must be kept so removePropertyChangeListener finds what was added.
		if (ruleChangeHandler == null) {
			ruleChangeHandler = new PropertyChangeListener() {
				@Override
				public void propertyChange(PropertyChangeEvent evt) {
					// A null old value makes the event fire although the new value is the same
					// list each time.
					firePropertyChange(PROPERTY_RULES, null, rules);
				}
			};
		}
		return ruleChangeHandler;
	}

	/**
	 * Gives the style the default channel of the source (beans "defaultChannel",
	 * "defaultClassifier", "defaultClasses", "defaultPalette") and its rules.
	 */
	public static <T extends BrewerStyle> T withDefaults(T brewerStyle, RuleBuilder ruleBuilder,
			Source source, LoadingCache<MultiKey, Object> dataCache) {
		ChannelGetter channelGetter = new ChannelGetter();
		source.accept(channelGetter);
		// Throws IllegalArgumentException when the source has no channel to classify, for example
		// a raster with no bands.
		Channel channel = BeanProvider.getBean("defaultChannel", Channel.class,
				channelGetter.getChannels());
		Classifier classifier = BeanProvider.getBean("defaultClassifier", Classifier.class, channel,
				dataCache);
		brewerStyle.setChannel(channel);
		brewerStyle.setClassifier(classifier);
		brewerStyle.setClasses(BeanProvider.getBean("defaultClasses", Integer.class, channel,
				classifier, dataCache));
		brewerStyle.setPalette(BeanProvider.getBean("defaultPalette", Palette.class));
		// Rules come last, built from the class count and palette just set on the style.
		brewerStyle.setRules(ruleBuilder.getRules(channel, classifier, brewerStyle.getClasses(),
				brewerStyle.getPalette()));
		return brewerStyle;
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Fields are restored first; the handler is then attached again since transient listeners
		// are not serialized.
		in.defaultReadObject();
		for (Rule rule : rules) {
			rule.addPropertyChangeListener(getRuleChangeHandler());
		}
	}
}
