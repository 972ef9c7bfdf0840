/*
 * Adapts a value model holding a contour for a view that shows files. A read-only converter
 * extracts the contour's file, and the fileable adapter is built on top of that converter.
 */
package org.welnoren.swing.model2.contour.file;

import com.jgoodies.binding.value.ValueModel;

import org.util.swing.io.DefaultFileableAdapter;
import org.util.swing.io.FileableAdapter;

public class DefaultFileContourAdapter implements FileContourAdapter {

    private final FileableAdapter fileableAdapter;

    private final FileContourConverter fileContourConverter;

    public DefaultFileContourAdapter(ValueModel contourModel) {
	super();
	fileContourConverter = new FileContourConverter(contourModel);
	fileableAdapter = new DefaultFileableAdapter(fileContourConverter);
    }

    @Override
    public void release() {
	// The adapter built on the converter is released before the converter it depends on.
	fileableAdapter.release();
	fileContourConverter.release();
    }

    @Override
    public FileableAdapter getFileableAdapter() {
	return fileableAdapter;
    }

}
