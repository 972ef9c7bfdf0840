package org.welnoren.model2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.welnoren.model2.coordinate_system.chooser.CoordinateSystemChooserModel;
import org.welnoren.model2.coordinate_system.chooser.item.CoordinateSystemItem;
import org.welnoren.model2.coordinate_system.chooser.item.CoordinateSystemItemUtils;
import org.welnoren.model2.coordinate_system.chooser.item.CoordinateSystemItemValidator;
import org.welnoren.model2.coordinate_system.chooser.item.DefaultCoordinateSystemItem;
import org.welnoren.model2.coordinate_system.epsg.EpsgCoordinateSystem;
import org.welnoren.model2.coordinate_system.generic.GenericCoordinateSystem;

import si.uom.NonSI;

class CoordinateSystemChooserTest {

	@Test
	void filtersTheKnownSystemsByEveryTypedWord() {
		CoordinateSystemChooserModel chooser = new CoordinateSystemChooserModel();
		chooser.setFilter("lambert 93");
		List<CoordinateSystemItem> filtered = chooser.getFilteredCoordinateSystems();
		assertEquals(1, filtered.size());
		assertEquals(2154, filtered.get(0).getCode());
		chooser.setFilter("UTM ZONE 31n");
		assertTrue(chooser.getFilteredCoordinateSystems().contains(new DefaultCoordinateSystemItem(32631)));
		assertTrue(chooser.getFilteredCoordinateSystems().contains(new DefaultCoordinateSystemItem(25831)));
		chooser.setFilter("");
		assertEquals(chooser.getAllCoordinateSystems(), chooser.getFilteredCoordinateSystems());
	}

	@Test
	void itemsGiveTheirSystemAndUnknownOnesAreRefused() {
		assertEquals(new GenericCoordinateSystem(),
				CoordinateSystemItemUtils.getCoordinateSystem(new DefaultCoordinateSystemItem(404000)));
		assertEquals(NonSI.DEGREE_ANGLE, CoordinateSystemItemUtils
				.getCoordinateSystem(new DefaultCoordinateSystemItem(4326)).getUnit());
		assertEquals("EPSG:2154 - RGF93 v1 / Lambert-93", new EpsgCoordinateSystem(2154).getName());
		CoordinateSystemItemValidator validator = new CoordinateSystemItemValidator();
		assertTrue(validator.validate(null).hasErrors());
		assertTrue(validator.validate(new DefaultCoordinateSystemItem(99999)).hasErrors());
		assertTrue(validator.validate(new DefaultCoordinateSystemItem(2154)).isEmpty());
	}
}
