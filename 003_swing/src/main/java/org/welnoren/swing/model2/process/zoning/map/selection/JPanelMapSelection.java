/*
 * Shows a label and a combo box on one row for choosing a zoning map. After
 * bindMapSelectionAdapter, the combo box shows and sets the adapter's selection. Each entry is
 * rendered as its map's zone count, formatted with the "Zones.pattern" string, rather than as the
 * map number. setEnabled passes the state down to both children.
 */
package org.welnoren.swing.model2.process.zoning.map.selection;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

import org.welnoren.i18n.WelnorenLocale;

/**
 * Chooses the zoning map by its number of zones.
 */
public class JPanelMapSelection extends JPanel {

	private JLabel labelMap;
	private JComboBox<Integer> comboBoxMap;

	public JPanelMapSelection() {
		initialize();
	}

	/**
	 * Calling this again binds the combo box anew and replaces the renderer. The renderer asks the
	 * adapter for the zone count each time a cell is painted.
	 */
	public void bindMapSelectionAdapter(final MapSelectionAdapter mapSelectionAdapter) {
		Bindings.bind(getComboBoxMap(), mapSelectionAdapter.getMapSelectionInList());
		getComboBoxMap().setRenderer(new DefaultListCellRenderer() {
			@Override
			public Component getListCellRendererComponent(JList<?> list, Object value, int index,
					boolean isSelected, boolean cellHasFocus) {
				// A null value, such as an empty selection, renders as empty text. Otherwise the
				// map number is looked up: a map with 5 zones shows the pattern filled with 5.
				return super.getListCellRendererComponent(list, value == null ? null : String.format(
						WelnorenLocale.getWelnorenString("Zones.pattern"),
						mapSelectionAdapter.getZoneCount((Integer) value)), index, isSelected, cellHasFocus);
			}
		});
	}

	/**
	 * JPanel.setEnabled does not reach the children, so the label and the combo box are set
	 * explicitly.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		getLabelMap().setEnabled(enabled);
		getComboBoxMap().setEnabled(enabled);
	}

	private JLabel getLabelMap() {
		if (labelMap == null) {
			labelMap = new JLabel(WelnorenLocale.getWelnorenString("Map.text"));
		}
		return labelMap;
	}

	private JComboBox<Integer> getComboBoxMap() {
		if (comboBoxMap == null) {
			comboBoxMap = new JComboBox<>();
		}
		return comboBoxMap;
	}

	private void initialize() {
		setLayout(new GridBagLayout());
		add(getLabelMap(), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		// The combo box takes all the extra width (weightx 1.0) and sits 5 pixels to the right of
		// the label.
		add(getComboBoxMap(), new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
	}
}
