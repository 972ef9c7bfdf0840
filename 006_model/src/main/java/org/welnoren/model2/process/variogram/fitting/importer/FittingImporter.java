package org.welnoren.model2.process.variogram.fitting.importer;

import java.io.File;

import org.springframework.stereotype.Component;
import org.welnoren.model2.process.variogram.fitting.Fitting;
import org.welnoren.model2.process.variogram.fitting.method.FittingMethod;
import org.welnoren.r.variogram.persistence.XMLPersistence;

/**
 * Reads a fitting from a ".variogram" file, as the variogram dialog saves it (see XMLPersistence).
 * A model code the program cannot krige with gives a fitting without method.
 */
@Component("fittingImporter")
public class FittingImporter {

	public Fitting importFrom(File file) throws Exception {
		org.welnoren.model.process.variogram.Fitting fitting = XMLPersistence.getInstance().importFrom(file);
		return new Fitting(FittingMethod.getFittingMethod(fitting.getMethod()), fitting.getNugget(),
				fitting.getSill(), fitting.getRange());
	}
}
