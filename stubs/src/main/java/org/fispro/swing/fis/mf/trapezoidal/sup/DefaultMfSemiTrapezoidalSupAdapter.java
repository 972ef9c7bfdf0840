// Stand-in for FisPro's semi-trapezoidal sup MF adapter: edits the parameters of the MfSemiTrapezoidalSup held in a channel.
package org.fispro.swing.fis.mf.trapezoidal.sup;

import com.jgoodies.binding.value.ValueModel;

import org.fispro.swing.fis.mf.AbstractMfShapeAdapter;

public class DefaultMfSemiTrapezoidalSupAdapter extends AbstractMfShapeAdapter implements MfSemiTrapezoidalSupAdapter {

	public DefaultMfSemiTrapezoidalSupAdapter(ValueModel mfChannel) {
		super(mfChannel, "a", "b", "c");
	}
}
