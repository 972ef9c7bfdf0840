// Stand-in for FisPro's MF adapter: the shape choice of one MF and an editor for each shape.
package org.fispro.swing.fis.mf;

import com.jgoodies.binding.list.SelectionInList;
import com.jgoodies.binding.value.AbstractConverter;

import org.fispro.fis.mf.Mf;
import org.fispro.swing.fis.mf.trapezoidal.MfTrapezoidalAdapter;
import org.fispro.swing.fis.mf.trapezoidal.inf.MfSemiTrapezoidalInfAdapter;
import org.fispro.swing.fis.mf.trapezoidal.sup.MfSemiTrapezoidalSupAdapter;
import org.fispro.swing.fis.mf.triangular.MfTriangularAdapter;

public interface MfAdapter {

	SelectionInList<Mf> getMfSelectionInList();

	AbstractConverter getMfTriangularBooleanModel();

	AbstractConverter getMfTrapezoidalBooleanModel();

	AbstractConverter getMfSemiTrapezoidalInfBooleanModel();

	AbstractConverter getMfSemiTrapezoidalSupBooleanModel();

	AbstractConverter getNoneMfBooleanModel();

	MfTriangularAdapter getMfTriangularAdapter();

	MfTrapezoidalAdapter getMfTrapezoidalAdapter();

	MfSemiTrapezoidalInfAdapter getMfSemiTrapezoidalInfAdapter();

	MfSemiTrapezoidalSupAdapter getMfSemiTrapezoidalSupAdapter();

	void release();
}
