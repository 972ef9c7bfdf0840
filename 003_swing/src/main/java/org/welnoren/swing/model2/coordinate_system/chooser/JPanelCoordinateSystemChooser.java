/*
 * Dialog panel with a filter text field above a scrollable list of coordinate system items. Its
 * getters create the components lazily, and the constructor lays them out once.
 * bindCoordinateSystemChooserAdapter must be called afterwards to connect the field and the list
 * to an adapter's filter model and selection list. The panel is resizable and registers a closing
 * callback on its dialog.
 */
package org.welnoren.swing.model2.coordinate_system.chooser;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.coordinate_system.chooser.item.CoordinateSystemItem;
import org.welnoren.swing.model2.coordinate_system.chooser.item.CoordinateSystemItemListCellRenderer;
import org.util.swing.dialog.JDialogPanel;
import org.util.swing.dialog.callback.ClosingDialogCallback;
import org.util.swing.event.RequestFocusListener;
import org.util.swing.list.ListUtils;
import org.util.swing.list.UninstallListUIDialogCallback;

public class JPanelCoordinateSystemChooser extends JDialogPanel {

	private JLabel labelFilter;
	private JTextField textFieldFilter;
	private JScrollPane scrollPaneCoordinateSystem;
	private JList<CoordinateSystemItem> listCoordinateSystem;

	public JPanelCoordinateSystemChooser() {
		super();
		// The UninstallListUIDialogCallback is wrapped in a ClosingDialogCallback, which ties its
		// work to the dialog closing.
		addDialogCallback(new ClosingDialogCallback(
				new UninstallListUIDialogCallback()));
		setResizable(true);
		initialize();
	}

	public void bindCoordinateSystemChooserAdapter(
			CoordinateSystemChooserAdapter coordinateSystemChooserAdapter) {
		// Binding the list to the SelectionInList gives it both its contents and its selection.
		// The visibility call comes afterwards so that the bound initial selection already exists
		// to be scrolled to.
		Bindings.bind(getTextFieldFilter(),
				coordinateSystemChooserAdapter.getFilterModel());
		Bindings.bind(getListCoordinateSystem(),
				coordinateSystemChooserAdapter
						.getCoordinateSystemSelectionInList());
		ListUtils.ensureSelectionIsVisible(getListCoordinateSystem());
	}

	private JLabel getLabelFilter() {
		if (labelFilter == null) {
			labelFilter = new JLabel(WelnorenLocale.getWelnorenString("Filter.text"));
		}
		return labelFilter;
	}

	/**
	 * Items are drawn by CoordinateSystemItemListCellRenderer as text made of code and
	 * description.
	 */
	private JList<CoordinateSystemItem> getListCoordinateSystem() {
		if (listCoordinateSystem == null) {
			listCoordinateSystem = new JList<CoordinateSystemItem>();
			listCoordinateSystem.setCellRenderer(new CoordinateSystemItemListCellRenderer());
		}
		return listCoordinateSystem;
	}

	private JScrollPane getScrollPaneCoordinateSystem() {
		if (scrollPaneCoordinateSystem == null) {
			scrollPaneCoordinateSystem = new JScrollPane();
			scrollPaneCoordinateSystem.setViewportView(getListCoordinateSystem());
		}
		return scrollPaneCoordinateSystem;
	}

	private JTextField getTextFieldFilter() {
		if (textFieldFilter == null) {
			textFieldFilter = new JTextField();
			// The listener receives the field's ancestor events, so it acts when the panel is
			// placed into a shown dialog rather than at construction.
			textFieldFilter.addAncestorListener(new RequestFocusListener(true));
		}
		return textFieldFilter;
	}

	private void initialize() {
		final GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);
		// Row 0 holds the right-aligned label and the filter field, which takes all extra width
		// (weightx 1.0) with a 5-pixel left gap. Row 1 holds the list's scroll pane spanning both
		// columns; it absorbs extra width and height and sits 5 pixels below the field.
		add(getLabelFilter(), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(
						0, 0, 0, 0), 0, 0));
		add(getTextFieldFilter(), new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 0, 0), 0, 0));
		add(getScrollPaneCoordinateSystem(), new GridBagConstraints(0, 1, 2, 1,
				1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(5, 0, 0, 0), 0, 0));
	}
}
