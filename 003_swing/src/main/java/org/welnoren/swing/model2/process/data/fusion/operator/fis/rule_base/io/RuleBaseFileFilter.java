/*
 * Chooser filter that matches the xml extension under the localized RuleBaseFile.text description;
 * it is used for opening and, through the exporter filter, for saving.
 */
package org.welnoren.swing.model2.process.data.fusion.operator.fis.rule_base.io;

import org.welnoren.i18n.WelnorenLocale;
import org.util.swing.filechooser.filter.extension.DefaultExtensionFileFilter;
import org.util.swing.filechooser.filter.extension.ExtensionFileFilterDecorator;

public class RuleBaseFileFilter extends ExtensionFileFilterDecorator {

	public RuleBaseFileFilter() {
		super(new DefaultExtensionFileFilter(
				WelnorenLocale.getWelnorenString("RuleBaseFile.text"), "xml"));
	}
}
