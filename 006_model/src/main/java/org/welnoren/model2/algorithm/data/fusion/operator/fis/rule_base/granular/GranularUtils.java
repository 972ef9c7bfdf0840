/*
 * Maps granular elements to their granularities as an immutable list, in list order: premisses
 * with 2, 3 and 5 sets give [2, 3, 5].
 */
package org.welnoren.model2.algorithm.data.fusion.operator.fis.rule_base.granular;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class GranularUtils {

	private GranularUtils() {
	}

	public static List<Integer> toGranularities(List<? extends Granular> granulars) {
		ImmutableList.Builder<Integer> granularities = ImmutableList.builder();
		for (Granular granular : granulars) {
			granularities.add(granular.getGranularity());
		}
		return granularities.build();
	}
}
