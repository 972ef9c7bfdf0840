/*
 * Keeps the choices of a brewer style while they are edited, so the style itself changes only when
 * classify() runs. The constructor copies the style's channel, classifier, class count and
 * palette; the setters change only these copies and fire bound changes for an editor. classify()
 * checks the choices, clamps the class count, writes all four back and asks the rule builder for
 * new rules.
 */
package org.welnoren.model2.style.brewer.classification;

import com.jgoodies.binding.beans.Model;

import org.welnoren.model2.style.brewer.BrewerStyle;
import org.welnoren.model2.style.brewer.BrewerStyleConstants;
import org.welnoren.model2.style.brewer.channel.Channel;
import org.welnoren.model2.style.brewer.classification.classifier.Classifier;
import org.welnoren.model2.style.brewer.classification.palette.Palette;
import org.welnoren.model2.style.brewer.rule.builder.RuleBuilder;

/**
 * Starts from the style's choices.
 */
@SuppressWarnings("serial")
public abstract class ClassificationModel extends Model implements Classification {

	private final RuleBuilder ruleBuilder;
	private final BrewerStyle brewerStyle;
	private Channel channel;
	private Classifier classifier;
	private int classes;
	private Palette palette;

	protected ClassificationModel(RuleBuilder ruleBuilder, BrewerStyle brewerStyle) {
		this.ruleBuilder = ruleBuilder;
		this.brewerStyle = brewerStyle;
		this.channel = brewerStyle.getChannel();
		this.classifier = brewerStyle.getClassifier();
		this.classes = brewerStyle.getClasses();
		this.palette = brewerStyle.getPalette();
	}

	protected BrewerStyle getBrewerStyle() {
		return brewerStyle;
	}

	/**
	 * A text channel can only be classified by unique values; the classes are kept between
	 * MIN_CLASSES and MAX_CLASSES.
	 */
	@Override
	public void classify() throws Exception {
		// Nothing is written to the style when this throws, so the style keeps its earlier
		// choices.
		if (channel == null || classifier == null || palette == null) {
			throw new IllegalStateException("Choose the channel, the classifier and the palette first");
		}
		// Example: a String channel with the equal-interval classifier fails here, since only
		// unique values accepts a non-numeric binding.
		if (!classifier.isApplicable(channel.getBinding())) {
			throw new IllegalArgumentException(classifier.getName() + " cannot classify " + channel.getName());
		}
		// Clamps to 2..12: 1 becomes 2, 20 becomes 12, 5 stays 5; the edited value itself keeps
		// what was entered.
		int boundedClasses = Math.max(BrewerStyleConstants.MIN_CLASSES,
				Math.min(BrewerStyleConstants.MAX_CLASSES, classes));
		brewerStyle.setChannel(channel);
		brewerStyle.setClassifier(classifier);
		brewerStyle.setClasses(boundedClasses);
		brewerStyle.setPalette(palette);
		// Choices are set before the rules, so listeners of the rules change see the matching
		// channel, classifier, classes and palette.
		brewerStyle.setRules(ruleBuilder.getRules(channel, classifier, boundedClasses, palette));
	}

	@Override
	public Channel getChannel() {
		return channel;
	}

	@Override
	public void setChannel(Channel channel) {
		Channel oldChannel = this.channel;
		this.channel = channel;
		firePropertyChange("channel", oldChannel, channel);
	}

	@Override
	public Classifier getClassifier() {
		return classifier;
	}

	@Override
	public void setClassifier(Classifier classifier) {
		Classifier oldClassifier = this.classifier;
		this.classifier = classifier;
		firePropertyChange("classifier", oldClassifier, classifier);
	}

	@Override
	public int getClasses() {
		return classes;
	}

	@Override
	public void setClasses(int classes) {
		int oldClasses = this.classes;
		this.classes = classes;
		firePropertyChange("classes", oldClasses, classes);
	}

	@Override
	public Palette getPalette() {
		return palette;
	}

	@Override
	public void setPalette(Palette palette) {
		Palette oldPalette = this.palette;
		this.palette = palette;
		firePropertyChange("palette", oldPalette, palette);
	}
}
