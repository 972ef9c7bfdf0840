/*
 * Panel for a learning process. It shows the attribute choice and normalization panel borrowed
 * from a JPanelLearning, then a result row with a read-only r² field and a view button.
 * bindLearningProcessAdapter connects every part to one LearningProcessAdapter. The button gets
 * the adapter's view action plus a ViewMouseHandler tied to the popup menu. Components are built
 * lazily by their getters, so the layout and the binding share the same instances.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.learning;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.text.DefaultFormatterFactory;

import org.welnoren.swing.model2.algorithm.data.fusion.operator.learning.JPanelLearning;
import org.welnoren.swing.model2.process.data.fusion.operator.learning.view.JPopupMenuView;
import org.welnoren.swing.model2.process.data.fusion.operator.learning.view.ViewMouseHandler;
import org.util.swing.text.NumberFormatterUtils;
import org.util.text.DoubleFormat;

public class JPanelLearningProcess extends JPanel {

	private JPanelLearning panelLearning;
	private JLabel labelR2;
	private JFormattedTextField textFieldR2;
	private JPopupMenuView popupMenuView;
	private JButton buttonView;
	private JPanel panelLearningResult;

	public JPanelLearningProcess() {
		super();
		initialize();
	}

	/**
	 * With false, no layout is built here; a caller can then arrange the components from the
	 * public getters itself.
	 */
	public JPanelLearningProcess(boolean initialize) {
		super();
		if (initialize) {
			initialize();
		}
	}

	public void bindLearningProcessAdapter(
			LearningProcessAdapter learningProcessAdapter) {
		// Also serves the borrowed attribute and normalization components, because they belong to
		// the same JPanelLearning.
		getPanelLearning().bindLearningAdapter(
				learningProcessAdapter.getLearningAdapter());
		Bindings.bind(getTextFieldR2(), learningProcessAdapter.getR2Model());
		getPopupMenuView().bindViewAdapter(
				learningProcessAdapter.getViewAdapter());
		Action viewAction = learningProcessAdapter.getViewAction();
		getButtonView().setAction(viewAction);
		// Pairs the button with the popup menu through a ViewMouseHandler. Each call adds another
		// listener, so binding twice attaches two handlers.
		getButtonView().addMouseListener(
				new ViewMouseHandler(viewAction, getPopupMenuView()));
	}

	public JButton getButtonView() {
		if (buttonView == null) {
			buttonView = new JButton();
		}
		return buttonView;
	}

	public JLabel getLabelR2() {
		if (labelR2 == null) {
			// Builds the label text "r²" from 'r' and the superscript-two character.
			labelR2 = new JLabel("r" + '\u00b2');
		}
		return labelR2;
	}

	public JPanelLearning getPanelLearning() {
		if (panelLearning == null) {
			// Built with false; the attribute label, combo box and normalization panel taken from
			// it are laid out by this panel's initialize instead.
			panelLearning = new JPanelLearning(false);
		}
		return panelLearning;
	}

	public JPanel getPanelLearningResult() {
		if (panelLearningResult == null) {
			panelLearningResult = new JPanel();
			GridBagLayout gridBagLayout_2 = new GridBagLayout();
			panelLearningResult.setLayout(gridBagLayout_2);
			panelLearningResult.add(getLabelR2(), new GridBagConstraints(0, 0,
					1, 1, 0, 0, GridBagConstraints.EAST,
					GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
			panelLearningResult.add(getTextFieldR2(), new GridBagConstraints(1,
					0, 1, 1, 0, 0, GridBagConstraints.WEST,
					GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
			// Weight 1 with HORIZONTAL fill gives the view button all extra width in the result
			// row, while the r² label and field keep their natural sizes.
			panelLearningResult.add(getButtonView(), new GridBagConstraints(2,
					0, 1, 1, 1, 0, GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
		}
		return panelLearningResult;
	}

	public JPopupMenuView getPopupMenuView() {
		if (popupMenuView == null) {
			popupMenuView = new JPopupMenuView();
		}
		return popupMenuView;
	}

	public JFormattedTextField getTextFieldR2() {
		if (textFieldR2 == null) {
			textFieldR2 = new JFormattedTextField();
			textFieldR2.setEditable(false);
			textFieldR2.setFocusable(false);
			DoubleFormat doubleFormat = new DoubleFormat();
			// Shows at most three fraction digits, through an unsigned decimal formatter.
			doubleFormat.setMaximumFractionDigits(3);
			textFieldR2.setFormatterFactory(new DefaultFormatterFactory(
					NumberFormatterUtils
							.getUnsignedDecimalFormatter(doubleFormat)));
			textFieldR2.setColumns(10);
			// A minimum size equal to the preferred 10-column width stops GridBagLayout from
			// collapsing the field when space is short.
			textFieldR2.setMinimumSize(textFieldR2.getPreferredSize());
		}
		return textFieldR2;
	}

	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);
		// Row 0 pairs the borrowed attribute label and combo box. The normalization panel and the
		// result panel each span both columns in rows 1 and 2.
		add(getPanelLearning().getLabelAttribute(), new GridBagConstraints(0,
				0, 1, 1, 0, 0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		add(getPanelLearning().getComboBoxAttribute(), new GridBagConstraints(
				1, 0, 1, 1, 1, 0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
		add(getPanelLearning().getPanelNormalization(), new GridBagConstraints(
				0, 1, 2, 1, 1, 0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
		add(getPanelLearningResult(), new GridBagConstraints(0, 2, 2, 1, 1, 0,
				GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 0, 0, 0), 0, 0));
	}

}
