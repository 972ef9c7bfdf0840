/*
 * Stacks the sampling settings, the source raster display, the sampling button, the samples
 * display and the export button in one column. Each child is created lazily by its public getter.
 * bindSamplingProcessAdapter wires each child to the matching part of an adapter.
 */
package org.welnoren.swing.model2.process.geovit.sampling;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.welnoren.swing.model2.algorithm.geovit.sampling.JPanelSampling;
import org.welnoren.swing.model2.layer.display.JPanelDisplayable;

/**
 * The sampling settings, the sampled raster display, the sampling button, then the samples'
 * display and export.
 */
public class JPanelSamplingProcess extends JPanel {

	private JPanelSampling panelSampling;
	private JPanelDisplayable panelDisplayableSource;
	private JButton buttonSampling;
	private JPanelDisplayable panelDisplayableSampling;
	private JButton buttonExportSampling;

	public JPanelSamplingProcess() {
		initialize();
	}

	/**
	 * Binds each child to its model or action from the adapter; the buttons take their text and
	 * enablement from the actions set here.
	 */
	public void bindSamplingProcessAdapter(SamplingProcessAdapter samplingProcessAdapter) {
		getPanelSampling().bindSamplingAdapter(samplingProcessAdapter.getSamplingAdapter());
		getPanelDisplayableSource().bindDisplayableAdapter(samplingProcessAdapter.getSourceDisplayableAdapter());
		getButtonSampling().setAction(samplingProcessAdapter.getSamplingAction());
		getPanelDisplayableSampling().bindDisplayableAdapter(
				samplingProcessAdapter.getSamplingDisplayableAdapter());
		getButtonExportSampling().setAction(samplingProcessAdapter.getExportSamplingAction());
	}

	public JPanelSampling getPanelSampling() {
		if (panelSampling == null) {
			panelSampling = new JPanelSampling();
		}
		return panelSampling;
	}

	public JPanelDisplayable getPanelDisplayableSource() {
		if (panelDisplayableSource == null) {
			panelDisplayableSource = new JPanelDisplayable();
			// Fixed English text, unlike the localized labels of the file panel.
			panelDisplayableSource.setDisplayText("Show sampled raster");
		}
		return panelDisplayableSource;
	}

	public JButton getButtonSampling() {
		if (buttonSampling == null) {
			buttonSampling = new JButton();
		}
		return buttonSampling;
	}

	public JPanelDisplayable getPanelDisplayableSampling() {
		if (panelDisplayableSampling == null) {
			panelDisplayableSampling = new JPanelDisplayable();
			panelDisplayableSampling.setDisplayText("Show samples");
		}
		return panelDisplayableSampling;
	}

	public JButton getButtonExportSampling() {
		if (buttonExportSampling == null) {
			buttonExportSampling = new JButton();
		}
		return buttonExportSampling;
	}

	private void initialize() {
		setLayout(new GridBagLayout());
		// Children appear top to bottom in the order they are added here.
		add(getPanelSampling(), constraints(0));
		add(getPanelDisplayableSource(), constraints(5));
		add(getButtonSampling(), constraints(5));
		add(getPanelDisplayableSampling(), constraints(5));
		add(getButtonExportSampling(), constraints(5));
	}

	/**
	 * A gridwidth of 0 is REMAINDER, so each component ends its row and the next one starts below
	 * it. A weightx of 1.0 with HORIZONTAL fill stretches each to the panel's width, and top is
	 * the gap above it, 0 for the first and 5 for the rest.
	 */
	private static GridBagConstraints constraints(int top) {
		return new GridBagConstraints(GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, 0, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(top, 0, 0, 0), 0, 0);
	}
}
