package org.welnoren.swing.model2.style.brewer.classification.raster;

import com.jgoodies.binding.value.ValueModel;

import org.welnoren.swing.model2.style.brewer.classification.ClassificationAdapter;

/** Special ClassificationAdapter decorator for interoperability at view with RasterClassification.
 * 
 */
public interface RasterClassificationAdapter extends ClassificationAdapter {
	
	/**
	 * @return ValueModel interoperable with the underlying classification 'interpolation' property
	 */
	ValueModel getInterpolationModel();
	
}
