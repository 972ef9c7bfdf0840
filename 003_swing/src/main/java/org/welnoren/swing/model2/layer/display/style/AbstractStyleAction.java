package org.welnoren.swing.model2.layer.display.style;

import javax.swing.AbstractAction;

import org.welnoren.i18n.WelnorenLocale;
import org.welnoren.model2.layer.style.Stylable;

/**
 * Abstract class to alleviate the common tasks of classes used to operate on
 * styles.
 */
public abstract class AbstractStyleAction extends AbstractAction {

	protected final Stylable stylable;

	/**
	 * The action's name is always the localized "Style.text" string, and subclasses act on the
	 * given stylable.
	 */
	public AbstractStyleAction(Stylable stylable) {
		super(WelnorenLocale.getWelnorenString("Style.text")); //$NON-NLS-1$
		this.stylable = stylable;
	}
}
