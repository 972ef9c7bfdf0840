/*
 * Lays out an update notice: a message label and an update button on the first row, and two
 * settings check boxes on the rows below. The constructor builds and places the components with an
 * empty label and a button without an action. bindUpdateAdapter later fills them in from an
 * UpdateAdapter. Each component comes from a lazy getter, so layout and binding always reach the
 * same instance.
 */
package org.welnoren.swing.jupar;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.welnoren.i18n.WelnorenLocale;

/**
 * Tells that a new version is offered, with the button to update and the update settings.
 */
@SuppressWarnings("serial")
public class JPanelUpdate extends JPanel {

	private JLabel labelMessage;
	private JButton buttonUpdate;
	private JCheckBox checkBoxCheckAtStartup;
	private JCheckBox checkBoxCheckSnapshot;

	public JPanelUpdate() {
		super();
		initialize();
	}

	/**
	 * The message is copied as text when this runs, so it keeps whatever version the adapter
	 * reported at that moment. The check boxes stay bound to the adapter's value models, so their
	 * state follows the models. setAction also gives the button its text from the action's name.
	 */
	public void bindUpdateAdapter(UpdateAdapter updateAdapter) {
		getLabelMessage().setText(updateAdapter.getMessage());
		getButtonUpdate().setAction(updateAdapter.getUpdateAction());
		Bindings.bind(getCheckBoxCheckAtStartup(), updateAdapter.getCheckAtStartupModel());
		Bindings.bind(getCheckBoxCheckSnapshot(), updateAdapter.getCheckSnapshotModel());
	}

	private JButton getButtonUpdate() {
		if (buttonUpdate == null) {
			buttonUpdate = new JButton();
		}
		return buttonUpdate;
	}

	private JCheckBox getCheckBoxCheckAtStartup() {
		if (checkBoxCheckAtStartup == null) {
			checkBoxCheckAtStartup = new JCheckBox(WelnorenLocale.getWelnorenString("CheckAtStartup.text"));
		}
		return checkBoxCheckAtStartup;
	}

	private JCheckBox getCheckBoxCheckSnapshot() {
		if (checkBoxCheckSnapshot == null) {
			checkBoxCheckSnapshot = new JCheckBox(WelnorenLocale.getWelnorenString("CheckSnapshot.text"));
		}
		return checkBoxCheckSnapshot;
	}

	private JLabel getLabelMessage() {
		if (labelMessage == null) {
			labelMessage = new JLabel();
		}
		return labelMessage;
	}

	private void initialize() {
		setLayout(new GridBagLayout());
		// Row 0: the label takes all spare width (weight 1) and keeps 10 pixels from the button,
		// which sits at the east edge at its preferred size.
		add(getLabelMessage(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 10), 0, 0));
		add(getButtonUpdate(), new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		// Both check boxes span the two columns, in rows 1 and 2. The 10-pixel top inset on the
		// first one separates them from the message row.
		add(getCheckBoxCheckAtStartup(), new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0));
		add(getCheckBoxCheckSnapshot(), new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
	}
}
