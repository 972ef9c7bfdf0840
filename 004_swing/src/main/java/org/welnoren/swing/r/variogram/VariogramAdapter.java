/*
 * Presents a VariogramModel for binding and owns a nested adapter for its boundaries property,
 * which is created once and released along with this adapter.
 */
package org.welnoren.swing.r.variogram;

import com.jgoodies.binding.PresentationModel;

import org.locationtech.jts.geom.Point;
import org.welnoren.r.variogram.BoundariesModel;
import org.welnoren.r.variogram.VariogramModel;

/**
 * How the variogram is computed; its optional boundaries start from gstat's defaults for the
 * locations.
 */
@SuppressWarnings("serial")
public class VariogramAdapter extends PresentationModel<VariogramModel> {

	private final BoundariesAdapter boundariesAdapter;

	public VariogramAdapter(VariogramModel variogramModel, Iterable<Point> locations) {
		super(variogramModel);
		// The nested adapter works through the value model of the boundaries property, so its
		// edits reach the variogram model. A BoundariesModel built from the locations is handed to
		// it alongside.
		boundariesAdapter = new BoundariesAdapter(getModel(VariogramModel.PROPERTY_BOUNDARIES),
				new BoundariesModel(locations), BoundariesModel.class);
	}

	public BoundariesAdapter getBoundariesAdapter() {
		return boundariesAdapter;
	}

	@Override
	public void release() {
		super.release();
		boundariesAdapter.release();
	}
}
