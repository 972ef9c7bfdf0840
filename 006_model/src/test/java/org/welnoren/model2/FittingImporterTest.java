/*
 * Tests reading a saved variogram fitting from its XML file and checking it with FittingValidator,
 * including the semivariance the model gives and the cases the validator refuses.
 */
package org.welnoren.model2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.welnoren.model2.process.variogram.fitting.Fitting;
import org.welnoren.model2.process.variogram.fitting.FittingValidator;
import org.welnoren.model2.process.variogram.fitting.importer.FittingImporter;
import org.welnoren.model2.process.variogram.fitting.method.FittingMethod;

class FittingImporterTest {

	@TempDir
	Path folder;

	/**
	 * Every call writes to the same file name, replacing earlier content.
	 */
	private File write(String xml) throws Exception {
		return Files.writeString(folder.resolve("field.variogram"), xml).toFile();
	}

	@Test
	void importsTheSavedVariogram() throws Exception {
		// The method tag Sph maps to FittingMethod.SPH and the numeric tags to nugget, sill and
		// a1.
		Fitting fitting = new FittingImporter().importFrom(write(
				"<?xml version=\"1.0\" encoding=\"UTF-8\"?><variogram>\n <method>Sph</method>\n <nugget>0.05</nugget>\n"
						+ " <sill>0.59</sill>\n <a1>896.0</a1>\n</variogram>"));
		assertEquals(FittingMethod.SPH, fitting.getMethod());
		assertEquals(0.59, fitting.getSill());
		assertEquals(896, fitting.getA1());
		assertTrue(new FittingValidator().validate(fitting).isEmpty());
		// The distance 1000 lies beyond the range 896, where the spherical model is flat at nugget
		// + sill = 0.05 + 0.59 = 0.64.
		assertEquals(0.64, fitting.semivariance(1000), 1e-12);
	}

	@Test
	void rejectsOtherFilesAndUnusableModels() throws Exception {
		// A file whose root is not variogram is refused with an IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> new FittingImporter().importFrom(write("<fis/>")));
		// A Matérn model is read without error, and only the validator rejects it.
		Fitting matern = new FittingImporter().importFrom(
				write("<variogram><method>Mat</method><nugget>0</nugget><sill>1</sill><a1>10</a1></variogram>"));
		assertTrue(new FittingValidator().validate(matern).hasErrors());
		// Exponential fittings with a zero in either of the last two arguments are both refused.
		assertTrue(new FittingValidator().validate(new Fitting(FittingMethod.EXP, 0, 1, 0)).hasErrors());
		assertTrue(new FittingValidator().validate(new Fitting(FittingMethod.EXP, 0, 0, 5)).hasErrors());
	}
}
