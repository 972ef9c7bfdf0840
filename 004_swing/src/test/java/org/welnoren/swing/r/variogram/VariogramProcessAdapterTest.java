/*
 * Tests the variogram workflow on the meuse data end to end. Binding the panel computes the
 * variogram with gstat's default classes and fits a spherical model whose range is near 900 m.
 * Then 10 boundaries and the cloud option are set and the variogram is computed again. Finally,
 * edited fitting values are saved through the dialog's first option, with a timer driving the file
 * chooser, and read back from the file.
 */
package org.welnoren.swing.r.variogram;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.base.Optional;
import com.jgoodies.binding.beans.Model;

import java.awt.Window;
import java.nio.file.Path;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.Timer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.rosuda.REngine.REngine;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.util.swing.SwingUtilities;
import org.welnoren.model.process.FeaturableProcess;
import org.welnoren.model.process.variogram.Fitting;
import org.welnoren.model.process.variogram.VariogramProcess;
import org.welnoren.r.variogram.BoundariesModel;
import org.welnoren.r.variogram.VariogramResult;
import org.welnoren.r.variogram.persistence.XMLPersistence;
import org.welnoren.r2.RWelnoRen;
import org.welnoren.swing.r.RTestData;
import org.welnoren.swing.r2.initializer.RTestSupport;

class VariogramProcessAdapterTest {

	@Test
	void computesTheVariogramFitsItAndSavesTheFitting(@TempDir Path directory) throws Exception {
		try (AnnotationConfigApplicationContext context = RTestSupport.createContext()) {
			RWelnoRen rWelnoRen = new RWelnoRen();
			REngine rEngine = RTestSupport.startR(rWelnoRen);
			try {
				RTestData meuse = new RTestData(rEngine);
				Fitting fitting = new Fitting();
				// A local process class returns the shared meuse process and fitting, so the test
				// can inspect what the adapter writes into that fitting.
				@SuppressWarnings("serial")
				class TestVariogramProcess extends Model implements VariogramProcess {

					@Override
					public FeaturableProcess getFeaturableProcess() {
						return meuse;
					}

					@Override
					public Fitting getFitting() {
						return fitting;
					}
				}
				VariogramProcess variogramProcess = new TestVariogramProcess();
				VariogramProcessAdapter<VariogramProcess> adapter = new VariogramProcessAdapter<VariogramProcess>(
						meuse.getFeaturableProcessAdapter(), variogramProcess) {
				};
				new JPanelVariogramProcess().bind(adapter);
				// gstat's default classes, and a spherical model fitted with a range of about 900 m
				assertEquals(15, adapter.getVariogramComputerModel().getResult().getNp().length);
				assertTrue(fitting.getFittingResult().isConverge());
				assertEquals("Sph", fitting.getMethod());
				assertTrue(fitting.getRange() > 500 && fitting.getRange() < 1500, "range " + fitting.getRange());
				assertTrue(adapter.getFittingResultAdapter().getBean().isConverge());

				BoundariesModel boundaries = new BoundariesModel(meuse.getLocations());
				boundaries.setPoints(10);
				// Boundaries are optional, so the value is wrapped in Guava's Optional.
				adapter.getVariogramAdapter().setValue("boundaries", Optional.of(boundaries));
				adapter.getVariogramAdapter().setValue("cloud", true);
				adapter.getVariogramComputerModel().compute();
				VariogramResult result = adapter.getVariogramComputerModel().getResult();
				assertEquals(10, result.getNp().length);
				assertEquals(10, result.getCloudResult().getSup().length);
				// With the cloud on, each class's gamma must lie between that class's cloud inf
				// and sup values.
				for (int i = 0; i < 10; i++) {
					assertTrue(result.getCloudResult().getInf()[i] <= result.getGamma()[i]
							&& result.getGamma()[i] <= result.getCloudResult().getSup()[i]);
				}

				// The fitting's curve must still hold points after the recomputation.
				assertFalse(fitting.getFittingResult().getDist().length == 0);

				// another model and values typed in the dialog, then Save as... with a name
				// without extension
				adapter.getFittingAdapter().setValue("method", "Gau");
				adapter.getFittingAdapter().setValue("nugget", 0.05);
				adapter.getFittingAdapter().setValue("range", 600.0);
				// The chooser dialog blocks inside doClick, so a 100 ms timer polls the showing
				// windows for a JFileChooser. When it finds one, it stops itself, selects the file
				// meuse and approves it.
				Timer chooser = new Timer(100, null);
				chooser.addActionListener(e -> Arrays.stream(Window.getWindows()).filter(Window::isShowing)
						.flatMap(window -> SwingUtilities.getAllComponents(window, JFileChooser.class).stream())
						.findFirst().ifPresent(fileChooser -> {
							chooser.stop();
							fileChooser.setSelectedFile(directory.resolve("meuse").toFile());
							fileChooser.approveSelection();
						}));
				chooser.start();
				try {
					// invokeAndWait runs the click on the event dispatch thread and returns once
					// the modal chooser and the save have finished.
					javax.swing.SwingUtilities.invokeAndWait(((JButton) adapter.getOptions()[0])::doClick);
				} finally {
					// The timer is stopped again in finally, in case the click failed before the
					// timer found a chooser.
					chooser.stop();
				}
				// The name was given without an extension, so the file read back is the one
				// carrying the .variogram extension.
				Fitting imported = XMLPersistence.getInstance().importFrom(directory.resolve("meuse.variogram").toFile());
				assertEquals("Gau", imported.getMethod());
				assertEquals(0.05, imported.getNugget());
				// The sill was not edited, so the saved value must equal the fitting's current
				// sill.
				assertEquals(fitting.getSill(), imported.getSill());
				assertEquals(600.0, imported.getRange());
			} finally {
				RTestSupport.stopR(rWelnoRen);
			}
		}
	}
}
