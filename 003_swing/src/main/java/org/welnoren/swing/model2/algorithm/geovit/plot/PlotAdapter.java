/*
 * Value models for a plot form: name, interrow distance, row orientation as bean value, flag and
 * number, border and unit, plus a file-contour adapter and release.
 */
package org.welnoren.swing.model2.algorithm.geovit.plot;

import com.jgoodies.binding.value.ValueModel;

import org.welnoren.swing.model2.contour.file.FileContourAdapter;

public interface PlotAdapter {
	ValueModel getNameModel();

	ValueModel getInterrowDistanceModel();

	ValueModel getOptionalRowOrientationModel();

	ValueModel isRowOrientationModel();
	
	ValueModel getRowOrientationModel();

	ValueModel getBorderModel();

	ValueModel getUnitModel();
	
	FileContourAdapter getFileContourAdapter();
	
	void release();
}
