/*
 * Builds its components lazily through private getters, each creating its widget on the first
 * call, so initialize and bindDataCSVAdapter work on the same instances. bindDataCSVAdapter ties
 * the file label, separator combo and header check box to the adapter's models and puts the
 * adapter's preview model into the table. Until it is called, the widgets are laid out but show no
 * data. The separator combo shows each choice by name through its renderer.
 */
package org.util.swing.data.csv;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;

import com.jgoodies.binding.adapter.Bindings;

import org.util.i18n.UtilLocale;

/**
 * CSV options (separator, header line) above a preview of the data they give. Row 0 of its grid
 * is the header (the file name), row 1 the options and preview; callers may add rows below.
 */
public class JPanelDataCSV extends JPanel {

	/**
	 * Names the separators.
	 */
	private static class SeparatorListCellRenderer extends DefaultListCellRenderer {

		@Override
		public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
				boolean cellHasFocus) {
			// Only the displayed text changes; the combo's items and selection stay Characters.
			return super.getListCellRendererComponent(list, getSeparatorName(value), index, isSelected,
					cellHasFocus);
		}
	}

	/**
	 * Each field is null until its getter creates it, so code should go through the getters.
	 */
	private JLabel labelFile;
	private JPanel panelData;
	private JPanel panelOptions;
	private JLabel labelSeparator;
	private JComboBox<Character> comboBoxSeparator;
	private JCheckBox checkBoxHeader;
	private JScrollPane scrollPanePreview;
	private JTable tablePreview;

	public JPanelDataCSV() {
		initialize();
	}

	/**
	 * Known separators get a localized name and any other character shows as itself, for example a
	 * pipe shows as |. A null value, such as an empty selection, returns null and the default
	 * renderer shows it as empty text.
	 */
	static String getSeparatorName(Object separator) {
		if (separator == null) {
			return null;
		}
		switch ((Character) separator) {
		case ';':
			return UtilLocale.getUtilString("SemicolonSeparator.text");
		case ',':
			return UtilLocale.getUtilString("CommaSeparator.text");
		case '\t':
			return UtilLocale.getUtilString("TabSeparator.text");
		case ' ':
			return UtilLocale.getUtilString("SpaceSeparator.text");
		default:
			return separator.toString();
		}
	}

	public void bindDataCSVAdapter(DataCSVAdapter dataCSVAdapter) {
		Bindings.bind(getLabelFile(), dataCSVAdapter.getFileNameModel());
		Bindings.bind(getComboBoxSeparator(), dataCSVAdapter.getSeparatorSelectionInList());
		Bindings.bind(getCheckBoxHeader(), dataCSVAdapter.getHeaderModel());
		getTablePreview().setModel(dataCSVAdapter.getPreviewTableModel());
	}

	/**
	 * GridBagLayout skips invisible components, so hiding the label also removes row 0 and its
	 * 5-pixel gap below.
	 */
	public void setHeaderVisible(boolean headerVisible) {
		getLabelFile().setVisible(headerVisible);
	}

	private JLabel getLabelFile() {
		if (labelFile == null) {
			labelFile = new JLabel();
		}
		return labelFile;
	}

	private JLabel getLabelSeparator() {
		if (labelSeparator == null) {
			labelSeparator = new JLabel(UtilLocale.getUtilSemicolonString(UtilLocale.getUtilString("Separator.text")));
		}
		return labelSeparator;
	}

	private JComboBox<Character> getComboBoxSeparator() {
		if (comboBoxSeparator == null) {
			comboBoxSeparator = new JComboBox<Character>();
			comboBoxSeparator.setRenderer(new SeparatorListCellRenderer());
		}
		return comboBoxSeparator;
	}

	private JCheckBox getCheckBoxHeader() {
		if (checkBoxHeader == null) {
			checkBoxHeader = new JCheckBox(UtilLocale.getUtilString("HeaderLine.text"));
		}
		return checkBoxHeader;
	}

	private JTable getTablePreview() {
		if (tablePreview == null) {
			tablePreview = new JTable();
			// Disabled so the preview only shows data and takes no edits or selection.
			tablePreview.setEnabled(false);
			// Columns keep their widths, and the scroll pane scrolls sideways when the data is
			// wide.
			tablePreview.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			// Asks for 400 pixels of width and eight rows of height, for example 8 × 16 = 128
			// pixels at a 16-pixel row height.
			tablePreview.setPreferredScrollableViewportSize(new Dimension(400, 8 * tablePreview.getRowHeight()));
		}
		return tablePreview;
	}

	private JScrollPane getScrollPanePreview() {
		if (scrollPanePreview == null) {
			scrollPanePreview = new JScrollPane(getTablePreview());
			scrollPanePreview.setBorder(new TitledBorder(UtilLocale.getUtilString("Preview.text")));
		}
		return scrollPanePreview;
	}

	private JPanel getPanelOptions() {
		if (panelOptions == null) {
			// Left-aligned with 5-pixel gaps between items and no vertical gap.
			panelOptions = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
			panelOptions.add(getLabelSeparator());
			panelOptions.add(getComboBoxSeparator());
			panelOptions.add(getCheckBoxHeader());
		}
		return panelOptions;
	}

	private JPanel getPanelData() {
		if (panelData == null) {
			// 5 pixels of vertical space between the options and the preview.
			panelData = new JPanel(new BorderLayout(0, 5));
			panelData.add(getPanelOptions(), BorderLayout.NORTH);
			panelData.add(getScrollPanePreview(), BorderLayout.CENTER);
		}
		return panelData;
	}

	private void initialize() {
		setLayout(new GridBagLayout());
		// Row 0 is the file label, kept at the west side and not stretched, with 5 pixels below.
		// Its zero weighty keeps extra height away from it.
		add(getLabelFile(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		// Row 1 takes all extra space (both weights 1.0, fill BOTH), so the preview grows with the
		// panel.
		add(getPanelData(), new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
	}
}
