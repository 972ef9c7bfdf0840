/*
 * Adapts a Displayable bean for Swing binding: a BeanAdapter observes the bean, either directly or
 * through a ValueModel channel, and exposes its visible property as a ValueModel. An optional
 * style Action is carried alongside for the panel's button. Every constructor ends in the
 * two-argument ValueModel one, and release should be called when done.
 */
package org.welnoren.swing.model2.layer.display;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueHolder;
import com.jgoodies.binding.value.ValueModel;

import javax.annotation.Nullable;
import javax.swing.Action;

import org.welnoren.model2.layer.display.Displayable;

public class DefaultDisplayableAdapter implements DisplayableAdapter {

	private final BeanAdapter<Displayable> displayableAdapter;

	@Nullable
	private final Action styleAction;

	public DefaultDisplayableAdapter(Displayable displayable) {
		// Wraps the bean in a ValueHolder so the channel-based constructor can be reused.
		this(new ValueHolder(displayable, true));
	}

	public DefaultDisplayableAdapter(Displayable displayable,
			@Nullable Action styleAction) {
		this(new ValueHolder(displayable, true), styleAction);
	}

	public DefaultDisplayableAdapter(ValueModel displayableModel) {
		this(displayableModel, null);
	}

	public DefaultDisplayableAdapter(ValueModel displayableModel,
			@Nullable Action styleAction) {
		// The true flag makes the adapter observe the bean's property changes, so the visible
		// model follows edits made on the bean.
		displayableAdapter = new BeanAdapter<Displayable>(displayableModel,
				true);
		this.styleAction = styleAction;
	}

	@Override
	public ValueModel isVisibleModel() {
		return displayableAdapter.getValueModel("visible");
	}

	@Override
	public void release() {
		displayableAdapter.release();
	}

	@Override
	@Nullable
	public Action getStyleAction() {
		return styleAction;
	}
	
	
}
