/*
 * Wires a zoning process's buffered bean to the Swing parts of its Voronoi step: an action that
 * computes the diagram, a hidden mutable layer that follows the buffered voronoiFeatureSource
 * model, and a displayable adapter for that layer. Everything is created in the constructor, and
 * release only releases the displayable adapter.
 */
package org.welnoren.swing.model2.process.zoning.voronoi;

import com.jgoodies.binding.value.ValueModel;

import javax.swing.AbstractAction;

import org.welnoren.model2.feature.source.converter.EmptyFeatureSourceConverter;
import org.welnoren.model2.layer.feature.mutable.MutableFeatureLayer;
import org.welnoren.model2.layer.feature.mutable.MutableFeatureLayerModel;
import org.welnoren.model2.process.zoning.ZoningProcess;
import org.welnoren.swing.model2.layer.display.deprecated.DefaultDisplayableAdapter;
import org.welnoren.swing.model2.layer.display.deprecated.DisplayableAdapter;
import org.util.jgoodies.binding.beans.BeanBufferingSupport2;
import org.util.jgoodies.binding.beans.PropertySender;
import org.util.jgoodies.binding.converter.ValueConverterFactory;

public class DefaultVoronoiProcessAdapter implements VoronoiProcessAdapter {

	private AbstractAction voronoiAction;

	private MutableFeatureLayer layer;

	private DisplayableAdapter displayableAdapter;

	public DefaultVoronoiProcessAdapter(
			BeanBufferingSupport2<ZoningProcess> beanBuffer) {
		// The layer must exist before the displayable adapter, which receives it; swapping these
		// two steps would hand the adapter a null layer.
		initializeVoronoiAction(beanBuffer);
		ValueModel featureSourceModel = beanBuffer
				.getModel("voronoiFeatureSource");
		initializeLayer(beanBuffer, featureSourceModel);
		initializeDisplayableAdapter(featureSourceModel);
	}

	public DisplayableAdapter getDisplayableAdapter() {
		return displayableAdapter;
	}

	private void initializeDisplayableAdapter(ValueModel featureSourceModel) {
		displayableAdapter = new DefaultDisplayableAdapter(layer,
				EmptyFeatureSourceConverter
						.isNotEmptyFeatureSourceConverter(featureSourceModel));
	}

	private void initializeLayer(
			BeanBufferingSupport2<ZoningProcess> beanBuffer,
			ValueModel featureSourceModel) {
		layer = new MutableFeatureLayerModel(beanBuffer.getBufferedBean()
				.getVoronoiFeatureSource());
		// The layer starts hidden whatever its initial source holds.
		layer.setVisible(false);
		// Binds the model to the layer's featureSource property so later changes to the buffered
		// source reach the layer.
		PropertySender.connectAndUpdate(featureSourceModel, layer,
				"featureSource");
	}

	private void initializeVoronoiAction(
			BeanBufferingSupport2<ZoningProcess> beanBuffer) {
		voronoiAction = new VoronoiAction(beanBuffer.getBufferedBean());
		// The action's enabled state follows the buffered contour property passed through a true
		// converter.
		PropertySender.connectAndUpdate(ValueConverterFactory
				.getTrueConverter(beanBuffer.getModel("contour")),
				voronoiAction, "enabled");
	}

	public void release() {
		displayableAdapter.release();
	}

	public AbstractAction getVoronoiAction() {
		return voronoiAction;
	}

	public MutableFeatureLayer getLayer() {
		return layer;
	}

}
