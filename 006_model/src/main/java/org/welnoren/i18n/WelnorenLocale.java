package org.welnoren.i18n;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.util.i18n.UtilLocale;

/**
 * WelnoRen's messages (bundle org.welnoren.i18n.welnoren, English by default), read in the
 * application locale (UtilLocale) each time, so a translate() pass after a locale change shows the
 * new language.
 */
public final class WelnorenLocale {

	public static final String BUNDLE_NAME = "org.welnoren.i18n.welnoren";

	private static final ResourceBundle.Control CONTROL = ResourceBundle.Control
			.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES);

	private WelnorenLocale() {
	}

	public static ResourceBundle getWelnorenBundle() {
		return ResourceBundle.getBundle(BUNDLE_NAME, UtilLocale.getLocale(), CONTROL);
	}

	/** The message of the key, or "!key!" when the bundle lacks it. */
	public static String getWelnorenString(String key) {
		try {
			return getWelnorenBundle().getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}

}
