/*
 * A value model whose value is always UtilLocale's current locale; setting it switches that
 * locale. A listener registered in the constructor relays UtilLocale's locale changes as value
 * changes of this model, and release removes it.
 */
package org.util.i18n;

import com.jgoodies.binding.value.AbstractValueModel;

import java.beans.PropertyChangeListener;
import java.util.Locale;

/**
 * Value model over the application locale of UtilLocale; setting a Locale switches it.
 */
public class LocaleModel extends AbstractValueModel {

	/**
	 * Passes on the old and new locale, so views bound to this model also follow locale changes
	 * made elsewhere.
	 */
	private final PropertyChangeListener localeChangeHandler = evt -> fireValueChange(
			evt.getOldValue(), evt.getNewValue());

	public LocaleModel() {
		UtilLocale.addLocaleChangeListener(localeChangeHandler);
	}

	@Override
	public Object getValue() {
		return UtilLocale.getLocale();
	}

	@Override
	public void setValue(Object newValue) {
		UtilLocale.setLocale((Locale) newValue);
	}

	/**
	 * Undoes the registration made in the constructor; until this is called, the model keeps
	 * receiving every locale change.
	 */
	public void release() {
		UtilLocale.removeLocaleChangeListener(localeChangeHandler);
	}
}
