/*
 * Describes what a brewer style editor reads: the classification adapter, the channel label and
 * channel selection, the opacity and rule selection models, and the dialog options inherited from
 * OptionSupport.
 */
package org.welnoren.swing.model2.style.brewer;

import com.jgoodies.binding.list.SelectionInList;

import org.welnoren.model2.style.brewer.channel.Channel;
import org.welnoren.model2.style.brewer.rule.Rule;
import org.welnoren.swing.model2.style.brewer.classification.ClassificationAdapter;
import org.welnoren.swing.model2.style.opacity.OpacityAdapter;
import org.util.swing.option.OptionSupport;

public interface BrewerStyleAdapter extends OptionSupport {

	void release();

	ClassificationAdapter getClassificationAdapter();

	String getChannelLabel();

	SelectionInList<Channel> getChannelSelectionInList();

	OpacityAdapter getOpacityAdapter();

	SelectionInList<Rule> getRuleSelectionInList();
}
