/*
 * Checks the string bundles: the French properties file must carry exactly the keys of the default
 * one, and lookups through WelnorenLocale follow the locale set on UtilLocale, so French text is
 * returned for French and the default text for German.
 */
package org.welnoren.i18n;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Locale;
import java.util.Properties;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;
import org.util.i18n.UtilLocale;

class WelnorenLocaleTest {

	/**
	 * Reads a bundle from the test classpath under the i18n package folder.
	 */
	private static Properties load(String name) throws Exception {
		Properties properties = new Properties();
		properties.load(WelnorenLocaleTest.class.getResourceAsStream("/org/welnoren/i18n/" + name));
		return properties;
	}

	@Test
	void frenchHasEveryKeyAndOtherLanguagesGetEnglish() throws Exception {
		// Keys are copied into sorted sets so the comparison ignores order and reports differences
		// readably.
		assertEquals(new TreeSet<Object>(load("welnoren.properties").keySet()),
				new TreeSet<Object>(load("welnoren_fr.properties").keySet()));
		Locale locale = UtilLocale.getLocale();
		try {
			UtilLocale.setLocale(Locale.FRENCH);
			assertEquals("Couleur", WelnorenLocale.getWelnorenString("Color.text"));
			UtilLocale.setLocale(Locale.GERMAN);
			assertEquals("Color", WelnorenLocale.getWelnorenString("Color.text"));
		} finally {
			// The locale is global state, so it is restored even when an assertion fails.
			UtilLocale.setLocale(locale);
		}
	}
}
