package org.util.swing.functional.distance.minkowski;

import com.jgoodies.binding.value.ValueModel;

/**
 * The power p of a Minkowski distance, (sum |x_i - y_i|^p)^(1/p).
 */
public interface MinkowskiDistanceAdapter {

	ValueModel getPowerModel();
}
