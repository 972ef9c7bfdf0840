/*
 * Extends the base envelope import action so that a shapefile importer is offered alongside
 * whatever importers the parent already returns. Only the list of importer filters changes;
 * everything else is left to the parent.
 */
package org.welnoren.swing.geotools.process.interpolation.envelope;

import com.google.common.collect.Iterables;
import com.jgoodies.binding.value.ValueModel;

import java.util.Arrays;

import org.welnoren.model2.coordinate_system.CoordinateSystem;
import org.welnoren.swing.model.process.interpolation.envelope.EnvelopeImporterFileFilter;

public class EnvelopeImportAction extends
		org.welnoren.swing.model.process.interpolation.envelope.EnvelopeImportAction {

	public EnvelopeImportAction(ValueModel selectedEnvelopeModel,
			CoordinateSystem coordinateSystem) {
		super(selectedEnvelopeModel, coordinateSystem);
	}

	@Override
	protected Iterable<? extends EnvelopeImporterFileFilter> getImporters() {
		// Parent importers come first and the shapefile filter last, and a new filter and importer
		// are built on every call.
		return Iterables.concat(super.getImporters(), Arrays
				.asList(new ShapefileEnvelopeImporterFileFilter(
						new ShapefileEnvelopeImporter())));
	}

}
