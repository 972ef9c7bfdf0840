/*
 * Colour icon converter that yields no icon while the enabled model holds false. A listener on the
 * enabled model fires a change for all properties, so bound components recompute the icon whenever
 * the enabled value flips, even though the colour itself did not change.
 */
package org.welnoren.swing.model.style;

import com.jgoodies.binding.value.ValueModel;

import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class ColorIconConverter extends
		org.util.swing.jgoodies.binding.converter.ColorIconConverter {

	private final ValueModel enabledModel;

	public ColorIconConverter(ValueModel colorModel, ValueModel enabledModel,
			Dimension dimension) {
		super(colorModel, dimension);
		this.enabledModel = enabledModel;
		this.enabledModel.addValueChangeListener(new PropertyChangeListener() {

			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				fireMultiplePropertiesChanged();
			}
		});
	}

	@Override
	public Object convertFromSubject(Object subjectValue) {
		// Unboxes the enabled value, so that model must hold a non-null Boolean; in JPanelFilling
		// it is a button's enabled property.
		return (Boolean) enabledModel.getValue() ? super
				.convertFromSubject(subjectValue) : null;
	}
}
