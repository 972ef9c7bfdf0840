package org.welnoren.swing.model2.style.brewer.palette.type;

import com.jgoodies.binding.value.ValueModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.swing.SpinnerNumberModel;

import org.welnoren.model2.style.brewer.classification.palette.Palette;
import org.welnoren.model2.style.brewer.classification.palette.type.PaletteType;
import org.util.spring.BeanProvider;
import org.util.swing.text.NumberFormatterUtils;

/**
 * Palette type change handler.
 * 
 */
public class PaletteTypeChangeHandler implements PropertyChangeListener {
	private final ValueModel classesModel;
	private final SpinnerNumberModel classesSpinnerModel;
	private final NumberFormatterUtils.UnsignedIntegerFormatter classesFormatter;
	private final PropertyChangeListener palettesChangeHandler;

	/**
	 * Clamps the class count to the new palette size in the value model, the spinner and the field
	 * formatter, so none of them can exceed it. For example, going from a palette of size 9 to one
	 * of size 5 turns 7 classes into 5.
	 */
	private void paletteSizeChange(int paletteSize) {
		// Set the classes model to maximal value
		if (((Integer) classesModel.getValue()).intValue() > paletteSize) {
			classesModel.setValue(paletteSize);
		}

		// Set the classes spinner level to maximal value
		classesSpinnerModel.setMaximum(paletteSize);
		// Lowering the spinner maximum does not move a value already above it, so that value is
		// clamped here.
		if (((Integer) classesSpinnerModel.getValue()).intValue() > paletteSize) {
			classesSpinnerModel.setValue(paletteSize);
		}

		// Set the classes field level to maximal value
		classesFormatter.setMaximum(paletteSize);

	}

	private void paletteTypeChange(PaletteType paletteType) {
		int paletteSize = BeanProvider.getBean("paletteSize",
				Integer.class, paletteType);
		// Must run before the palettes lookup, because that lookup reads the spinner value and has
		// to get the clamped class count.
		paletteSizeChange(paletteSize);

		@SuppressWarnings("unchecked")
		List<Palette> newPalettes = (List<Palette>) BeanProvider.getBean(
				"palettes", List.class, paletteType,
				classesSpinnerModel.getValue());
		palettesChangeHandler.propertyChange(new PropertyChangeEvent(this,
				"palettes", null, newPalettes));
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// The event's new value must be a PaletteType, or the cast throws ClassCastException.
		paletteTypeChange((PaletteType) evt.getNewValue());
	}

	/**
	 * 
	 * @param classesModel
	 *            A model that holds classes scheme
	 * @param classesSpinnerModel
	 *            A model managed by classes field
	 * @param classesFormatter
	 *            A formatter used by classes field
	 * @param palettesChangeHandler
	 *            A listener notified of the new palettes
	 */
	public PaletteTypeChangeHandler(ValueModel classesModel,
			SpinnerNumberModel classesSpinnerModel,
			NumberFormatterUtils.UnsignedIntegerFormatter classesFormatter,
			PropertyChangeListener palettesChangeHandler) {
		this.classesModel = classesModel;
		this.classesSpinnerModel = classesSpinnerModel;
		this.classesFormatter = classesFormatter;
		this.palettesChangeHandler = palettesChangeHandler;
	}
}
