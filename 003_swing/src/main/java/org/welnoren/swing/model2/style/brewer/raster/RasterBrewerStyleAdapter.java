/*
 * Adds an interpolation value model to the brewer style adapter contract for raster styles.
 */
package org.welnoren.swing.model2.style.brewer.raster;

import com.jgoodies.binding.value.ValueModel;

import org.welnoren.swing.model2.style.brewer.BrewerStyleAdapter;

public interface RasterBrewerStyleAdapter extends BrewerStyleAdapter {
	ValueModel getInterpolationModel();
}
