package org.welnoren.model2.style.brewer.classification;

import org.welnoren.model2.style.brewer.channel.Channel;
import org.welnoren.model2.style.brewer.classification.classifier.Classifier;
import org.welnoren.model2.style.brewer.classification.palette.Palette;

/**
 * The choices of a brewer style being edited (bound properties "channel", "classifier", "classes",
 * "palette"); classify() gives them and the rules they make to the style.
 */
public interface Classification {

	Channel getChannel();

	void setChannel(Channel channel);

	Classifier getClassifier();

	void setClassifier(Classifier classifier);

	int getClasses();

	void setClasses(int classes);

	Palette getPalette();

	void setPalette(Palette palette);

	void classify() throws Exception;
}
