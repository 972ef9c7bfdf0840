/*
 * Binds a bean's "paletteType" and "palette" properties as value models and keeps a list model of
 * the ColorBrewer palettes of the current type. The constructor adds a listener on the type model
 * and then fills the list once, so the list follows every later type change. A null type leaves
 * the list empty.
 */
package org.welnoren.geotools.model.style;

import java.util.List;

import javax.swing.ListModel;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.value.ValueModel;
import com.jgoodies.common.collect.ArrayListModel;

import org.geotools.brewer.color.BrewerPalette;
import org.geotools.brewer.color.ColorBrewer;
import org.geotools.brewer.color.PaletteType;

/**
 * The palette type and palette of a bean (properties "paletteType" and "palette"), with the
 * palettes of the type.
 */
@SuppressWarnings("serial")
public class PaletteAdapter extends PresentationModel<Object> {

	private final ArrayListModel<BrewerPalette> palettes = new ArrayListModel<BrewerPalette>();

	public PaletteAdapter(Object bean) {
		super(bean);
		getTypeModel().addValueChangeListener(evt -> updatePalettes());
		updatePalettes();
	}

	public static List<PaletteType> getAvailablePaletteTypes() {
		return List.of(BrewerStyle.PALETTES_TYPE);
	}

	public ValueModel getTypeModel() {
		return getModel("paletteType");
	}

	public ValueModel getPaletteModel() {
		return getModel("palette");
	}

	public ListModel<BrewerPalette> getPalettes() {
		return palettes;
	}

	private void updatePalettes() {
		palettes.clear();
		// The cast needs the bean's paletteType property to hold a PaletteType; RasterStyle's
		// getter returns one, or null for an unknown name.
		PaletteType type = (PaletteType) getTypeModel().getValue();
		if (type != null) {
			palettes.addAll(List.of(ColorBrewer.instance().getPalettes(type)));
		}
	}
}
