// Stand-in for FisPro's semi-trapezoidal sup MF adapter.
package org.fispro.swing.fis.mf.trapezoidal.sup;

import org.fispro.swing.fis.mf.MfShapeAdapter;

public interface MfSemiTrapezoidalSupAdapter extends MfShapeAdapter {
}
