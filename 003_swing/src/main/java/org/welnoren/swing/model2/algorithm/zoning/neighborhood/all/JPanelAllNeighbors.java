/*
 * A panel with one localized checkbox, centered and without fill, whose selected state is bound to
 * the adapter's all-neighbors model.
 */
package org.welnoren.swing.model2.algorithm.zoning.neighborhood.all;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import org.welnoren.i18n.WelnorenLocale;

public class JPanelAllNeighbors extends JPanel {

	private JCheckBox checkBoxAllNeighbors;

	public JPanelAllNeighbors() {
		initialize();
	}

	public void bindAllNeighborsAdapter(AllNeighborsAdapter allNeighborsAdapter) {
		// With the converter built by DefaultNeighborhoodAdapter, ticking the box puts
		// AllNeighbors into the neighborhood model. Unticking it puts the edge-length neighborhood
		// back.
		Bindings.bind(getCheckBoxAllNeighbors(),
				allNeighborsAdapter.isAllNeighborsModel());
	}

	private JCheckBox getCheckBoxAllNeighbors() {
		if (checkBoxAllNeighbors == null) {
			checkBoxAllNeighbors = new JCheckBox(
					WelnorenLocale.getWelnorenString("AllNeighbors.text")); //$NON-NLS-1$
		}
		return checkBoxAllNeighbors;
	}

	private void initialize() {
		this.setLayout(new GridBagLayout());
		this.add(getCheckBoxAllNeighbors(),
				new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 0));
	}

}
