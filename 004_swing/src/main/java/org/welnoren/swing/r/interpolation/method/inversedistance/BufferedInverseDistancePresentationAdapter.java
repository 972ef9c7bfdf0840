/*
 * A presentation adapter for an InverseDistanceMethod whose edits go to a separate buffered method
 * instead of the original bean. The constructor ties the maxDistance and weightingPower value
 * models to that buffered method.
 */
package org.welnoren.swing.r.interpolation.method.inversedistance;

import com.jgoodies.binding.beans.PropertyConnector;

import org.welnoren.r.interpolation.method.inversedistance.InverseDistanceMethod;
import org.util.swing.jgoodies.binding.BufferedPresentationAdapter;

public class BufferedInverseDistancePresentationAdapter extends
		BufferedPresentationAdapter<InverseDistanceMethod> {

	private final InverseDistanceMethod bufferedInverseDistanceMethod;

	public BufferedInverseDistancePresentationAdapter(
			InverseDistanceMethod bean) {
		super(bean);
		// Starts as a new default method, not a clone, so it gets values only through the two
		// connections below.
		this.bufferedInverseDistanceMethod = new InverseDistanceMethod();
		// connectAndUpdate first copies the model's current value into the buffered bean and then
		// keeps the two in step.
		PropertyConnector.connectAndUpdate(getModel("maxDistance"),
				getBufferedBean(), "maxDistance");
		PropertyConnector.connectAndUpdate(getModel("weightingPower"),
				getBufferedBean(), "weightingPower");
	}

	@Override
	protected InverseDistanceMethod getBufferedBean() {
		return bufferedInverseDistanceMethod;
	}

}
