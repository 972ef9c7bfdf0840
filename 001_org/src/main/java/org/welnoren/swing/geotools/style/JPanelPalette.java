/*
 * A palette chooser: a header with a localized caption and a palette-type combo box, and below it
 * a scrollable list of palettes drawn by their own cell renderers. bind connects the combo to the
 * adapter's type model, choosing among the available palette types, and connects the list to the
 * adapter's palettes and palette model. Subclasses can add controls to the header through
 * getPanelHeader, whose layout is a GridBagLayout holding the caption in column 0 and the combo
 * box in column 1.
 */
package org.welnoren.swing.geotools.style;

import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.list.SelectionInList;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.welnoren.geotools.model.style.PaletteAdapter;
import org.welnoren.i18n.WelnorenLocale;
import org.util.swing.JPanelEnableable;

public class JPanelPalette extends JPanelEnableable {

	private JPanelEnableable panelHeader;
	private JLabel labelShow;
	private JComboBox comboBoxType;
	private JScrollPane scrollPane;
	private JList listPalettes;

	public JPanelPalette() {
		initialize();
	}

	public void bind(PaletteAdapter adapter) {
		// The type choices are the same for every adapter; only the selection is stored in the
		// adapter's type model.
		Bindings.bind(getComboBoxType(),
				new SelectionInList(PaletteAdapter.getAvailablePaletteTypes(),
						adapter.getTypeModel()));
		// The list contents and selection both come from the adapter, so a selection set from the
		// model also shows up in the list.
		Bindings.bind(
				getListPalettes(),
				new SelectionInList(adapter.getPalettes(), adapter
						.getPaletteModel()));
	}

	private JComboBox getComboBoxType() {
		if (comboBoxType == null) {
			comboBoxType = new JComboBox();
			comboBoxType.setRenderer(new PaletteTypeListCellRenderer());
		}
		return comboBoxType;
	}

	private JLabel getLabelShow() {
		if (labelShow == null) {
			labelShow = new JLabel(WelnorenLocale.getWelnorenString("Show.text"));
		}
		return labelShow;
	}

	private JList getListPalettes() {
		if (listPalettes == null) {
			listPalettes = new JList();
			listPalettes.setCellRenderer(new BrewerPaletteListCellRenderer());
			listPalettes.addListSelectionListener(new ListSelectionListener() {

				@Override
				public void valueChanged(ListSelectionEvent e) {
					// Scrolls the selected palette into view, including selections pushed in from
					// the model and not made by a click.
					listPalettes.ensureIndexIsVisible(listPalettes
							.getSelectedIndex());
				}
			});
		}
		return listPalettes;
	}

	/**
	 * Protected so that subclasses can append cells to the right of column 1 in this header.
	 */
	protected JPanelEnableable getPanelHeader() {
		if (panelHeader == null) {
			panelHeader = new JPanelEnableable();
			GridBagLayout gblPanelHeader = new GridBagLayout();
			panelHeader.setLayout(gblPanelHeader);
			panelHeader.add(getLabelShow(), new GridBagConstraints(0, 0, 1, 1,
					0.0, 0.0, GridBagConstraints.CENTER,
					GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
			panelHeader.add(getComboBoxType(), new GridBagConstraints(1, 0, 1,
					1, 0.0, 0.0, GridBagConstraints.CENTER,
					GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
		}
		return panelHeader;
	}

	private JScrollPane getScrollPane() {
		if (scrollPane == null) {
			scrollPane = new JScrollPane();
			scrollPane.setViewportView(getListPalettes());
		}
		return scrollPane;
	}

	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);

		// The header keeps its preferred size and is anchored to the left. The scroll pane below
		// fills its cell and sits 5 pixels under the header.
		add(getPanelHeader(), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
		add(getScrollPane(), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 0, 0, 0), 0, 0));
	}
}
