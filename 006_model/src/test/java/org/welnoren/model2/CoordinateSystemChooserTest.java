/*
 * Tests the mapping from chooser items to coordinate systems: the generic code gives a generic
 * system, EPSG codes give EPSG systems with their unit and name, and the item validator refuses a
 * null item and an unknown code.
 */
package org.welnoren.model2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.welnoren.model2.coordinate_system.chooser.item.CoordinateSystemItemUtils;
import org.welnoren.model2.coordinate_system.chooser.item.CoordinateSystemItemValidator;
import org.welnoren.model2.coordinate_system.chooser.item.DefaultCoordinateSystemItem;
import org.welnoren.model2.coordinate_system.epsg.EpsgCoordinateSystem;
import org.welnoren.model2.coordinate_system.generic.GenericCoordinateSystem;

import si.uom.NonSI;

class CoordinateSystemChooserTest {

	@Test
	void itemsGiveTheirSystemAndUnknownOnesAreRefused() {
		// The result must equal a freshly built generic system, so the comparison is by value.
		assertEquals(new GenericCoordinateSystem(),
				CoordinateSystemItemUtils.getCoordinateSystem(new DefaultCoordinateSystemItem(CoordinateSystemItemUtils.GENERIC_CODE)));
		// EPSG 4326 is geographic latitude and longitude, hence the degree unit.
		assertEquals(NonSI.DEGREE_ANGLE, CoordinateSystemItemUtils
				.getCoordinateSystem(new DefaultCoordinateSystemItem(4326)).getUnit());
		assertEquals("EPSG:2154 - RGF93 v1 / Lambert-93", new EpsgCoordinateSystem(2154).getName());
		CoordinateSystemItemValidator validator = new CoordinateSystemItemValidator();
		// Both a null item and code 99999 are errors; Lambert-93 passes with no messages at all.
		assertTrue(validator.validate(null).hasErrors());
		assertTrue(validator.validate(new DefaultCoordinateSystemItem(99999)).hasErrors());
		assertTrue(validator.validate(new DefaultCoordinateSystemItem(2154)).isEmpty());
	}
}
