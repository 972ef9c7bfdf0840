// Stand-in for FisPro's triangular MF adapter.
package org.fispro.swing.fis.mf.triangular;

import org.fispro.swing.fis.mf.MfShapeAdapter;

public interface MfTriangularAdapter extends MfShapeAdapter {
}
