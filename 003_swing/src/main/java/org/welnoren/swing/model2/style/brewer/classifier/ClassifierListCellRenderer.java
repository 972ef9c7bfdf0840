/*
 * Renders each classifier in a list by its name and greys out the cells of classifiers that a
 * container-supplied predicate rejects for the current channel model. The superclass builds the
 * cell component, and this class only switches its enabled state afterwards.
 */
package org.welnoren.swing.model2.style.brewer.classifier;

import com.google.common.base.Predicate;
import com.jgoodies.binding.value.ValueModel;

import java.awt.Component;

import javax.swing.JList;

import org.welnoren.model2.style.brewer.classification.classifier.Classifier;
import org.util.spring.BeanProvider;
import org.util.swing.list.AbstractListCellRendererDecorator;

public final class ClassifierListCellRenderer extends
		AbstractListCellRendererDecorator<Classifier> {

	/**
	 * Passed unchanged to every predicate lookup, so the enabled state follows whatever this model
	 * holds when a cell is painted.
	 */
	private final ValueModel channelModel;

	@Override
	public Component getListCellRendererComponent(
			JList<? extends Classifier> list, Classifier value, int index,
			boolean isSelected, boolean cellHasFocus) {
		Component co = super.getListCellRendererComponent(list, value, index,
				isSelected, cellHasFocus);
		// A disabled component is still returned and drawn, only in the look and feel's disabled
		// style.
		boolean classifierEnabled = isClassifierEnabled(value);
		co.setEnabled(classifierEnabled);
		return co;
	}

	@Override
	protected String getValue(Classifier value) {
		// The classifier's name is the string this renderer supplies to the decorator through
		// getValue.
		return value.getName();
	}

	private boolean isClassifierEnabled(Classifier value) {
		// A predicate is looked up from the bean provider on every render, with the channel model
		// as its constructor argument.
		final Predicate<Classifier> classifierEnabled = BeanProvider.getBean(
				"classifierEnabled", Predicate.class,
				new Object[] { channelModel });
		return classifierEnabled.apply(value);
	}

	public ClassifierListCellRenderer(ValueModel channelModel) {
		this.channelModel = channelModel;
	}

}
