// Stand-in for FisPro's message strings (org.fispro.i18n.FisproLocale).
package org.fispro.i18n;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class FisproLocale {

	private FisproLocale() {
	}

	public static String getFisproString(String key) {
		try {
			return ResourceBundle.getBundle("org.fispro.i18n.fispro").getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
