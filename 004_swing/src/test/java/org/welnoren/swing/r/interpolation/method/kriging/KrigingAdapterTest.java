/*
 * Tests that importing a variogram file through the kriging adapter's buffered chain sets both the
 * model and the maximum distance. Ten points on a diagonal serve as locations. The imported range
 * of 30.5 shows at once as maxDistance in the adapter, but the KrigingMethod receives the model
 * and distance only after the trigger commits the buffer.
 */
package org.welnoren.swing.r.interpolation.method.kriging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jgoodies.binding.value.Trigger;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.Point;
import org.welnoren.r.interpolation.method.kriging.KrigingMethod;
import org.welnoren.r.variogram.persistence.XMLPersistence;
import org.welnoren.swing.r.interpolation.JPanelKriging;

class KrigingAdapterTest {

	@Test
	void anImportedVariogramBecomesTheModelAndItsRangeTheMaximumDistance(@TempDir Path directory) throws Exception {
		List<Point> locations = new ArrayList<>();
		// Ten points from (0,0) through (9,9) on one diagonal.
		for (int i = 0; i < 10; i++) {
			locations.add(new GeometryFactory().createPoint(new Coordinate(i, i)));
		}
		KrigingMethod kriging = new KrigingMethod(locations);
		KrigingAdapter adapter = new KrigingAdapter(new BufferedKrigingAdapter(kriging));
		new JPanelKriging().bind(adapter);
		// no variogram yet
		assertTrue(kriging.validate().hasErrors());

		File file = Files.writeString(directory.resolve("field.variogram"),
				"<variogram><method>Exp</method><nugget>1</nugget><sill>2</sill><a1>30.5</a1></variogram>").toFile();
		// as ImportVariogramAction does
		adapter.getFileVariogramAdapter().setFile(file);
		adapter.getFileVariogramAdapter().setFitting(XMLPersistence.getInstance().importFrom(file));
		adapter.setModel(adapter.getFileVariogramModel());
		assertEquals(30.5, adapter.getValue("maxDistance"));
		// The kriging method still has no model, because the edits wait in the buffer until the
		// trigger commits them.
		assertNull(kriging.getModel());

		((Trigger) adapter.getTriggerChannel()).triggerCommit();
		assertEquals("Exp", kriging.getModel().getFitting().getMethod());
		assertEquals(30.5, kriging.getMaxDistance());
		assertFalse(kriging.validate().hasErrors());
	}
}
