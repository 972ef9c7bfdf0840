// Stand-in for FisPro's semi-trapezoidal inf MF adapter.
package org.fispro.swing.fis.mf.trapezoidal.inf;

import org.fispro.swing.fis.mf.MfShapeAdapter;

public interface MfSemiTrapezoidalInfAdapter extends MfShapeAdapter {
}
