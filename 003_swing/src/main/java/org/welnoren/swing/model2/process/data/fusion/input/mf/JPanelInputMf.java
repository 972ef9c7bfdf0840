/*
 * Lays out the editor for one input's membership function in a single column. A titled separator
 * sits on top, a partition view below it takes the spare height, and a membership-function panel
 * with its name field hidden comes last. Private getters create each child component lazily, once,
 * and initialize places them from the constructor. bindInputMfAdapter then hands the partition
 * adapter and mf adapter of one InputMfAdapter to the two panels, which show no data until it is
 * called.
 */
package org.welnoren.swing.model2.process.data.fusion.input.mf;

import com.jidesoft.swing.PartialEtchedBorder;
import com.jidesoft.swing.TitledSeparator;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.fispro.i18n.FisproLocale;
import org.fispro.swing.fis.input.partition.JPanelPartition;
import org.fispro.swing.fis.mf.JPanelMf;

@SuppressWarnings("serial")
public class JPanelInputMf extends JPanel {

	private JLabel labelSeparator;
	private TitledSeparator titledSeparator;
	private JPanelPartition panelPartition;
	private JPanelMf panelMf;

	public JPanelInputMf() {
		super();
		initialize();
	}

	/**
	 * Works after construction because the getters return the panels already placed by initialize
	 * rather than new ones.
	 */
	public void bindInputMfAdapter(InputMfAdapter inputMfAdapter) {
		getPanelPartition().bindPartitionAdapter(
				inputMfAdapter.getPartitionAdapter());
		getPanelMf().bindMfAdapter(inputMfAdapter.getMfAdapter());
	}

	private JLabel getLabelSeparator() {
		if (labelSeparator == null) {
			labelSeparator = new JLabel(FisproLocale.getFisproString("MF.text"));
		}
		return labelSeparator;
	}

	private JPanelMf getPanelMf() {
		if (panelMf == null) {
			panelMf = new JPanelMf();
			panelMf.setNameVisible(false);
		}
		return panelMf;
	}

	private JPanelPartition getPanelPartition() {
		if (panelPartition == null) {
			panelPartition = new JPanelPartition();
			// A 100 by 100 preferred size gives the partition a starting size; the layout still
			// lets it grow with the dialog.
			panelPartition.setPreferredSize(new Dimension(100, 100));
		}
		return panelPartition;
	}

	private TitledSeparator getTitledSeparator() {
		if (titledSeparator == null) {
			titledSeparator = new TitledSeparator();
			// Sets the border the separator draws and uses the localized MF label as its title.
			titledSeparator.setSeparatorBorder(new PartialEtchedBorder(2));
			titledSeparator.setLabelComponent(getLabelSeparator());
		}
		return titledSeparator;
	}

	/**
	 * Rows 0 and 2 stretch only horizontally with weighty 0, while row 1 has weighty 1 and fill
	 * BOTH, so all extra vertical space goes to the partition; the lower two rows sit 5 pixels
	 * below their neighbour.
	 */
	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);
		add(getTitledSeparator(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		add(getPanelPartition(), new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(5, 0, 0, 0), 0, 0));
		add(getPanelMf(), new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 0, 0, 0), 0, 0));
	}

}
