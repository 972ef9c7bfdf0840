// Stand-in for FisPro's triangular MF adapter: edits the parameters of the MfTriangular held in a channel.
package org.fispro.swing.fis.mf.triangular;

import com.jgoodies.binding.value.ValueModel;

import org.fispro.swing.fis.mf.AbstractMfShapeAdapter;

public class DefaultMfTriangularAdapter extends AbstractMfShapeAdapter implements MfTriangularAdapter {

	public DefaultMfTriangularAdapter(ValueModel mfChannel) {
		super(mfChannel, "a", "b", "c");
	}
}
