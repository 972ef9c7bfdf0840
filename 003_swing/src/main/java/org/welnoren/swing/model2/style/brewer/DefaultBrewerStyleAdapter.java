/*
 * Binds a BrewerStyle and a source to Swing models for editing. The constructor uses visitors on
 * the source to get the channel label and channel list. It links channel selection to the
 * classification's channel model, wraps the style's opacity and rule list, and builds OK/Cancel
 * dialog options. The getters hand these models out, and release detaches them.
 */
package org.welnoren.swing.model2.style.brewer;

import com.google.common.base.Predicate;
import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.ValueModel;

import java.util.List;

import org.welnoren.model2.source.Source;
import org.welnoren.model2.style.brewer.BrewerStyle;
import org.welnoren.model2.style.brewer.channel.Channel;
import org.welnoren.model2.style.brewer.channel.ChannelGetter;
import org.welnoren.model2.style.brewer.rule.Rule;
import org.welnoren.swing.model2.style.brewer.channel.ChannelLabelGetter;
import org.welnoren.swing.model2.style.brewer.classification.ClassificationAdapter;
import org.welnoren.swing.model2.style.opacity.DefaultOpacityAdapter;
import org.welnoren.swing.model2.style.opacity.OpacityAdapter;
import org.util.jgoodies.binding.list.PredicateValueIndexHolder;
import org.util.spring.BeanProvider;
import org.util.swing.action.ok_cancel.OkCancelActionSupport;
import org.util.swing.dialog.JOptionPaneAction;
import org.util.swing.option.DefaultOptionSupport;
import org.util.swing.option.OptionSupport;

public class DefaultBrewerStyleAdapter implements BrewerStyleAdapter {

	/**
	 * Observes the BrewerStyle (second argument true), so value models taken from it follow
	 * property changes made elsewhere.
	 */
	private final BeanAdapter<BrewerStyle> brewerStyleAdapter;
	protected final ClassificationAdapter classificationAdapter;
	private String channelLabel;
	private SelectionInList<Channel> channelSelectionInList;
	private OpacityAdapter opacityAdapter;
	private SelectionInList<Rule> ruleSelectionInList;
	private OptionSupport optionSupport;

	/**
	 * Order matters: classificationAdapter must be set before initializeChannel reads its channel
	 * model, and brewerStyleAdapter must exist before the opacity and rule steps read from it.
	 */
	public DefaultBrewerStyleAdapter(BrewerStyle brewerStyle,
			ClassificationAdapter classificationAdapter, Source source) {
		brewerStyleAdapter = new BeanAdapter<BrewerStyle>(brewerStyle, true);
		this.classificationAdapter = classificationAdapter;
		initializeChannel(source);
		initializeOpacity();
		initializeRules(source);
		initializeOptionSupport();
	}

	@Override
	public Object getInitialOption() {
		return optionSupport.getInitialOption();
	}

	@Override
	public Object[] getOptions() {
		return optionSupport.getOptions();
	}

	private void initializeChannel(Source source) {
		initializeChannelLabel(source);
		initializeChannelSelectionInList(source);
	}

	private void initializeChannelLabel(Source source) {
		ChannelLabelGetter channelLabelGetter = new ChannelLabelGetter();
		// The label getter is a visitor, and its result is filled in only after the source accepts
		// it.
		source.accept(channelLabelGetter);
		channelLabel = channelLabelGetter.getChannelLabel();
	}

	private void initializeChannelSelectionInList(Source source) {
		ChannelGetter channelGetter = new ChannelGetter();
		source.accept(channelGetter);
		List<Channel> channels = channelGetter.getChannels();
		@SuppressWarnings("unchecked")
		Predicate<Channel> channelEnabled = (Predicate<Channel>) BeanProvider
				.getBean("channelEnabled", Predicate.class);
		ValueModel selectionIndexHolder = new PredicateValueIndexHolder<Channel>(
				channels, channelEnabled);
		// Selection is bound to the classification's channel model, so choosing a channel writes
		// it into the classification, while the index holder, built from the channel list and the
		// looked-up predicate, supplies the selection index.
		channelSelectionInList = new SelectionInList<Channel>(channels,
				classificationAdapter.getChannelModel(), selectionIndexHolder);
	}

	private void initializeOpacity() {
		// Edits made through the opacity adapter go through this value model and are written back
		// to the BrewerStyle's opacity property.
		opacityAdapter = new DefaultOpacityAdapter(
				brewerStyleAdapter.getValueModel("opacity"));
	}

	private void initializeOptionSupport() {
		OkCancelActionSupport okCancelActionSupport = JOptionPaneAction.createOkCancelActionSupport();
		optionSupport = new DefaultOptionSupport(okCancelActionSupport);
	}

	private void initializeRules(Source source) {
		// Wraps the style's own rule list model, so the selection tracks the list the style holds.
		ruleSelectionInList = new SelectionInList<Rule>(brewerStyleAdapter
				.getBean().getRuleListModel());
	}

	@Override
	public void release() {
		// Dependents are released first and the BeanAdapter last, because the opacity model was
		// taken from it; the classification adapter came from the caller and is not released here.
		ruleSelectionInList.release();
		opacityAdapter.release();
		channelSelectionInList.release();
		brewerStyleAdapter.release();
	}

	@Override
	public ClassificationAdapter getClassificationAdapter() {
		return classificationAdapter;
	}

	@Override
	public String getChannelLabel() {
		return channelLabel;
	}

	@Override
	public SelectionInList<Channel> getChannelSelectionInList() {
		return channelSelectionInList;
	}

	@Override
	public OpacityAdapter getOpacityAdapter() {
		return opacityAdapter;
	}

	@Override
	public SelectionInList<Rule> getRuleSelectionInList() {
		return ruleSelectionInList;
	}

}
