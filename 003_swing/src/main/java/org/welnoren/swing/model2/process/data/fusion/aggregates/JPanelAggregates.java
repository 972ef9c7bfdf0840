/*
 * Swing panel that lays out a scrolling list of aggregates beside a column of new, edit and remove
 * buttons, and wires them to an AggregatesAdapter. Components are created lazily by their getters
 * and placed once by initialize, called from the constructor. bindAggregatesAdapter then binds the
 * list to the adapter's SelectionInList and gives each button its action, from which Swing takes
 * the button's text and enabled state.
 */
package org.welnoren.swing.model2.process.data.fusion.aggregates;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

import org.welnoren.model2.algorithm.data.fusion.DataFusionConstants;
import org.welnoren.model2.algorithm.data.fusion.aggregate.Aggregate;
import org.util.swing.object.NamedListCellRenderer;

public class JPanelAggregates extends JPanel {

	private JScrollPane scrollPaneAggregate;
	private JList<Aggregate> listAggregate;
	private JButton buttonNewAggregate;
	private JButton buttonEditAggregate;
	private JButton buttonRemoveAggregate;

	/**
	 * This is the default constructor
	 */
	public JPanelAggregates() {
		super();
		initialize();
	}

	/**
	 * Selecting a row writes the chosen aggregate into the adapter's selection holder; with
	 * DefaultAggregatesAdapter that is the value the edit and remove actions were given.
	 */
	public void bindAggregatesAdapter(
			AggregatesAdapter aggregatesAdapter) {
		Bindings.bind(getListAggregate(),
				aggregatesAdapter.getAggregateSelectionInList());
		getButtonNewAggregate().setAction(
				aggregatesAdapter.getNewAggregateAction());
		getButtonEditAggregate().setAction(
				aggregatesAdapter.getEditAggregateAction());
		getButtonRemoveAggregate().setAction(
				aggregatesAdapter.getRemoveAggregateAction());
	}

	/**
	 * This method initializes buttonEditAggregate
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getButtonEditAggregate() {
		if (buttonEditAggregate == null) {
			buttonEditAggregate = new JButton();
		}
		return buttonEditAggregate;
	}

	/**
	 * This method initializes buttonNewAggregate
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getButtonNewAggregate() {
		if (buttonNewAggregate == null) {
			buttonNewAggregate = new JButton();
		}
		return buttonNewAggregate;
	}

	/**
	 * This method initializes buttonRemoveAggregate
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getButtonRemoveAggregate() {
		if (buttonRemoveAggregate == null) {
			buttonRemoveAggregate = new JButton();
		}
		return buttonRemoveAggregate;
	}

	/**
	 * This method initializes listAggregate
	 * 
	 * @return javax.swing.JList
	 */
	private JList<Aggregate> getListAggregate() {
		if (listAggregate == null) {
			listAggregate = new JList<Aggregate>();
			// Five visible rows fix the list's preferred height, which the scroll pane keeps as
			// its own preferred height.
			listAggregate.setCellRenderer(new NamedListCellRenderer());
			listAggregate.setVisibleRowCount(5);
		}
		return listAggregate;
	}

	/**
	 * This method initializes scrollPaneAggregate
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getScrollPaneAggregate() {
		if (scrollPaneAggregate == null) {
			scrollPaneAggregate = new JScrollPane();
			scrollPaneAggregate.setViewportView(getListAggregate());
			// Only the width is replaced, so the height still comes from the five visible rows;
			// the minimum size is then pinned to this preferred size so GridBagLayout has no
			// smaller size to fall back to when space is short.
			scrollPaneAggregate
					.setPreferredSize(getScrollPaneAggregatePreferredSize(scrollPaneAggregate
							.getPreferredSize()));
			scrollPaneAggregate.setMinimumSize(scrollPaneAggregate
					.getPreferredSize());
		}
		return scrollPaneAggregate;
	}

	private Dimension getScrollPaneAggregatePreferredSize(Dimension preferredSize) {
		return new Dimension(getScrollPaneAggregateWidth(),
				preferredSize.height);
	}

	/**
	 * The width fits DataFusionConstants.MAXIMUM_VISIBLE_NAME drawn in the look and feel's label
	 * font plus one vertical scroll bar; for example a 120-pixel string and a 17-pixel scroll bar
	 * give 137 pixels.
	 */
	private int getScrollPaneAggregateWidth() {
		FontMetrics labelFontMetrics = getFontMetrics(UIManager
				.getFont("Label.font"));
		int maximumVisibleNameWidth = labelFontMetrics
				.stringWidth(DataFusionConstants.MAXIMUM_VISIBLE_NAME);
		int listScrollBarThickness = (Integer) UIManager.get("ScrollBar.width");
		return maximumVisibleNameWidth + listScrollBarThickness;
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		this.setLayout(gridBagLayout);
		// The scroll pane spans rows 0 to 4 of column 0 and takes all vertical weight; the buttons
		// fill column 1, rows 0 to 2, stretched horizontally with a 5-pixel top and left gap.
		// Weights 0.1 and 0.9 give most extra width to the button column.
		this.add(getScrollPaneAggregate(), new GridBagConstraints(0, 0, 1, 5,
				0.1, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		this.add(getButtonNewAggregate(), new GridBagConstraints(1, 0, 1, 1,
				0.9, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));
		this.add(getButtonEditAggregate(), new GridBagConstraints(1, 1, 1, 1,
				0.9, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));
		this.add(getButtonRemoveAggregate(), new GridBagConstraints(1, 2, 1, 1,
				0.9, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));
	}
}
