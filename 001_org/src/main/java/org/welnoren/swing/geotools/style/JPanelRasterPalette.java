/*
 * Extends the palette chooser for rasters by adding a caption and a second combo box for the
 * raster type to the right of the inherited header. bind passes the palette part of the
 * RasterAdapter to the parent's binding. It then ties the new combo box to the raster type model,
 * choosing from the available raster types, whose values are shown by TypeListCellRenderer.
 */
package org.welnoren.swing.geotools.style;

import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.list.SelectionInList;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import org.welnoren.geotools.model.style.RasterAdapter;
import org.welnoren.i18n.WelnorenLocale;

public class JPanelRasterPalette extends JPanelPalette {

	private JLabel labelType;
	/**
	 * A separate field from the parent's private comboBoxType. This one holds the raster type,
	 * while the parent's holds the palette type.
	 */
	private JComboBox comboBoxType;

	public JPanelRasterPalette() {
		// The parent's private initialize has already built the header with columns 0 and 1. This
		// class's own private initialize runs next and appends columns 2 and 3; neither method
		// overrides the other.
		super();
		initialize();
	}

	public void bind(RasterAdapter adapter) {
		super.bind(adapter.getPaletteAdapter());

		Bindings.bind(getComboBoxType(),
				new SelectionInList(RasterAdapter.getAvailableTypes(), adapter
						.getTypeModel()));
	}

	private JComboBox getComboBoxType() {
		if (comboBoxType == null) {
			comboBoxType = new JComboBox();
			comboBoxType.setRenderer(new TypeListCellRenderer());
		}
		return comboBoxType;
	}

	private JLabel getLabelType() {
		if (labelType == null) {
			labelType = new JLabel(
					WelnorenLocale.getWelnorenString("Type.text"));
		}
		return labelType;
	}

	private void initialize() {
		GridBagLayout gridBagLayout = (GridBagLayout) getPanelHeader().getLayout();
		// All spare header width goes to column 0. The parent places the header itself with fill
		// NONE, however, so extra width appears only if the header is given more room than its
		// preferred size.
		gridBagLayout.columnWeights = new double[] { 1.0, 0.0, 0.0, 0.0 };
		getPanelHeader().add(getLabelType(), new GridBagConstraints(2, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 5, 0, 0), 0, 0));
		getPanelHeader().add(getComboBoxType(), new GridBagConstraints(3, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 5, 0, 0), 0, 0));
	}
}
