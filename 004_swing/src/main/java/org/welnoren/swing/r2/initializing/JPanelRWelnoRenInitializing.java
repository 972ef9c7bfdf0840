/*
 * Shows an indeterminate progress bar above a localized label while R initializes. After
 * construction, bindRWelnoRenInitializingAdapter must be called to tie the bar's indeterminate
 * property and the panel's visible property to the adapter's initializing model. When initialized
 * becomes true, the bar stops animating and the panel hides.
 */
package org.welnoren.swing.r2.initializing;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import org.welnoren.i18n.WelnorenLocale;
import org.util.jgoodies.binding.beans.PropertySender;

public class JPanelRWelnoRenInitializing extends JPanel {
	private JProgressBar progressBar;
	private JLabel labelInitializing;

	/**
	 * Create the panel.
	 */
	public JPanelRWelnoRenInitializing() {
		initialize();
	}

	public void bindRWelnoRenInitializingAdapter(
			RWelnoRenInitializingAdapter rWelnoRenInitializingAdapter) {

		// connectAndUpdate copies the current value at once, so the panel is right even if
		// initialization has already finished.
		PropertySender.connectAndUpdate(
				rWelnoRenInitializingAdapter.isInitializingModel(),
				getProgressBar(), "indeterminate");
		PropertySender.connectAndUpdate(
				rWelnoRenInitializingAdapter.isInitializingModel(), this,
				"visible");
	}

	private JLabel getLabelInitializing() {
		// Created on first use; initialize is the only caller, so the label is built once.
		if (labelInitializing == null) {
			labelInitializing = new JLabel("");
			labelInitializing.setText(WelnorenLocale
					.getWelnorenString("InitializingR.text"));
		}
		return labelInitializing;
	}

	private JProgressBar getProgressBar() {
		if (progressBar == null) {
			progressBar = new JProgressBar();
		}
		return progressBar;
	}

	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);
		// Row 0 holds the bar, which stretches across the full width. Row 1 holds the label, with
		// a 5-pixel gap above it.
		add(getProgressBar(), new GridBagConstraints(0, 0, 1, 1, 1, 0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		add(getLabelInitializing(), new GridBagConstraints(0, 1, 1, 1, 1, 0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(5, 0, 0, 0), 0, 0));
	}

}
