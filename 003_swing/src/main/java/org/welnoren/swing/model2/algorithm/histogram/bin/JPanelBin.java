/*
 * Swing panel for choosing a histogram bin method. It shows a label and a combo box of bins,
 * followed by the Sturges, equal-width and equal-count option panels, all three stacked in the
 * same grid cell. bindBinAdapter ties the combo box to the adapter's selection list and each
 * option panel to its own adapter and ComponentModel, whose visible flag decides which panel shows
 * in the shared cell. The getters create child components lazily, so binding works whether or not
 * the layout was built.
 */
package org.welnoren.swing.model2.algorithm.histogram.bin;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.algorithm.histogram.bin.Bin;
import org.welnoren.swing.model2.algorithm.histogram.bin.equal.count.JPanelEqualCount;
import org.welnoren.swing.model2.algorithm.histogram.bin.equal.width.JPanelEqualWidth;
import org.welnoren.swing.model2.algorithm.histogram.bin.sturges.JPanelSturges;
import org.util.jgoodies.binding.component.ComponentBindings;
import org.util.swing.object.NamedListCellRenderer;

@SuppressWarnings("serial")
public class JPanelBin extends JPanel {

	private JLabel labelBin;
	private JComboBox<Bin> comboBoxBin;

	private JPanelSturges panelSturges;
	private JPanelEqualWidth panelEqualWidth;
	private JPanelEqualCount panelEqualCount;

	/**
	 * This is the default constructor
	 */
	public JPanelBin() {
		super();

		initialize();
	}

	/**
	 * With false, no layout is done; the getters still create children on demand, but nothing is
	 * added to this panel.
	 */
	public JPanelBin(boolean initialize) {
		super();

		if (initialize) {
			initialize();
		}
	}

	/**
	 * Each option panel gets two bindings: one to its adapter's data and one to its component
	 * model, which follows the selected bin's type. Switching the combo box therefore changes
	 * which option panel is visible.
	 */
	public void bindBinAdapter(BinAdapter binAdapter) {
		Bindings.bind(getComboBoxBin(), binAdapter.getBinSelectionInList());

		getPanelSturges().bindSturgesAdapter(binAdapter.getSturgesAdapter());
		ComponentBindings.bindComponent(getPanelSturges(),
				binAdapter.getSturgesComponentModel());

		getPanelEqualWidth().bindEqualWidthAdapter(
				binAdapter.getEqualWidthAdapter());
		ComponentBindings.bindComponent(getPanelEqualWidth(),
				binAdapter.getEqualWidthComponentModel());

		getPanelEqualCount().bindEqualCountAdapter(
				binAdapter.getEqualCountAdapter());
		ComponentBindings.bindComponent(getPanelEqualCount(),
				binAdapter.getEqualCountComponentModel());
	}

	/**
	 * This method initializes comboBoxBin
	 * 
	 * @return javax.swing.JComboBox
	 */
	public JComboBox<Bin> getComboBoxBin() {
		if (comboBoxBin == null) {
			comboBoxBin = new JComboBox<Bin>();
			// Bins are drawn with NamedListCellRenderer instead of the default renderer.
			comboBoxBin.setRenderer(new NamedListCellRenderer());
		}
		return comboBoxBin;
	}

	/**
	 * This method initializes labelBin
	 * 
	 * @return javax.swing.JLabel
	 */
	public JLabel getLabelBin() {
		if (labelBin == null) {
			// The caption comes from the localized string under the Distribution.text key.
			labelBin = new JLabel(
					WelnorenLocale.getWelnorenString("Distribution.text"));
		}
		return labelBin;
	}

	/**
	 * This method initializes panelEqualCount
	 * 
	 * @return org.welnoren.swing.model2.algorithm.histogram.bin.equal.count.JPanelEqualCount
	 */
	public JPanelEqualCount getPanelEqualCount() {
		if (panelEqualCount == null) {
			panelEqualCount = new JPanelEqualCount();
		}
		return panelEqualCount;
	}

	/**
	 * This method initializes panelEqualWidth
	 * 
	 * @return org.welnoren.swing.model2.algorithm.histogram.bin.equal.width.JPanelEqualWidth
	 */
	public JPanelEqualWidth getPanelEqualWidth() {
		if (panelEqualWidth == null) {
			panelEqualWidth = new JPanelEqualWidth();
		}
		return panelEqualWidth;
	}

	/**
	 * This method initializes panelSturges
	 * 
	 * @return org.welnoren.swing.model2.algorithm.histogram.bin.sturges.JPanelSturges
	 */
	public JPanelSturges getPanelSturges() {
		if (panelSturges == null) {
			panelSturges = new JPanelSturges();
		}
		return panelSturges;
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		this.setLayout(gridBagLayout);
		this.add(getLabelBin(), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0,
						0, 0, 0), 0, 0));
		// A 5-pixel left inset separates the combo box from the label, and the option panels use
		// the same gap.
		this.add(getComboBoxBin(), new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 5, 0, 0), 0, 0));
		// The three option panels share cell (2, 0) and overlap there; the visibility bindings
		// from bindBinAdapter leave shown just those whose type matches the selected bin.
		this.add(getPanelSturges(), new GridBagConstraints(2, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 5, 0, 0), 0, 0));
		this.add(getPanelEqualWidth(), new GridBagConstraints(2, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 5, 0, 0), 0, 0));
		this.add(getPanelEqualCount(), new GridBagConstraints(2, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 5, 0, 0), 0, 0));
	}
}
