/*
 * A buffered presentation adapter for a KrigingMethod. Edits to nMin, nMax, maxDistance and model
 * go to a clone of the bean, and PropertySender connections keep them in step.
 */
package org.welnoren.swing.r.interpolation.method.kriging;

import org.welnoren.r.interpolation.method.kriging.KrigingMethod;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.swing.jgoodies.binding.BufferedPresentationAdapter;

public class BufferedKrigingAdapter extends
	BufferedPresentationAdapter<KrigingMethod> {

    private final KrigingMethod bufferedKrigingMethod;

    public BufferedKrigingAdapter(KrigingMethod bean) {
	super(bean);
	// A clone, unlike a new default instance, carries over every field, including those not
	// connected below; the cast requires clone to return a KrigingMethod.
	bufferedKrigingMethod = (KrigingMethod) bean.clone();
	PropertySender.connectAndUpdate(getModel("nMin"),
		getBufferedBean(), "nMin");
	PropertySender.connectAndUpdate(getModel("nMax"),
		getBufferedBean(), "nMax");
	PropertySender.connectAndUpdate(getModel("maxDistance"),
		getBufferedBean(), "maxDistance");
	PropertySender.connectAndUpdate(getModel("model"),
		getBufferedBean(), "model");
    }

    @Override
    protected KrigingMethod getBufferedBean() {
	return bufferedKrigingMethod;
    }
}
