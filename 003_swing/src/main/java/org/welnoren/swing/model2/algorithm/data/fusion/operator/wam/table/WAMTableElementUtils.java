/*
 * Builds a Guava function that turns an indexed variable into a table row bound to the given WAM,
 * using the item's index as the weight position and its value as the variable.
 */
package org.welnoren.swing.model2.algorithm.data.fusion.operator.wam.table;

import com.google.common.base.Function;

import org.welnoren.model2.algorithm.data.fusion.operator.wam.WAM;
import org.welnoren.model2.algorithm.data.fusion.variable.Variable;
import org.util.iterator.Indexed;

public class WAMTableElementUtils {

	public static Function<Indexed<Variable>, WAMTableElement> toWAMTableElement(final WAM wam) {
		return new Function<Indexed<Variable>, WAMTableElement>() {
			@Override
			public WAMTableElement apply(Indexed<Variable> indexed) {
				return new WAMTableElement(wam, indexed.value, indexed.index);
			}
		};
	}
}
