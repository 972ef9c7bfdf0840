/*
 * Checks that versions compare number by number: 3.10.0 is not less than 3.6, text with a leading
 * label still compares, and 3.6 is not less than 3.6.0.
 */
package org.util.application.version;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class VersionUtilsTest {

	@Test
	void comparesVersionsNumberByNumber() {
		assertTrue(VersionUtils.isLessThanVersion("3.5.3", "3.6"));
		assertTrue(VersionUtils.isLessThanVersion("R version 3.5.1 (2018-07-02)", "3.6"));
		assertFalse(VersionUtils.isLessThanVersion("3.10.0", "3.6"));
		assertFalse(VersionUtils.isLessThanVersion("3.6", "3.6.0"));
		assertFalse(VersionUtils.isLessThanVersion("4.3.2", "3.6"));
	}
}
