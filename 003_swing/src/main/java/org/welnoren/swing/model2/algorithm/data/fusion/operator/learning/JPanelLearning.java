/*
 * Lays out the learning panel: an attribute label and combo box on the first row, and below them a
 * normalization block with a titled separator, a help button beside it and a range editor spanning
 * both columns. Each component is created lazily by its getter, so the layout code and
 * bindLearningAdapter work on the same instance. The panel holds no model of its own;
 * bindLearningAdapter wires the combo box, the range panel and the help button to a
 * LearningAdapter, and the getters ensure those components exist first.
 */
package org.welnoren.swing.model2.algorithm.data.fusion.operator.learning;

import com.jgoodies.binding.adapter.Bindings;
import com.jidesoft.swing.TitledSeparator;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.attribute.Attribute;
import org.util.swing.guava.collect2.JPanelRange;
import org.util.swing.object.NamedListCellRenderer;
import org.util.swing.tooltip.ToolTipInitialDelayAdapter;

public class JPanelLearning extends JPanel {

	private JLabel labelAttribute;
	private JComboBox<Attribute> comboBoxAttribute;
	private JPanelRange panelNormalizationRange;
	private JLabel labelNormalization;
	private TitledSeparator separatorNormalization;
	private JButton buttonNormalizationHelp;
	private JPanel panelNormalization;

	/**
	 * This is the default constructor
	 */
	public JPanelLearning() {
		super();
		initialize();
	}

	/**
	 * Passing false leaves the panel without layout or children; the components are still built on
	 * the first getter call.
	 */
	public JPanelLearning(boolean init) {
		if(init) {
			initialize();
		}
	}

	/**
	 * The combo box takes both its items and its selection from the adapter's SelectionInList;
	 * setting the action on the help button gives it the action's icon and other properties and
	 * makes a click run the action.
	 */
	public void bindLearningAdapter(LearningAdapter learningAdapter) {
		Bindings.bind(getComboBoxAttribute(),
				learningAdapter.getAttributeSelectionInList());
		getPanelNormalizationRange().bindRangeAdapter(learningAdapter.getRangeAdapter());
		getButtonNormalizationHelp().setAction(learningAdapter.getNormalizationHelpAction());
	}

	public JButton getButtonNormalizationHelp() {
		if (buttonNormalizationHelp == null) {
			buttonNormalizationHelp = new JButton();
			// No border and no filled content area leave only the icon visible, so the button sits
			// flush beside the separator.
			buttonNormalizationHelp.setBorder(null);
			buttonNormalizationHelp.setContentAreaFilled(false);
			buttonNormalizationHelp.setCursor(new Cursor(Cursor.HAND_CURSOR));
			buttonNormalizationHelp.addMouseListener(new ToolTipInitialDelayAdapter());
		}
		return buttonNormalizationHelp;
	}

	public JComboBox<Attribute> getComboBoxAttribute() {
		if (comboBoxAttribute == null) {
			comboBoxAttribute = new JComboBox<Attribute>();
			comboBoxAttribute.setRenderer(new NamedListCellRenderer());
		}
		return comboBoxAttribute;
	}

	public JLabel getLabelAttribute() {
		if (labelAttribute == null) {
			labelAttribute = new JLabel(
					WelnorenLocale.getWelnorenString("LearningVariable.text"));
		}
		return labelAttribute;
	}

	private JLabel getLabelNormalization() {
		if (labelNormalization == null) {
			labelNormalization = new JLabel(
					WelnorenLocale.getWelnorenString("Normalization.text"));
		}
		return labelNormalization;
	}

	public JPanel getPanelNormalization() {
		if (panelNormalization == null) {
			panelNormalization = new JPanel();
			panelNormalization.setLayout(new GridBagLayout());
			// The separator takes all extra width (weightx 1.0) while the help button keeps its
			// preferred size, so the button stays at the end of the row.
			panelNormalization.add(getSeparatorNormalization(),
					new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
							GridBagConstraints.EAST,
							GridBagConstraints.HORIZONTAL,
							new Insets(0, 0, 0, 0), 0, 0));
			panelNormalization.add(getButtonNormalizationHelp(),
					new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
							GridBagConstraints.WEST,
							GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0,
							0));
			// Spans both columns (gridwidth 2) so the range editor lines up under the separator
			// and the button together.
			panelNormalization.add(getPanelNormalizationRange(),
					new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0,
							GridBagConstraints.CENTER,
							GridBagConstraints.HORIZONTAL,
							new Insets(5, 0, 0, 0), 0, 0));
		}
		return panelNormalization;
	}

	public JPanelRange getPanelNormalizationRange() {
		if (panelNormalizationRange == null) {
			panelNormalizationRange = new JPanelRange();
		}
		return panelNormalizationRange;
	}

	public TitledSeparator getSeparatorNormalization() {
		if (separatorNormalization == null) {
			separatorNormalization = new TitledSeparator();
			separatorNormalization.setLabelComponent(getLabelNormalization());
		}
		return separatorNormalization;
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		this.setLayout(gridBagLayout);
		// The label keeps its preferred size and hugs the combo box, which takes all extra width
		// through its weightx of 1.0.
		this.add(getLabelAttribute(), new GridBagConstraints(0, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 0, 0));
		this.add(getComboBoxAttribute(), new GridBagConstraints(1, 0, 1, 1, 1.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 0, 0), 0, 0));
		// Spans both columns of the row above and fills the width, with 5 pixels of space above
		// it.
		this.add(getPanelNormalization(), new GridBagConstraints(0, 1, 2, 1,
				1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
	}

}
