/*
 * Listens for a property change that carries a new palette list and reconciles the
 * SelectionInList's list with it in place. palettesChange first inserts the palettes that are
 * missing, near their position in the new list. If the current selection was dropped, it then
 * moves the selection to the first new palette. Finally it removes every palette that is absent
 * from the new list.
 */
package org.welnoren.swing.model2.style.brewer.palette;

import com.google.common.collect.Iterables;
import com.jgoodies.binding.list.SelectionInList;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import org.welnoren.model2.style.brewer.classification.palette.Palette;

public class PalettesChangeHandler implements PropertyChangeListener {

	private final SelectionInList<Palette> paletteSelectionInList;

	private int getPaletteIndex(List<Palette> palettes, Palette palette,
			List<Palette> newValue) {
		int newPaletteIndex = newValue.indexOf(palette);
		// The target index is clamped to the list end. For a current list [A] and a new list
		// [A,B,C], B has index 1, which is not below size 1, so B is inserted at 1.
		return newPaletteIndex < palettes.size() ? newPaletteIndex : palettes
				.size();
	}

	public void palettesChange(List<Palette> newValue) {
		List<Palette> palettes = paletteSelectionInList.getList();
		for (Palette palette : newValue) {
			if (!palettes.contains(palette)) {
				palettes.add(getPaletteIndex(palettes, palette, newValue),
						palette);
			}
		}
		Palette currentPalette = paletteSelectionInList.getSelection();
		// This runs before retainAll, while the old selection is still in the list. If the new
		// list is empty, getFirst yields null and the selection becomes null.
		if (!newValue.contains(currentPalette)) {
			paletteSelectionInList.setSelection(Iterables.getFirst(newValue,
					null));
		}
		palettes.retainAll(newValue);
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// The event's new value must be a List of palettes; the cast is unchecked.
		palettesChange((List<Palette>) evt.getNewValue());
	}

	public PalettesChangeHandler(SelectionInList<Palette> paletteSelectionInList) {
		this.paletteSelectionInList = paletteSelectionInList;
	}

}
