/*
 * Shows a progress bar above an "Installing R package" label, and is visible only while the bound
 * installing model holds true. bind shares one update routine between the listeners of both models
 * and runs it once at once, so the panel starts in the right state; subclasses reuse bind with
 * other model pairs.
 */
package org.util.swing.r2.packages;

import com.jgoodies.binding.value.ValueModel;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * "Installing R package X" with a running bar, visible while the package installs.
 */
public class JPanelRPackageInstalling extends JPanel {

	private JProgressBar progressBar;
	private JLabel label;

	public JPanelRPackageInstalling() {
		initialize();
	}

	public void bindRPackageInstallingAdapter(RPackageInstallingAdapter rPackageInstallingAdapter) {
		bind(rPackageInstallingAdapter.isInstallingModel(), rPackageInstallingAdapter.getNameModel());
	}

	protected void bind(ValueModel installingModel, ValueModel nameModel) {
		Runnable update = () -> {
			// Only Boolean.TRUE counts as installing; null or any other value hides the panel.
			boolean installing = Boolean.TRUE.equals(installingModel.getValue());
			getLabel().setText(String.format("Installing R package %s...",
					nameModel.getValue() == null ? "" : nameModel.getValue()));
			// The bar is indeterminate only while installing, so it does not animate while the
			// panel is hidden.
			getProgressBar().setIndeterminate(installing);
			setVisible(installing);
		};
		installingModel.addValueChangeListener(evt -> SwingUtilities.invokeLater(update));
		nameModel.addValueChangeListener(evt -> SwingUtilities.invokeLater(update));
		// This first run is direct rather than through invokeLater, so bind touches the components
		// on the calling thread.
		update.run();
	}

	private JProgressBar getProgressBar() {
		if (progressBar == null) {
			progressBar = new JProgressBar();
		}
		return progressBar;
	}

	private JLabel getLabel() {
		if (label == null) {
			label = new JLabel();
		}
		return label;
	}

	private void initialize() {
		setLayout(new BorderLayout(0, 5));
		add(getProgressBar(), BorderLayout.NORTH);
		add(getLabel(), BorderLayout.CENTER);
	}
}
