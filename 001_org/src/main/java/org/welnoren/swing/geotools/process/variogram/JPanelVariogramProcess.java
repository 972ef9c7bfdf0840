/*
 * Extends the variogram process panel with an attribute sub-panel. The constructor adds the
 * sub-panel to the top-left grid cell once. bind first binds the parent, then gives the adapter's
 * attribute adapter to the sub-panel.
 */
package org.welnoren.swing.geotools.process.variogram;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import org.welnoren.swing.geotools.JPanelAttribute;
import org.welnoren.swing.geotools.model.process.variogram.VariogramProcessAdapter;

public class JPanelVariogramProcess extends
		org.welnoren.swing.r.variogram.JPanelVariogramProcess {

	public JPanelVariogramProcess() {
		super();
		initialize();
	}

	private JPanelAttribute panelAttribute;

	/**
	 * GridBagConstraints are passed here, so this relies on the parent panel using a
	 * GridBagLayout.
	 */
	private void initialize() {
		this.add(getPanelAttribute(), new GridBagConstraints(0, 0, 1, 1, 0.0,
				0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
	}

	public void bind(VariogramProcessAdapter variogramAdapter) {
		super.bind(variogramAdapter);
		getPanelAttribute().bind(variogramAdapter.getAttributeAdapter());
	}

	/**
	 * Created lazily on first use, so initialize and bind work on the same instance.
	 */
	private JPanelAttribute getPanelAttribute() {
		if (this.panelAttribute == null) {
			this.panelAttribute = new JPanelAttribute();
		}
		return this.panelAttribute;
	}

}
