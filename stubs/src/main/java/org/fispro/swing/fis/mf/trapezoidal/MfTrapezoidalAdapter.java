// Stand-in for FisPro's trapezoidal MF adapter.
package org.fispro.swing.fis.mf.trapezoidal;

import org.fispro.swing.fis.mf.MfShapeAdapter;

public interface MfTrapezoidalAdapter extends MfShapeAdapter {
}
