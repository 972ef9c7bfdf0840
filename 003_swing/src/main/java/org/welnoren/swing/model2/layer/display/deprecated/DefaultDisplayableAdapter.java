/*
 * Older adapter that exposes the Displayable's visible property through a BeanAdapter. It also
 * takes an external enabled model and wires the style action at construction time. Its interface
 * adds isEnabledModel, which the matching panel binds to the check box's enabled state.
 */
package org.welnoren.swing.model2.layer.display.deprecated;

import com.jgoodies.binding.beans.BeanAdapter;
import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;

import net.sf.jga.fn.logical.LogicalFunctors;

import org.welnoren.model2.layer.display.Displayable;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.jgoodies.binding.converter.LogicalConverter;

@Deprecated
public class DefaultDisplayableAdapter implements DisplayableAdapter {

	private final BeanAdapter<Displayable> displayableAdapter;

	private final ValueModel enabledModel;

	private final Action styleAction;

	public DefaultDisplayableAdapter(Displayable displayable,
			ValueModel enabledModel) {
		// Without a style action nothing is wired and getStyleAction returns null.
		this(displayable, enabledModel, null);
	}

	public DefaultDisplayableAdapter(Displayable displayable,
			ValueModel enabledModel, Action styleAction) {
		displayableAdapter = new BeanAdapter<Displayable>(displayable, true);
		this.enabledModel = enabledModel;
		this.styleAction = styleAction;
		// Runs last so styleAction and enabledModel are assigned before the wiring reads them.
		initialize();
	}

	private void initialize() {
		if (styleAction != null) {
			// The action is enabled only while both the visible and the enabled model are true.
			PropertySender.connectAndUpdate(LogicalConverter.logicalConverter(
					LogicalFunctors.logicalAnd(), isVisibleModel(), enabledModel), styleAction,
					"enabled");
		}
	}

	@Override
	public ValueModel isEnabledModel() {
		return enabledModel;
	}

	@Override
	public ValueModel isVisibleModel() {
		return displayableAdapter
				.getValueModel("visible");
	}

	@Override
	public void release() {
		// Only the BeanAdapter is released; the style action wiring made in initialize is left as
		// it is.
		displayableAdapter.release();
	}

	@Override
	public Action getStyleAction() {
		return styleAction;
	}
}
