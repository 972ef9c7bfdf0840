/*
 * Progress panel for the update process, laid out as three rows: a downloading block with a
 * progress bar, a closing label and an applying label. bindProcessAdapter ties each row's
 * visibility to one of the adapter's models, so the panel shows the rows whose phase flag is set.
 * Each getter creates its component on first call and caches it. initialize, called from the
 * constructor, places all three rows, so the getters later return those same instances.
 */
package org.welnoren.swing.jupar.process;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import org.welnoren.i18n.WelnorenLocale;
import org.util.jgoodies.binding.beans.PropertySender;

public class JPanelProcess extends JPanel {

	private JPanel panelDownloading;
	private JLabel labelDownloading;
	private JProgressBar progressBarDownloading;
	private JLabel labelClosing;
	private JLabel labelUpdating;

	public JPanelProcess() {
		super();
		initialize();
	}

	/**
	 * Until this is called, all three rows keep Swing's default visibility and so are shown
	 * together. Each binding targets the cached instance that initialize already placed in the
	 * layout.
	 */
	public void bindProcessAdapter(ProcessAdapter processAdapter) {
		PropertySender.connectAndUpdate(processAdapter.isDownloadingModel(), getPanelDownloading(), "visible");
		PropertySender.connectAndUpdate(processAdapter.isClosingModel(), getLabelClosing(), "visible");
		PropertySender.connectAndUpdate(processAdapter.isUpdatingModel(), getLabelUpdating(), "visible");
	}

	private JLabel getLabelClosing() {
		if (labelClosing == null) {
			labelClosing = new JLabel(WelnorenLocale.getWelnorenString("ClosingWelnoRen.text"));
		}
		return labelClosing;
	}

	private JLabel getLabelDownloading() {
		if (labelDownloading == null) {
			labelDownloading = new JLabel(WelnorenLocale.getWelnorenString("DownloadingUpdate.text"));
		}
		return labelDownloading;
	}

	private JLabel getLabelUpdating() {
		if (labelUpdating == null) {
			labelUpdating = new JLabel(WelnorenLocale.getWelnorenString("ApplyingUpdate.text"));
		}
		return labelUpdating;
	}

	/**
	 * Two-row inner grid with the label above the bar and 5 pixels between them. Both fill the
	 * width, because of weightx 1.0 and HORIZONTAL fill.
	 */
	private JPanel getPanelDownloading() {
		if (panelDownloading == null) {
			panelDownloading = new JPanel();
			panelDownloading.setLayout(new GridBagLayout());
			panelDownloading.add(getLabelDownloading(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
			panelDownloading.add(getProgressBarDownloading(), new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
					GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));
		}
		return panelDownloading;
	}

	private JProgressBar getProgressBarDownloading() {
		if (progressBarDownloading == null) {
			progressBarDownloading = new JProgressBar();
			// The bar is indeterminate because nothing in this panel sets a progress value. It
			// just animates while its block is visible.
			progressBarDownloading.setIndeterminate(true);
		}
		return progressBarDownloading;
	}

	/**
	 * Single-column grid with rows 0, 1 and 2, each with a 10-pixel margin on every side. With
	 * weightx 1.0 and horizontal fill, each row stretches to the panel's width.
	 */
	private void initialize() {
		setLayout(new GridBagLayout());
		add(getPanelDownloading(), new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
		add(getLabelClosing(), new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
		add(getLabelUpdating(), new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
	}

}
