/*
 * File chooser filter for files with the variogram extension. It delegates to an extension filter
 * that uses a localized description.
 */
package org.welnoren.swing.model2.variogram;

import org.welnoren.i18n.WelnorenLocale;
import org.util.swing.filechooser.filter.FileFilterDecorator;
import org.util.swing.filechooser.filter.extension.DefaultExtensionFileFilter;

public class VariogramFileFilter extends FileFilterDecorator {
	
	public static String EXTENSION = "variogram";
	
	public VariogramFileFilter() {
		super(new DefaultExtensionFileFilter(WelnorenLocale
				.getWelnorenString("VariogramFile.text"), EXTENSION));
	}

}
