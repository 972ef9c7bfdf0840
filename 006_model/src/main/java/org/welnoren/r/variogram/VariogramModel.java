/*
 * Holds the user's choices for computing a variogram as two bound properties whose setters fire
 * change events: whether to request the cloud, and optional boundaries.
 */
package org.welnoren.r.variogram;

import com.google.common.base.Optional;
import com.jgoodies.binding.beans.Model;

/**
 * How to compute a variogram: with the user's boundaries or gstat's, and with the cloud or not.
 */
public class VariogramModel extends Model {

	public static final String PROPERTY_CLOUD = "cloud";
	public static final String PROPERTY_BOUNDARIES = "boundaries";

	/**
	 * false by default; even when true, the computer leaves out the cloud if there are too many
	 * location pairs.
	 */
	private boolean cloud;
	/**
	 * Absent means the default boundaries: VariogramComputerModel falls back to its own
	 * BoundariesModel.
	 */
	private Optional<BoundariesModel> boundaries = Optional.absent();

	public boolean isCloud() {
		return cloud;
	}

	public void setCloud(boolean cloud) {
		boolean oldCloud = this.cloud;
		this.cloud = cloud;
		firePropertyChange(PROPERTY_CLOUD, oldCloud, cloud);
	}

	public Optional<BoundariesModel> getBoundaries() {
		return boundaries;
	}

	public void setBoundaries(Optional<BoundariesModel> boundaries) {
		Optional<BoundariesModel> oldBoundaries = this.boundaries;
		this.boundaries = boundaries;
		firePropertyChange(PROPERTY_BOUNDARIES, oldBoundaries, boundaries);
	}
}
