/*
 * Lays out a scrolling list of inputs with three buttons stacked to its right, and wires them to
 * an InputsAdapter. Each component is created lazily by its getter on first call, and initialize()
 * places them all during construction. bindInputsAdapter later supplies the list's model and the
 * buttons' actions, so the buttons stay blank until it is called. The list's width comes from a
 * constant name string measured in the label font plus a scroll bar, and its height comes from a
 * five-row list.
 */
package org.welnoren.swing.model2.process.data.fusion.inputs;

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
import org.welnoren.model2.algorithm.data.fusion.input.Input;
import org.util.swing.object.NamedListCellRenderer;

public class JPanelInputs extends JPanel {

	private JScrollPane scrollPaneInput;
	private JList<Input> listInput;
	private JButton buttonNewInput;
	private JButton buttonEditInput;
	private JButton buttonRemoveInput;

	/**
	 * This is the default constructor
	 */
	public JPanelInputs() {
		super();
		initialize();
	}

	public void bindInputsAdapter(InputsAdapter inputsAdapter) {
		// Bindings.bind gives the list its model and selection from the SelectionInList, so
		// picking a row writes the chosen Input into the adapter's shared selection model.
		Bindings.bind(getListInput(), inputsAdapter.getInputSelectionInList());
		// setAction makes each button take its text, icon and enabled state from the action and
		// follow later changes, so any enabling done on the actions shows on the buttons.
		getButtonNewInput().setAction(inputsAdapter.getNewInputAction());
		getButtonEditInput().setAction(inputsAdapter.getEditInputAction());
		getButtonRemoveInput().setAction(inputsAdapter.getRemoveInputAction());
	}

	/**
	 * This method initializes buttonEditInput
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getButtonEditInput() {
		if (buttonEditInput == null) {
			buttonEditInput = new JButton();
		}
		return buttonEditInput;
	}

	/**
	 * This method initializes buttonNewInput
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getButtonNewInput() {
		if (buttonNewInput == null) {
			buttonNewInput = new JButton();
		}
		return buttonNewInput;
	}

	/**
	 * This method initializes buttonRemoveInput
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getButtonRemoveInput() {
		if (buttonRemoveInput == null) {
			buttonRemoveInput = new JButton();
		}
		return buttonRemoveInput;
	}

	/**
	 * This method initializes listInput
	 * 
	 * @return javax.swing.JList
	 */
	private JList<Input> getListInput() {
		if (listInput == null) {
			listInput = new JList<Input>();
			listInput.setCellRenderer(new NamedListCellRenderer());
			// Five visible rows set the list's preferred viewport height, which the scroll pane's
			// preferred height is later taken from.
			listInput.setVisibleRowCount(5);
		}
		return listInput;
	}

	/**
	 * This method initializes scrollPaneInput
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getScrollPaneInput() {
		if (scrollPaneInput == null) {
			scrollPaneInput = new JScrollPane();
			scrollPaneInput.setViewportView(getListInput());
			// Keeps the height the scroll pane computed for its five-row view but swaps in a width
			// based on the longest expected name, so the getter must have set the viewport first.
			scrollPaneInput
					.setPreferredSize(getScrollPaneInputPreferredSize(scrollPaneInput
							.getPreferredSize()));
			// Minimum is set equal to preferred, so GridBagLayout, which falls back to minimum
			// sizes when space is short, does not narrow the list below that width.
			scrollPaneInput.setMinimumSize(scrollPaneInput.getPreferredSize());
		}
		return scrollPaneInput;
	}

	private Dimension getScrollPaneInputPreferredSize(Dimension preferredSize) {
		return new Dimension(getScrollPaneInputWidth(), preferredSize.height);
	}

	private int getScrollPaneInputWidth() {
		FontMetrics labelFontMetrics = getFontMetrics(UIManager
				.getFont("Label.font"));
		// Width is the name's text width plus the scroll bar width; for example, a 120-pixel
		// string and a 17-pixel scroll bar give 137. The look and feel must supply ScrollBar.width
		// as an Integer for the cast and unboxing to work.
		return labelFontMetrics.stringWidth(DataFusionConstants.MAXIMUM_VISIBLE_NAME)
				+ (Integer) UIManager.get("ScrollBar.width");
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		this.setLayout(gridBagLayout);
		// The list sits in column 0 and spans rows 0 to 2, filling both ways with weightx 0.1 and
		// weighty 1.0, so it takes all extra height.
		this.add(getScrollPaneInput(), new GridBagConstraints(0, 0, 1, 3, 0.1,
				1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		// Buttons go in column 1, one per row, with weightx 0.9 and horizontal fill, so they take
		// most of the extra width. weighty 0 keeps their preferred height, and a 5-pixel left
		// inset separates them from the list.
		this.add(getButtonNewInput(), new GridBagConstraints(1, 0, 1, 1, 0.9,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 0, 0), 0, 0));
		// The 5-pixel top inset spaces this button from the one above. The first button has no top
		// inset.
		this.add(getButtonEditInput(), new GridBagConstraints(1, 1, 1, 1, 0.9,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 0, 0), 0, 0));
		this.add(getButtonRemoveInput(), new GridBagConstraints(1, 2, 1, 1,
				0.9, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));
	}

}
