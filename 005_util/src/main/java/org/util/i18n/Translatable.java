package org.util.i18n;

/**
 * Something whose texts can be set again for the current locale.
 */
public interface Translatable {

	void translate();
}
