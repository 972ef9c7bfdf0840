package org.welnoren.model2.source.empty;

import org.welnoren.model2.source.Source;

/**
 * Marks a source that stands for "no data yet" (a process result not computed, an unset border).
 */
public interface EmptySource extends Source {

	/** True for null and for empty sources. */
	static boolean isEmpty(Object source) {
		return source == null || source instanceof EmptySource;
	}
}
