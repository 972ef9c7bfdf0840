/*
 * Tests interpolation of the meuse data through the adapter and panel. It first uses the default
 * inverse distance method on a 100 m grid, then kriging with a spherical variogram read from an
 * XML file. A minimal process class stores grid, method, envelope and result, and only setMethod
 * fires a property change. countValues checks that every non-NaN cell lies within a given range
 * and counts those cells, which lets the test compare how many cells each method fills.
 */
package org.welnoren.swing.r.interpolation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jgoodies.binding.beans.Model;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.rosuda.REngine.REngine;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.welnoren.model.FeaturableLayer;
import org.welnoren.model.process.FeaturableProcess;
import org.welnoren.model.process.interpolation.InterpolationProcess;
import org.welnoren.model.process.interpolation.envelope.InterpolationEnvelope;
import org.welnoren.r.interpolation.RInterpolationResult;
import org.welnoren.r.interpolation.method.RInterpolationMethod;
import org.welnoren.r.interpolation.method.inversedistance.InverseDistanceMethod;
import org.welnoren.r.interpolation.method.kriging.KrigingMethod;
import org.welnoren.r.interpolation.method.kriging.variogram.FileVariogramModel;
import org.welnoren.r.variogram.persistence.XMLPersistence;
import org.welnoren.r2.RWelnoRen;
import org.welnoren.swing.model.process.interpolation.envelope.EnvelopeImportAction;
import org.welnoren.swing.r.RTestData;
import org.welnoren.swing.r2.initializer.RTestSupport;

class InterpolationProcessAdapterTest {

	@SuppressWarnings("serial")
	public static class TestInterpolationProcess extends Model implements InterpolationProcess {

		private final RTestData samples;
		/**
		 * This is the cell size of the grid. At 100 it yields 28 columns and 39 rows for these
		 * samples.
		 */
		private double grid = 100;
		private RInterpolationMethod method = new InverseDistanceMethod();
		private InterpolationEnvelope envelope;
		private RInterpolationResult result;

		TestInterpolationProcess(RTestData samples) {
			this.samples = samples;
		}

		@Override
		public FeaturableProcess getFeaturableProcess() {
			return samples;
		}

		@Override
		public FeaturableLayer getSourceLayer() {
			return samples.getSourceLayer();
		}

		public double getGrid() {
			return grid;
		}

		public void setGrid(double grid) {
			this.grid = grid;
		}

		public RInterpolationMethod getMethod() {
			return method;
		}

		public void setMethod(RInterpolationMethod method) {
			RInterpolationMethod oldMethod = this.method;
			this.method = method;
			firePropertyChange("method", oldMethod, method);
		}

		public InterpolationEnvelope getEnvelope() {
			return envelope;
		}

		public void setEnvelope(InterpolationEnvelope envelope) {
			this.envelope = envelope;
		}

		public RInterpolationResult getResult() {
			return result;
		}

		public void setResult(RInterpolationResult result) {
			this.result = result;
		}
	}

	private static int countValues(RInterpolationResult result, double min, double max) {
		int values = 0;
		for (int row = 0; row < result.getRows(); row++) {
			for (int column = 0; column < result.getColumns(); column++) {
				double value = result.getValue(row, column);
				if (!Double.isNaN(value)) {
					// The 1e-9 slack tolerates rounding at the data extremes. NaN cells, which lie
					// outside the hull, are skipped and not counted.
					assertTrue(value >= min - 1e-9 && value <= max + 1e-9);
					values++;
				}
			}
		}
		return values;
	}

	@Test
	void interpolatesByInverseDistanceThenByKrigingInTheConvexHull(@TempDir Path directory) throws Exception {
		try (AnnotationConfigApplicationContext context = RTestSupport.createContext()) {
			RWelnoRen rWelnoRen = new RWelnoRen();
			REngine rEngine = RTestSupport.startR(rWelnoRen);
			try {
				RTestData meuse = new RTestData(rEngine);
				TestInterpolationProcess process = new TestInterpolationProcess(meuse);
				InterpolationProcessAdapter<InterpolationProcess> adapter = new InterpolationProcessAdapter<InterpolationProcess>(
						meuse.getFeaturableProcessAdapter(), process) {

					@Override
					public EnvelopeImportAction getEnvelopeImportAction() {
						return null;
					}
				};
				new JPanelInterpolationProcess().bind(adapter);
				double min = meuse.getData().stream().mapToDouble(Number::doubleValue).min().getAsDouble();
				double max = meuse.getData().stream().mapToDouble(Number::doubleValue).max().getAsDouble();
				// the samples cover 2785 m x 3897 m: 28 x 39 cells of 100 m, those out of the hull without value
				RInterpolationResult inverseDistance = process.getResult();
				assertEquals(28, inverseDistance.getColumns());
				assertEquals(39, inverseDistance.getRows());
				int values = countValues(inverseDistance, min, max);
				// The count must exceed 100 but stay below all 28 x 39 = 1092 cells, because cells
				// outside the hull stay NaN.
				assertTrue(values > 100 && values < 28 * 39, "values " + values);

				Path file = directory.resolve("meuse.variogram");
				// The XML describes a spherical model with nugget 0.05, partial sill 0.59 and
				// range 896 m, where a1 holds the range, in the layout that XMLPersistence reads.
				Files.writeString(file, "<variogram><method>Sph</method><nugget>0.05</nugget><sill>0.59</sill>"
						+ "<a1>896</a1></variogram>");
				FileVariogramModel variogram = new FileVariogramModel();
				variogram.setFile(file.toFile());
				variogram.setFitting(XMLPersistence.getInstance().importFrom(file.toFile()));
				KrigingMethod kriging = new KrigingMethod(meuse.getLocations());
				kriging.setModel(variogram);
				// Each kriging prediction uses at most the 40 nearest samples.
				kriging.setnMax(40);
				assertFalse(kriging.validate().hasErrors());
				// The method is set through the adapter, and the computation is then run
				// explicitly on the computer model.
				adapter.setValue("method", kriging);
				adapter.getInterpolationComputerAdapter().getBean().compute();
				RInterpolationResult krigingResult = process.getResult();
				// Kriging must fill exactly as many cells as inverse distance did. Its values are
				// allowed to pass the data range by up to 1 on each side, whereas inverse distance
				// had to stay within it.
				assertEquals(values, countValues(krigingResult, min - 1, max + 1));
				// The cell at row 20, column 14 must differ between the two methods, which shows
				// that the kriging result replaced the earlier one.
				assertTrue(Math.abs(krigingResult.getValue(20, 14) - inverseDistance.getValue(20, 14)) > 1e-6);
			} finally {
				RTestSupport.stopR(rWelnoRen);
			}
		}
	}
}
