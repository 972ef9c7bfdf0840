/*
 * Holds the options: an action around the given RWelnoRen instance and a model of the program's
 * locale, which the owner must release once done.
 */
package org.welnoren.swing.app.action;

import com.jgoodies.binding.value.ValueModel;

import javax.swing.Action;

import org.util.i18n.LocaleModel;
import org.welnoren.r2.RWelnoRen;
import org.welnoren.swing.options.OptionsAdapter;
import org.welnoren.swing.r2.action.RWelnoRenAction;

/**
 * The options: the R dialog of the program's R, and the language.
 */
public class DefaultOptionsAdapter implements OptionsAdapter {

	private final Action rAction;
	private final LocaleModel localeModel = new LocaleModel();

	public DefaultOptionsAdapter(RWelnoRen rWelnoRen) {
		rAction = new RWelnoRenAction(rWelnoRen);
	}

	@Override
	public Action getRAction() {
		return rAction;
	}

	@Override
	public ValueModel getLocaleModel() {
		return localeModel;
	}

	@Override
	public void release() {
		// Only the locale model is released; the R action is kept as it is.
		localeModel.release();
	}
}
