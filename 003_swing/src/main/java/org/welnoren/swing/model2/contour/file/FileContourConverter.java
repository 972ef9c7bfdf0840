/*
 * Read-only converter view over a value model holding a file contour, exposing that contour's
 * file.
 */
package org.welnoren.swing.model2.contour.file;

import com.jgoodies.binding.value.AbstractConverter;
import com.jgoodies.binding.value.ValueModel;

import java.io.File;

import org.welnoren.model2.contour.file.FileContour;

public class FileContourConverter extends AbstractConverter {

    public FileContourConverter(ValueModel subject) {
	super(subject);
    }

    private File convertFromFileContour(FileContour fileContour) {
	return fileContour.getFile();
    }
    
    @Override
    public Object convertFromSubject(Object subjectValue) {
	// Any subject value that is not a FileContour, including null, converts to null instead of
	// failing.
	return subjectValue instanceof FileContour ? convertFromFileContour((FileContour) subjectValue)
		    : null;
    }

    @Override
    public void setValue(Object newValue) {
	// Writes are rejected, so this view can never change the underlying contour.
	throw new UnsupportedOperationException();
    }

}
