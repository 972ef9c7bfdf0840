/*
 * Presentation model for point data read from CSV. It exposes the CSV settings, the X and Y column
 * models, the coordinate system and the OK/Cancel options; release detaches them.
 */
package org.welnoren.swing.data.point.csv;

import com.jgoodies.binding.value.ValueModel;

import org.welnoren.swing.model2.coordinate_system.CoordinateSystemAdapter;
import org.util.swing.data.csv.DataCSVAdapter;
import org.util.swing.option.OptionSupport;

/**
 * @see org.welnoren.data.point.csv.DataPointCSV
 */
public interface DataPointCSVAdapter  extends OptionSupport {

	void release();

	CoordinateSystemAdapter getCoordinateSystemAdapter();
	
	ValueModel getXModel();
	
	ValueModel getYModel();
	
	DataCSVAdapter getDataCSVAdapter();
}
