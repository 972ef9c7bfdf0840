package org.util.i18n;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.text.MessageFormat;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JComponent;

/**
 * The application locale and the messages of the utility library.
 */
public final class UtilLocale {

	public static final String PROPERTY_LOCALE = "locale";

	private static final String BUNDLE_NAME = "org.util.i18n.util";

	/** Locales the application is translated into. */
	private static final List<Locale> LOCALES = List.of(Locale.ENGLISH, Locale.FRENCH);

	private static final PropertyChangeSupport SUPPORT = new PropertyChangeSupport(UtilLocale.class);

	private UtilLocale() {
	}

	public static List<Locale> getLocales() {
		return LOCALES;
	}

	public static Locale getLocale() {
		return Locale.getDefault();
	}

	/**
	 * Makes the locale the default one, then tells the listeners so they can translate again.
	 */
	public static void setLocale(Locale locale) {
		Locale oldLocale = getLocale();
		if (locale == null || locale.equals(oldLocale)) {
			return;
		}
		Locale.setDefault(locale);
		JComponent.setDefaultLocale(locale);
		SUPPORT.firePropertyChange(PROPERTY_LOCALE, oldLocale, locale);
	}

	public static void addLocaleChangeListener(PropertyChangeListener listener) {
		SUPPORT.addPropertyChangeListener(PROPERTY_LOCALE, listener);
	}

	public static void removeLocaleChangeListener(PropertyChangeListener listener) {
		SUPPORT.removePropertyChangeListener(PROPERTY_LOCALE, listener);
	}

	public static String getUtilString(String key) {
		return ResourceBundle.getBundle(BUNDLE_NAME, getLocale()).getString(key);
	}

	public static String getUtilPatternString(String key, Object... arguments) {
		return new MessageFormat(getUtilString(key), getLocale()).format(arguments);
	}

	/**
	 * A label text followed by a colon, the French way with a space before it.
	 */
	public static String getUtilSemicolonString(String text) {
		return getUtilPatternString("Semicolon.pattern", text);
	}
}
