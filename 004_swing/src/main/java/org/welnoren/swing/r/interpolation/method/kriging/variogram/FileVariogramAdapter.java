/*
 * A typed front for a presentation adapter over a file variogram model: it returns the wrapped
 * bean and writes the "file" and "fitting" properties by name through setValue. These are the same
 * two names the buffered adapter connects.
 */
package org.welnoren.swing.r.interpolation.method.kriging.variogram;

import java.io.File;

import org.welnoren.model.process.variogram.Fitting;
import org.welnoren.r.interpolation.method.kriging.variogram.FileVariogramModel;
import org.util.swing.jgoodies.binding.AbstractPresentationAdapter;
import org.util.swing.jgoodies.binding.PresentationAdapter;

public class FileVariogramAdapter extends
		AbstractPresentationAdapter<FileVariogramModel> {

	public FileVariogramAdapter(
			PresentationAdapter<FileVariogramModel> presentationAdapter) {
		super(presentationAdapter);
	}

	public FileVariogramModel getFileVariogramModel() {
		return getBean();
	}

	public void setFile(File file) {
		setValue("file", file);
	}

	public void setFitting(Fitting fitting) {
		setValue("fitting", fitting);
	}

}
