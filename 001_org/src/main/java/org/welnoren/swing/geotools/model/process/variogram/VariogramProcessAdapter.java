/*
 * Adapts a variogram process for the Swing layer by handing the superclass a
 * FeaturableProcessAdapter built from the process's featurable process.
 */
package org.welnoren.swing.geotools.model.process.variogram;

import org.welnoren.geotools.model.process.variogram.VariogramProcess;
import org.welnoren.swing.geotools.model.AttributeAdapter;
import org.welnoren.swing.geotools.model.process.FeaturableProcessAdapter;

public class VariogramProcessAdapter
		extends org.welnoren.swing.r.variogram.VariogramProcessAdapter<VariogramProcess> {

	public VariogramProcessAdapter(VariogramProcess variogramProcess) throws Exception {
		super(new FeaturableProcessAdapter(variogramProcess.getFeaturableProcess()), variogramProcess);
	}

	@Override
	public AttributeAdapter getAttributeAdapter() {
		return getFeaturableProcessAdapter().getAttributeAdapter();
	}

	/**
	 * Narrows the superclass's return type with a cast to the FeaturableProcessAdapter type that
	 * the constructor passed in.
	 */
	@Override
	public FeaturableProcessAdapter getFeaturableProcessAdapter() {
		return (FeaturableProcessAdapter) super.getFeaturableProcessAdapter();
	}

}
