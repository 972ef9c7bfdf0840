package org.util.swing.i18n;

import java.util.Locale;

import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;

import com.jgoodies.binding.adapter.RadioButtonAdapter;
import com.jgoodies.binding.value.ValueModel;

import org.util.i18n.Translatable;
import org.util.i18n.UtilLocale;

/**
 * A menu choosing one of the locales of the application, each named in its own language.
 */
public class JMenuLocale extends JMenu implements Translatable {

	public JMenuLocale() {
		translate();
	}

	/**
	 * One item per locale, selected while the model holds that locale; choosing it sets the model.
	 */
	public void bindLocaleModel(ValueModel localeModel) {
		removeAll();
		for (Locale locale : UtilLocale.getLocales()) {
			JRadioButtonMenuItem menuItem = new JRadioButtonMenuItem(locale.getDisplayName(locale));
			menuItem.setModel(new RadioButtonAdapter(localeModel, locale));
			add(menuItem);
		}
	}

	@Override
	public void translate() {
		setText(UtilLocale.getUtilString("Language.text"));
	}
}
