/*
 * Wraps a single JPanelSizeable in a one-cell grid-bag layout and forwards binding to it:
 * bindEqualWidthAdapter takes the adapter's sizeable adapter and hands it to the nested panel. The
 * getter creates the nested panel lazily, so the constructor's layout and any later binding reach
 * the same instance.
 */
package org.welnoren.swing.model2.algorithm.histogram.bin.equal.width;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import org.welnoren.swing.model2.algorithm.histogram.bin.sizeable.JPanelSizeable;

/**
 * The Class JPanelEqualWidth.
 */
public class JPanelEqualWidth extends JPanel {

	/** The panel sizeable. */
	private JPanelSizeable panelSizeable;

	/**
	 * Instantiates a new jPanel equal width.
	 */
	public JPanelEqualWidth() {
		super();
		initialize();
	}

	/**
	 * Bind equal width adapter.
	 * 
	 * @param equalWidthAdapter
	 *            the equal width adapter
	 */
	public void bindEqualWidthAdapter(EqualWidthAdapter equalWidthAdapter) {
		// A null adapter throws here before the nested panel is touched.
		getPanelSizeable().bindSizeableAdapter(
				equalWidthAdapter.getSizeableAdapter());
	}

	private JPanelSizeable getPanelSizeable() {
		// Lazy creation keeps one instance shared by initialize and bindEqualWidthAdapter.
		if (panelSizeable == null) {
			panelSizeable = new JPanelSizeable();
		}
		return panelSizeable;
	}

	private void initialize() {
		GridBagLayout gridBagLayout = new GridBagLayout();
		this.setLayout(gridBagLayout);
		this.add(
				getPanelSizeable(),
				new GridBagConstraints(0, 0, 1, 1, 0, 0,
						GridBagConstraints.WEST,
						GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
	}
}
