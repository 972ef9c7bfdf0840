package org.util.swing.panel.nameable;

import javax.swing.JFormattedTextField;
import javax.swing.text.DefaultFormatter;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.value.ValueModel;

import org.util.object.Nameable;

/**
 * The "name" of a nameable bean, edited through the given formatter (plain text by default).
 */
public class NameablePresentationModel extends PresentationModel<Nameable> implements NameableAdapter {

	private final JFormattedTextField.AbstractFormatter nameFormatter;

	public NameablePresentationModel(Nameable nameable) {
		this(nameable, new DefaultFormatter());
	}

	/**
	 * Presents the nameable held by the bean channel.
	 */
	public NameablePresentationModel(ValueModel beanChannel) {
		super(beanChannel);
		nameFormatter = new DefaultFormatter();
	}

	public NameablePresentationModel(Nameable nameable, JFormattedTextField.AbstractFormatter nameFormatter) {
		super(nameable);
		this.nameFormatter = nameFormatter;
	}

	@Override
	public ValueModel getNameModel() {
		return getModel("name");
	}

	@Override
	public JFormattedTextField.AbstractFormatter getNameFormatter() {
		return nameFormatter;
	}
}
