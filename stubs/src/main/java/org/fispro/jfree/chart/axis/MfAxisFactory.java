// Stand-in for FisPro's MF axis factory: a fixed [0, 1] membership degree axis.
package org.fispro.jfree.chart.axis;

import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;

public final class MfAxisFactory {

	private MfAxisFactory() {
	}

	public static ValueAxis createMfAxis(String label) {
		NumberAxis axis = new NumberAxis(label);
		axis.setAutoRange(false);
		axis.setRange(0, 1.05);
		return axis;
	}
}
