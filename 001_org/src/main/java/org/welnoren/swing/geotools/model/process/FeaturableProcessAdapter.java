/*
 * Binds a FeaturableProcess to a Swing editor. The constructor creates a data model for the
 * process binding, fills it from the process's source feature source, and links the attribute
 * adapter's descriptor model to the data model's descriptor property. connectAndUpdate pushes the
 * current descriptor across at once, so both sides start in step.
 */
package org.welnoren.swing.geotools.model.process;

import org.welnoren.geotools.model.Data;
import org.welnoren.geotools.model.DataModel;
import org.welnoren.geotools.model.process.FeaturableProcess;
import org.welnoren.swing.geotools.model.AttributeAdapter;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.swing.jgoodies.binding.DefaultPresentationAdapter;
import org.util.swing.jgoodies.binding.PresentationAdapter;

public class FeaturableProcessAdapter extends org.welnoren.swing.model.process.FeaturableProcessAdapter<FeaturableProcess> {

	private AttributeAdapter attributeAdapter;
	
	public FeaturableProcessAdapter(FeaturableProcess bean) {
		super(bean, bean.getLocations(), DataModel.create(FeaturableProcess.BINDING));
		getDataModel().initializeWithFeatureSource(bean.getSourceFeatureSource());
		PropertySender.connectAndUpdate(getAttributeAdapter().getModel("descriptor"), getDataModel(), "descriptor");
	}
	
	@Override
	public AttributeAdapter getAttributeAdapter() {
		AttributeAdapter result;
		if(attributeAdapter != null) {
			result = attributeAdapter;
		} else {
			// The constructor triggers this on first use, so the adapter wraps whichever attribute
			// the process held at construction.
			result = attributeAdapter = new AttributeAdapter((PresentationAdapter) new DefaultPresentationAdapter(getBean().getAttribute()));
		}
		return result;
	}
	
	@Override
	public FeaturableProcess getBean() {
		return (FeaturableProcess) super.getBean();
	}
	
	@Override
	public Data<Number> getDataModel() {
		// The cast assumes the base class returns the Data model created in the constructor.
		return (Data<Number>) super.getDataModel();
	}
}
