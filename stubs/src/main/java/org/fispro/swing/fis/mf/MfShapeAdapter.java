// Stand-in for the part FisPro's shape adapters share: one value model per MF parameter.
package org.fispro.swing.fis.mf;

import com.jgoodies.binding.value.ValueModel;

import java.util.List;

public interface MfShapeAdapter {

	List<ValueModel> getParameterModels();

	List<String> getParameterNames();

	void release();
}
