/*
 * Swing form for sampling settings: a nested source panel and four fields using the unsigned
 * integer formatter, for sampling size, max row sampled, buffer rows and buffer vines. Getters
 * create components on first call, initialize lays them out in a two-column grid, and
 * bindSamplingAdapter connects them to a SamplingAdapter's value models.
 */
package org.welnoren.swing.model2.algorithm.geovit.sampling;

import com.jgoodies.binding.adapter.Bindings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.text.DefaultFormatterFactory;

import org.welnoren.swing.model2.algorithm.geovit.sampling.source.JPanelSource;
import org.util.swing.text.NumberFormatterUtils;

public class JPanelSampling extends JPanel {

	private JLabel labelSource;
	private JPanelSource panelSource;
	private JLabel labelSamplingSize;
	private JLabel labelMaxRowSampled;
	private JLabel labelBufferRows;
	private JLabel labelBufferVines;
	private JFormattedTextField textFieldSamplingSize;
	private JFormattedTextField textFieldMaxRowSampled;
	private JFormattedTextField textFieldBufferRows;
	private JFormattedTextField textFieldBufferVines;

	public JPanelSampling() {
		initialize();
	}

	/**
	 * With false the layout is skipped; the getters still create each component when first asked,
	 * so binding works on a panel that was never laid out.
	 */
	public JPanelSampling(boolean initialize) {
		if (initialize) {
			initialize();
		}
	}

	public void bindSamplingAdapter(SamplingAdapter samplingAdapter) {
		// The source panel binds to the nested SourceAdapter rather than to getSourceModel
		// directly.
		getPanelSource().bindSourceAdapter(samplingAdapter.getSourceAdapter());
		// Each field binds its formatted value, so the models receive numbers parsed by the
		// unsigned integer formatter, not raw text.
		Bindings.bind(getTextFieldSamplingSize(),
				samplingAdapter.getSamplingSizeModel());
		Bindings.bind(getTextFieldMaxRowSampled(),
				samplingAdapter.getMaxRowSampledModel());
		Bindings.bind(getTextFieldBufferRows(),
				samplingAdapter.getBufferRowsModel());
		Bindings.bind(getTextFieldBufferVines(),
				samplingAdapter.getBufferVinesModel());
	}

	public JLabel getLabelBufferRows() {
		if (labelBufferRows == null) {
			labelBufferRows = new JLabel("Buffer rows");
		}
		return labelBufferRows;
	}

	public JLabel getLabelBufferVines() {
		if (labelBufferVines == null) {
			labelBufferVines = new JLabel("Buffer vines");
		}
		return labelBufferVines;
	}

	public JLabel getLabelMaxRowSampled() {
		if (labelMaxRowSampled == null) {
			labelMaxRowSampled = new JLabel("Max row sampled");
		}
		return labelMaxRowSampled;
	}

	public JLabel getLabelSamplingSize() {
		if (labelSamplingSize == null) {
			labelSamplingSize = new JLabel("Sampling size");
		}
		return labelSamplingSize;
	}

	public JLabel getLabelSource() {
		if (labelSource == null) {
			labelSource = new JLabel("Source");
		}
		return labelSource;
	}

	public JPanelSource getPanelSource() {
		if (panelSource == null) {
			panelSource = new JPanelSource();
		}
		return panelSource;
	}

	public JFormattedTextField getTextFieldBufferRows() {
		if (textFieldBufferRows == null) {
			textFieldBufferRows = new JFormattedTextField();
			// Ten columns set the preferred width, which the grid keeps because these fields have
			// no fill; each numeric field repeats this setup.
			textFieldBufferRows.setColumns(10);
			textFieldBufferRows
					.setFormatterFactory(new DefaultFormatterFactory(NumberFormatterUtils.getUnsignedIntegerFormatter()));
		}
		return textFieldBufferRows;
	}

	public JFormattedTextField getTextFieldBufferVines() {
		if (textFieldBufferVines == null) {
			textFieldBufferVines = new JFormattedTextField();
			textFieldBufferVines.setColumns(10);
			textFieldBufferVines
					.setFormatterFactory(new DefaultFormatterFactory(NumberFormatterUtils.getUnsignedIntegerFormatter()));
		}
		return textFieldBufferVines;
	}

	public JFormattedTextField getTextFieldMaxRowSampled() {
		if (textFieldMaxRowSampled == null) {
			textFieldMaxRowSampled = new JFormattedTextField();
			textFieldMaxRowSampled.setColumns(10);
			textFieldMaxRowSampled
					.setFormatterFactory(new DefaultFormatterFactory(NumberFormatterUtils.getUnsignedIntegerFormatter()));
		}
		return textFieldMaxRowSampled;
	}

	public JFormattedTextField getTextFieldSamplingSize() {
		if (textFieldSamplingSize == null) {
			textFieldSamplingSize = new JFormattedTextField();
			textFieldSamplingSize.setColumns(10);
			textFieldSamplingSize
					.setFormatterFactory(new DefaultFormatterFactory(NumberFormatterUtils.getUnsignedIntegerFormatter()));
		}
		return textFieldSamplingSize;
	}

	/**
	 * Column 0 holds labels anchored east, column 1 holds the editors with a 5-pixel left gap.
	 * Only the source panel has weightx 1, so column 1 takes the extra width.
	 */
	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		setLayout(gridBagLayout);

		// Rows by i: source 0, sampling size 1, max row sampled 2, buffer rows 3, buffer vines 4.
		int i = 0;
		add(getLabelSource(),
				new GridBagConstraints(0, i, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		// Horizontal fill lets the source panel widen with the form while the number fields keep
		// their preferred size.
		add(getPanelSource(),
				new GridBagConstraints(1, i, 1, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 0), 0, 0));
		i++;
		add(getLabelSamplingSize(),
				new GridBagConstraints(0, i, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		// The sampling size row has no top inset; the rows below it start 5 pixels lower.
		add(getTextFieldSamplingSize(),
				new GridBagConstraints(1, i, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
		i++;
		add(getLabelMaxRowSampled(),
				new GridBagConstraints(0, i, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
		add(getTextFieldMaxRowSampled(),
				new GridBagConstraints(1, i, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		i++;
		add(getLabelBufferRows(),
				new GridBagConstraints(0, i, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
		add(getTextFieldBufferRows(),
				new GridBagConstraints(1, i, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		i++;
		add(getLabelBufferVines(),
				new GridBagConstraints(0, i, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5, 0, 0, 0), 0, 0));
		add(getTextFieldBufferVines(),
				new GridBagConstraints(1, i, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
	}

}
