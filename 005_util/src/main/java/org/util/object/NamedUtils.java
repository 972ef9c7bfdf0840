/*
 * Helpers over Named objects: they extract their names and match them by name.
 */
package org.util.object;

import com.google.common.base.Objects;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.List;

public final class NamedUtils {

	private NamedUtils() {
	}

	public static List<String> toNames(Iterable<? extends Named> nameds) {
		return Lists.newArrayList(Iterables.transform(nameds, Named::getName));
	}

	/**
	 * True for a Named whose name equals the given one.
	 */
	public static Predicate<Named> isNamed(final String name) {
		// A null Named never matches; a null name matches only Nameds whose name is null.
		return named -> named != null && Objects.equal(name, named.getName());
	}
}
