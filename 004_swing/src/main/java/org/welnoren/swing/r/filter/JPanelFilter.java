/*
 * Places a range histogram panel in a GridBagLayout and passes the filter process adapter on to it
 * when bound.
 */
package org.welnoren.swing.r.filter;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import org.welnoren.model.process.filter.FilterProcess;

/**
 * The filter dialog: the range histogram in row 1, row 0 being left for the attribute.
 */
public class JPanelFilter extends JPanel {

	private JPanelRangeHistogram panelRangeHistogram;

	public JPanelFilter() {
		initialize();
	}

	public void bind(FilterProcessAdapter<? extends FilterProcess> filterProcessAdapter) {
		getPanelRangeHistogram().bind(filterProcessAdapter);
	}

	/**
	 * Created on first call, so initialize and bind work on the same instance.
	 */
	private JPanelRangeHistogram getPanelRangeHistogram() {
		if (panelRangeHistogram == null) {
			panelRangeHistogram = new JPanelRangeHistogram();
		}
		return panelRangeHistogram;
	}

	private void initialize() {
		setLayout(new GridBagLayout());
		// Row 1 with both weights at 1 lets the histogram take all the spare space.
		add(getPanelRangeHistogram(), new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(5, 0, 0, 0), 0, 0));
	}
}
