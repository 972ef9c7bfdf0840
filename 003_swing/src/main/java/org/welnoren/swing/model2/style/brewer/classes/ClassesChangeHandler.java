/*
 * Reacts to a change in the number of classes. It loads the palettes that match the current
 * palette type and passes them to the palettes handler as a synthetic palettes event. Only after
 * that does it store the new count in the classes model.
 */
package org.welnoren.swing.model2.style.brewer.classes;

import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import org.welnoren.model2.style.brewer.classification.palette.Palette;
import org.util.spring.BeanProvider;

public class ClassesChangeHandler implements PropertyChangeListener {

	private final ValueModel classesModel;

	private final ValueModel paletteTypeModel;

	private final PropertyChangeListener palettesChangeHandler;

	private void classesChange(int classes) {
		@SuppressWarnings("unchecked")
		List<Palette> newPalettes = (List<Palette>) BeanProvider.getBean(
				"palettes", List.class, paletteTypeModel
						.getValue(), classes);
		PropertyChangeEvent evt = new PropertyChangeEvent(this,
				"palettes", null, newPalettes);
		palettesChangeHandler.propertyChange(evt);
		classesModel.setValue(classes);
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// The new value is unboxed, so an event carrying null would throw a NullPointerException.
		classesChange((Integer)evt.getNewValue());
	}

	public ClassesChangeHandler(ValueModel classesModel,
			ValueModel paletteTypeModel,
			PropertyChangeListener palettesChangeHandler) {
		this.classesModel = classesModel;
		this.paletteTypeModel = paletteTypeModel;
		this.palettesChangeHandler = palettesChangeHandler;
	}

}
