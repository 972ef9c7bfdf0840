/*
 * Displays the colored breaks of a raster style in a scrolling table whose color cells can be
 * edited. The table and its adapter model are built once, on first access. bind then ties the
 * table to a SelectionInList over the breaks list of a RasterAdapter.
 */
package org.welnoren.swing.model.style.raster;

import com.jgoodies.binding.adapter.Bindings;
import com.jgoodies.binding.list.SelectionInList;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.welnoren.model.style.ColoredBreak;
import org.welnoren.model.style.RasterAdapter;
import org.util.swing.table.color.editor.ColorTableCellEditor;
import org.util.swing.table.color.renderer.ColorTableCellRenderer;

public class JPanelBreaks extends JPanel {

	private JScrollPane scrollPane;
	private JTable tableBreaks;

	public JPanelBreaks() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		this.setLayout(gridBagLayout);
		this.add(getScrollPane(), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
	}

	public void bind(RasterAdapter rasterAdapter) {

		Bindings.bind(getTableBreaks(), new SelectionInList<ColoredBreak>(
				rasterAdapter.getBreaks()));

	}

	private JScrollPane getScrollPane() {
		if (scrollPane == null) {
			scrollPane = new JScrollPane();
			scrollPane.setViewportView(getTableBreaks());
		}
		return scrollPane;
	}

	private JTable getTableBreaks() {
		if (tableBreaks == null) {
			tableBreaks = new JTable();
			tableBreaks.setModel(new BreaksTableModelAdapter());
			// Registered for Color.class because BreaksTableModelAdapter reports the runtime class
			// of the color column's value. Those cells are therefore drawn and edited as colors.
			tableBreaks.setDefaultRenderer(Color.class,
					new ColorTableCellRenderer());
			tableBreaks
					.setDefaultEditor(Color.class, new ColorTableCellEditor());
			// Columns stay in model order on screen.
			tableBreaks.getTableHeader().setReorderingAllowed(false);
		}
		return tableBreaks;
	}

}
