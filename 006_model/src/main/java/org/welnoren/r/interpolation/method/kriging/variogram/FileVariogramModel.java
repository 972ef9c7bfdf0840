/*
 * Holds a variogram imported from a file, as two bound properties whose setters fire change
 * events: the file it came from and the fitting read from it, which is all kriging asks of a
 * Variogram.
 */
package org.welnoren.r.interpolation.method.kriging.variogram;

import java.io.File;

import org.welnoren.model.CloneableModel;
import org.welnoren.model.process.variogram.Fitting;

/**
 * A variogram model imported from a ".variogram" file: "file" and "fitting".
 */
@SuppressWarnings("serial")
public class FileVariogramModel extends CloneableModel implements Variogram {

	private File file;
	/**
	 * Null until set; the kriging validator reports a null fitting.
	 */
	private Fitting fitting;

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		File oldFile = this.file;
		this.file = file;
		firePropertyChange("file", oldFile, file);
	}

	@Override
	public Fitting getFitting() {
		return fitting;
	}

	public void setFitting(Fitting fitting) {
		Fitting oldFitting = this.fitting;
		this.fitting = fitting;
		firePropertyChange("fitting", oldFitting, fitting);
	}
}
