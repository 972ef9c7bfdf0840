// Stand-in for FisPro's semi-trapezoidal inf MF adapter: edits the parameters of the MfSemiTrapezoidalInf held in a channel.
package org.fispro.swing.fis.mf.trapezoidal.inf;

import com.jgoodies.binding.value.ValueModel;

import org.fispro.swing.fis.mf.AbstractMfShapeAdapter;

public class DefaultMfsemiTrapezoidalInfAdapter extends AbstractMfShapeAdapter implements MfSemiTrapezoidalInfAdapter {

	public DefaultMfsemiTrapezoidalInfAdapter(ValueModel mfChannel) {
		super(mfChannel, "a", "b", "c");
	}
}
