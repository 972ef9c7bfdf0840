package org.welnoren.model2.style.brewer;

import java.util.List;

import javax.swing.ListModel;

import org.welnoren.model2.style.Style;
import org.welnoren.model2.style.brewer.channel.Channel;
import org.welnoren.model2.style.brewer.classification.classifier.Classifier;
import org.welnoren.model2.style.brewer.classification.palette.Palette;
import org.welnoren.model2.style.brewer.rule.Rule;

/**
 * Draws the values of a channel in classes, each in a colour of a palette: bound properties
 * "channel", "classifier", "classes", "palette", "opacity" (0 to 1) and "rules" (fired too when a
 * rule changes).
 */
public interface BrewerStyle extends Style {

	String PROPERTY_CHANNEL = "channel";
	String PROPERTY_CLASSIFIER = "classifier";
	String PROPERTY_CLASSES = "classes";
	String PROPERTY_PALETTE = "palette";
	String PROPERTY_OPACITY = "opacity";
	String PROPERTY_RULES = "rules";

	Channel getChannel();

	void setChannel(Channel channel);

	Classifier getClassifier();

	void setClassifier(Classifier classifier);

	int getClasses();

	void setClasses(int classes);

	Palette getPalette();

	void setPalette(Palette palette);

	Double getOpacity();

	void setOpacity(Double opacity);

	List<Rule> getRules();

	void setRules(List<Rule> rules);

	/** The rules, as a list model that tells of their replacement. */
	ListModel<Rule> getRuleListModel();
}
