// Stand-in for FisPro's trapezoidal MF adapter: edits the parameters of the MfTrapezoidal held in a channel.
package org.fispro.swing.fis.mf.trapezoidal;

import com.jgoodies.binding.value.ValueModel;

import org.fispro.swing.fis.mf.AbstractMfShapeAdapter;

public class DefaultMfTrapezoidalAdapter extends AbstractMfShapeAdapter implements MfTrapezoidalAdapter {

	public DefaultMfTrapezoidalAdapter(ValueModel mfChannel) {
		super(mfChannel, "a", "b", "c", "d");
	}
}
