// Stand-in for FisPro's RuleUtils: generation of the complete rule set of a grid partition.
package org.fispro.fis.rule;

import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RuleUtils {

	private RuleUtils() {
	}

	/**
	 * One rule per combination of premisse MFs (1..g for each premisse, the last premisse varying
	 * fastest), with every conclusion at 0.
	 */
	public static List<Rule> generateRules(Iterable<Integer> granularities, int conclusionSize) {
		int[] sizes = toInts(Iterables.toArray(granularities, Integer.class));
		List<Rule> rules = new ArrayList<>();
		if (sizes.length == 0 || Arrays.stream(sizes).anyMatch(size -> size < 1)) {
			return rules;
		}
		int[] premisses = new int[sizes.length];
		Arrays.fill(premisses, 1);
		while (true) {
			rules.add(new RuleModel(premisses, new double[conclusionSize]));
			int i = sizes.length - 1;
			while (i >= 0 && premisses[i] == sizes[i]) {
				premisses[i] = 1;
				i--;
			}
			if (i < 0) {
				return rules;
			}
			premisses[i]++;
		}
	}

	private static int[] toInts(Integer[] values) {
		int[] ints = new int[values.length];
		for (int i = 0; i < values.length; i++) {
			ints[i] = values[i];
		}
		return ints;
	}
}
