package org.util.r2;

import java.util.Optional;

import org.util.spring.BeanProvider;

public class RUtils {

	/**
	 * The "R" bean, present once R has been found.
	 */
	public static Optional<R> getOptionalR() {
		return Optional.ofNullable(BeanProvider.getBean("R", R.class));
	}
}
