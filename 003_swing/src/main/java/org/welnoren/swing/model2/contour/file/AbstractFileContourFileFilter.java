/*
 * Chooser filter that wraps another FileFilter and adds a factory that turns a chosen file into a
 * file contour.
 */
package org.welnoren.swing.model2.contour.file;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import org.welnoren.model2.contour.file.FileContour;
import org.util.swing.filechooser.filter.FileFilterDecorator;

public abstract class AbstractFileContourFileFilter extends FileFilterDecorator {

    public AbstractFileContourFileFilter(FileFilter fileFilter) {
	super(fileFilter);
    }

    /**
     * The import action calls this on the chooser's active filter to build the contour it
     * validates.
     */
    public abstract FileContour getFileContour(File file);
    
}
