/*
 * Shows three caption-value rows (R version, R_HOME, R_LIBS_USER) in a grid and binds the value
 * labels to an RAdapter's models. The private add helper places each row, so every row gets the
 * same alignment and spacing.
 */
package org.util.swing.r2;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * R version, home and user library.
 */
public class JPanelR extends JPanel {

	private JLabel labelVersion;
	private JLabel labelHome;
	private JLabel labelLibsUser;

	public JPanelR() {
		initialize();
	}

	public void bindRAdapter(RAdapter rAdapter) {
		// Each label shows its model's value and is updated whenever the model changes.
		Bindings.bind(getLabelVersion(), rAdapter.getVersionModel());
		Bindings.bind(getLabelHome(), rAdapter.getHomeModel());
		Bindings.bind(getLabelLibsUser(), rAdapter.getLibsUserModel());
	}

	private JLabel getLabelVersion() {
		if (labelVersion == null) {
			labelVersion = new JLabel();
		}
		return labelVersion;
	}

	private JLabel getLabelHome() {
		if (labelHome == null) {
			labelHome = new JLabel();
		}
		return labelHome;
	}

	private JLabel getLabelLibsUser() {
		if (labelLibsUser == null) {
			labelLibsUser = new JLabel();
		}
		return labelLibsUser;
	}

	/**
	 * Row 0 has no top inset and later rows have 5 pixels, so gaps appear only between rows.
	 * Captions are right-aligned with a 5-pixel right gap, and the values fill the remaining
	 * width.
	 */
	private void add(int row, String label, JLabel value) {
		add(new JLabel(label), new GridBagConstraints(0, row, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(row == 0 ? 0 : 5, 0, 0, 5), 0, 0));
		add(value, new GridBagConstraints(1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(row == 0 ? 0 : 5, 0, 0, 0), 0, 0));
	}

	private void initialize() {
		setLayout(new GridBagLayout());
		add(0, "R", getLabelVersion());
		add(1, "R_HOME", getLabelHome());
		add(2, "R_LIBS_USER", getLabelLibsUser());
	}
}
