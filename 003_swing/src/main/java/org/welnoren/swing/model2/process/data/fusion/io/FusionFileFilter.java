/*
 * A file chooser filter for fusion files with the "xml" extension. Its description is the
 * localized "DataFusionFile.text" string, and a default extension filter is wrapped by the
 * extension decorator.
 */
package org.welnoren.swing.model2.process.data.fusion.io;

import org.welnoren.i18n.WelnorenLocale;
import org.util.swing.filechooser.filter.extension.DefaultExtensionFileFilter;
import org.util.swing.filechooser.filter.extension.ExtensionFileFilterDecorator;

public class FusionFileFilter extends ExtensionFileFilterDecorator {

    public FusionFileFilter() {
        super(new DefaultExtensionFileFilter(
                WelnorenLocale.getWelnorenString("DataFusionFile.text"), "xml"));
    }

}
